/*
 * Reacts to the result of removing a favourite zone on PayOnExitFragment. Error events with a body
 * open a dialog. A successful DeleteFavoriteZone event shows a toast and swaps the remove button
 * for the add button, while a failed one changes nothing. Other UiEvent types are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import android.widget.Toast
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DeleteFavouriteZoneCollector(
    private val fragment: PayOnExitFragment,
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $value.errorString")
                value.body?.let {
                    fragment.dialog(value.header, it)
                }
            }

            is UiEvent.DeleteFavoriteZone -> {
                Timber.e("UiEvent.AddFavoriteZone")
                if (value.isSuccess) {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.zone_deleted_from_favourites),
                        Toast.LENGTH_LONG
                    ).show()
                    // Hiding remove and showing add keeps just one of the two favourite buttons
                    // visible.
                    fragment.binding.poeTicketRemoveFavZone.visibility = View.GONE
                    fragment.binding.poeTicketAddToFavZone.visibility = View.VISIBLE
                }
            }
        }
    }
}
