/*
 * Handles events from the pay-for-ticket flow. An error event may show a dialog. A PayTicket event
 * stores the ticket on the fragment and in the view model. If that ticket has a URL, it is loaded
 * into the in-page web view. Otherwise the handler opens the current-ticket screen or sets up an
 * alarm, and then saves the chosen time. Other event types are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.os.Build

import androidx.core.view.isVisible

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PayTicketPayCollector(private val fragment: PayTicketFragment): FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $value.errorString")
                // An error with no body is only logged and shows no dialog.
                value.body?.let { fragment.dialog(value.header, it) }
            }
            is UiEvent.PayTicket -> {
                Timber.e("UiEvent.PayTicket = ${value.payTicket}")
                fragment.paidTicket = value.payTicket
                fragment.payTicketViewModel.updateSelectedTicket(fragment.paidTicket!!)
                // A ticket with a URL only shows and loads the web view; none of the alarm,
                // navigation or saving steps below run.
                fragment.paidTicket!!.url?.let {
                    fragment.binding.payTicketWebViewLayout.isVisible = true
                    fragment.paidTicket!!.url?.let { fragment.binding.payTicketWebView.loadUrl(it) }
                } ?: run {
                    Timber.d("Notif Time = ${fragment.payTicketViewModel.notificationTime}")
                    // A notification time of "Off", in any letter case, skips the alarm and goes
                    // straight to the ticket view.
                    if (fragment.payTicketViewModel.notificationTime.equals("Off", true)) {
                        fragment.gotoViewCurrentTicket(value.payTicket)
                    } else {
                        // On Android 13 and later, alarm permission is checked first; older
                        // versions set the alarm directly.
                        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
                            fragment.alarmPermissionCheck(value.payTicket)
                        } else {
                            fragment.setAlarm(value.payTicket)
                        }
                    }
                    // The last hours and minutes are saved only on this non-URL path, after the
                    // alarm or navigation call.
                    fragment.payTicketViewModel.prefLastHour = fragment.selectedHours
                    fragment.payTicketViewModel.prefLastMinutes = fragment.selectedMinutes
                }
            }
            else -> {}
        }
    }
}
