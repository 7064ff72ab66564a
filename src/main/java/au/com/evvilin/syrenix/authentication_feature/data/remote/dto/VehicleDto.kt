/*
 * Jackson decodes a vehicle from JSON, including nested CountryDto and StateDto objects and a
 * VehicleType from the core model.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import au.com.evvilin.syrenix.core.data.datasource.model.VehicleType
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored and absent keys become null; every field but id is a var, so a decoded
 * vehicle can be edited in place.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VehicleDto(
    @JsonProperty("id")
    val id: Long?,
    @JsonProperty("version")
    var version: Long?,
    @JsonProperty("registration")
    var registration: String?,
    @JsonProperty("state")
    var state: String?,
    @JsonProperty("country")
    var country: String?,
    @JsonProperty("archived")
    var archived: Boolean?,
    @JsonProperty("active")
    var active: Boolean?,
    @JsonProperty("newCountry")
    var newCountry: CountryDto?,
    @JsonProperty("newState")
    var newState: StateDto?,
    @JsonProperty("vehicleType")
    var vehicleType: VehicleType?
)
