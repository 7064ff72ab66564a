/*
 * Collects the view model's start-ticket events until the flow completes or the calling coroutine
 * is cancelled, updating the fragment's views and isStartingTicketApi for each one; collectLatest
 * cancels a still-running handler when a newer event arrives.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun PayAccessFragment.collectStartTickets() {
    payTicketViewModel.startTicketFlow.collectLatest {
        when (it) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $it.errorString")
                // Shows the dialog only when a body is present; the loading and back-button resets
                // below happen either way.
                it.body?.apply {
                    dialog(it.header, this)
                }

                binding.loadingLayout.visibility = View.GONE
                binding.toolbarBack.visibility = View.VISIBLE

                isStartingTicketApi = false
            }
            is UiEvent.StartTicket -> {
                Timber.e("UiEvent.StartTicket = ${it.startTicket}")
                isStartingTicketApi = false
                openGateEnterAnimation(it.startTicket)
            }
        }
    }
}
