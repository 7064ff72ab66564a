/*
 * Holds a username and password pair, both nullable and reassignable.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.request

data class AuthenticationRequest(
    var username: String?,
    var password: String?
)
