// Stand-in for com.mapbox.mapboxsdk.maps.MapView, the map widget. It is an Android View (a plain
// FrameLayout showing nothing), so layouts and the binding classes (FragmentFindMyCarBinding,
// FragmentFindMySecondCarBinding, FragmentMapZoneBinding, FragmentMapReservationBinding) can hold it.
// Callers: onCreate(savedInstanceState), getMapAsync(callback), whose callback is called at once
// with this view's one MapboxMap, and the lifecycle calls onStart, onResume, onPause, onStop and
// onDestroy, which have nothing to start or release here.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.Mapbox;

public class MapView extends FrameLayout {

    private final MapboxMap map = new MapboxMap();

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Mapbox.rememberContext(context);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        callback.onMapReady(map);
    }

    /** The map this view shows, for a check to read what the app put on it. */
    @NonNull
    public MapboxMap getMap() {
        return map;
    }
}
