/*
 * Deletes a vehicle by id through SyrenixRepository.deleteVehicle and returns its Resource of
 * Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class DeleteVehicleUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * A null vehicleId reaches the repository as it is, and this class holds no state between
     * calls.
     */
    suspend operator fun invoke(vehicleId: Long?): Resource<Unit> {
        return repository.deleteVehicle(vehicleId)
    }
}
