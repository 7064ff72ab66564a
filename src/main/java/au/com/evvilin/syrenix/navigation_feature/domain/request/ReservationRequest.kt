/*
 * Bundles what a reservation needs as one immutable value: a start and end time, zone, vehicle, an
 * optional coupon or special fee, an amount, a surcharge and a group.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

import java.math.BigDecimal

/**
 * Times are kept as plain strings and money as BigDecimal; every field defaults to null, so
 * callers set only what applies.
 */
data class ReservationRequest(
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val zoneId: Long? = null,
    val vehicleId: Long? = null,
    val couponCode: String? = null,
    val specialFeeId: Long? = null,
    val amount: BigDecimal? = null,
    val surcharge: BigDecimal? = null,
    val groupId: Long? = null
)
