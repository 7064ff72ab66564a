/*
 * Collects fee-calculation events from the pay-ticket view model into the session fragment. An
 * error with a body opens a dialog. A fee result either settles a pending top-up check or
 * refreshes the shown fee and expiry, depending on the fragment's isCalculateTopUp flag.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun CurrentSessionAccessFragment.collectCalculateFeeUi() {
    payTicketViewModel.calculateFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event" + ".errorString")
                event.body?.let {
                    dialog(event.header, it)
                }

            }
            is UiEvent.CalculateFee -> {
                Timber.e("UiEvent.CalculateFee")
                // Only true takes this branch, and the flag is cleared at once, so a top-up
                // request uses just the next result; false or null take the plain update below.
                if (isCalculateTopUp == true) {
                    isCalculateTopUp = false
                    calculatedAmount = event.calculateFee.amount
                    Timber.e("calculatedAmount = " + calculatedAmount)
                    Timber.e("paidAmount = " + paidAmount)
                    // An amount of 0.00 or less ends the phase with paidAmount, while 2.50 opens
                    // the grace period and updates its cost.
                    if (calculatedAmount!! <= BigDecimal.ZERO) {
                        Timber.d("No update for paidAmount Since it is equal")
                        showPhaseEnd(paidAmount)
                    } else {
                        Timber.d("Update the grace period amount/cost")
                        showGracePeriodPhase()
                        updateGracePeriodCost()
                    }

                } else {
                    updateFeeAndExpiry(event.calculateFee)
                    calculatedAmount = event.calculateFee.amount
                }

            }
            else -> {

            }
        }
    }
}
