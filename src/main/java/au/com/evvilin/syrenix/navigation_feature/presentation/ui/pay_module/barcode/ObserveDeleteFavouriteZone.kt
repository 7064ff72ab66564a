/*
 * Collects favourite-zone deletion results, and suspends until the calling coroutine is cancelled.
 * Errors that carry a body become a dialog. A successful deletion shows a toast and swaps the
 * remove button for the add button.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal suspend fun SkipPayOnExitFragment.observeDeleteFavouriteZone() {
    payTicketViewModel.deleteFavouriteZoneFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { errorString: String ->
                    dialog(
                        header = event.header,
                        body = errorString
                    )
                }
            }
            is UiEvent.DeleteFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // When isSuccess is false nothing on screen changes, so both buttons keep their
                // current visibility.
                if (event.isSuccess) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.zone_deleted_from_favourites),
                        Toast.LENGTH_LONG
                    ).show()
                    // Swapping the buttons lets the user add back the zone that was just deleted.
                    binding.poeTicketRemoveFavZone.visibility = View.GONE
                    binding.poeTicketAddToFavZone.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }
}
