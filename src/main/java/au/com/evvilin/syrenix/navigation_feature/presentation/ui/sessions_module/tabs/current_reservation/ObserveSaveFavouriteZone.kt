/*
 * Reacts to save-favourite-zone events from payTicketViewModel. It shows an error dialog, or after
 * a successful save it shows a toast and turns the add button into the remove button.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import timber.log.Timber

/**
 * Observes the event flow for saving a favourite zone.
 */
internal suspend fun PayReservationAccessFragment.observeSaveFavouriteZone() {
    // Plain collect, unlike the zone observers, runs each handler to completion before it takes
    // the next event.
    payTicketViewModel.onSaveFavouriteZoneFlow.collect { uiEvent ->
        when (uiEvent) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $uiEvent.errorString")
                // With a null body the error is only logged.
                if (uiEvent.body != null) {
                    dialog(uiEvent.header, uiEvent.body)
                }
            }

            is UiEvent.AddFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // A failed save leaves the buttons unchanged.
                if (uiEvent.isSuccess) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.zone_saved_to_favourites),
                        Toast.LENGTH_LONG
                    )
                        .show()

                    // This is the mirror of the delete collector: remove becomes visible and add
                    // is hidden.
                    binding.payAccessRemoveFavZone.visibility = View.VISIBLE
                    binding.payAccessAddToFavZone.visibility = View.GONE
                }
            }

            else -> {}
        }
    }
}
