/*
 * Carries a vehicle's registration, state, country and type as one immutable value; every field is
 * optional, and stateId defaults to 0 rather than null.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

data class RegisterVehicleRequest(
    val registration: String? = null,
    val stateId: Long? = 0,
    val countryId: Long? = null,
    val vehicleType: String? = null
)
