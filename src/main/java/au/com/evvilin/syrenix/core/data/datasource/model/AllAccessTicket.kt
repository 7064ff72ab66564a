/*
 * Groups a list of ticket responses with the total paid amount, read from JSON and parcelable.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Unlike totalAmountPaid, tickets is non-null with no default, so every instance needs a list.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class AllAccessTicket(
    @JsonProperty("tickets")
    var tickets: List<AccessTicketResponse>,

    @JsonProperty("totalAmountPaid")
    var totalAmountPaid: BigDecimal? = null

): Parcelable
