// Stand-in for com.mapbox.mapboxsdk.style.layers.PropertyFactory. Callers (route line layer):
// lineCap(String), lineJoin(String), lineWidth(5f), lineColor(int color).
package com.mapbox.mapboxsdk.style.layers;

/**
 * Pairs each line property's style name with its value for Layer.setProperties.
 */
public final class PropertyFactory {

    private PropertyFactory() {
    }

    public static PropertyValue<String> lineCap(String value) {
        return new PropertyValue<>("line-cap", value);
    }

    public static PropertyValue<String> lineJoin(String value) {
        return new PropertyValue<>("line-join", value);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<Integer> lineColor(int color) {
        return new PropertyValue<>("line-color", color);
    }
}
