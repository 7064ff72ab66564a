/*
 * Collects pay-ticket events for as long as the calling coroutine runs. A payment result
 * re-enables the pay-and-exit button and stops the ticket-time collection in the view model. It
 * then either loads the returned URL in the web view or, when there is none, calls paymentSuccess
 * and refetches ticket details. An error shows a dialog and re-enables the button.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.annotation.SuppressLint
import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@SuppressLint("TimberArgCount")
internal suspend fun CurrentAccessTicketFragment.observePayAccessTicket() {
    accessViewModel.payAccessTicketFlow.collectLatest {event->
        when (event) {
            is UiEvent.PayForAccessTicket -> {
                Timber.e( "UiEvent.PayForAccessTicket = " + event?.payForAccessTicket)
                binding.payAccessPayAndExitButton.isEnabled = true
                Timber.e( "Cancel timerForTicketTime")
                accessViewModel.cancelCollectFlow()
                if (event?.payForAccessTicket!!.url != null && event?.payForAccessTicket!!.url != "") {
                    binding.payAccessWebViewLayout.visibility = View.VISIBLE
                    binding.payAccessWebView.loadUrl(event?.payForAccessTicket!!.url!!)
                } else {
                    paymentSuccess()
                    // This runs after paymentSuccess, so the ticket details are fetched again only
                    // after the success path has run.
                    getTicketDetailsApi()
                }

            }
            is UiEvent.ErrorDialog -> {
                Timber.e( "Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
                binding.payAccessPayAndExitButton.isEnabled = true
            }
            else -> {
            }
        }
    }

}
