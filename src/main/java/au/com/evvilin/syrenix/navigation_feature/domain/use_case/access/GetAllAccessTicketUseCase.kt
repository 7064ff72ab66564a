/*
 * Wraps SyrenixRepository.allAccessTicket as an injectable callable, so callers run it with
 * function-call syntax from a coroutine.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.access

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.AllAccessTicket
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetAllAccessTicketUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The ticket id goes to the repository unchanged, null included, and its Resource comes back
     * without any mapping.
     */
    suspend operator fun invoke(ticketId: Long?): Resource<AllAccessTicket> {
        return repository.allAccessTicket(ticketId)
    }
}
