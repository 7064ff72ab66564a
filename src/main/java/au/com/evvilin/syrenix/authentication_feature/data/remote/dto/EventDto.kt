/*
 * Holds one event that Jackson parses from remote JSON, with its organisation, zones and three
 * tariffs; every field is nullable, so an absent key becomes null.
 */
package au.com.evvilin.syrenix.authentication_feature.data.remote.dto

import au.com.evvilin.syrenix.core.data.datasource.model.Organisation
import au.com.evvilin.syrenix.core.data.datasource.model.Tariff

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.LocalDate

@JsonIgnoreProperties(ignoreUnknown = true)
data class EventDto(
    @param:JsonProperty("id")
    val id: Long?,
    @param:JsonProperty("archived")
    var archived: Boolean?,
    @param:JsonProperty("version")
    var versions: Long?,
    @param:JsonProperty("name")
    var name: String?,
    @param:JsonProperty("date")
    var date: LocalDate?,
    @param:JsonProperty("organisation")
    var organisation: Organisation?,
    @param:JsonProperty("eventZones")
    var eventZones: List<ZoneDto>?,
    @param:JsonProperty("syrenixTariff")
    var syrenixTariff: Tariff?,
    @param:JsonProperty("cashTariff")
    var cashTariff: Tariff?,
    @param:JsonProperty("staffTariff")
    var staffTariff: Tariff?
)
