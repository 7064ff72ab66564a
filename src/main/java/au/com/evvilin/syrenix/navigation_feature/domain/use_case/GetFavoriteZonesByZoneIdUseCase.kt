/*
 * Fetches saved favourite zones matching one zone id; unlike the other id-taking use cases here,
 * the id is a non-null Long, so callers must resolve null before invoking.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetFavoriteZonesByZoneIdUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(zoneId: Long): Resource<List<SavedZone>> {
                return repository.getFavoriteZonesByZoneId(zoneId)
        }
}
