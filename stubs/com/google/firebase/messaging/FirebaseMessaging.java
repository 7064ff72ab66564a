// Stand-in for com.google.firebase.messaging.FirebaseMessaging (cloud messaging service, not used
// here). Caller: NavigationActivity, FirebaseMessaging.getInstance().token.addOnCompleteListener {..}.
// The token task is already complete with a token made once per install: a random UUID kept in
// SharedPreferences ("firebase_messaging_stand_in", key "token"), or kept in memory when no
// application is running. The Task type is the served com.google.android.gms:play-services-tasks.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    static final String PREFS_NAME = "firebase_messaging_stand_in";
    static final String KEY_TOKEN = "token";

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String memoryToken;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(installToken());
    }

    private synchronized String installToken() {
        Context app = currentApplication();
        if (app == null) {
            if (memoryToken == null) {
                memoryToken = UUID.randomUUID().toString();
            }
            return memoryToken;
        }
        SharedPreferences prefs = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
