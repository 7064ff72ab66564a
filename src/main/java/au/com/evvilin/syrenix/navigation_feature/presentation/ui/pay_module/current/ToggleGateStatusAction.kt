/*
 * Turns the fragment's toggleGateStatus into a (Device) -> Unit callback and passes each device to
 * it unchanged.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import au.com.evvilin.syrenix.core.data.datasource.model.Device

class ToggleGateStatusAction(private val fragment: CurrentAccessTicketFragment) : (Device) -> Unit {
    override fun invoke(device: Device) {
        fragment.toggleGateStatus(device)
    }
}
