/*
 * Carries one ticket's id and paid amount from JSON into Parcelable form.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are ignored, and absent keys leave fields null.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class AccessTicketResponse(
    @JsonProperty("paidAmount")
    var paidAmount: BigDecimal? = null,

    @JsonProperty("id")
    var id: Long? = null

): Parcelable
