/*
 * Holds a beacon ticket's fields as read from JSON and lets it be passed inside an Android Parcel.
 * Jackson fills the nullable properties, while writeToParcel flattens them in a fixed order and
 * Creator reads them back in that same order, so the two must be changed together. Nullable gates
 * and the zone are each preceded by an int presence flag.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * JSON keys with no matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BeaconTicketResponse(
    @JsonProperty("amount") var amount: BigDecimal? = null,
    @JsonProperty("surcharge") var surcharge: BigDecimal? = null,
    @JsonProperty("startDate") var startDate: DateTime? = null,
    @JsonProperty("endDate") var endDate: DateTime? = null,
    @JsonProperty("entryGate") var entryGate: Int? = null,
    @JsonProperty("exitGate") var exitGate: Int? = null,
    @JsonProperty("zone") var zone: BeaconZone? = null,
    @JsonProperty("currencyCode") var currencyCode: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written via Java serialization, which records null itself, so these need no presence
        // flag.
        out.writeSerializable(amount)
        out.writeSerializable(surcharge)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        // Flag 0 stands for null; flag 1 is followed by the value, so entryGate 5 writes 1 then 5.
        entryGate.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        exitGate.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        zone.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The zone writes its fields inline here, so BeaconZone's read order must match
                // its own write order.
                it.writeToParcel(out, flags)
            }
        }
        // writeString stores null directly, pairing with readString at the end of
        // createFromParcel.
        out.writeString(currencyCode)
    }

    class Creator : Parcelable.Creator<BeaconTicketResponse> {
        /**
         * Arguments are read positionally, matching the write order; each presence flag consumes
         * one int before any value.
         */
        override fun createFromParcel(parcel: Parcel) =
            BeaconTicketResponse(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readInt().let {
                    // On flag 0 no further int is read, keeping later reads aligned.
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                },
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // Reached only when the zone flag is nonzero.
                        BeaconZone.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString()
            )

        override fun newArray(size: Int): Array<BeaconTicketResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BeaconTicketResponse> = Creator()
    }

}
