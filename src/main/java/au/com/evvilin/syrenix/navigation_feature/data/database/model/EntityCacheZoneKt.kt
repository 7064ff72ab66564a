/*
 * Converts a cached zone row to SavedZone, passing its five fields positionally in declaration
 * order.
 */
@file:JvmName("EntityCacheZoneKt")

package au.com.evvilin.syrenix.navigation_feature.data.database.model

import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone

fun EntityCacheZone.toSavedZone() = SavedZone(
    id, zoneId, zoneReference, streetName, carparkImage
)
