// Stand-in for com.mapbox.mapboxsdk.maps.Style. Callers: Style.MAPBOX_STREETS, the OnStyleLoaded
// lambdas of setStyle/getStyle, addSource, addLayer, addImage("iconRed", bitmap) and
// getSource(id) and getSourceAs<GeoJsonSource>(id). Draws nothing; keeps the sources by id.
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

    private final Map<String, Source> sources = new LinkedHashMap<>();

    Style(String uri) {
    }

    /** A source with the same id as one already there replaces it. */
    public void addSource(@NonNull Source source) {
        sources.put(source.getId(), source);
    }

    public void addLayer(@NonNull Layer layer) {
    }

    public void addImage(@NonNull String name, @NonNull Bitmap image) {
    }

    /** The source with this id, or null when there is none. */
    @Nullable
    public Source getSource(@NonNull String sourceId) {
        return sources.get(sourceId);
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
}
