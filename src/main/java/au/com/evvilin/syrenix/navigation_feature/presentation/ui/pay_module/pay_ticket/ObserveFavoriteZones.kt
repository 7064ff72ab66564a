/*
 * Keeps the PayAccessFragment favourite buttons in step with whether the current zone is already a
 * favourite. collectLatest cancels an unfinished handler when a newer event arrives, so the newest
 * result wins. An ErrorDialog with a body shows a dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun PayAccessFragment.observeFavoriteZones() {
    zonesViewModel.eventFavoriteZonesByZoneIdFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // handle the error
                event.body?.let {
                    dialog(
                        title = event.header,
                        message = it
                    )
                }
            }

            is UiEvent.GetFavoriteZonesByZoneId -> {
                Timber.e("UiEvent.favoriteZonesByZoneId = ${event.favoriteZonesByZoneId}")
                // Any non-empty result counts as favourited. With one or more matches the remove
                // button shows; with an empty list the add button shows.
                if (event.favoriteZonesByZoneId.isNotEmpty()) {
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
