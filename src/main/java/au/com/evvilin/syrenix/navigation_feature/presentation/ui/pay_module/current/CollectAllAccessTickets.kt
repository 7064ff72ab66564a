/*
 * Passes each all-access-ticket emission to handleGetAllAccessTicket, cancelling any unfinished
 * handling when a newer value arrives.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import kotlinx.coroutines.flow.collectLatest

suspend fun CurrentAccessTicketFragment.collectAllAccessTickets() = accessViewModel.allAccessTicketFlow.collectLatest(this::handleGetAllAccessTicket)
