/*
 * Wraps a Device as a no-argument function that returns its name, which may be null.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import au.com.evvilin.syrenix.core.data.datasource.model.Device

class OnStartConnectDeviceName(private val device: Device) : () -> String? {
    override fun invoke(): String? = device.deviceName
}
