// Stand-in for com.mapbox.mapboxsdk.maps.OnMapReadyCallback, implemented by FindMyCarFragment and
// FindMyCarSecondFragment (`override fun onMapReady(mapboxMap: MapboxMap)`).
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {

    void onMapReady(@NonNull MapboxMap mapboxMap);
}
