/*
 * Passes nelat, nelng, swlat and swlng to the repository's reservation-zone search and returns its
 * Resource list unchanged.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetNearbyReservationZonesUseCase @Inject constructor(private val repository: SyrenixRepository) {

        suspend operator fun invoke(
                nelat: String?,
                nelng: String?,
                swlat: String?,
                swlng: String?
        ): Resource<List<FindZoneResponse>> {
                // Order matters: all four are String?, so swapped arguments would still compile.
                return repository.findZonesForReservation(nelat, nelng, swlat, swlng)
        }
}
