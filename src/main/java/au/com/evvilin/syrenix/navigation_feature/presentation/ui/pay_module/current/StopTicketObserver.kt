/*
 * Collects the pay-ticket view model's stop-ticket events for the ticket fragment. Both outcomes
 * clear isStopTicketApi. An error also hides the loading layout and restores the back button, and
 * success starts the gate exit animation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class StopTicketObserver(private val fragment: CurrentAccessTicketFragment) {
    suspend fun observe() {
        fragment.payTicketViewModel.stopTicketFlow.collectLatest { event ->
            when (event) {
                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = $event.errorString")
                    // A null body shows no dialog, but unlike the other observers this one still
                    // resets the screen below.
                    event.body?.let { body ->
                        fragment.dialog(
                            title = event.header,
                            message = body
                        )
                    }
                    fragment.binding.loadingLayout.visibility = View.GONE
                    fragment.binding.toolbarBack.visibility = View.VISIBLE
                    fragment.isStopTicketApi = false
                }

                is UiEvent.StopTicket -> {
                    Timber.e("UiEvent.StopTicket = ${event.stopTicket}")
                    fragment.isStopTicketApi = false
                    // The animation runs only after the stop call reports success.
                    fragment.openGateExitAnimation()
                }

                else -> {}
            }
        }
    }
}
