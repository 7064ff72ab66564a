/*
 * Collects calculate-barcode events from the fragment's view model and applies them to the
 * pay-on-exit screen. Error events are logged, and they show a dialog only when they carry a body.
 * A calculation result is first stored on the fragment, because the log line, updateFee and the
 * surcharge text all read it back from there. The screen then calls showPhase2, updateFee and
 * startThreshold, fills the surcharge line and reveals the next button. Other event types are
 * ignored, and collect suspends for as long as the flow runs.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber
import java.math.RoundingMode

internal suspend fun collectCalculatePoeBarcode(fragment: PayOnExitFragment) {
    fragment.payTicketViewModel.calculatePoeBarcodeFlow
        .collect { uiEvent: UiEvent ->
            when(uiEvent) {
                is UiEvent.ErrorDialog -> {
                    Timber
                        .e(
                            "Error = $uiEvent" + ".errorString"
                        )
                    val dialog = uiEvent as UiEvent.ErrorDialog
                    val body = dialog.body

                    // An error that has only a header opens no dialog.
                    if (body != null) {
                        fragment.dialog(
                            title = dialog.header,
                            body = body
                        )
                    }
                }
                is UiEvent.CalculatePoeBarcode -> {
                    Timber.e("UiEvent.CalculatePoeBarcode")
                    // This is stored before anything else, since every later step reads the result
                    // back from the fragment.
                    fragment.iParkCalcDTOresponse = uiEvent.calculatePoeBarcode
                    Timber
                        .e(
                            "IParkCalcDTO = ${fragment.iParkCalcDTOresponse!!.amount}" +
                                    fragment.iParkCalcDTOresponse!!.expiryDateTime
                        )

                    fragment.showPhase2()

                    fragment.updateFee(fragment.iParkCalcDTOresponse!!)
                    fragment.startThreshold()
                    val surcharge = fragment.iParkCalcDTOresponse!!.surcharge
                    // The surcharge is rounded half-up to two places, so 1.005 gives "includes
                    // $1.01 surcharge". A null surcharge clears the text so that an earlier value
                    // is not left behind.
                    fragment.binding.poeTicketTotalSurchargeText.text =
                        if (surcharge == null) "" else
                        "includes $" +
                                "${
                                    surcharge
                                        .setScale(2, RoundingMode.HALF_UP)
                                        .toString()
                                } surcharge"
                    // The next button appears only once a calculation has arrived.
                    fragment.binding.poeTicketNext.visibility = View.VISIBLE
                }
            }
        }
}
