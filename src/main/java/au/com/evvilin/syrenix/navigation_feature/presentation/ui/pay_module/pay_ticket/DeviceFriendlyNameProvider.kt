/*
 * Reads the given device's friendly name on every invocation; the result may be null.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import au.com.evvilin.syrenix.core.data.datasource.model.Device

class DeviceFriendlyNameProvider(
    private val device: Device,
) : () -> String? {
    override fun invoke(): String? = device.deviceFriendlyName
}
