/*
 * Room row for one cached zone in table entity_cache_zone; Room assigns id when it is null, and
 * every other column may hold null.
 */
package au.com.evvilin.syrenix.navigation_feature.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "entity_cache_zone")
data class EntityCacheZone(

    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    @ColumnInfo
    val zoneId: String?,

    @ColumnInfo
    val zoneReference: String?,

    @ColumnInfo
    val streetName: String?,

    @ColumnInfo
    val carparkImage: String?

)
