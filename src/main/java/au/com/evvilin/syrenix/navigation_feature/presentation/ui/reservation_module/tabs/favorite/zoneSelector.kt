/*
 * Gives selectZone as a function value bound to this fragment, for callers that take a zone
 * callback.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse

internal fun FavouriteReservationFragment.zoneSelector(): (FindZoneResponse) -> Unit {
    return this::selectZone
}
