/*
 * Forwards a zone id and vehicle id to the repository's POE calculation and returns its Resource
 * unchanged; both ids pass through as given, null included.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class CalculatePOEUseCase @Inject constructor(private val repository: SyrenixRepository) {

        suspend operator fun invoke(zoneId: Long?, vehicleId: Long?): Resource<IparkCalculateDTO> {
                return repository.calculatePOE(zoneId, vehicleId)
        }
}
