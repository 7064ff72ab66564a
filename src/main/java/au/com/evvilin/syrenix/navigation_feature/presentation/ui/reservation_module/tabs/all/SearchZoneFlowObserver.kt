/*
 * Sends each zone search string to a SearchZoneCollector bound to this fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

internal suspend fun AllReservationZoneFragment.observeSearchZone() {
    zonesViewModel.eventSearchZoneFlow.collect(SearchZoneCollector(this))
}
