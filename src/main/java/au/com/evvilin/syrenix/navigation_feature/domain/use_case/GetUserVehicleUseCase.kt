/*
 * Returns the user's vehicles from the repository; the Resource's list type is nullable, so a null
 * list must be handled apart from an empty one.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetUserVehicleUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke() : Resource<List<Vehicle>?> {
                return repository.getUserVehicle()
        }
}
