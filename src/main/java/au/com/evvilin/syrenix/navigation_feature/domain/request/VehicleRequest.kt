/*
 * Holds the vehicle fields of a request as one mutable value; every property is nullable, so
 * callers may leave any field unset.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.request

import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.State

data class VehicleRequest(
    var id: Long?,
    var version: Long?,
    var registration: String?,
    var state: String?,
    var country: String?,
    var archived: Boolean?,
    var active: Boolean?,
    var newCountry: Country?,
    var newState: State?,
    var vehicleType: String?
)
