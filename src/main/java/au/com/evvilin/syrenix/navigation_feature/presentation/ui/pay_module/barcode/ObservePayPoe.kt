/*
 * Collects payment results for the exit ticket and suspends for as long as the flow runs. A
 * successful payment sends the form back to its first phase, clears the zone and fee, and hides
 * the action buttons and the vehicle field. It then shows a confirmation dialog whose OK button
 * leaves the screen and asks for notification permission. This path needs the calculation observer
 * to have stored its response first, because the expiry time is read from it.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.view.View
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

internal suspend fun SkipPayOnExitFragment.observePayPoe() {
    payTicketViewModel.payPOEFlow.collect { event ->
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
            is UiEvent.PayForPOE -> {
                Timber.e("UiEvent.PayForPOE")
                // When payForPOE is false, the screen stays as it is and no dialog appears.
                if (event.payForPOE) {
                    val dt =
                        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                            .parseDateTime(iParkCalcDTOresponse!!.expiryDateTime)
                    binding.poeTicketZone.setText("")
                    showPhase1()
                    binding.poeTicketNext.visibility = View.GONE
                    binding.poeTicketScanBarcodeButton.visibility = View.GONE
                    binding.poeTicketFee.setText("$0.00")
                    binding.poeTicketVehicle.visibility = View.GONE
                    val dialog = MaterialDialog(requireContext()).apply {
                        title(text = getString(R.string.success))
                        message(text = getString(R.string.press_ok_to_confirm_paymment))
                        positiveButton()
                        // navigateUp pops this screen before the notification permission request
                        // runs.
                        positiveButton(R.string.action_ok) {
                            findNavController().navigateUp()
                            notificationPermission()
                        }
                    }
                    dialog.show()
                }
            }
            else -> {}
        }
    }
}
