// Stand-in for the com.google.firebase.crashlytics.ktx extensions. Callers (LoginFragment,
// ChangeTemporaryPasswordFragment):
//   Firebase.crashlytics.setCustomKeys { key("Email", email); key("UserId", id) }
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}

/**
 * This stub takes only String and Long values; the library's builder also takes Boolean, Double,
 * Float and Int.
 */
class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
    fun key(key: String, value: Long) = crashlytics.setCustomKey(key, value)
}
