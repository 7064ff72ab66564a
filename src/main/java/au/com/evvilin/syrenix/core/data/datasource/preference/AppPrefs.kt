/*
 * Wraps one private SharedPreferences file holding the remember-me flag, user, password,
 * authorization and last zone session values. Each property reads its key with a default when the
 * key is unset. Each write goes through apply, which updates memory at once and saves to disk in
 * the background.
 */
package au.com.evvilin.syrenix.core.data.datasource.preference

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class AppPrefs @Inject constructor(private val context: Context) {
    companion object {
        private const val PREFS_FILENAME = "syrenix-app-pref"
        val KEY_IS_REMEMBER_ME = "is_remember_me"
        val KEY_USER = "user"
        val KEY_PASSWORD = "password"
        val KEY_AUTHORIZATION = "authorization"
        val KEY_LAST_ZONE_SESSION_ID = "last_zone_session"
    }

    /**
     * Opened once per instance, and MODE_PRIVATE limits the file to this app.
     */
    private val sharedPrefs = context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE)

    var IS_REMEMBER_ME: Boolean
        get() = sharedPrefs.getBoolean(KEY_IS_REMEMBER_ME, false)
        set(keepLoggedInPref) {
            val editor = sharedPrefs.edit()
            editor.putBoolean(KEY_IS_REMEMBER_ME, keepLoggedInPref)
            editor.apply()
        }

    var PREF_USER: String?
        get() = sharedPrefs.getString(KEY_USER, "")
        set(value) = sharedPrefs.edit().putString(KEY_USER, value).apply()


    var PREF_PASSWORD: String?
        get() = sharedPrefs.getString(KEY_PASSWORD, "")
        set(value) = sharedPrefs.edit().putString(KEY_PASSWORD, value).apply()


    var PREF_AUTHORIZATION: String?
        get() = sharedPrefs.getString(KEY_AUTHORIZATION, "")
        set(value) = sharedPrefs.edit().putString(KEY_AUTHORIZATION, value).apply()

    /**
     * Reads 0 when no session id has been stored, so callers cannot tell an unset value from a
     * stored 0.
     */
    var PREF_LAST_ZONE_SESSION_ID: Long
        get() = sharedPrefs.getLong(KEY_LAST_ZONE_SESSION_ID, 0)
        set(value) = sharedPrefs.edit().putLong(KEY_LAST_ZONE_SESSION_ID, value).apply()
}
