/*
 * Collects save-favourite-zone results from the pay ticket view model. On success it shows a toast
 * and swaps the add button for the remove button, while an error event that has a body opens a
 * dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

// Observe the save favourite zone flow
suspend fun SkipPayOnExitFragment.observeSaveFavouriteZone() {
    // collect handles every event in order and does not return until the flow completes.
    payTicketViewModel.onSaveFavouriteZoneFlow.collect { event ->
        // Check if the event is an error
        if (event is UiEvent.ErrorDialog) {
            Timber.e("Error = ${event}.errorString")
            event.body?.let { error ->
                dialog(event.header, error)
            }
        } else if (event is UiEvent.AddFavoriteZone) {
            Timber.e("UiEvent.AddFavoriteZone")
            // A failed save changes nothing on screen, so both buttons keep their current
            // visibility.
            if(event.isSuccess){
                Toast.makeText(requireActivity(),getString(R.string.zone_saved_to_favourites), Toast.LENGTH_LONG).show()
                binding.poeTicketRemoveFavZone.visibility = View.VISIBLE
                binding.poeTicketAddToFavZone.visibility = View.GONE
            }
        }
    }
}
