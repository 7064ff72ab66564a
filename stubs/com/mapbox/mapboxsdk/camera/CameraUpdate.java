// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate: what CameraUpdateFactory.newLatLngBounds
// returns and MapboxMap.easeCamera takes. Nothing moves here, so it holds nothing.
package com.mapbox.mapboxsdk.camera;

public class CameraUpdate {

    CameraUpdate() {
    }
}
