// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (crash reporting service, not
// used here). The app sets custom keys through the ktx setCustomKeys { key(...) } block; the
// stand-in sends and keeps nothing.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
    }

    public void setCustomKey(String key, long value) {
    }
}
