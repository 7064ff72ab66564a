/*
 * Feeds each zone-by-country event to handleCountryByIdEvent; collectLatest cancels a
 * still-running handler when a newer event arrives.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AllReservationZoneFragment.observeCountryById() {
    zonesViewModel.eventAllReservationZoneCountryByIdFlow.collectLatest {
        handleCountryByIdEvent(it)
    }
}
