// Stand-in for com.mapbox.mapboxsdk.style.layers.Layer: what Style.addLayer takes. Keeps its id;
// nothing is drawn, so the properties set on it go nowhere.
package com.mapbox.mapboxsdk.style.layers;

public abstract class Layer {

    private final String id;

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
    }
}
