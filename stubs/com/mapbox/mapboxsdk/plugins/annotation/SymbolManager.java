// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolManager. Callers:
// SymbolManager(mapView, mapboxMap, style), `iconAllowOverlap = true`, `textAllowOverlap = true`
// (Kotlin properties, so getter and setter share the type Boolean), create(List<SymbolOptions>),
// deleteAll(), addClickListener(listener) and onDestroy().
// Each symbol made is also kept on the MapboxMap (getSymbols()), and each click listener too
// (MapboxMap.tap(symbol) hands a tap to them).
package com.mapbox.mapboxsdk.plugins.annotation;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public class SymbolManager {

    private final MapboxMap map;
    private Boolean iconAllowOverlap;
    private Boolean textAllowOverlap;
    private long nextId;
    private final List<Symbol> made = new ArrayList<>();
    private final List<OnSymbolClickListener> listeners = new ArrayList<>();

    public SymbolManager(@NonNull MapView mapView, @NonNull MapboxMap mapboxMap, @NonNull Style style) {
        this.map = mapboxMap;
    }

    public Boolean getIconAllowOverlap() {
        return iconAllowOverlap;
    }

    public void setIconAllowOverlap(Boolean value) {
        this.iconAllowOverlap = value;
    }

    public Boolean getTextAllowOverlap() {
        return textAllowOverlap;
    }

    public void setTextAllowOverlap(Boolean value) {
        this.textAllowOverlap = value;
    }

    @NonNull
    public List<Symbol> create(@NonNull List<SymbolOptions> options) {
        List<Symbol> made = new ArrayList<>();
        for (SymbolOptions option : options) {
            made.add(new Symbol(nextId++, option));
        }
        map.getSymbols().addAll(made);
        this.made.addAll(made);
        return made;
    }

    /** Removes every symbol this manager made from the map. */
    public void deleteAll() {
        map.getSymbols().removeAll(made);
        made.clear();
    }

    public void addClickListener(@NonNull OnSymbolClickListener listener) {
        map.getSymbolClickListeners().add(listener);
        listeners.add(listener);
    }

    /** Removes this manager's symbols and click listeners from the map. */
    public void onDestroy() {
        deleteAll();
        map.getSymbolClickListeners().removeAll(listeners);
        listeners.clear();
    }
}
