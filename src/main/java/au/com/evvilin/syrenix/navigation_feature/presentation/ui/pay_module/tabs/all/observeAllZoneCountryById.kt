/*
 * Collects the country-specific all-zone events from the zones view model. Errors are shown in a
 * dialog, and each successful zone list is stored in mAllZoneList.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal suspend fun AllZoneFragment.observeAllZoneCountryById() {
    zonesViewModel.eventAllZoneCountryByIdFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // The dialog opens only when the error carries a body; a header alone shows
                // nothing.
                event.body?.let { dialog(event.header, it) }
            }
            is UiEvent.AllZoneCountryById -> {
                Timber.e("UiEvent.AllZoneCountryById")

                mAllZoneList = event.allZoneCountryByIdResponseList

                // The list is cached even in nearby mode, but the view changes only in all-zones
                // mode, where an empty list hides the zone list.
                if (isAllSelected == true) {
                    if (event.allZoneCountryByIdResponseList.isNotEmpty()) {
                        showAllZoneList()
                    } else {
                        hideZoneList()
                    }
                }
            }
            else -> {}
        }
    }
}
