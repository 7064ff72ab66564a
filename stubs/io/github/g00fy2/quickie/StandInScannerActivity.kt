// Part of the stand-in for io.github.g00fy2.quickie (camera QR scanner): the activity that
// ScanCustomCode starts in place of the camera screen. It shows nothing and finishes at once:
// with RESULT_OK and the value when a test has set nextRawValue (used once), otherwise
// RESULT_CANCELED. It must be declared in the manifest:
//   <activity android:name="io.github.g00fy2.quickie.StandInScannerActivity" android:exported="false" />
package io.github.g00fy2.quickie

import android.app.Activity
import android.os.Bundle

class StandInScannerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val value = nextRawValue
        nextRawValue = null
        if (value != null) {
            setResult(RESULT_OK, ScanCustomCode.resultIntent(value))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        /** The value the next scan reads; null makes the next scan a user cancel. */
        @JvmStatic
        @Volatile
        var nextRawValue: String? = null
    }
}
