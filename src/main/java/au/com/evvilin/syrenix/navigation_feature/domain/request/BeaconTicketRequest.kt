/*
 * Holds an optional zone id and gate; both default to null.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

data class BeaconTicketRequest(
    val zoneId: Int? = null,
    val gate: Long? = null
)
