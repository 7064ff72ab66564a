// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory. Caller:
// newLatLngBounds(bounds, left, top, right, bottom) in FindMyCarFragment / FindMyCarSecondFragment.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int paddingLeft, int paddingTop,
                                               int paddingRight, int paddingBottom) {
        return new CameraUpdate();
    }
}
