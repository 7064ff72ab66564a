/*
 * Removes a funding source by id through SyrenixRepository.deleteCreditCard and returns a Resource
 * of Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class DeleteCreditCardUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The nullable fundingSourceId is forwarded unchecked, and the Resource comes back unchanged.
     */
    suspend operator fun invoke(fundingSourceId: Long?): Resource<Unit> {
        return repository.deleteCreditCard(fundingSourceId)
    }
}
