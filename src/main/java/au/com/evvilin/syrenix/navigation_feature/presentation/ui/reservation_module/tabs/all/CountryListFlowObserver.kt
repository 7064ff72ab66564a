/*
 * Routes every country-list event to a CountryListCollector bound to this fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

internal suspend fun AllReservationZoneFragment.observeCountryList() {
    navigationViewModel.eventGetCountryFlow.collect(CountryListCollector(this))
}
