/*
 * Handles stop-meter events for the current ticket screen. Errors are logged and shown in a
 * dialog. A stop event cancels the ticket's alarms and shows a receipt dialog while oneShot is 1.
 * It then calls sendEvents on the fragment for every stop event, whether or not the dialog was
 * shown.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

import com.afollestad.materialdialogs.MaterialDialog

import java.math.RoundingMode

import timber.log.Timber

internal class StopMeterEventHandler(
    private val fragment: CurrentTicketFragment
) {
    fun handle(event: UiEvent) {
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { errorMessage ->
                    fragment.dialog(event.header, errorMessage)
                }
            }
            is UiEvent.StopMeterTicket -> {
                Timber.e("UiEvent.StopMeterTicket = ${event.stopMeterTicket}")
                fragment.mTicket?.let { ticket ->
                    ticket.id?.let { fragment.removeAlarm(it) }
                }
                // The second alarm id is the ticket id plus 1000, e.g. ticket 42 gives 1042;
                // mTicket and its id must be non-null here, since !! throws otherwise.
                fragment.removeSecondAlarm(fragment.mTicket?.id!!.toInt() + 1000)
                val buildMessage = event.stopMeterTicket
                Timber.e("oneShot = ${fragment.oneShot}")
                // The receipt dialog is shown only for the first stop event
                if (fragment.oneShot == 1) {
                    fragment.oneShot = 2
                    MaterialDialog(fragment.requireActivity()).dismiss()
                    val dialog = MaterialDialog(fragment.requireActivity()).apply {
                        title(text = fragment.getString(R.string.thank_you_for_parking))
                        // Rounds half up to cents, e.g. 12.345 becomes 12.35; a missing amount
                        // shows as 0.
                        val cost = buildMessage.paidAmount?.setScale(2, RoundingMode.HALF_UP) ?: 0
                        val hours = buildMessage.duration?.let { duration ->
                            fragment.convertMinutesToDuration(duration)
                        }
                        message(text = "A fee of $$cost has been charged to your credit card for a duration of ($hours).")
                        // Pressing OK navigates up from the fragment.
                        positiveButton(R.string.action_ok, click = NavigateUpAction(fragment))
                    }
                    dialog.show()
                }
                fragment.sendEvents()
            }
            else -> {}
        }
    }
}
