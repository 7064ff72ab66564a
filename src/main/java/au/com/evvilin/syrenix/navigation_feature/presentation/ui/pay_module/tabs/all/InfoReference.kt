/*
 * Turns an AllZoneFragment receiver into a one-argument function that passes each zone to the
 * fragment's info method. Any other receiver makes the cast in invoke throw ClassCastException.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class InfoReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    AllZoneFragment::class.java,
    "info",
    "info(Lau/com/evvilin/syrenix/core/data/datasource/model/FindZoneResponse;)V",
    0
), Function1<FindZoneResponse, Any?> {
    override fun invoke(zone: FindZoneResponse) {
        (this.receiver as AllZoneFragment).info(zone)
    }
}
