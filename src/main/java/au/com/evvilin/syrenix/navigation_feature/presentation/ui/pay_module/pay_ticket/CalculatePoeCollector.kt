/*
 * Turns fee-calculation events into updates on PayOnExitFragment. Error events open a dialog only
 * when they carry a body. A CalculatePOE event stores the result, refreshes the fee and starts the
 * threshold, then shows the surcharge and the Next button. Other UiEvent types are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.math.RoundingMode

internal class CalculatePoeCollector(
    private val fragment: PayOnExitFragment,
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $value.errorString")
                value.body?.let {
                    fragment.dialog(value.header, it)
                }
            }

            is UiEvent.CalculatePOE -> {
                Timber.e("UiEvent.CalculatePOE")
                Timber.e("IParkCalcDTO = " + value.calculatePOE.amount + value.calculatePOE.expiryDateTime)
                // Stored first so that PayForPoeCollector can later read its expiryDateTime.
                fragment.iParkCalcDTOresponse= value.calculatePOE
                fragment.updateFee(value.calculatePOE)
                fragment.startThreshold()
                // Rounds half up to two places, so a surcharge of 1.005 shows as "includes $1.01
                // surcharge". A null surcharge blanks the text.
                fragment.binding.poeTicketTotalSurchargeText.text = value.calculatePOE.surcharge?.let { "includes $" + (it.setScale(2, RoundingMode.HALF_UP)
                    .toString()) + " surcharge" } ?: ""
                fragment.binding.poeTicketNext.visibility = View.VISIBLE
            }
        }
    }
}
