/*
 * Collects the view model's startTicketFlow and drives the pay fragment from each event: an error
 * shows a dialog and restores the toolbar, a StartTicket event hands its payload to
 * openGateEnterAnimation. Either path clears the fragment's isStartingTicketApi flag; other event
 * types are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class StartTicketObserver(val fragment: PayReservationAccessFragment){
    suspend fun observe() {

        // collectLatest cancels handling of an earlier event if a newer one arrives while that
        // handling is still suspended.
        fragment.payTicketViewModel.startTicketFlow.collectLatest { event ->
            when (event) {
                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = $event.errorString")

                    // A dialog appears only when the error carries a body; the header is passed
                    // through as given.
                    event.body?.let {
                        fragment.dialog(event.header, it)
                    }

                    // The loading overlay is hidden and the back button shown again.
                    fragment.binding.loadingLayout.visibility = View.GONE
                    fragment.binding.toolbarBack.visibility = View.VISIBLE

                    fragment.isStartingTicketApi = false
                }
                is UiEvent.StartTicket -> {
                    Timber.e("UiEvent.StartTicket = ${event.startTicket}")
                    fragment.isStartingTicketApi = false

                    fragment.openGateEnterAnimation(
                        event.startTicket
                    )
                }
                else -> {}
            }
        }
    }
}
