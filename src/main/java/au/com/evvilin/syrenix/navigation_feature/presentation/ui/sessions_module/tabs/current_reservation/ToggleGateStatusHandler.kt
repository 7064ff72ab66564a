/*
 * Adapts the fragment's toggleGateStatus to a (Device) -> Unit callback, passing each device
 * straight through.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import au.com.evvilin.syrenix.core.data.datasource.model.Device

class ToggleGateStatusHandler(val fragment: PayReservationAccessFragment): (Device) -> Unit {
    override fun invoke(device: Device) {
        fragment.toggleGateStatus(
            device
        )
    }
}
