// Stand-in for com.mapbox.mapboxsdk.style.layers.Layer: what Style.addLayer takes. Keeps its id and
// the properties set on it.
package com.mapbox.mapboxsdk.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value.value);
        }
    }

    /** Property name to value, in the order set. */
    public Map<String, Object> getProperties() {
        return properties;
    }
}
