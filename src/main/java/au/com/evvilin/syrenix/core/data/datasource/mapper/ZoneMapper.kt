/*
 * Copies a favourite-zone request into a cached zone entity through one companion-object function,
 * so no mapper instance is needed.
 */
package au.com.evvilin.syrenix.core.data.datasource.mapper

import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.FavoriteZoneRequest

class ZoneMapper {
    companion object {
        fun mapFromZoneToEntity(favoriteZoneRequest: FavoriteZoneRequest) : EntityCacheZone {
            // Each !! throws NullPointerException if that request field is null, while id is
            // passed as it stands.
            return EntityCacheZone(favoriteZoneRequest.id,
                favoriteZoneRequest.zoneId!!,
                favoriteZoneRequest.zoneReference!!,
                favoriteZoneRequest.streetName!!, favoriteZoneRequest.carparkImage!!
            )
        }
    }
}
