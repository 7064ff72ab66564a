/*
 * Keeps the favourite-zone buttons in step with favourite lookups for the current zone. The Remove
 * and Add buttons are always set to opposite visibility, so exactly one of them shows. An error
 * event opens a dialog only when it has a body.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun PayBookingFragment.observeFavoriteZones() {
    zonesViewModel.eventFavoriteZonesByZoneIdFlow.collectLatest { event ->
        when (event) {
            is UiEvent.GetFavoriteZonesByZoneId -> {
                Timber.e("UiEvent.favoriteZonesByZoneId = ${event.favoriteZonesByZoneId}")
                // Any matching favourite entry counts as already favourited, which shows Remove
                // and hides Add; an empty list does the reverse.
                if (event.favoriteZonesByZoneId.isNotEmpty()) {
                    binding.apply {
                        newBookingTicketRemoveFavZone.visibility = View.VISIBLE
                        newBookingTicketAddToFavZone.visibility = View.GONE
                    }
                } else {
                    binding.apply {
                        newBookingTicketRemoveFavZone.visibility = View.GONE
                        newBookingTicketAddToFavZone.visibility = View.VISIBLE
                    }
                }
            }
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { body ->
                    dialog(
                        event.header,
                        body
                    )
                }
            }
            else -> {

            }
        }
    }
}
