/*
 * Computes a top-up fee by sending a ticket request to the repository and returning the Fee it
 * yields, wrapped in a Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import javax.inject.Inject

class CalculateTopUpFeeUseCase @Inject constructor (private val repository: SyrenixRepository){

    /**
     * The request object is nullable and is forwarded untouched.
     */
    suspend operator fun invoke(ticketRequest: TicketRequest?): Resource<Fee> {
        return repository.calculateTopUp(ticketRequest)
    }
}
