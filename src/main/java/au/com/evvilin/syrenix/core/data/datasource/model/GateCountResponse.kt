/*
 * Carries the gate list, zone name and permit flag from a JSON response, and parcels the nullable
 * list and Boolean behind a presence flag. The list is written as flag, count, then each Gates
 * element through writeParcelable, and createFromParcel reads it back in that same order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model class for the gate count response
 */

@JsonIgnoreProperties(ignoreUnknown = true)
data class GateCountResponse(

    @param:JsonProperty("gates") var gates: List<Gates>? = null,
    @param:JsonProperty("zoneName") var zoneName: String? = null,
    @param:JsonProperty("isPermit") var isPermit: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (gates == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size comes before the elements so the reader knows how many to read. An
                // empty list writes 1 then 0 and reads back as an empty list, not null.
                writeInt(gates!!.size)
                for (data in gates!!) {
                    writeParcelable(data, flags)
                }
            }

            writeString(zoneName)
            if (isPermit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPermit!!) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GateCountResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): GateCountResponse {
            return GateCountResponse(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val gates = mutableListOf<Gates?>()
                    // The count is read once, when the range is built, and each element is
                    // restored with this class's loader.
                    for (i in 0 until parcel.readInt()) {
                        gates.add(parcel.readParcelable(GateCountResponse::class.java.classLoader))
                    }
                    gates as List<Gates>
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GateCountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
