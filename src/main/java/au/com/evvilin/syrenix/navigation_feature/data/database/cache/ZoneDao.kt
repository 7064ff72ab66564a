package au.com.evvilin.syrenix.navigation_feature.data.database.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone

@Dao
interface ZoneDao {
    /**
     * REPLACE only matches on the primary key; a null id always inserts a new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertZones(zone: EntityCacheZone)

    @Query("DELETE FROM entity_cache_zone WHERE id = :id")
    fun deleteByZoneId(id: Long)

    @Query("SELECT * from entity_cache_zone")
    fun getZones(): MutableList<EntityCacheZone>

    /**
     * The saved row of the zone whose id (the zone's id, the row's key) is given; empty when it
     * isn't saved.
     */
    @Query("SELECT * from entity_cache_zone WHERE id = :zoneId")
    fun getZonesByZoneId(zoneId: Long): MutableList<EntityCacheZone>
}
