/*
 * Runs the vehicle update use case and turns its Resource result into a UiEvent on the view
 * model's update flow. A Success with data emits UpdateVehicle, and an Error emits ErrorDialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.navigation_feature.domain.request.VehicleRequest

suspend fun MenuViewModel.onUpdateVehicleFlowEvent(vehicleRequest: VehicleRequest?) {
    // If the request is null, the use case is never called and vehicle stays null. Neither branch
    // then matches, so nothing is emitted; a Success whose data is null also emits nothing.
    val vehicle = vehicleRequest?.let { updateVehicleUseCase(vehicleRequest) }
    if (vehicle is Resource.Success<*>) {
        vehicle.data.let {
            if (it != null) {
                _updateVehicleFlow.emit(UiEvent.UpdateVehicle(it as Vehicle))
            }
        }
    } else if (vehicle is Resource.Error<*>) {
        _updateVehicleFlow.emit(
            UiEvent.ErrorDialog(
                vehicle.header!!,
                vehicle.body?.replace(
                    "\"",
                    ""
                )
            )
        )
    }

}
