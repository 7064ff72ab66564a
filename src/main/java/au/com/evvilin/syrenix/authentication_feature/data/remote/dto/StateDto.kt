/*
 * Holds one state read from remote JSON, with every field nullable; the "country" key is kept as a
 * plain string in the property Country, not as a nested object.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class StateDto(
    @param:JsonProperty("id")
    val id: Long?,
    @param:JsonProperty("version")
    var version: Long?,
    @param:JsonProperty("stateName")
    var stateName: String?,
    @param:JsonProperty("country")
    var Country: String?
)
