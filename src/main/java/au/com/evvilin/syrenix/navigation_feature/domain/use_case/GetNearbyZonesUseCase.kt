/*
 * Takes the same four string arguments as the reservation variant but sends them to
 * getPayZonesForGeoRegion; positional order must match, since the compiler cannot catch a swap
 * between String? parameters.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetNearbyZonesUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(nelat: String?, nelng: String?, swlat: String?, swlng: String?): Resource<List<FindZoneResponse>> {
                return repository.getPayZonesForGeoRegion(nelat, nelng, swlat, swlng)
        }
}
