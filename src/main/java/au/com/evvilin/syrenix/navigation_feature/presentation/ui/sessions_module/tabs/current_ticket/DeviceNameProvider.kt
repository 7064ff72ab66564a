/*
 * Exposes a Device as a no-argument function that returns its friendly name, which may be null.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import au.com.evvilin.syrenix.core.data.datasource.model.Device

internal class DeviceNameProvider(
    private val device: Device,
) : () -> String? {
    override operator fun invoke(): String? = device.deviceFriendlyName
}
