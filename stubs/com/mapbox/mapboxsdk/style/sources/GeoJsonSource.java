// Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource. Callers: GeoJsonSource(id) for the
// empty route source, GeoJsonSource(id, FeatureCollection) for the origin/destination icons, and
// setGeoJson(LineString) when a route arrives. Keeps the latest GeoJSON value (types from the served
// com.mapbox.mapboxsdk:mapbox-sdk-geojson).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.GeoJson;
import com.mapbox.geojson.Geometry;

public class GeoJsonSource extends Source {

    private GeoJson geoJson;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        this.geoJson = features;
    }

    public void setGeoJson(Geometry geometry) {
        this.geoJson = geometry;
    }

    /** The FeatureCollection or Geometry last given, or null for an empty source. */
    public GeoJson getGeoJson() {
        return geoJson;
    }
}
