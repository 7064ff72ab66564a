/*
 * Collects the pay-ticket view model's fee results and applies them to the ticket fragment. The
 * fragment's isCalculateTopUp flag picks the branch. A top-up result is used once and leads to
 * either the end phase or the grace period phase. Any other result refreshes the shown fee and
 * expiry.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import java.math.BigDecimal

class CalculateFeeObserver(private val fragment: CurrentAccessTicketFragment) {
    suspend fun observe() {
        fragment.payTicketViewModel.calculateFlow.collectLatest { event ->
            when (event) {
                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = $event.errorString")
                    fragment.dialog(
                        title = event.header,
                        message = event.body ?: return@collectLatest
                    )
                }

                is UiEvent.CalculateFee -> {
                    Timber.e("UiEvent.CalculateFee")
                    if (fragment.isCalculateTopUp == true) {
                        // The flag is cleared first, so the next CalculateFee event takes the
                        // fee-and-expiry branch unless the flag is set again.
                        fragment.isCalculateTopUp = false
                        fragment.calculatedAmount = event.calculateFee.amount
                        Timber.e("calculatedAmount = ${fragment.calculatedAmount}")
                        Timber.e("paidAmount = ${fragment.paidAmount}")
                        // A zero or negative amount, such as 0.00, means nothing more is owed, so
                        // the end phase shows the amount already paid. An amount of 5.00 leads to
                        // the grace period instead.
                        if (fragment.calculatedAmount!! <= BigDecimal.ZERO) {
                            Timber.d("No update for paidAmount Since it is equal")
                            fragment.showPhaseEnd(mPaidAmount = fragment.paidAmount)

                        } else {
                            Timber.d("Update the grace period amount/cost")
                            fragment.showGracePeriodPhase()
                            fragment.updateGracePeriodCost()
                        }
                    } else {
                        fragment.updateFeeAndExpiry(event.calculateFee)
                        fragment.calculatedAmount = event.calculateFee.amount
                    }
                }

                else -> {}
            }
        }
    }
}
