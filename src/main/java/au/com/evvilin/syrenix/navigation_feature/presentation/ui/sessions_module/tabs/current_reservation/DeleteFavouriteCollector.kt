/*
 * Handles the UI events of a favourite-zone delete for PayReservationAccessFragment. Each value
 * the flow delivers goes to emit, which shows an error dialog, or on success shows a toast and
 * swaps the remove and add favourite buttons.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DeleteFavouriteCollector(
    private val fragment: PayReservationAccessFragment
) : FlowCollector<UiEvent> {

    override suspend fun emit(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $uiEvent.errorString")
                // An error with a null body is only logged and no dialog appears.
                if (uiEvent.body != null) {
                    fragment.dialog(uiEvent.header, uiEvent.body)
                }
            }

            is UiEvent.DeleteFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // A failed delete leaves both buttons as they were.
                if (uiEvent.isSuccess) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.zone_deleted_from_favourites),
                        Toast.LENGTH_LONG
                    ).show()
                    // This swap is the reverse of a successful save, so one of the pair is visible
                    // afterwards.
                    fragment.binding.payAccessRemoveFavZone.visibility = View.GONE
                    fragment.binding.payAccessAddToFavZone.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }
}
