/*
 * Room data access for the zone cache: it adds or replaces rows, removes rows by zoneId, and reads
 * either every row or only those matching a zoneId.
 */
package au.com.evvilin.syrenix.navigation_feature.data.database.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone

@Dao
interface ZoneDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertZones(zone: EntityCacheZone)

    @Query("DELETE FROM entity_cache_zone WHERE zoneId = :id")
    fun deleteByZoneId(id: Long)

    @Query("SELECT * from entity_cache_zone")
    fun getZones(): MutableList<EntityCacheZone>

    @Query("SELECT * from entity_cache_zone WHERE zoneId = :zoneId")
    fun getZonesByZoneId(zoneId: Long): MutableList<EntityCacheZone>
}
