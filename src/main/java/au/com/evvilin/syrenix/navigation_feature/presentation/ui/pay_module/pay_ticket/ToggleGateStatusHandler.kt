package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import au.com.evvilin.syrenix.core.data.datasource.model.Device

/**
 * Adapts PayAccessFragment.toggleGateStatus for use as a (Device) -> Unit callback.
 */
class ToggleGateStatusHandler(
    private val receiver: PayAccessFragment,
) : (Device) -> Unit {
    override fun invoke(device: Device) {
        receiver.toggleGateStatus(device)
    }
}
