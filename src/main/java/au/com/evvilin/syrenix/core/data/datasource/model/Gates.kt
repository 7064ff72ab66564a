/*
 * Pairs a gate's id with its station number, read from JSON and parcelled in the order id, then
 * stationNumber.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model class used for Gates
 */

@JsonIgnoreProperties(ignoreUnknown = true)
data class Gates(
    @param:JsonProperty("id") val id: Long? = null,
    @param:JsonProperty("stationNumber") var stationNumber: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The flag is needed because writeLong cannot carry null, and createFromParcel reads 0
            // back as a null id. Because id is a val, the null check lets it be used below without
            // !!.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            writeString(stationNumber)
        }

    }

    companion object CREATOR : Parcelable.Creator<Gates> {
        override fun createFromParcel(parcel: Parcel): Gates {

            return Gates(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Gates?> {
            return arrayOfNulls(size)
        }
    }
}
