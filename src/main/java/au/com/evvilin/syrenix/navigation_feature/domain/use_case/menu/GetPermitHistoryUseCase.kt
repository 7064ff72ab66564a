/*
 * Requests a customer's permits through SyrenixRepository.getPermitHistory and returns a Resource
 * of Permit list.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetPermitHistoryUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The customerId is passed explicitly, unlike GetPermitUseCase, whose getPermits call takes no
     * id.
     */
    suspend operator fun invoke(customerId: Long?): Resource<List<Permit>> {
        return repository.getPermitHistory(customerId)
    }
}
