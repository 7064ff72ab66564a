/*
 * Holds one zone record as Jackson deserializes it from JSON, with each JSON key bound by name to
 * a nullable property.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse, and an absent key leaves its
 * property null. Kotlin callers must pass the first five properties but may omit the rest, which
 * default to null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ZoneDto(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("version") var version: Long?,
    @JsonProperty("zoneId") var zoneId: String?,
    @JsonProperty("zoneReference") var zoneReference: String?,
    @JsonProperty("streetName") var streetName: String?,
    @JsonProperty("numberOfBays") var numberOfBays: Int? = null,
    @JsonProperty("baysInUse") var baysInUse: Int? = null,
    @JsonProperty("ticketExitGracePeriod") var ticketExitGracePeriod: Int? = null,
    @JsonProperty("ticketEntryGracePeriod") var ticketEntryGracePeriod: Int? = null,
    @JsonProperty("archived") var archived: Boolean? = null,
    @JsonProperty("allowReservations") var allowReservations: Boolean? = null,
    @JsonProperty("allowMultiDayReservations") var allowMultiDayReservations: Boolean? = null,
    @JsonProperty("carparkImage") var carparkImage: String? = null
)
