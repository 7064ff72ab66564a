/*
 * Holds a named list of display rate blocks, read from JSON and passed between Android components
 * as a Parcelable.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped, and both fields default to null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
data class DisplayRateItems (

    @JsonProperty("name") var name: String? = null,
    @JsonProperty("displayRateBlocks") var displayRateBlocks: List<DisplayRateBlocks>? = null
):Parcelable
