/*
 * Lists reservation zones for a country id by delegating to the repository; it shares
 * FindZoneResponse and the countryId parameter with the pay-zone use case but calls a different
 * repository method.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetAllReservationZoneCountryByIdUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(countryId: Long?): Resource<List<FindZoneResponse>> {
                return repository.getAllReservationZoneCountryById(countryId)
        }
}
