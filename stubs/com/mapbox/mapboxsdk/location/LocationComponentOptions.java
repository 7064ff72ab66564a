// Stand-in for com.mapbox.mapboxsdk.location.LocationComponentOptions. Caller (FindMyCarFragment,
// FindMyCarSecondFragment): builder(context).trackingGesturesManagement(true).accuracyColor(color)
// .accuracyAlpha(0.4f).build(). Only keeps the values.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

/**
 * Holds three display settings from a builder that ignores the context, so unset ones stay false,
 * 0 and 0f where Mapbox reads styled defaults.
 */
public class LocationComponentOptions {

    private final boolean trackingGesturesManagement;
    private final int accuracyColor;
    private final float accuracyAlpha;

    private LocationComponentOptions(Builder b) {
        this.trackingGesturesManagement = b.trackingGesturesManagement;
        this.accuracyColor = b.accuracyColor;
        this.accuracyAlpha = b.accuracyAlpha;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public boolean trackingGesturesManagement() {
        return trackingGesturesManagement;
    }

    public int accuracyColor() {
        return accuracyColor;
    }

    public float accuracyAlpha() {
        return accuracyAlpha;
    }

    public static final class Builder {
        private boolean trackingGesturesManagement;
        private int accuracyColor;
        private float accuracyAlpha;

        Builder() {
        }

        public Builder trackingGesturesManagement(boolean value) {
            this.trackingGesturesManagement = value;
            return this;
        }

        public Builder accuracyColor(int color) {
            this.accuracyColor = color;
            return this;
        }

        public Builder accuracyAlpha(float alpha) {
            this.accuracyAlpha = alpha;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(this);
        }
    }
}
