/*
 * Mirrors the entry-gate use case but calls SyrenixRepository.getPayAccessGatesExit, and it
 * returns a Resource of Device list.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.access

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class PayAccessGatesExitUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The nullable zoneId is forwarded as it is, so an empty list or an error state can only be
     * found inside the returned Resource.
     */
    suspend operator fun invoke(zoneId: Long?): Resource<List<Device>> {
        return repository.getPayAccessGatesExit(zoneId)
    }
}
