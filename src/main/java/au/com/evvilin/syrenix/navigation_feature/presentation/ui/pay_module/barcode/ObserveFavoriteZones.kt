/*
 * Collects favourite-zone events from the zones view model and toggles the fragment's add and
 * remove favourite buttons to match. An error event that has a body opens a dialog instead.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun SkipPayOnExitFragment.observeFavoriteZones() {
    // collectLatest cancels any still-running handling of an older event when a new event arrives,
    // and it suspends until the flow completes.
    zonesViewModel.eventFavoriteZonesFlow.collectLatest { event ->
        // Check if the event is an error
        if (event is UiEvent.ErrorDialog) {
            Timber.e("Error = ${event}.errorString")
            event.body?.let { error ->
                dialog(event.header, error)
            }
        } else if (event is UiEvent.GetFavoriteZones) {
            Timber.e("UiEvent.FavoriteZones = ${event.favoriteZones}")
            // Exactly one of the two buttons ends up visible: a non-empty list shows remove, and
            // an empty list shows add.
            if(event.favoriteZones.isNotEmpty()) {
                binding.poeTicketRemoveFavZone.visibility = View.VISIBLE
                binding.poeTicketAddToFavZone.visibility = View.GONE
            }else{
                binding.poeTicketRemoveFavZone.visibility = View.GONE
                binding.poeTicketAddToFavZone.visibility = View.VISIBLE

            }
        }
    }
}
