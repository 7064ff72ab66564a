/*
 * Sets the favourite buttons of PayReservationAccessFragment from the favourite-zone lookup
 * results that zonesViewModel emits. An error event can raise a dialog, and a lookup result
 * decides which of the remove and add buttons shows.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Observes favorite zones and updates UI based on zone events.
 */
internal suspend fun PayReservationAccessFragment.observeFavoriteZones() {
    // collectLatest cancels a handler that is still running when a newer event arrives, so the
    // latest lookup wins.
    zonesViewModel.eventFavoriteZonesByZoneIdFlow.collectLatest { uiEvent ->
        when (uiEvent) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $uiEvent.errorString")
                // With a null body the error is only logged.
                if (uiEvent.body != null) {
                    dialog(uiEvent.header, uiEvent.body)
                }
            }

            is UiEvent.GetFavoriteZonesByZoneId -> {
                Timber.e("UiEvent.favoriteZonesByZoneId = ${uiEvent.favoriteZonesByZoneId}")
                // A non-empty result shows remove and hides add, and an empty one does the
                // reverse, so after this event exactly one of the pair is visible.
                if (uiEvent.favoriteZonesByZoneId.isNotEmpty()) {
                    binding.payAccessRemoveFavZone.visibility = View.VISIBLE
                    binding.payAccessAddToFavZone.visibility = View.GONE
                } else {
                    binding.payAccessRemoveFavZone.visibility = View.GONE
                    binding.payAccessAddToFavZone.visibility = View.VISIBLE
                }
            }


            else -> {}
        }
    }
}
