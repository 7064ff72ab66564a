package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

suspend fun PayAccessFragment.observeSaveFavouriteZone() {
    // This uses plain collect, so every event is handled in order and none is dropped for a newer
    // one.
    payTicketViewModel.onSaveFavouriteZoneFlow.collect { event ->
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

            is UiEvent.AddFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // A failed save shows no message and leaves both buttons unchanged.
                if (event.isSuccess) {
                    // successfully favorited zone
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.zone_saved_to_favourites),
                        Toast.LENGTH_LONG
                    ).show()
                    // This is the same button state observeFavoriteZones sets for a non-empty
                    // favourites list.
                    binding.payAccessRemoveFavZone.visibility = View.VISIBLE
                    binding.payAccessAddToFavZone.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

}
