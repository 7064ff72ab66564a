/*
 * Groups three optional locations (centre, northEast and southWest), read from JSON by Jackson
 * with unknown keys ignored, and moves them through an Android Parcel. Each SyrenixLocation
 * serialises itself between the flags written here.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Region (
    @JsonProperty("centre") var centre: SyrenixLocation? = null,
    @JsonProperty("northEast") var northEast: SyrenixLocation? = null,
    @JsonProperty("southWest") var southWest: SyrenixLocation? = null
): Parcelable {

    // Each location is written as a presence flag (0/1) followed by the location when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val centre = centre
        if (centre == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The location's own writeToParcel must write exactly what SyrenixLocation.CREATOR
            // reads, or the following flag is misread.
            centre.writeToParcel(parcel, flags)
        }
        val northEast = northEast
        if (northEast == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            northEast.writeToParcel(parcel, flags)
        }
        val southWest = southWest
        if (southWest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            southWest.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            // Reads in the write order: centre, northEast, southWest. For example, flags 0, 1, 0
            // with one location's bytes give only northEast set.
            return Region(
                if (parcel.readInt() == 0) null else SyrenixLocation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SyrenixLocation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SyrenixLocation.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Android calls this to allocate typed arrays when unparcelling arrays of Region.
         */
        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }


}
