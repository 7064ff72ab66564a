/*
 * Carries a computed parking fee with its amounts, currency, start and expiry times and duration,
 * and can be handed between Android components as a Parcelable.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * Unlike the other models, no field is nullable or defaulted, so every value must be supplied when
 * a Fee is built; money stays BigDecimal to avoid floating-point rounding.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class Fee (
    @JsonProperty("amount") var amount: BigDecimal,
    @JsonProperty("expiryDateTime") var expiryDateTime: DateTime,
    @JsonProperty("calculatedDuration") var calculatedDuration: BigDecimal,
    @JsonProperty("startDateTime") var startDateTime: DateTime,
    @JsonProperty("currencyCode") var currencyCode: String,
    @JsonProperty("maximumDurationReached") var maximumDurationReached: Boolean,
    @JsonProperty("ticketFee") var ticketFee: BigDecimal,
    @JsonProperty("surcharge") var surcharge: BigDecimal
):Parcelable
