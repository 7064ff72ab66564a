// Stand-in for com.mapbox.mapboxsdk.style.layers.LineLayer. Caller: LineLayer(layerId, sourceId)
// then setProperties(...) and style.addLayer(layer) for the route line.
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {

    public LineLayer(String layerId, String sourceId) {
        super(layerId);
    }
}
