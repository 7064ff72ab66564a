/*
 * Collects ticket-detail results from the access view model to decide whether the session can
 * still be used. Each result first hides the progress bar. An error with a body shows a dialog. A
 * live ticket opens Bluetooth, and an expired one shows a dialog whose OK button navigates back to
 * the session screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun CurrentSessionAccessFragment.collectTicketDetailsUi() {
    accessViewModel.getTicketDetailsFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event" + ".errorString")
                hideProgressBar()
                event.body?.let { dialog(event.header, it) }
            }
            is UiEvent.GetTicketDetails -> {
                Timber.e("UiEvent.GetAllAccessTicket = " + event.getTicketDetails)
                hideProgressBar()
                val expired = event.getTicketDetails.expired
                // This non-null assertion throws if expired is null, so the branch below never
                // sees null.
                expired!!
                if (!expired) {
                        blueToothOpen()
                } else {
                    val dialog = MaterialDialog(requireActivity())
                    dialog.title(text = getString(R.string.session_expired))
                    dialog.message(text = getString(R.string.this_session_is_already_expired))
                    dialog.positiveButton()
                    dialog.positiveButton(R.string.action_ok) {
                        // Navigation runs only when OK is tapped, not when the dialog is shown.
                        findNavController().navigate(R.id.action_currentSessionAccessFragment_to_sessionFragment)
                    }
                    dialog.show()
                }
            }
            else -> {

            }
        }
    }
}
