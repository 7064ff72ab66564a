package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import au.com.evvilin.syrenix.core.data.datasource.model.Ticket

/**
 * The argument under which the pay screen hands the bought ticket to CurrentTicketFragment
 * (PayTicketFragment.gotoViewCurrentTicket).
 */
const val PURCHASED_TICKET = "selectedActiveTicket"

/**
 * One-shot results for CurrentTicketFragment, held in PayTicketViewModel.eventUiState. The screen
 * handles each one and then sets the state back to EventNone.
 */
sealed class EventUiState {
    data class OnStopMeterTicketSuccess(val ticket: Ticket) : EventUiState()
    data class OnTopUpMeterTicketSuccess(val ticket: Ticket) : EventUiState()
    object EventNone : EventUiState()
    object NetworkError : EventUiState()
    object ApiError : EventUiState()
    object AuthFailure : EventUiState()
}
