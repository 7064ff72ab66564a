// Stand-in for com.google.firebase.ktx.Firebase (Firebase SDKs: sign-in/analytics-like services, not
// used here). Only the receiver of `Firebase.crashlytics` in LoginFragment and
// ChangeTemporaryPasswordFragment.
package com.google.firebase.ktx

object Firebase
