/*
 * Stores the zone list from a zone-list event, then loads saved favourite zones and nearby
 * locations in that order; an error event shows a dialog instead.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

/** Handles UiEvent.AllZoneCountryById (list of zones + nearby load). */
internal fun PayFragment.handleAllZoneEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = $event.errorString")
            // No dialog appears when the body is null; only the log line runs.
            event.body?.let { dialog(event.header, it) }
        }

        is UiEvent.AllZoneCountryById -> {
            Timber.e("UiEvent.AllZoneCountryById")
            mAllZoneList = event.allZoneCountryByIdResponseList
            loadSavedFavoriteZones()
            nearbyLocationApi(navigationViewModel.getLocation)
        }

        else -> {}
    }
}
