/*
 * Holds the data for a ticket request: current time, zone, vehicle, location, duration, ticket id
 * and promo code.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

import au.com.evvilin.syrenix.core.data.datasource.model.SyrenixLocation

/**
 * currentTime is the only var, so it can be set after construction while the other fields stay
 * fixed.
 */
data class TicketRequest(
    var currentTime: String? = null,
    val zoneId: Long? = null,
    val vehicleId: Long? = null,
    val syrenixLocation: SyrenixLocation? = null,
    val duration: Int? = null,
    val ticketId: Long? = null,
    val promocode: String? = null
)
