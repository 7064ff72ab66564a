/*
 * Carries two optional session flags parsed from JSON by Jackson and passes them between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must agree on field
 * order: canStartSession first, then hasCurrentSession, each encoded as ints. Unknown JSON
 * properties are ignored, and absent ones stay null.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReservationStatusResponse(@JsonProperty("canStartSession") val canStartSession: Boolean? = null,
                                     @JsonProperty("hasCurrentSession") var hasCurrentSession: Boolean? = null) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null flag writes a single 0, so the reader must check the marker before reading a
        // value. True becomes 1, 1 and false becomes 1, 0.
        if (canStartSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canStartSession!!) 1 else 0)
        }

        if (hasCurrentSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCurrentSession!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationStatusResponse> {
        override fun createFromParcel(parcel: Parcel): ReservationStatusResponse {
            // Each nullable flag is a presence marker followed by the value
            return ReservationStatusResponse(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 })
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReservationStatusResponse?> {
            return arrayOfNulls(size)
        }
    }
}
