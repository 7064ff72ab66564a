// Stand-in for com.mapbox.mapboxsdk.geometry.LatLngBounds. Callers:
// LatLngBounds.Builder().includes(List<LatLng>).build(), then CameraUpdateFactory.newLatLngBounds.
// The bounds are the smallest box holding every included point.
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {

    private final double north;
    private final double east;
    private final double south;
    private final double west;

    LatLngBounds(double north, double east, double south, double west) {
        this.north = north;
        this.east = east;
        this.south = south;
        this.west = west;
    }

    @Override
    public String toString() {
        return "LatLngBounds [north=" + north + ", east=" + east + ", south=" + south + ", west=" + west + "]";
    }

    public static final class Builder {
        private final List<LatLng> points = new ArrayList<>();

        public Builder() {
        }

        public Builder includes(List<LatLng> latLngs) {
            points.addAll(latLngs);
            return this;
        }

        /** Throws IllegalStateException when no point was included. */
        public LatLngBounds build() {
            // This stub accepts a single point and gives a zero-size box, while the SDK's build()
            // throws InvalidLatLngBoundsException when it has fewer than two points.
            if (points.isEmpty()) {
                throw new IllegalStateException("no point included in the bounds");
            }
            double n = -90, s = 90, e = -180, w = 180;
            for (LatLng p : points) {
                n = Math.max(n, p.getLatitude());
                s = Math.min(s, p.getLatitude());
                e = Math.max(e, p.getLongitude());
                w = Math.min(w, p.getLongitude());
            }
            return new LatLngBounds(n, e, s, w);
        }
    }
}
