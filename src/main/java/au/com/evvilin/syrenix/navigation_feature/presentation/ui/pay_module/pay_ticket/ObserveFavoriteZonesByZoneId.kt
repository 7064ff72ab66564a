/*
 * Keeps the add-favourite and remove-favourite buttons in step with the zones view model's
 * favourites for the current zone, and shows a dialog for errors. A non-empty list means the zone
 * is already a favourite, so remove is shown and add is hidden. An empty list does the reverse.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

internal suspend fun PayTicketFragment.observeFavoriteZonesByZoneId() {
    zonesViewModel.eventFavoriteZonesByZoneIdFlow.collectLatest {
        when (it) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $it.errorString")
                it.body?.let { it1 -> dialog(it.header, it1) }
            }

            is UiEvent.GetFavoriteZonesByZoneId -> {
                Timber.e("UiEvent.favoriteZonesByZoneId = ${it.favoriteZonesByZoneId}")
                // Each branch sets both buttons, so after any event exactly one of the two is
                // visible.
                if (it.favoriteZonesByZoneId.isNotEmpty()) {
                    binding.payTicketRemoveFavZone.visibility = View.VISIBLE
                    binding.payTicketAddToFavZone.visibility = View.GONE
                }else{
                    binding.payTicketRemoveFavZone.visibility = View.GONE
                    binding.payTicketAddToFavZone.visibility = View.VISIBLE            }
            }
        }
    }
}
