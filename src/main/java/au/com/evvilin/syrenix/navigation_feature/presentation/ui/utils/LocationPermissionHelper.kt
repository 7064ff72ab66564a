package au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The fine-location permission that the map and the nearby-zone search need. The result of a
 * request comes back to the activity's onRequestPermissionsResult with
 * BASIC_PERMISSION_REQUESTCODE.
 */
object LocationPermissionHelper {

    const val BASIC_PERMISSION_REQUESTCODE = 1001

    private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION

    fun hasAccessFinePermission(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Asks for fine and coarse location together; from Android 12 the user may grant only
     * coarse, which hasAccessFinePermission still reports as missing.
     */
    fun requestFineLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            BASIC_PERMISSION_REQUESTCODE
        )
    }

    /**
     * False after a denial with "don't ask again" (and before the first request), when the
     * system will no longer show its dialog.
     */
    fun shouldShowRequestPermissionRationale(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, FINE_LOCATION)

    /**
     * Opens this app's page in the system settings, where the user can grant the permission.
     */
    fun launchPermissionSettings(activity: Activity) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
