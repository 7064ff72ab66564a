/*
 * Turns each UiEvent from the POE barcode flow into changes on the fragment. An error event shows
 * a dialog, and a calculation result is stored on the fragment and then drives its fee display.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PoeBarcodeEventCollector(
    private val fragment: SkipPayOnExitFragment,
) : FlowCollector<UiEvent> {

    override suspend fun emit(event: UiEvent) {
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                val body = event.body
                // An error event with no body is only logged, and no dialog is shown.
                if (body != null) {
                    fragment.dialog(event.header, body)
                }
            }

            is UiEvent.CalculatePoeBarcode -> {
                Timber.e("UiEvent.CalculatePoeBarcode")
                // The result is stored first because the calls below read it back through this
                // field, and their !! relies on it staying set.
                fragment.iParkCalcDTOresponse = event.calculatePoeBarcode
                Timber.e("IParkCalcDTO = ${fragment.iParkCalcDTOresponse!!.amount}${fragment.iParkCalcDTOresponse!!.expiryDateTime}")
                fragment.showPhase2()
                fragment.updateFee(fragment.iParkCalcDTOresponse!!)
                fragment.startThreshold()
                // The surcharge is rounded half up to two places, so 1.125 shows as 1.13. A null
                // surcharge leaves the text empty.
                fragment.binding.poeTicketTotalSurchargeText.text =
                    fragment.iParkCalcDTOresponse!!.surcharge?.let { "includes $${it.setScale(2, RoundingMode.HALF_UP)} surcharge" } ?: ""
                fragment.binding.poeTicketNext.visibility = View.VISIBLE
            }

            else -> {}
        }
    }
}
