/*
 * Collects overstay-ticket events for as long as the calling coroutine runs. A result re-enables
 * the grace-period pay button, stops the after-grace-period timer and records the ticket id. It
 * then opens the payment URL in the web view or completes through overStaySuccess. An error shows
 * a dialog and also re-enables the button.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.annotation.SuppressLint
import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@SuppressLint("TimberArgCount")
internal suspend fun CurrentAccessTicketFragment.observeOverStayAccessTicket() {
    accessViewModel.overStayAccessTicketFlow.collectLatest {event->
        when (event) {
            is UiEvent.OverStayAccessTicket -> {
                Timber.e( "UiEvent.PayForAccessTicket = " + event?.overStayAccessTicket)
                binding.payAccessPayAndExitGracePeriodButton.isEnabled = true
                Timber.e( "Cancel timerForTicketOverGracePeriodTime")
                accessViewModel.cancelAfterGracePeriodTimerFlow()
                Timber.e( "recentTicketID = " + event?.overStayAccessTicket?.id)
                recentTicketID = event.overStayAccessTicket.id
                // With a null or empty URL no payment page is shown, so the web view stays hidden
                // and overStaySuccess runs at once.
                if (event?.overStayAccessTicket!!.url != null && event?.overStayAccessTicket!!.url != "") {
                    binding.payAccessWebViewLayout.visibility = View.VISIBLE
                    binding.payAccessWebView.loadUrl(event?.overStayAccessTicket!!.url!!)
                } else {
                    overStaySuccess()
                }
            }
            is UiEvent.ErrorDialog -> {
                Timber.e( "Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
                // Re-enabling the button here lets the user try again after a failure.
                binding.payAccessPayAndExitGracePeriodButton.isEnabled = true
            }

            else -> {
            }
        }
    }

}
