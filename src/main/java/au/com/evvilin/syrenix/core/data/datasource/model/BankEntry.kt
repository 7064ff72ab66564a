/*
 * Describes a bank entry with an amount in a currency, an auth code and a Joda timestamp, linked
 * to its Ticket and Organisation, read from JSON and parcelable.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

/**
 * Every field is nullable and defaults to null, so JSON missing any key still builds, and unknown
 * keys are skipped.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class BankEntry(
    @JsonProperty("id")
    var id: Long? = null,

    @JsonProperty("version")
    var version: Long? = null,

    @JsonProperty("dateTime")
    var dateTime: DateTime? = null,

    @JsonProperty("authCode")
    var authCode: String? = null,

    @JsonProperty("currency")
    var currency: String? = null,

    @JsonProperty("amount")
    var amount: BigDecimal? = null,

    @JsonProperty("ticket")
    var ticket: Ticket? = null,

    @JsonProperty("organisation")
    var organisation: Organisation? = null
): Parcelable
