/*
 * Holds a beacon ticket's start time and its permit area and zone names from JSON, and lets them
 * travel as a Parcelable. writeToParcel writes start, permitAreaName and then zoneName, and the
 * private constructor reads them back in that same order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import org.joda.time.DateTime

@JsonIgnoreProperties(ignoreUnknown = true)
data class PermitBeaconTicketResponse(
    @JsonProperty("start") var start: DateTime? = null,
    @JsonProperty("permitAreaName") var permitAreaName: String? = null,
    @JsonProperty("zoneName") var zoneName: String? = null
) : Parcelable {
    /**
     * start goes through Java serialization, which Joda DateTime supports. A null start comes back
     * as null, which the cast to DateTime? allows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as DateTime?,
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here has to match the read order in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(start)
        parcel.writeString(permitAreaName)
        parcel.writeString(zoneName)
    }

    companion object CREATOR : Parcelable.Creator<PermitBeaconTicketResponse> {
        override fun createFromParcel(parcel: Parcel): PermitBeaconTicketResponse {
            return PermitBeaconTicketResponse(parcel)
        }

        override fun newArray(size: Int): Array<PermitBeaconTicketResponse?> {
            return arrayOfNulls(size)
        }
    }
}
