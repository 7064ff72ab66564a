// Stand-in for com.mapbox.mapboxsdk.maps.Style. Callers: Style.MAPBOX_STREETS, the OnStyleLoaded
// lambdas of setStyle/getStyle, addSource, addLayer, addImage("iconRed", bitmap) and
// getSourceAs<GeoJsonSource>(id). Draws nothing; keeps the sources, layers and images by id.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.LinkedHashMap;
import java.util.Map;

public class Style {

    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";

    public interface OnStyleLoaded {
        void onStyleLoaded(@NonNull Style style);
    }

    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, Layer> layers = new LinkedHashMap<>();
    private final Map<String, Bitmap> images = new LinkedHashMap<>();

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /** A source with the same id as one already there replaces it. */
    public void addSource(@NonNull Source source) {
        sources.put(source.getId(), source);
    }

    /** A layer with the same id as one already there replaces it. */
    public void addLayer(@NonNull Layer layer) {
        layers.put(layer.getId(), layer);
    }

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
        images.put(name, image);
    }

    /** The source with this id, or null when there is none (or it is of another type). */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(@NonNull String sourceId) {
        try {
            return (T) sources.get(sourceId);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public Map<String, Source> getSources() {
        return sources;
    }

    public Map<String, Layer> getLayers() {
        return layers;
    }

    public Map<String, Bitmap> getImages() {
        return images;
    }
}
