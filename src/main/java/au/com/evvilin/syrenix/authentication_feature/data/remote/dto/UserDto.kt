/*
 * Jackson maps one JSON user object onto UserDto, matching each key to the name in its
 * @JsonProperty annotation rather than relying on Kotlin parameter names.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped instead of failing, missing keys leave fields null, and dates and
 * authorities stay raw strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDto(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("email") val email: String?,
    @JsonProperty("password") val password: String?,
    @JsonProperty("accountNonExpired") val accountNonExpired: Boolean?,
    @JsonProperty("accountNonLocked") val accountNonLocked: Boolean?,
    @JsonProperty("authorities") val authorities: String?,
    @JsonProperty("createdDate") val createdDate: String?,
    @JsonProperty("credentialsNonExpired") val credentialsNonExpired: Boolean?,
    @JsonProperty("enabled") val enabled: Boolean?,
    @JsonProperty("status") val status: Boolean?,
    @JsonProperty("updatedDate") val updatedDate: String?,
    @JsonProperty("username") val username: String?
)
