// Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource. Callers: GeoJsonSource(id) for the
// empty route source, GeoJsonSource(id, FeatureCollection) for the origin/destination icons, and
// setGeoJson(LineString) when a route arrives (types from the served
// com.mapbox.mapboxsdk:mapbox-sdk-geojson). Nothing is drawn, so the GeoJSON goes nowhere.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

public class GeoJsonSource extends Source {

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
    }

    public void setGeoJson(Geometry geometry) {
    }
}
