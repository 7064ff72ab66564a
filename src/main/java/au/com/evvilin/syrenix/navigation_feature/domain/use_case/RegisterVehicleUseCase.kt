/*
 * Adapts vehicle registration to an injectable use case whose invoke operator hands one request to
 * the repository and returns its Resource of Vehicle.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.RegisterVehicleRequest
import javax.inject.Inject

class RegisterVehicleUseCase @Inject constructor(private val repository: SyrenixRepository) {
	/**
	 * A null request makes the !! assertion throw NullPointerException, so the repository is never
	 * called in that case.
	 */
	suspend operator fun invoke(registerVehicleRequest: RegisterVehicleRequest?): Resource<Vehicle> =
		repository.registerVehicle(registerVehicleRequest!!)
}
