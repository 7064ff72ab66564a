/*
 * Reacts to the outcome of saving the current zone as a favourite, mirroring the delete handlers.
 * The PayAccessFragment extension handles each event inline. The PayTicketFragment one passes
 * every event from onSaveFavouriteZoneFlow to a SaveFavouriteZoneCollector bound to that fragment.
 * Both use collect, so events are handled one after another in order. A successful AddFavoriteZone
 * shows a long toast, makes remove visible and hides add. A failed save changes nothing, and an
 * ErrorDialog shows a dialog only when it has a body.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun PayAccessFragment.observeSaveFavouriteZone() {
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
                // The toast takes the activity as its context; requireActivity throws if the
                // fragment is not attached to one.
                if (event.isSuccess) {
                    // successfully favorited zone
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.zone_saved_to_favourites),
                        Toast.LENGTH_LONG
                    ).show()
                    // The remove button is shown and the add button hidden, the reverse of the
                    // delete handler's swap.
                    binding.payAccessRemoveFavZone.visibility = View.VISIBLE
                    binding.payAccessAddToFavZone.visibility = View.GONE
                }
            }

            else -> {}
        }
    }

}

internal suspend fun PayTicketFragment.observeSaveFavouriteZone() {
    // Every emitted event goes to emit on one collector that holds this fragment. The call
    // suspends until the flow ends or is cancelled.
    payTicketViewModel.onSaveFavouriteZoneFlow.collect(SaveFavouriteZoneCollector(this))
}

/**
 * Does for PayTicketFragment what PayAccessFragment.observeSaveFavouriteZone does: on error the
 * dialog appears only when a body is present; a successful save shows a toast and swaps the
 * favourite buttons.
 */
internal class SaveFavouriteZoneCollector(
    private val fragment: PayTicketFragment,
) : FlowCollector<UiEvent> {
    /**
     * Runs once per event, in order, in the collecting coroutine. It reaches the dialog, strings
     * and views only through the held fragment.
     */
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $value.errorString")
                // handle the error
                value.body?.let {
                    fragment.dialog(
                        title = value.header,
                        message = it
                    )
                }
            }

            is UiEvent.AddFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // An unsuccessful save leaves the buttons unchanged and shows no toast.
                if (value.isSuccess) {
                    // successfully favorited zone
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.zone_saved_to_favourites),
                        Toast.LENGTH_LONG
                    ).show()
                    // Same button swap as the PayAccessFragment version, applied to the payTicket
                    // buttons.
                    fragment.binding.payTicketRemoveFavZone.visibility = View.VISIBLE
                    fragment.binding.payTicketAddToFavZone.visibility = View.GONE
                }
            }

            else -> {}
        }
    }
}
