/*
 * Wraps one nullable gate number, which can be reassigned after construction.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

data class ExitBeaconRequest(
    var gate: Long?
)
