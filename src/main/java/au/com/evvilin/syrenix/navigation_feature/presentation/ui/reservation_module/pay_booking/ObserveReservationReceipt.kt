/*
 * Watches the result of emailing a reservation receipt and only writes log lines. Neither success
 * nor failure changes the screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun PayBookingFragment.observeReservationReceipt() {
    payBookingViewModel.eventReservationReceiptFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ReservationReceipt -> {
                Timber.e("UiEvent.ReservationReceipt = ${event.isSuccess}")

                if (event.isSuccess) {
                    Timber.e("===========================SUCCESS emailReservationReceiptApi=======================")
                }

            }
            is UiEvent.ErrorDialog -> {
                // Unlike the other observers, errors here are only logged, and no dialog is shown.
                Timber.e("Error = $event.errorString")
            }
            else -> {
            }
        }
    }
}
