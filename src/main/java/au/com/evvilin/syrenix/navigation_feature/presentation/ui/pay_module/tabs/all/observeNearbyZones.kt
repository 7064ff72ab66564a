/*
 * Collects nearby-zone events, showing error dialogs and caching each successful result in
 * mNearbyListZones. The list is displayed only while the fragment is in nearby mode.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal suspend fun AllZoneFragment.observeNearbyZones() {
    zonesViewModel.eventNearbyZonesFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
            }
            is UiEvent.NearbyZones -> {
                Timber.e("UiEvent.NearbyZones")

                mNearbyListZones = event.nearbyZoneResponseList

                // This is the opposite flag value from the all-zone observers, so only one mode's
                // list drives the recycler at a time, while both caches stay current.
                if (isAllSelected == false) {

                    // Refreshing stops before the empty check, so the spinner clears whether the
                    // list is shown or hidden.
                    binding.allListSwipe.isRefreshing = false
                    if (mNearbyListZones!!.isNotEmpty()) {
                        showNearbyZoneList()
                    } else {
                        hideZoneList()
                    }
                }


            }
            else -> {}
        }
    }
}
