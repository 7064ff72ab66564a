/*
 * Stops a meter ticket by id through the repository and returns the Ticket it yields inside a
 * Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class StopMeterTicketUseCase @Inject constructor (private val repository: SyrenixRepository){

    /**
     * ticketID may be null and is not checked.
     */
    suspend operator fun invoke(ticketID: Long?): Resource<Ticket> {
        return repository.stopTicket(ticketID)
    }
}
