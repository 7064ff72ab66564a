/*
 * Collects the view model's all-zone events for the favourite tab. A successful load stops the
 * swipe-refresh spinner, stores the full zone list on the fragment and reloads saved favourites.
 * An error stops the spinner and may show a dialog. collectLatest cancels a still-running handler
 * when a newer event arrives.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal class AllZoneCountryObserver(private val fragment: FavoriteZoneFragment) {

    suspend fun observe() {
        fragment.zonesViewModel.eventAllZoneCountryByIdFlow.collectLatest { event ->
            when (event) {
                is UiEvent.AllZoneCountryById -> {
                    Timber.e( "UiEvent.AllZoneCountryById")
                    fragment.binding.favoriteListSwipe.isRefreshing = false
                    // Stored before loadSavedFavoriteZones runs, because favourite matching in
                    // FavoriteZonesObserver reads fragment.listOfZones.
                    fragment.listOfZones = event.allZoneCountryByIdResponseList
                    fragment.loadSavedFavoriteZones()
                }
                is UiEvent.ErrorDialog -> {
                    Timber.e( "Error = $event.errorString")
                    fragment.binding.favoriteListSwipe.isRefreshing = false
                    // The dialog appears only when the error carries a body; a null body just
                    // stops the spinner.
                    event.body?.let {
                        fragment.dialog(event.header, it)
                    }
                }

                else -> {}
            }

        }
    }

}
