// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate: what CameraUpdateFactory.newLatLngBounds
// returns and MapboxMap.easeCamera takes. Keeps the bounds, padding and the resulting target.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class CameraUpdate {

    private final LatLngBounds bounds;
    private final int[] padding;

    CameraUpdate(LatLngBounds bounds, int[] padding) {
        this.bounds = bounds;
        this.padding = padding;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    /** left, top, right, bottom in pixels. */
    public int[] getPadding() {
        return padding.clone();
    }

    /** The camera target after this update: the centre of the bounds. */
    public LatLng getTarget() {
        return bounds.getCenter();
    }
}
