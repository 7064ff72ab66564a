/*
 * Forwards a ticket type and id to SyrenixRepository.sendAccessTicketInvoice and reports the
 * outcome only through a Resource of Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.access

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class SendAccessTicketInvoiceUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The order is ticketType first and ticketID second, matching the repository call; either may
     * be null.
     */
    suspend operator fun invoke(ticketType: String?, ticketID: Long?): Resource<Unit> {
        return repository.sendAccessTicketInvoice(ticketType, ticketID)
    }
}
