/*
 * Collects fee-calculation events from the view model, showing an error dialog for failures and
 * handing each new fee to updateFeeAndExpiry.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

internal suspend fun PayTicketFragment.observeCalculateFee() {
    // collectLatest cancels the handling of an earlier event if a newer one arrives before it
    // finishes.
    payTicketViewModel.calculateFlow.collectLatest {
                when (it) {
                    is UiEvent.ErrorDialog -> {
                        Timber.e("Error = $it.errorString")
                        // No dialog is shown when the error has no body.
                        it.body?.let { it1 -> dialog(it.header, it1) }
                    }

                    is UiEvent.CalculateFee -> {
                        Timber.e("UiEvent.CalculateFee = ${it.calculateFee}")
                        updateFeeAndExpiry(it.calculateFee)
                    }
                }

    }

}
