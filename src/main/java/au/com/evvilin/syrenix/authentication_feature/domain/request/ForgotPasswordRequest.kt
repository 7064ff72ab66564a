/*
 * Wraps a single nullable, mutable email string in a data class.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.request

data class ForgotPasswordRequest(
    var email: String?
)
