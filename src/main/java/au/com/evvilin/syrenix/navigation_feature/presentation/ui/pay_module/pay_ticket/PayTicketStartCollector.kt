/*
 * Handles events from the start-ticket flow much as the pay collector does. An error event may
 * show a dialog. A StartTicket event is stored on the fragment and in the view model, and then
 * either loaded into the web view or followed by navigation or an alarm. Unlike the pay path, it
 * never saves the last chosen hours and minutes. Other event types are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.os.Build

import androidx.core.view.isVisible

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class PayTicketStartCollector(private val fragment: PayTicketFragment): FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $value.errorString")
                // An error with no body is only logged and shows no dialog.
                value.body?.let { fragment.dialog(value.header, it) }
            }
            is UiEvent.StartTicket -> {
                Timber.e("UiEvent.StartTicket = ${value.startTicket}")
                fragment.paidTicket = value.startTicket
                fragment.payTicketViewModel.updateSelectedTicket(fragment.paidTicket!!)
                // A ticket with a URL only shows and loads the web view; the alarm and navigation
                // branch is skipped.
                fragment.paidTicket!!.url?.let {
                    Timber.e("paidTicket.url")
                    fragment.binding.payTicketWebViewLayout.isVisible = true
                    fragment.paidTicket!!.url?.let { fragment.binding.payTicketWebView.loadUrl(it) }
                } ?: run {
                    Timber.d("Notif Time = ${fragment.payTicketViewModel.notificationTime}")
                    // A notification time of "Off", in any letter case, goes straight to the
                    // ticket view without an alarm.
                    if (fragment.payTicketViewModel.notificationTime.equals("Off", true)) {
                        fragment.gotoViewCurrentTicket(value.startTicket)
                    } else {
                        // On Android 13 and later, alarm permission is checked before setting the
                        // alarm.
                        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
                            fragment.alarmPermissionCheck(value.startTicket)
                        } else {
                            fragment.setAlarm(value.startTicket)
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
