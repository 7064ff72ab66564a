package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import android.view.View
import android.widget.Toast

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * Collects and processes UI events related to saving a user's favorite zone during the booking payment process.
 *
 * This collector handles events emitted by the ViewModel's save favorite zone flow:
 * - Displays success toasts and error dialogs as appropriate
 * - Updates UI button states (add/remove favorite) based on operation results
 * - Logs relevant information for debugging purposes
 *
 * @constructor Creates a new instance with the specified PayBookingFragment
 * @property fragment The parent Fragment used for UI interactions like showing toasts and dialogs
 */
internal class SaveFavouriteZoneCollector constructor(
    private val fragment: PayBookingFragment
) : FlowCollector<UiEvent> {
    /**
     * Only ErrorDialog and AddFavoriteZone are handled; any other UiEvent falls through the when
     * and is ignored.
     */
    override suspend fun emit(event: UiEvent) {
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // An error whose body is null shows no dialog, so only the log line records it.
                event.body?.let { fragment.dialog(event.header, it) }
            }

            is UiEvent.AddFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // A failed save leaves both buttons as they were, so the add button stays visible.
                if (event.isSuccess) {
                    // Show success message and update UI
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.zone_saved_to_favourites),
                        Toast.LENGTH_LONG
                    )
                        .show()

                    // After a successful save only the remove button is visible. requireActivity
                    // above throws if the fragment is detached when this event arrives.
                    fragment.run {
                        binding.newBookingTicketRemoveFavZone.visibility = View.VISIBLE
                        binding.newBookingTicketAddToFavZone.visibility = View.GONE
                    }
                }
            }
            else -> {}
        }
    }
}
