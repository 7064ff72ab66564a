package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.os.Bundle
import timber.log.Timber

/**
 * Callback with no state of its own. A null bundle is ignored, and a bundle without the key logs
 * null.
 */
object PayOnExitInitDataCallback : (Bundle?) -> Unit {
    override operator fun invoke(resultData: Bundle?) {
        // Logs the selected barcode from the result data, if any was passed.
        resultData?.let {
            val barcode = it.getString("selected_barcode")
            Timber.d("resultData = $barcode")
        }
    }
}
