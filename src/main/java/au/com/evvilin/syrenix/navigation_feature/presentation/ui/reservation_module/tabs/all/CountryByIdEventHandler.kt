/*
 * Handles zone-by-country events: an error opens a dialog if it carries a body, and a zone list
 * replaces mAllZoneList and, under the All selection, shows or hides the list.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal suspend fun AllReservationZoneFragment.handleCountryByIdEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = ${event.toString()}.errorString")
            // An error with a null body is only logged, and no dialog appears.
            event.body?.let { showErrorMessage -> dialog(event.header, showErrorMessage) }
        }
        is UiEvent.AllReservationZoneCountryById -> {
            Timber.e("UiEvent.AllReservationZoneCountryById")
            mAllZoneList = event.allReservationZoneCountryByIdList
            // The list is stored whatever the selection, but the view changes only when
            // isAllSelected is true; an empty list hides it.
            if (isAllSelected == true) {
                when {
                    event.allReservationZoneCountryByIdList.isNotEmpty() -> {
                        showAllZoneList()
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
