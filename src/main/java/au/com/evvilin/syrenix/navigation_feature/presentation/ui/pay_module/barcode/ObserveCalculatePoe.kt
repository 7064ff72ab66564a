/*
 * Collects fee-calculation events from the view model for this fragment, and suspends until the
 * calling coroutine is cancelled. An error event shows a dialog only when it carries a body. A
 * calculation result is kept on the fragment, shown as the fee, starts the threshold step and
 * reveals the next button.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber
import java.math.RoundingMode

internal suspend fun SkipPayOnExitFragment.observeCalculatePoe() {
    payTicketViewModel.calculatePOEFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { errorString: String ->
                    dialog(
                        header = event.header,
                        body = errorString
                    )
                }
            }
            is UiEvent.CalculatePOE -> {
                Timber.e("UiEvent.CalculatePOE")
                Timber.e("IParkCalcDTO = ${event.calculatePOE.amount}${event.calculatePOE.expiryDateTime}")
                // Kept so that the payment handler can later read its expiry time.
                iParkCalcDTOresponse = event.calculatePOE
                updateFee(event.calculatePOE)
                startThreshold()
                binding.poeTicketTotalSurchargeText.text =
                    "includes ${"$"}${event.calculatePOE.surcharge?.setScale(2, RoundingMode.HALF_UP)} surcharge"
                binding.poeTicketNext.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
