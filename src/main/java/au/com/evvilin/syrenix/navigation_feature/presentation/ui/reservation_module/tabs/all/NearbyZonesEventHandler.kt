/*
 * Handles nearby-zone events: an error opens a dialog if it has a body, and a zone list replaces
 * mNearbyListZones and, when the All selection is off, ends the refresh and shows or hides the
 * list.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal suspend fun AllReservationZoneFragment.handleNearbyZonesEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = ${event.toString()}.errorString")
            event.body?.let { showErrorMessage -> dialog(event.header, showErrorMessage) }
        }
        is UiEvent.NearbyReservationZones -> {
            Timber.e("UiEvent.NearbyZones")
            mNearbyListZones = event.nearbyReservationZones
            // The list is stored whatever the selection; the swipe spinner stops and the view
            // changes only when isAllSelected is false.
            if (isAllSelected == false) {
                binding.allListSwipe.isRefreshing = false
                when {
                    mNearbyListZones!!.isNotEmpty() -> {
                        showNearbyZoneList()
                    }
                    else -> {
                        hideZoneList()
                    }
                }
            }
        }
        else -> {}
    }
}
