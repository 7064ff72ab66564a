/*
 * Sends a ticket id, a ticket type and an EmailRequest to SyrenixRepository.resendTicket and
 * returns a Resource of Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.EmailRequest
import javax.inject.Inject

class ResendTicketUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The parameter order ticketID, ticketType, emailRequest matches the repository call exactly,
     * and all three may be null with none validated here.
     */
    suspend operator fun invoke(
        ticketID: Long?,
        ticketType: String?,
        emailRequest: EmailRequest?
    ): Resource<Unit> {
        return repository.resendTicket(ticketID, ticketType, emailRequest)
    }
}
