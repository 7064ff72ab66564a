/*
 * Forwards a ticket request to the injected repository for fee calculation and returns the
 * repository's Resource unchanged.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import javax.inject.Inject

class CalculateFeeUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(ticketRequest: TicketRequest?): Resource<Fee> {
                // A null request throws NullPointerException at this !!, before the repository is
                // called.
                return repository.calculateFee(ticketRequest!!)
        }
}
