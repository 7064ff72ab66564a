/*
 * Room database whose only table is the zone cache, at schema version 7; it exposes ZoneDao and a
 * database name constant.
 */
package au.com.evvilin.syrenix.navigation_feature.data.database.cache

import androidx.room.Database
import androidx.room.RoomDatabase
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone

@Database(entities = [EntityCacheZone::class], version = 7)
abstract class ZoneDatabase : RoomDatabase() {
    abstract val zoneDao: ZoneDao
    companion object {
        const val DATABASE_NAME = "syrenix_db"
    }
}
