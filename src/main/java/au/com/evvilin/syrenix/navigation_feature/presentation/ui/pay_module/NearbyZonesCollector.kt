/*
 * Handles nearby-zone events. An error event with a body opens a dialog, a nearby-zones event
 * replaces nearbyZoneResponse wholesale with the event's list, and other events are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal fun PayFragment.onNearbyZonesEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = $event.errorString")
            event.body?.let {
                dialog(event.header, it)
            }
        }
        is UiEvent.NearbyZones -> {
            Timber.e("UiEvent.NearbyZones")
            nearbyZoneResponse = event.nearbyZoneResponseList
        }
        else -> {}
    }
}
