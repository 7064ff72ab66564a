/*
 * Loads every zone from the zone DAO, maps each to a SavedZone and keeps the list in a field that
 * callers read after invoke.
 */
package au.com.evvilin.syrenix.core.data.repository

import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.navigation_feature.data.database.model.toSavedZone

internal class GetFavoriteZonesAction(
    private val repository: SyrenixRepositoryImpl
) {

    /**
     * Null until invoke first completes; each call replaces the whole list.
     */
    var entityCacheZoneList: List<SavedZone>? = null
    suspend operator fun invoke() {
        entityCacheZoneList = repository.zoneDao.getZones().map { it.toSavedZone() }
    }
}
