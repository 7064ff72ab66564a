/*
 * Carries a named opening block's name and details, filled from JSON by Jackson with unknown keys
 * ignored, and passed between Android components as a Parcelable. writeToParcel writes the two
 * strings in order and CREATOR reads them back in that same order, so the two must change
 * together.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents a named opening block.
 *
 * @property name Name of the opening block.
 * @property details More details about the opening block
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OpeningBlocks(

    @JsonProperty(value = "name")
    var name: String? = null,

    @JsonProperty(value = "details")
    var details: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flag is needed because writeString takes null and readString returns it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(details)
    }

    companion object CREATOR : Parcelable.Creator<OpeningBlocks> {
        override fun createFromParcel(parcel: Parcel): OpeningBlocks {
            return OpeningBlocks(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OpeningBlocks?> {
            return arrayOfNulls(size)
        }
    }
}
