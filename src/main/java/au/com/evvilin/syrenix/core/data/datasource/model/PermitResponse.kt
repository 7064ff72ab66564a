/*
 * Holds a permit's id, area name and link from JSON, and lets them travel as a Parcelable. The
 * nullable Long id is written as a presence flag followed by the value, and the private
 * constructor mirrors this and then reads both strings.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PermitResponse(
    @JsonProperty("id") val id: Long? = null,
    @JsonProperty("permitAreaName") var permitAreaName: String? = null,
    @JsonProperty("permitLink") var permitLink: String? = null
) : Parcelable {
    /**
     * A flag of 0 means the id is null and no long follows. For id = 42, the parcel holds 1 and
     * then 42L.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here (flag, optional long, area name, link) must match the reads in the
     * constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeString(permitAreaName)
        parcel.writeString(permitLink)
    }

    /**
     * Android finds this object by the name CREATOR and uses the private constructor through it.
     */
    companion object CREATOR : Parcelable.Creator<PermitResponse> {
        override fun createFromParcel(parcel: Parcel): PermitResponse {
            return PermitResponse(parcel)
        }

        override fun newArray(size: Int): Array<PermitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
