/*
 * Wraps the repository's payTicket call in an injectable use case that callers run like a function
 * from a coroutine.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import javax.inject.Inject

class PayForTicketUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {

    /**
     * The parameter is nullable, but the !! assertion throws NullPointerException on null before
     * the repository is reached, so callers must pass a request.
     */
    suspend operator fun invoke(ticketRequest: TicketRequest?): Resource<Ticket> {
        return repository.payTicket(ticketRequest!!)
    }
}
