/*
 * Returns the repository's favourite zones as a Resource list of SavedZone; no zone id is taken,
 * in contrast to the by-zone-id variant.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetFavoriteZonesUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(): Resource<List<SavedZone>> {
                return repository.getFavoriteZones()
        }
}
