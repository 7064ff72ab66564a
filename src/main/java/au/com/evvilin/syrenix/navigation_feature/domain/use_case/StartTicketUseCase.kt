/*
 * Starts a ticket by passing a TicketRequest to the repository and returning a Resource of Ticket.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import javax.inject.Inject

class StartTicketUseCase @Inject constructor(private val repository: SyrenixRepository) {
    /**
     * The !! assertion throws NullPointerException on a null request, so the repository's
     * startTicket is skipped and the exception reaches the caller.
     */
    suspend operator fun invoke(ticketRequest: TicketRequest?): Resource<Ticket> {
        return repository.startTicket(ticketRequest!!)
    }
}
