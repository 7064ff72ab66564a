// Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK for Android: its served build needs
// native libraries that cannot load here). The app calls only Mapbox.getApplicationContext()
// (ZoneInfoFragment, MenuFragment) to reach the package manager and start chooser activities.
// The context is the running application (a test JVM runs several in turn), else the one a
// stand-in MapView was made with.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static volatile Context applicationContext;

    private Mapbox() {
    }

    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app instanceof Context) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // no running application: the remembered context
        }
        return applicationContext;
    }

    /** Stand-in only: called by the stand-in MapView with the context it is made with. */
    public static void rememberContext(Context context) {
        if (applicationContext == null && context != null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
        }
    }
}
