/*
 * Collects zone-and-vehicle tracking results and shows each result string in a plain dialog. Error
 * events that carry a body become a titled dialog instead. Collecting suspends until the calling
 * coroutine is cancelled.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import timber.log.Timber

internal suspend fun SkipPayOnExitFragment.observeTrackByZoneAndVehicle() {
    payTicketViewModel.trackByZoneAndVehicleFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { errorString: String ->
                    dialog(
                        header = event.header,
                        body = errorString
                    )
                }
            }
            is UiEvent.TrackByZoneAndVehicle -> {
                Timber.e("UiEvent.TrackByZoneAndVehicle")
                with(event.trackByZoneAndVehicle) {
                    val dialog = MaterialDialog(requireContext()).apply {
                        // The event's string is shown as it is, as the message, with no title.
                        message(text = event.trackByZoneAndVehicle)
                        // OK only dismisses the dialog, and nothing else follows.
                        positiveButton(R.string.action_ok){
                            // do nothing
                        }
                    }
                    dialog.show()
                }
            }
            else -> {}
        }
    }
}
