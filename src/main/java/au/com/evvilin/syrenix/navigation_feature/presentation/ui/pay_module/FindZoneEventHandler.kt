/*
 * Sends a found zone to one of three payment screens chosen by its car park type id. Each screen
 * gets the whole response in a bundle under the key find_zone_response. Error events show a dialog
 * only when a body is present.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

/** Handles UiEvent.FindZoneById, navigating by the zone's car park type. */
internal fun PayFragment.handleFindZoneEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = $event.errorString")
            event.body?.let { dialog(event.header, it) }
        }

        is UiEvent.FindZoneById -> {
            Timber.e("UiEvent.FindZoneById")
            // A null zone or car park type gives a null id, which falls to the else branch along
            // with any id other than 1 or 3, such as 2.
            when (event.findZoneByIdResponse.zone?.carParkType?.id) {
                1L -> {
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "find_zone_response",
                        event.findZoneByIdResponse
                    )
                    // Navigation throws IllegalArgumentException when the current destination has
                    // no such action, so the pay fragment must still be the current destination
                    // when this runs.
                    findNavController().navigate(
                        R.id.action_payFragment_to_payTicketFragment,
                        bundle
                    )
                }

                3L -> {
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "find_zone_response",
                        event.findZoneByIdResponse
                    )
                    findNavController().navigate(
                        R.id.action_payFragment_to_payAccessFragment,
                        bundle
                    )
                }
                else -> {
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "find_zone_response",
                        event.findZoneByIdResponse
                    )
                    findNavController().navigate(
                        R.id.action_payFragment_to_payOnExitFragment,
                        bundle
                    )
                }
            }
        }

        else -> {}
    }
}
