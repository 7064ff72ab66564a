/*
 * Queries the zone DAO for the zoneId fixed at construction, maps the rows to SavedZone and keeps
 * them in a field read after invoke.
 */
package au.com.evvilin.syrenix.core.data.repository

import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.navigation_feature.data.database.model.toSavedZone

internal class GetFavoriteZonesByZoneIdAction(
    private val repository: SyrenixRepositoryImpl,
    private val zoneId : Long
) {

    /**
     * Null until invoke first completes; each call overwrites it.
     */
    var entityCacheZoneList: List<SavedZone>? = null
    suspend operator fun invoke() {
        entityCacheZoneList = repository.zoneDao.getZonesByZoneId(zoneId).map { it.toSavedZone() }
    }
}
