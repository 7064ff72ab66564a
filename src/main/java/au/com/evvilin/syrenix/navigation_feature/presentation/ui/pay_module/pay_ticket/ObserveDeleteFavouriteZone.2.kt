package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import android.widget.Toast

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import timber.log.Timber

internal suspend fun PayTicketFragment.observeDeleteFavouriteZone() {
    payTicketViewModel.deleteFavouriteZoneFlow.collect {
        when (it) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $it.errorString")
                // A null body shows no dialog, so only the log entry records the error.
                it.body?.let { it1 -> dialog(it.header, it1) }
            }
            is UiEvent.DeleteFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                // A failed delete leaves both favourite buttons as they were.
                if(it.isSuccess){
                    Toast.makeText(requireContext(),getString(R.string.zone_deleted_from_favourites),Toast.LENGTH_LONG).show()
                    binding.payTicketRemoveFavZone.visibility = View.GONE
                    binding.payTicketAddToFavZone.visibility = View.VISIBLE
                }
            }
        }
    }
}
