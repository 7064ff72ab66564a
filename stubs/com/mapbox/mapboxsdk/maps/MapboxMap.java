// Stand-in for com.mapbox.mapboxsdk.maps.MapboxMap. Callers: setStyle(uri) { style -> },
// getStyle { style -> }, easeCamera(CameraUpdate, durationMs), locationComponent. Draws nothing;
// keeps the style and the symbols made on it.
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {

    private Style style;
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<Symbol> symbols = new ArrayList<>();
    private final List<OnSymbolClickListener> symbolClickListeners = new ArrayList<>();

    MapboxMap() {
    }

    /** Loads (here: makes) a style for the URI and calls the callback with it at once. */
    public void setStyle(String styleUri, Style.OnStyleLoaded callback) {
        this.style = new Style(styleUri);
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
    }

    /** Calls the callback at once when a style is loaded; otherwise does nothing. */
    public void getStyle(@NonNull Style.OnStyleLoaded callback) {
        if (style != null) {
            callback.onStyleLoaded(style);
        }
    }

    @Nullable
    public Style getStyle() {
        return style;
    }

    public void easeCamera(@NonNull CameraUpdate update, int durationMs) {
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    /** Every symbol made by a SymbolManager on this map, oldest first. */
    public List<Symbol> getSymbols() {
        return symbols;
    }

    /** The click listeners of the SymbolManagers on this map. */
    public List<OnSymbolClickListener> getSymbolClickListeners() {
        return symbolClickListeners;
    }

    /** A tap on a symbol, handed to the click listeners until one takes it. */
    public boolean tap(@NonNull Symbol symbol) {
        for (OnSymbolClickListener listener : new ArrayList<>(symbolClickListeners)) {
            if (listener.onAnnotationClick(symbol)) return true;
        }
        return false;
    }
}
