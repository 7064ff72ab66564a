/*
 * Reacts to find-zone results from zonesViewModel. After a successful find it refreshes the
 * selected zone and then restores the vehicle whose id matches the saved last-vehicle preference.
 * It searches the fragment's mVehicleList first and falls back to the vehicles in the navigation
 * profile.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.core.presentation.navigationViewModel
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Handles zone find events and updates the UI accordingly.
 */
internal suspend fun PayReservationAccessFragment.observeZoneFindEvents() {
    // collectLatest drops an unfinished handler when a newer event arrives.
    zonesViewModel.eventFindZoneByIdFlow.collectLatest { uiEvent ->
        when (uiEvent) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $uiEvent.errorString")
                if (uiEvent.body != null) {
                    dialog(uiEvent.header, uiEvent.body)
                }
            }

            is UiEvent.FindZoneById -> {
                Timber.e("UiEvent.FindZoneById")
                updateSelectedZone()

                // The profile's vehicles are searched only when mVehicleList is null or empty.
                if (mVehicleList != null && !mVehicleList!!.isEmpty()) {
                    for (i in mVehicleList!!.indices) {
                        // Entries with a null id are skipped, and updateSelectedVehicle runs once
                        // per match. For example, ids [3, 7] with a saved 7 select the second
                        // vehicle, and with no match the selection is left alone.
                        if (mVehicleList!![i].id != null && mVehicleList!![i].id == payTicketViewModel.getPrefLastVehicle()) {
                            updateSelectedVehicle(mVehicleList!![i])
                        }
                    }
                } else {
                    // The same matching rule applies to the profile's customer vehicles.
                    for (i in navigationViewModel.getProfile?.customer?.vehicles?.indices!!) {
                        if (navigationViewModel.getProfile?.customer?.vehicles!![i].id != null &&
                            navigationViewModel.getProfile?.customer?.vehicles!![i].id == payTicketViewModel.getPrefLastVehicle()) {
                            updateSelectedVehicle(navigationViewModel.getProfile?.customer?.vehicles!![i])
                        }
                    }
                }
            }
            else -> {}
        }
    }
}
