/*
 * Wraps one nullable email string; the field is var, so it can be reassigned.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

data class EmailRequest(
    var email: String?
)
