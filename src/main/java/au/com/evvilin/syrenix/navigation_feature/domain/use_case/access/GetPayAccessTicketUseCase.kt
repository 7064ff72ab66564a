/*
 * Exposes SyrenixRepository.payForAccessTicket through a single suspend invoke operator supplied
 * by injection.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.access

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.PaymentResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetPayAccessTicketUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * There are no checks and no mapping: a null id is forwarded, and the PaymentResponse Resource
     * is returned as the repository built it.
     */
    suspend operator fun invoke(id: Long?): Resource<PaymentResponse> {
        return repository.payForAccessTicket(id)
    }
}
