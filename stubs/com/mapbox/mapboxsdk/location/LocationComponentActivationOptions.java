// Stand-in for com.mapbox.mapboxsdk.location.LocationComponentActivationOptions. Caller:
// builder(context, style).locationComponentOptions(options).build(), passed to
// LocationComponent.activateLocationComponent.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

/**
 * Carries the style and location options from the builder to activation; the builder drops its
 * context, which Mapbox's builder keeps.
 */
public class LocationComponentActivationOptions {

    private final Style style;
    private final LocationComponentOptions options;

    private LocationComponentActivationOptions(Style style, LocationComponentOptions options) {
        this.style = style;
        this.options = options;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(style);
    }

    public Style style() {
        return style;
    }

    public LocationComponentOptions locationComponentOptions() {
        return options;
    }

    public static final class Builder {
        private final Style style;
        private LocationComponentOptions options;

        Builder(Style style) {
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            this.options = options;
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(style, options);
        }
    }
}
