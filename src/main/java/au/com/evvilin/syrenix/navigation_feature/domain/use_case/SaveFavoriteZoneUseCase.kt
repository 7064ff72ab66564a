/*
 * Saves a cached zone entity as a favourite through the repository's saveFavZone call and returns
 * a Resource with no payload.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import javax.inject.Inject

class SaveFavoriteZoneUseCase @Inject constructor(private val repository: SyrenixRepository) {
	/**
	 * A null entity is passed through without any check.
	 */
	suspend operator fun invoke(entityCacheZone: EntityCacheZone?):Resource<Unit> =
		repository.saveFavZone(entityCacheZone)
}
