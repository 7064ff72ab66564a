package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import au.com.evvilin.syrenix.core.data.datasource.model.Ticket

fun PayTicketViewModel.updateSelectedTicket(ticket: Ticket) {
    // When entry and exit times are equal, move the exit time forward by the ticket's duration
    ticket.entered?.let {
        // Equal entry and exit, e.g. 10:00 with duration 60, make exit 11:00; duration must be
        // non-null.
        if (ticket.entered == ticket.exited) {
            ticket.exited = ticket.exited!!.plusMinutes(ticket.duration!!.toInt())
        }
    }
    _mTicketFlow.value = ticket
}
