/*
 * Handles the result of paying the exit fee. Error events with a body open a dialog. A PayForPOE
 * event with a true flag resets the ticket form to its first phase: it hides Next, the barcode
 * button and the vehicle field and zeroes the fee. It then shows a success dialog whose OK press
 * goes to PayForPoeDialogCallback. A false flag does nothing.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

internal class PayForPoeCollector(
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

            is UiEvent.PayForPOE -> {
                Timber.e("UiEvent.PayForPOE")
                if (value.payForPOE) {
                    // Requires iParkCalcDTOresponse, which CalculatePoeCollector sets. If no fee
                    // was calculated first, the !! throws. The expiry must match the pattern, with
                    // milliseconds and a numeric zone offset, or parsing throws.
                    val timestampStringTermTo =
                        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                            .parseDateTime(fragment.iParkCalcDTOresponse!!.expiryDateTime)
                    fragment.binding.poeTicketZone.text = ""
                    fragment.showPhase1()
                    fragment.binding.poeTicketNext.visibility = View.GONE
                    fragment.binding.poeTicketScanBarcodeButton.visibility = View.GONE
                    fragment.binding.poeTicketFee.text = "$0.00"
                    fragment.binding.poeTicketVehicle.visibility = View.GONE
                    MaterialDialog(fragment.requireContext()).show {
                        title(text = fragment.getString(R.string.success))
                        message(text = fragment.getString(R.string.press_ok_to_confirm_paymment))
                        positiveButton()
                        positiveButton(R.string.action_ok, click = PayForPoeDialogCallback(fragment))
                    }

                }
            }
        }
    }
}
