/*
 * Carries the same five zone fields as EntityCacheZone; only id has a default.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

data class FavoriteZoneRequest(
    var id: Long? = null,
    val zoneId: String?,
    val zoneReference: String?,
    val streetName: String?,
    val carparkImage: String?
)
