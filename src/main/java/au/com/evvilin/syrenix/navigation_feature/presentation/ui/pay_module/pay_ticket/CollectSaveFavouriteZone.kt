/*
 * Collects the result of saving a favourite zone from the pay-ticket view model. Errors open a
 * dialog. A successful save shows a toast and swaps the add button for the remove button, which is
 * the same state collectFavoriteZones sets for a non-empty list.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.widget.Toast
import androidx.core.view.isVisible
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal suspend fun collectSaveFavouriteZone(fragment: PayOnExitFragment): Unit =
    fragment.payTicketViewModel.onSaveFavouriteZoneFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                val body = event.body
                if (body!=null)
                    fragment.dialog(event.header,body)
            }

            is UiEvent.AddFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // A failed save changes nothing on screen, and only the log line above records it.
                if (event.isSuccess) {
                    Toast.makeText(fragment.requireActivity(),fragment.getString(R.string.zone_saved_to_favourites),Toast.LENGTH_LONG).show()
                    fragment.binding.poeTicketRemoveFavZone.isVisible=true
                    fragment.binding.poeTicketAddToFavZone.isVisible=false

                }
            }
            else -> {}
        }
    }
