/*
 * Turns the view model's access-ticket events into UI. Errors show a dialog. A ticket list shows
 * the newest ticket's paid amount and stores the session's total paid.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CurrentSessionAccessFragment.collectAllAccessTickets() {
    accessViewModel.allAccessTicketFlow
        .collectLatest { uiEvent ->
            when (uiEvent) {

                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = $uiEvent.errorString")
                    // If there is no body, nothing is shown and only the log line runs.
                    uiEvent.body?.let {
                        dialog(uiEvent.header, it)
                    }
                }

                is UiEvent.GetAllAccessTicket -> {
                    Timber.e("UiEvent.GetAllAccessTicket = ${uiEvent.allAccessTicket}")
                    // The newest ticket is the last one after sorting by ascending id, so ids 3,
                    // 1, 2 pick ticket 3; this needs at least one ticket, since an empty list
                    // gives index -1.
                    showPhaseEnd(uiEvent.allAccessTicket.tickets.sortedBy { it.id }[uiEvent.allAccessTicket.tickets.size - 1].paidAmount)
                    Timber.d("update paid amount to show = ${uiEvent.allAccessTicket.tickets.sortedBy { it.id }[uiEvent.allAccessTicket.tickets.size - 1].paidAmount}")

                    // This stores the sum across all tickets, unlike the single ticket's amount
                    // shown above.
                    paidAmount = uiEvent.allAccessTicket.totalAmountPaid
                    Timber.d("updated paidAmount = $paidAmount")
                }
                else -> {}
            }
        }
}
