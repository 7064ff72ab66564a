// Stand-in for com.mapbox.mapboxsdk.location.LocationComponent (the user-location puck). Caller:
// mapboxMap.locationComponent.activateLocationComponent(options) and isLocationComponentEnabled
// (a Kotlin property). Draws nothing; keeps the flag.
package com.mapbox.mapboxsdk.location;

public class LocationComponent {

    public LocationComponent() {
    }

    private boolean enabled;

    public void activateLocationComponent(LocationComponentActivationOptions options) {
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
