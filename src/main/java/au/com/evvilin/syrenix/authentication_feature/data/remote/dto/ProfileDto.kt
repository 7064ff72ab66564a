/*
 * Holds a user profile from remote JSON; every parameter has a default, so ProfileDto() gives an
 * empty email and a null status and cdsw.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProfileDto(
    @param:JsonProperty("email")
    var email: String? = "",
    @param:JsonProperty("status")
    var status: Boolean? = null,
    @param:JsonProperty("cdsw")
    var cdsw: Boolean? = null
)
