/*
 * Describes an event as read from JSON: its identity, version and archive flag, its date,
 * organisation and zones, and three separate tariffs for syrenix, cash and staff use.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.LocalDate

/**
 * Every field is nullable with a null default, so missing keys leave null and callers must check
 * before use; only id is read-only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Event (

    @JsonProperty("id")  val id: Long? = null,
    @JsonProperty("archived") var archived: Boolean? = null,
    @JsonProperty("version") var version: Long? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("date") var date: LocalDate? = null,
    @JsonProperty("organisation") var organisation: Organisation? = null,
    @JsonProperty("eventZones") var eventZones: List<Zone>? = null,
    @JsonProperty("syrenixTariff") var syrenixTariff: Tariff? = null,
    @JsonProperty("cashTariff") var cashTariff: Tariff? = null,
    @JsonProperty("staffTariff") var staffTariff: Tariff? = null

)
