package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

/**
 * Collects UI events from the `eventFindZoneByIdFlow` flow within the context of the `PayAccessFragment`.
 *
 * This function sets up a coroutine that collects events emitted by the `eventFindZoneByIdFlow` from the `zonesViewModel`.
 * It handles two types of `UiEvent`:
 * - `UiEvent.ErrorDialog`: If the event contains an error message body, it displays an error dialog.
 * - `UiEvent.FindZoneById`: Stores the found zone, updates the selected zone and reselects the last used vehicle.
 *
 */
suspend fun PayAccessFragment.observeFindZoneById() {
    // collectLatest cancels the handling of an event when a newer one arrives. The call suspends
    // for as long as the flow is active, so it needs its own coroutine.
    zonesViewModel.eventFindZoneByIdFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // handle the error
                event.body?.let {
                    dialog(
                        title = event.header,
                        message = it
                    )
                }
            }

            is UiEvent.FindZoneById -> {
                Timber.e(message = "UiEvent.FindZoneById")

                selectedZoneResponse = event.findZoneByIdResponse
                updateSelectedZone()

                // Reselect the last used vehicle, from the local list or else from the profile
                if (!mVehicleList.isNullOrEmpty()) {
                    for (i in mVehicleList!!.indices) {
                        val storedVehicle = mVehicleList!![i].id ?: ""
                        if (storedVehicle == payTicketViewModel.prefLastVehicle) {
                            updateSelectedVehicle(mVehicleList!![i])
                        }
                    }
                } else {
                    for (i in navigationViewModel.getProfile?.customer?.vehicles!!.indices) {
                        val storedVehicle =
                            navigationViewModel.getProfile?.customer!!.vehicles[i].id ?: ""
                        if (storedVehicle == payTicketViewModel.prefLastVehicle) {
                            updateSelectedVehicle(
                                navigationViewModel.getProfile?.customer!!.vehicles[i]
                            )
                        }
                    }
                }
            }


            else -> {}
        }
    }


}

/**
 * PayTicketFragment's side of observeFindZoneById: the found zone becomes the selected zone and
 * the last used vehicle is picked again from the loaded list.
 */
internal suspend fun PayTicketFragment.observeFindZoneById() {
    zonesViewModel.eventFindZoneByIdFlow.collectLatest { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
            }

            is UiEvent.FindZoneById -> {
                Timber.e("UiEvent.FindZoneById")
                selectedZoneResponse = event.findZoneByIdResponse
                updateSelectedZone(selectedZoneResponse)
                mVehicleList?.firstOrNull { it.id == payTicketViewModel.prefLastVehicle }
                    ?.let { updateSelectedVehicle(it) }
            }

            else -> {}
        }
    }
}
