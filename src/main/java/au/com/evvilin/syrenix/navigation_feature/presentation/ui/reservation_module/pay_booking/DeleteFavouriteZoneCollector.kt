/*
 * Reacts to each UiEvent from the favourite-zone deletion flow on the pay-booking screen. Error
 * events open a dialog through the fragment. A successful deletion shows a toast and switches the
 * favourite buttons back to the add state. All other events are ignored, and so is a deletion
 * whose isSuccess is false.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import android.view.View
import android.widget.Toast

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Flow collector that handles UI events related to favorite zone deletion operations.
 */
internal class DeleteFavouriteZoneCollector constructor(
    private val fragment: PayBookingFragment
) : FlowCollector<UiEvent> {
    override suspend fun emit(event: UiEvent) {
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // The dialog appears only when the error carries a body; with a null body the
                // error is just logged.
                event.body?.let { fragment.dialog(event.header, it) }
            }

            is UiEvent.DeleteFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")

                if (event.isSuccess) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.zone_deleted_from_favourites),
                        Toast.LENGTH_LONG
                    ).show()

                    // This is the reverse of SaveFavouriteZoneCollector's update: the remove
                    // button is hidden and the add button is shown.
                    fragment.run {
                        binding.newBookingTicketRemoveFavZone.visibility = View.GONE
                        binding.newBookingTicketAddToFavZone.visibility = View.VISIBLE
                    }
                }
            }
            else -> {}
        }
    }
}
