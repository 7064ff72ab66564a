/*
 * Groups customer, contact, address and vehicle details, with every property nullable and
 * reassignable.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.request

/**
 * Only citySuburb, registration, country and vehicleType have no default and must be passed;
 * customerState starts null, state starts "0", and the others start empty.
 */
data class RegisterCustomerRequest(
    var givenName: String? = "",
    var familyName: String? = "",
    var mobile: String? = "",
    var customerCountry: String? = "",
    var email: String? = "",
    var password: String? = "",
    var address1: String? = "",
    var address2: String? = "",
    var zipCode: String? = "",
    var citySuburb: String?,
    var customerState: String? = null,
    var registration: String?,
    var state: String? = "0",
    var country: String?,
    var vehicleType: String?
)
