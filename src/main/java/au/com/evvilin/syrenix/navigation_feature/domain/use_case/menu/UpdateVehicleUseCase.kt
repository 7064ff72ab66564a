/*
 * Sends a VehicleRequest to SyrenixRepository.updateVehicle and returns the Vehicle Resource it
 * produces.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.VehicleRequest
import javax.inject.Inject

class UpdateVehicleUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    suspend operator fun invoke(vehicleRequest: VehicleRequest?): Resource<Vehicle> {
        // The !! makes a null request throw NullPointerException here, before the repository runs,
        // whereas the other use cases forward null.
        return repository.updateVehicle(vehicleRequest!!)
    }
}
