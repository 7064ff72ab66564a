/*
 * Reacts to the outcome of removing the current zone from favourites, for two screens. Each
 * extension collects payTicketViewModel.deleteFavouriteZoneFlow and handles events one at a time,
 * in the order they are emitted. An ErrorDialog shows a dialog only when it carries a body. A
 * successful DeleteFavoriteZone shows a long toast, then hides the remove button and shows the add
 * button. Each call suspends until the flow completes or its coroutine is cancelled.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

suspend fun PayAccessFragment.observeDeleteFavouriteZone() {
    payTicketViewModel.deleteFavouriteZoneFlow.collect { event ->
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

            is UiEvent.DeleteFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // A failed delete leaves both buttons as they were.
                if (event.isSuccess) {
                    // successfully removed zone from favourites
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.zone_deleted_from_favourites),
                        Toast.LENGTH_LONG
                    ).show()
                    // After a delete, the remove button is hidden and the add button shown, so
                    // only one of the pair is visible.
                    binding.payAccessRemoveFavZone.visibility = View.GONE
                    binding.payAccessAddToFavZone.visibility = View.VISIBLE
                }
            }

            else -> {}
        }
    }

}

/**
 * Same handling as the PayAccessFragment version, applied to the payTicket buttons of this
 * fragment.
 */
internal suspend fun PayTicketFragment.observeDeleteFavouriteZone() {
    payTicketViewModel.deleteFavouriteZoneFlow.collect {
        when (it) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $it.errorString")
                it.body?.let { it1 -> dialog(it.header, it1) }
            }
            is UiEvent.DeleteFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                if(it.isSuccess){
                    Toast.makeText(requireContext(),getString(R.string.zone_deleted_from_favourites),Toast.LENGTH_LONG).show()
                    binding.payTicketRemoveFavZone.visibility = View.GONE
                    binding.payTicketAddToFavZone.visibility = View.VISIBLE
                }
            }
            else -> {}
        }
    }
}
