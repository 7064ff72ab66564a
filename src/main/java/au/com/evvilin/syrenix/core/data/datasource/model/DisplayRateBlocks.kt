/*
 * Holds a name paired with an amount kept as text, read from JSON and passed as a Parcelable, with
 * both strings written in declared order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DisplayRateBlocks(
    @JsonProperty("name")
    var name: String? = "",
    @JsonProperty("amount")
    var amount: String = "",
) : Parcelable {
    /**
     * amount is non-null, so a null read from the Parcel makes the !! assertion throw.
     * writeToParcel always writes a non-null amount.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayRateBlocks> {
        override fun createFromParcel(parcel: Parcel): DisplayRateBlocks {
            return DisplayRateBlocks(parcel)
        }

        override fun newArray(size: Int): Array<DisplayRateBlocks?> {
            return arrayOfNulls(size)
        }
    }
}
