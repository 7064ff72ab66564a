/*
 * A zero-argument function object that returns the device's friendly name, which may be null. The
 * dialog callback calls it once to build its start toast.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import au.com.evvilin.syrenix.core.data.datasource.model.Device
import kotlin.jvm.internal.Lambda

internal class PayReservationAccessFragmentOnStartConnectLambda(private val device: Device) : Lambda<String?>(0),
    () -> String? {
    override fun invoke(): String? = device.deviceFriendlyName

}
