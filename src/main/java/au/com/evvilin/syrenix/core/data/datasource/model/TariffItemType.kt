/*
 * Holds a tariff item type's name and short name from JSON, and copies both strings through an
 * Android Parcel in a fixed order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TariffItemType(
        @JsonProperty("name")
        var name: String? = null,

        @JsonProperty("shortName")
        var shortName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TariffItemType> {
        override fun createFromParcel(parcel: Parcel): TariffItemType {
            // The reads run left to right, so name comes first as it was written, and either value
            // may be null.
            return TariffItemType(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TariffItemType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffItemType> = Creator()
    }
}
