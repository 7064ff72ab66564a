/*
 * Holds a minimum-version check decoded from JSON.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

/**
 * Missing keys stay null and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VersionCheck(
    var minVersionName: String? = null,
    var enable: Boolean? = null,
    var force: Boolean? = null,
) : Serializable
