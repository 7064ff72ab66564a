// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions. Caller: SymbolOptions()
// .withLatLng(latLng).withIconImage("iconRed").withIconSize(1.0f).withDraggable(false).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions {

    LatLng latLng;

    public SymbolOptions() {
    }

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    /** The marker's look and dragging: nothing is drawn here, so they are not kept. */
    public SymbolOptions withIconImage(String iconImage) {
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        return this;
    }

    public SymbolOptions withDraggable(boolean draggable) {
        return this;
    }
}
