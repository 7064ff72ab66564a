/*
 * Turns add-reservation results from the view model into screen updates, an alarm and navigation.
 * collectLatest runs one handler per emitted event. On success the reservation is kept on the
 * fragment and the summed, rounded fee and surcharge are shown. The flow then splits: a
 * reservation with a url opens it in the embedded web view, and one without a url sets its alarm
 * and moves on to the current reservation. An error event shows a dialog only when it carries a
 * body.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import android.os.Build
import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun PayBookingFragment.observeAddReservation() {
    payBookingViewModel.eventAddReservationFlow.collectLatest { event ->
        when (event) {
            is UiEvent.AddReservation -> {
                Timber.e("UiEvent.AddReservation = ${event.addReservation}")
                // Stored before the url check because the alarm calls and the navigation below
                // read activeReservation, not the event.
                activeReservation = event.addReservation
                binding.apply {
                    // Total is amount plus surcharge, with a null surcharge counted as zero,
                    // rounded half-up to two places; for example, 12.5 plus 0.375 gives 12.875,
                    // shown as "$12.88".
                    newBookingFee.text =
                        "$${event.addReservation.amount?.add(
                            event.addReservation
                                .surcharge ?: BigDecimal.ZERO
                        )
                            ?.setScale(2, RoundingMode.HALF_UP)}"
                    newBookingTotalSurchargeText.text =
                        "includes $${event.addReservation.surcharge?.setScale(2, RoundingMode.HALF_UP)} surcharge"
                    newBookingTotalSurchargeText.visibility = View.VISIBLE
                    newBookingTotalFeeLl.visibility = View.VISIBLE
                        // A non-null url means the flow continues in the web view, so the alarm
                        // and navigation are skipped.
                        if (event.addReservation.url != null) {
                            newBookingWebViewLayout.visibility = View.VISIBLE
                            newBookingWebView.loadUrl(event.addReservation.url!!)
                    } else {

                        // On API 31 and above the alarm goes through alarmPermissionCheck, while
                        // older versions call setAlarm directly; either way navigation follows.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            alarmPermissionCheck(activeReservation)
                        } else {
                            setAlarm(activeReservation)
                        }
                        gotoCurrentReservationOrBooking(activeReservation!!)
                    }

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
