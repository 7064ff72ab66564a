/*
 * Wraps the VersionCheck read from the JSON key equal to the app's package name; it defaults to
 * null, and the wrapper is java.io.Serializable.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SyrenixVersion(

    @param:JsonProperty("au.com.evvilin.syrenix")
    val versionCheck: VersionCheck? = null

) : Serializable
