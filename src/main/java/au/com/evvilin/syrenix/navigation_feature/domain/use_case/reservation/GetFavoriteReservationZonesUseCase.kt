/*
 * Fetches the saved favourite zones from the injected repository and returns them unchanged, so
 * the caller receives exactly the repository's Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.reservation

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetFavoriteReservationZonesUseCase @Inject constructor(private val repository: SyrenixRepository) {

    /**
     * Takes no arguments, and no filtering or ordering of the list happens here.
     */
    suspend operator fun invoke(): Resource<List<SavedZone>> {
        return repository.getFavoriteZones()
    }
}
