// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Symbol: a marker made by SymbolManager.create.
// The app keeps the list and reads each one's id; a check reads its position.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol {

    private final long id;
    private final LatLng latLng;

    Symbol(long id, SymbolOptions options) {
        this.id = id;
        this.latLng = options.latLng;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
