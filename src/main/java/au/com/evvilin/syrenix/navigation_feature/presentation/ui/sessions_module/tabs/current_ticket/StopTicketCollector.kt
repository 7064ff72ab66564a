/*
 * Collects stop-ticket results from the pay-ticket view model. An error and a success both clear
 * isStopTicketApi, but only a success starts the gate exit animation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun CurrentSessionAccessFragment.collectStopTicketUi() {
    payTicketViewModel.stopTicketFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event" + ".errorString")
                event.body?.let { dialog(event.header, it) }
                // On error the loading overlay is hidden and the back button is shown again,
                // because no animation follows in this case.
                binding.loadingLayout.visibility = View.GONE
                binding.toolbarBack.visibility = View.VISIBLE
                isStopTicketApi = false
            }
            is UiEvent.StopTicket -> {
                Timber.e("UiEvent.StopTicket = " + event.stopTicket)
                isStopTicketApi = false
                openGateExitAnimation()
            }
            else -> {

            }
        }
    }
}
