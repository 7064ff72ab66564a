/*
 * Asks the repository to start gate counts for one zone ID and returns the GateCountResponse it
 * gives, wrapped in Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class StartGateCountsUseCase @Inject constructor(private val repository: SyrenixRepository) {
    /**
     * A null zId is forwarded without a check.
     */
    suspend operator fun invoke(zId: Int?): Resource<GateCountResponse> {
        return repository.getStartGateCounts(zId)
    }
}
