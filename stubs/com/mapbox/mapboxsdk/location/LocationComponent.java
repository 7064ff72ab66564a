// Stand-in for com.mapbox.mapboxsdk.location.LocationComponent (the user-location puck). Caller:
// mapboxMap.locationComponent.activateLocationComponent(options). Draws nothing.
package com.mapbox.mapboxsdk.location;

public class LocationComponent {

    public LocationComponent() {
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
    }
}
