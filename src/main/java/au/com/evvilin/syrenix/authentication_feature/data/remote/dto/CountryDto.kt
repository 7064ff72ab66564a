/*
 * Holds one country as Jackson reads it from remote JSON; every field is nullable, so an absent
 * key becomes null, and toCountry maps it to the domain model.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CountryDto(
    @param:JsonProperty("id")
    val id: Long?,
    @param:JsonProperty("version")
    var version: Long?,
    @param:JsonProperty("ISOCode")
    var ISOCode: String?,
    @param:JsonProperty("countryName")
    var countryName: String?,
    @param:JsonProperty("currencyCode")
    var currencyCode: String?,
    @param:JsonProperty("countryCode")
    var countryCode: String?
)
