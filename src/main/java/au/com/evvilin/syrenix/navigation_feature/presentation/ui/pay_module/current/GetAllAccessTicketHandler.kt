/*
 * Handles one UI event for the current ticket screen. A ticket-list result shows the latest
 * ticket's paid amount and stores the overall paid total. An error with a body opens a dialog, and
 * any other event is ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.annotation.SuppressLint
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

@SuppressLint("TimberArgCount")
internal fun CurrentAccessTicketFragment.handleGetAllAccessTicket(event: UiEvent?) {
    when (event) {
        is UiEvent.GetAllAccessTicket -> {
            Timber.e("UiEvent.GetAllAccessTicket = " + event.allAccessTicket)
            // The ticket with the highest id is the latest phase
            showPhaseEnd(
                event.allAccessTicket.tickets!!.sortedBy { it.id }!![event.allAccessTicket.tickets!!.size - 1].paidAmount
            )
            Timber.d("update paid amount to show = " + event.allAccessTicket.tickets!!.sortedBy { it.id }!![event.allAccessTicket.tickets!!.size - 1].paidAmount)
            // The stored total comes from the whole response, not from the latest ticket shown
            // above, so the two amounts can differ.
            paidAmount = event.allAccessTicket.totalAmountPaid
            Timber.d("updated paidAmount = $paidAmount")
        }
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = $event.errorString")
            event.body?.let { dialog(event.header, it) }
        }
        else -> Unit
    }
}
