/*
 * Collects the view model's over-stay ticket events and turns each into changes on the fragment.
 * An error event shows a dialog when it has a body and turns the grace-period pay button back on.
 * A ticket event turns that button back on, stops the after-grace-period timer and stores the
 * ticket id. It then either reports success or opens the returned URL in the embedded web view.
 * Other events are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.view.View
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

// ticket response
internal class OverStayAccessTicketObserver(

    private val fragment: CurrentSessionAccessFragment

) {

    /**
     * Returns only when the flow completes, so launch it in its own coroutine; collectLatest
     * cancels unfinished handling of an event once a newer one arrives.
     */
    suspend operator fun invoke() {

        // ticket

        fragment.accessViewModel.overStayAccessTicketFlow.collectLatest {
            when (it) {
                is UiEvent.ErrorDialog -> {
                    Timber.e("Error = " + it + ".errorString")
                    // A missing body means no dialog, but the button below is turned back on
                    // either way.
                    if (it.body != null) {
                        fragment.dialog(it.header, it.body!!)
                    }
                    fragment.binding.payAccessPayAndExitGracePeriodButton.isEnabled = true

                }
                is UiEvent.OverStayAccessTicket -> {
                    Timber.e("UiEvent.PayForAccessTicket = " + it.overStayAccessTicket)
                    fragment.binding.payAccessPayAndExitGracePeriodButton.isEnabled = true
                    Timber.e("Cancel timerForTicketOverGracePeriodTime")
                    fragment.accessViewModel.cancelAfterGracePeriodTimerFlow()
                    Timber.e("recentTicketID = " + it.overStayAccessTicket.id)
                    // Set before branching so the fragment holds this id in both branches below.
                    fragment.recentTicketID = it.overStayAccessTicket.id
                    // A null or empty URL skips the web view and calls overStaySuccess, for
                    // example url = "" goes straight there; the !! below relies on this check.
                    if (it.overStayAccessTicket.url.isNullOrEmpty()
                    ) {

                        fragment.overStaySuccess()

                    } else {

                        fragment.binding.payAccessWebViewLayout.visibility = View.VISIBLE

                        fragment.binding.payAccessWebView.loadUrl(it.overStayAccessTicket.url!!)
                    }
                }
                else -> {}
            }
        }
    }
}
