/*
 * Holds a location's latitude and longitude as optional doubles, mapped from JSON by Jackson and
 * parcelable for Android. Each coordinate is written as an int presence flag, followed by the
 * double only when it is set. createFromParcel reads latitude, then longitude, in that same order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents location fields of a Carpark
 *
 * @property latitude Latitude of Carpark
 * @property longitude Longitude of Carpark
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SyrenixLocation(

    @JsonProperty(value = "latitude")
    var latitude: Double? = null,

    @JsonProperty(value = "longitude")
    val longitude: Double? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // longitude is a val, so it is smart-cast after the null check and needs no !!, unlike
            // the var latitude.
            dest.writeDouble(longitude)
        }
    }

    companion object CREATOR : Parcelable.Creator<SyrenixLocation> {
        override fun createFromParcel(parcel: Parcel): SyrenixLocation {
            // An absent latitude reads as flag 0 and consumes no double, so the next int is
            // longitude's flag; for example, (null, 151.2) parcels as 0, 1, 151.2.
            return SyrenixLocation(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<SyrenixLocation?> {
            return arrayOfNulls(size)
        }
    }
}
