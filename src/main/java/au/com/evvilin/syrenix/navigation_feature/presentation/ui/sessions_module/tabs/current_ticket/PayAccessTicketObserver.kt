/*
 * Collects pay-for-ticket events from the view model and updates the fragment. An error event
 * shows a dialog when it has a body and turns the pay-and-exit button back on. A payment event
 * turns it back on and cancels the ticket timer collection. It then either marks the payment
 * successful and reloads the ticket details, or opens the returned URL in the embedded web view.
 * Any other event is ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

// ticket response
internal class PayAccessTicketObserver(

    private val fragment: CurrentSessionAccessFragment

) {

    suspend operator fun invoke() {

        // ticket

        fragment.accessViewModel.payAccessTicketFlow.collectLatest {
            when (it) {
                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = " + it + ".errorString")
                    if (it.body != null) {
                        fragment.dialog(it.header, it.body!!)
                    }
                    fragment.binding.payAccessPayAndExitButton.isEnabled = true

                }
                is UiEvent.PayForAccessTicket -> {
                    Timber.e("UiEvent.PayForAccessTicket = " + it.payForAccessTicket)
                    fragment.binding.payAccessPayAndExitButton.isEnabled = true
                    Timber.e("Cancel timerForTicketTime")
                    // Called before branching, so the timer is cancelled whether or not a URL came
                    // back.
                    fragment.accessViewModel.cancelCollectFlow()
                    if (it.payForAccessTicket.url.isNullOrEmpty()
                    ) {

                        fragment.paymentSuccess()

                        // Runs after paymentSuccess, and only when no URL was returned, so the
                        // ticket details are fetched again just on this path.
                        fragment.getTicketDetailsApi()

                    } else {

                        fragment.binding.payAccessWebViewLayout.visibility = View.VISIBLE

                        fragment.binding.payAccessWebView.loadUrl(it.payForAccessTicket.url!!)
                    }
                }
                else -> {}
            }
        }
    }
}
