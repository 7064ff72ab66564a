// Stand-in for com.mapbox.mapboxsdk.location.LocationComponent (the user-location puck). Caller:
// mapboxMap.locationComponent.activateLocationComponent(options). Draws nothing; keeps the options.
package com.mapbox.mapboxsdk.location;

public class LocationComponent {

    private LocationComponentActivationOptions activationOptions;

    public LocationComponent() {
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.activationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    public LocationComponentActivationOptions getActivationOptions() {
        return activationOptions;
    }
}
