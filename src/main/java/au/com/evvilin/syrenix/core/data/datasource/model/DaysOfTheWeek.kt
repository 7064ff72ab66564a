/*
 * Holds a weekday's name and short name, which Jackson fills from JSON while ignoring unknown
 * keys. It can be sent through Android Parcels as two nullable strings.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DaysOfTheWeek(
    @JsonProperty("name")
    var name: String? = null,
    @JsonProperty("shortName")
    var shortName: String? = null
) : android.os.Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(shortName)
    }

    class Creator : android.os.Parcelable.Creator<DaysOfTheWeek> {
        override fun createFromParcel(source: android.os.Parcel): DaysOfTheWeek {
            // Reads name first and then shortName, mirroring writeToParcel. Swapping the order on
            // one side only would swap the two values.
            return DaysOfTheWeek(
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<DaysOfTheWeek?> {
            return arrayOfNulls((size))
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<DaysOfTheWeek> = Creator()
    }
}
