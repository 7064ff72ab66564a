/*
 * Stops a ticket by its ID through the repository's stopTicket call and returns a Resource of
 * Ticket.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class StopTicketUseCase @Inject constructor(private val repository: SyrenixRepository) {
    /**
     * The nullable ID is forwarded without any check.
     */
    suspend operator fun invoke(ticketID:Long?): Resource<Ticket> {
        return repository.stopTicket(ticketID)
    }
}
