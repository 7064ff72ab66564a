/*
 * Gives callers one injectable entry point to SyrenixRepository.getTicketDetails, which yields a
 * Resource of Ticket.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.access

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetTicketDetailsUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * Suspends for as long as the repository call does, and a null ticketId is passed along rather
     * than rejected here.
     */
    suspend operator fun invoke(ticketId: Long?): Resource<Ticket> {
        return repository.getTicketDetails(ticketId)
    }
}
