/*
 * Holds nine optional fields, with amounts and fees as BigDecimal and dates, flag, seq and
 * promocode as plain strings; each defaults to null.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

import java.math.BigDecimal

data class PoeRequest(
    val amount: BigDecimal? = null,
    val startDateTime: String? = null,
    val expiryDateTime: String? = null,
    val flag: String? = null,
    val shopperAmount: BigDecimal? = null,
    val seq: String? = null,
    val promocode: String? = null,
    val ticketFee: BigDecimal? = null,
    val surcharge: BigDecimal? = null
)
