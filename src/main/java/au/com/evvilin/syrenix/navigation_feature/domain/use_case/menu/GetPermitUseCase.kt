/*
 * Returns SyrenixRepository.getPermits as a Resource of PermitResponse list, for callers that have
 * no argument to give.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.PermitResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetPermitUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * Each call goes back to the repository, because nothing is cached in this class.
     */
    suspend operator fun invoke(): Resource<List<PermitResponse>> {
        return repository.getPermits()
    }
}
