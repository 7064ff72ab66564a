/*
 * Shows the tracking result for a zone and vehicle. Error events with a body open a dialog. A
 * TrackByZoneAndVehicle event shows its text in a dialog with one OK button, handled by
 * TrackByZoneDialogCallback. Other UiEvent types are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class TrackByZoneCollector(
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

            is UiEvent.TrackByZoneAndVehicle -> {
                Timber.e("UiEvent.TrackByZoneAndVehicle")
                val trackByValue = value.trackByZoneAndVehicle
                // The message is the event's text as given, with no title.
                MaterialDialog(fragment.requireContext()).show {
                    message(text = trackByValue)
                    positiveButton(R.string.action_ok, click = TrackByZoneDialogCallback)
                }
            }

        }
    }
}
