/*
 * Collects favourite-zone events from the zones view model and applies them to the pay-on-exit
 * fragment's views. Error events open a dialog, and a fetched zone list decides which favourite
 * button shows. collectLatest suspends until the flow ends, so callers run it inside a coroutine.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.core.view.isVisible
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun collectFavoriteZones(fragment: PayOnExitFragment) =
    fragment.zonesViewModel.eventFavoriteZonesFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                val body = event.body
                // An error without a body is only logged and shows no dialog.
                if (body!=null)
                    fragment.dialog(event.header,body)
            }

            is UiEvent.GetFavoriteZones -> {
                Timber.e("UiEvent.FavoriteZones = ${event.favoriteZones}")
                // Exactly one of the two buttons stays visible: remove for a non-empty list, add
                // for an empty one.
                if (event.favoriteZones.isNotEmpty()) {
                    fragment.binding.poeTicketRemoveFavZone.isVisible=true
                    fragment.binding.poeTicketAddToFavZone.isVisible=false
                }
                else {
                    fragment.binding.poeTicketRemoveFavZone.isVisible=false
                    fragment.binding.poeTicketAddToFavZone.isVisible=true
                }
            }
            else -> {}
        }
    }
