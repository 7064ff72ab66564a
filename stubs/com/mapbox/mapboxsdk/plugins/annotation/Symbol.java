// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Symbol: a marker made by SymbolManager.create.
// The app only keeps the list; the getters are for a check.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Symbol {

    private final long id;
    private final LatLng latLng;
    private final String iconImage;
    private final Float iconSize;
    private final boolean draggable;

    Symbol(long id, SymbolOptions options) {
        this.id = id;
        this.latLng = options.latLng;
        this.iconImage = options.iconImage;
        this.iconSize = options.iconSize;
        this.draggable = options.draggable;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getIconImage() {
        return iconImage;
    }

    public Float getIconSize() {
        return iconSize;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
