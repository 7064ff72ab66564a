/*
 * Handles fee quotes for a booking. Each ReservationFee event copies its special fee id, ticket
 * fee, surcharge and group id onto the fragment as state, then shows the ticket fee plus surcharge
 * rounded to cents. The next button is only ever made visible here and is never hidden. An error
 * event shows a dialog when it has a body.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun PayBookingFragment.observeReservationFee() {
    payBookingViewModel.eventReservationFeeFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ReservationFee -> {
                Timber.e("UiEvent.ReservationFee = ${event.reservationFee}")

                reservationFee = event.reservationFee
                specialFeeId = event.reservationFee.specialFeeId
                ticketFee = event.reservationFee.ticketFee
                surcharge = event.reservationFee.surcharge
                groupId = event.reservationFee.groupId

                binding.apply {
                    // The sum is rounded half-up to two places with a space after the dollar sign,
                    // so a ticket fee of 5 and a surcharge of 0.25 show as "$ 5.25".
                    newBookingFee.text =
                        "$ ${event.reservationFee.ticketFee?.add(event.reservationFee.surcharge)
                            ?.setScale(2, RoundingMode.HALF_UP)}"
                    // A null ticket fee is treated as zero. The button appears only for a positive
                    // fee, and a later zero fee leaves whatever visibility it already had.
                    if ((event.reservationFee.ticketFee ?: BigDecimal.ZERO) > BigDecimal.ZERO) {
                        purchaseTicketNextButton.visibility = View.VISIBLE
                    }
                    newBookingPromoCodeHolder.visibility = View.VISIBLE
                    newBookingPromoCodeAwardedTv.visibility = View.VISIBLE
                }
            }
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { body ->
                    dialog(
                        event.header,
                        body
                    )
                }
            }
            else -> {

            }
        }
    }
}
