package au.com.evvilin.syrenix.navigation_feature.domain.request

/**
 * The body of a customer update. Fields are positional and nullable; the account screen passes
 * the stored value for each field the user left unchanged.
 */
data class CustomerRequest(
    var id: Long?,
    var email: String?,
    var mobile: String?,
    var givenName: String?,
    var familyName: String?,
    var country: String?,
    var state: String?,
    var address1: String?,
    var address2: String?,
    var zipCode: String?,
    var citySuburb: String?
)
