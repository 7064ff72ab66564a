/*
 * Collects the access view model's ticket-detail events for the ticket fragment and hides the
 * progress bar on both outcomes. An error shows a dialog if it has a body, and valid details lead
 * on to Bluetooth.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

class TicketDetailsObserver(private val fragment: CurrentAccessTicketFragment) {
    suspend fun observe() {
        fragment.accessViewModel.getTicketDetailsFlow.collectLatest { event ->
            when (event) {
                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = $event.errorString")
                    // The bar is hidden before the body check, so it goes away even when no dialog
                    // follows.
                    fragment.hideProgressBar()
                    fragment.dialog(
                        title = event.header,
                        message = event.body ?: return@collectLatest
                    )
                }

                is UiEvent.GetTicketDetails -> {
                    Timber.e("UiEvent.GetAllAccessTicket = ${event.getTicketDetails}")
                    fragment.hideProgressBar()
                    // The expired value must not be null here, or !! throws. Only a ticket that is
                    // not expired calls blueToothOpen.
                    val isExpired = event.getTicketDetails.expired!!
                    if (!isExpired) fragment.blueToothOpen()
                }

                else -> {}
            }
        }
    }
}
