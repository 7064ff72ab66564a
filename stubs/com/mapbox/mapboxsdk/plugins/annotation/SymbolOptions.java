// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions. Caller: SymbolOptions()
// .withLatLng(latLng).withIconImage("iconRed").withIconSize(1.0f).withDraggable(false).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions {

    LatLng latLng;
    String iconImage;
    Float iconSize;
    boolean draggable;

    public SymbolOptions() {
    }

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public SymbolOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
