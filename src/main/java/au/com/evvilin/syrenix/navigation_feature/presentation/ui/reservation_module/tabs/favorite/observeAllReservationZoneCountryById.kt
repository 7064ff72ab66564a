/*
 * Collects the zone-list events and stores the zone list on the fragment; the favourites observer
 * later matches saved ids against that list. Both branches stop the swipe-refresh spinner, so a
 * failed load does not leave it spinning.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun FavouriteReservationFragment.observeAllReservationZoneCountryById() {
    // collectLatest cancels the block still running for an older event when a newer one arrives,
    // and this function suspends for as long as it collects.
    zonesViewModel.eventAllReservationZoneCountryByIdFlow.collectLatest { event: UiEvent ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // An error dialog appears only when the event has a body; a null body still stops
                // the spinner and logs.
                binding.favoriteListSwipe.isRefreshing = false
                (event as? UiEvent.ErrorDialog)?.let { dialog ->
                    dialog.body?.let { dialog(dialog.header, it) }
                }
            }

            is UiEvent.AllReservationZoneCountryById -> {
                binding.favoriteListSwipe.isRefreshing = false
                Timber.e("UiEvent.AllReservationZoneCountryById")
                // Assigned before loadSavedFavoriteZones is called, so the favourites observer
                // matches against the current list rather than a stale or empty one.
                listOfZones = event.allReservationZoneCountryByIdList
                loadSavedFavoriteZones()
            }

            else -> {}
        }
    }
}
