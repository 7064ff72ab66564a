/*
 * Holds one nullable, reassignable email string as a data class.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.request

data class ValidateCustomerRequest(
    var email: String?
)
