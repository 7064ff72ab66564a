// Stand-in for io.github.g00fy2.quickie.ScanCustomCode (camera QR scanner; there is no camera here).
// BarcodeFragment: registerForActivityResult(ScanCustomCode()) { result: QRResult -> ... } and
// launch(ScannerConfig.build { ... }).
// A real ActivityResultContract: it starts StandInScannerActivity and turns what that activity
// returns into a QRResult:
//   RESULT_OK with extra EXTRA_RAW_VALUE  -> QRSuccess(QRContent(rawValue))
//   RESULT_MISSING_PERMISSION             -> QRMissingPermission
//   RESULT_ERROR (extra EXTRA_ERROR)      -> QRError
//   anything else (RESULT_CANCELED)       -> QRUserCanceled
// A test hands it a scanned value either by answering the started intent with resultIntent(value),
// or by setting StandInScannerActivity.nextRawValue before the launch.
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.github.g00fy2.quickie.config.ScannerConfig
import io.github.g00fy2.quickie.content.QRContent

class ScanCustomCode : ActivityResultContract<ScannerConfig, QRResult>() {

    override fun createIntent(context: Context, input: ScannerConfig): Intent =
        Intent(context, StandInScannerActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): QRResult = when (resultCode) {
        Activity.RESULT_OK -> QRResult.QRSuccess(QRContent(intent?.getStringExtra(EXTRA_RAW_VALUE)))
        RESULT_MISSING_PERMISSION -> QRResult.QRMissingPermission
        RESULT_ERROR -> QRResult.QRError(
            IllegalStateException(intent?.getStringExtra(EXTRA_ERROR) ?: "scanner error")
        )
        else -> QRResult.QRUserCanceled
    }

    companion object {
        const val EXTRA_RAW_VALUE = "quickie-stand-in-raw-value"
        const val EXTRA_ERROR = "quickie-stand-in-error"
        const val RESULT_MISSING_PERMISSION = Activity.RESULT_FIRST_USER + 1
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER + 2

        /** The result data of a scan that read [rawValue], to answer the started intent with RESULT_OK. */
        @JvmStatic
        fun resultIntent(rawValue: String): Intent = Intent().putExtra(EXTRA_RAW_VALUE, rawValue)
    }
}
