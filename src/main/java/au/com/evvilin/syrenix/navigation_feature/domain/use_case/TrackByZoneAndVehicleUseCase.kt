/*
 * Calls the repository's trackByZoneIdAndVehicleId with a zone ID and a vehicle ID and returns a
 * Resource of String.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class TrackByZoneAndVehicleUseCase @Inject constructor(private val repository: SyrenixRepository) {
	/**
	 * Both IDs are nullable and are passed on in the given order, zone first.
	 */
	suspend operator fun invoke(zoneId: Long?, vehicleId: Long?): Resource<String> =
		repository.trackByZoneIdAndVehicleId(zoneId, vehicleId)
}
