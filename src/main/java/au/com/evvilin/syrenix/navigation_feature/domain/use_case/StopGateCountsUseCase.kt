/*
 * Mirrors StartGateCountsUseCase by sending a zone ID to the repository's stopGateCounts and
 * returning its Resource of GateCountResponse.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class StopGateCountsUseCase @Inject constructor(private val repository: SyrenixRepository) {
    /**
     * A null zId is passed through as it is.
     */
    suspend operator fun invoke(zId: Int?): Resource<GateCountResponse> {
        return repository.stopGateCounts(zId)
    }
}
