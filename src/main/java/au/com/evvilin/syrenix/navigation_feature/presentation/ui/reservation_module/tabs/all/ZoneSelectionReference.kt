/*
 * Wraps a receiver as a one-argument function reference to AllReservationZoneFragment.selectZone,
 * so a chosen zone can be handed on as a plain callback.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * call back for single zone selection
 */
internal class ZoneSelectionReference(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        AllReservationZoneFragment::class.java,
        "selectZone",
        "selectZone(Lau/com/evvilin/syrenix/core/data/datasource/model/FindZoneResponse;)V",
        0
    ),
    Function1<FindZoneResponse, Any?> {
    /**
     * The receiver must be an AllReservationZoneFragment. Any other type fails here with
     * ClassCastException.
     */
    override fun invoke(zone: FindZoneResponse) {
        (this.receiver as AllReservationZoneFragment).selectZone(zone)
    }
}
