// Stand-in for com.mapbox.mapboxsdk.style.layers.Property: the two constants the app uses,
// LINE_CAP_ROUND and LINE_JOIN_ROUND (Mapbox style-spec values).
package com.mapbox.mapboxsdk.style.layers;

public final class Property {

    public static final String LINE_CAP_ROUND = "round";
    public static final String LINE_JOIN_ROUND = "round";

    private Property() {
    }
}
