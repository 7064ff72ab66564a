/*
 * Fetches the sensor list from the repository with no arguments and returns it as a Resource of
 * SensorResponse items, adding no processing in between.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.SensorResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetSensorApiUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(): Resource<List<SensorResponse>> {
                return repository.getSensorApi()
        }
}
