/*
 * Holds one ticket history record that Jackson fills from JSON keys and that Android can pass
 * between components as a Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order and with the same encoding. Nullable Longs get an int presence flag
 * before the value, strings are written as strings, and BigDecimal and DateTime values go through
 * Java serialization. Moving a field in one method but not the other shifts every later read and
 * corrupts the record.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Unknown JSON keys are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NewTicketHistory(
        @JsonProperty("id")
        var id: Long? = null,

        @JsonProperty("registration")
        var registration: String? = null,

        @JsonProperty("zoneId")
        var zoneId: String? = null,

        @JsonProperty("zoneReference")
        var zoneReference: String? = null,

        @JsonProperty("zoneStreetName")
        var zoneStreetName: String? = null,

        @JsonProperty("carparkImage")
        var carparkImage: String? = null,

        @JsonProperty("duration")
        var duration: Long? = null,

        @JsonProperty("paidAmount")
        var paidAmount: BigDecimal? = null,

        @JsonProperty("ticketType")
        var ticketType: String? = null,

        @JsonProperty("entered")
        var entered: DateTime? = null,

        @JsonProperty("exited")
        var exited: DateTime? = null,

        @JsonProperty("currencyCode")
        var currencyCode: String? = null,

        @JsonProperty("gst")
        var gst: BigDecimal? = null,

        @JsonProperty("ticketFee")
        var ticketFee: BigDecimal? = null,

        @JsonProperty("surcharge")
        var surcharge: BigDecimal? = null,

        @JsonProperty("promocode")
        var promocode: String? = null


) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // A present id writes flag 1 then the value, and a null id writes only 0; for example, 42
        // writes 1, 42 and null writes 0.
        id?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        writeString(registration)
        writeString(zoneId)
        writeString(zoneReference)
        writeString(zoneStreetName)
        writeString(carparkImage)
        duration?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        // writeSerializable accepts null and readSerializable returns it, so these nullable
        // objects need no separate flag.
        writeSerializable(paidAmount)
        writeString(ticketType)
        writeSerializable(entered)
        writeSerializable(exited)
        writeString(currencyCode)
        writeSerializable(gst)
        writeSerializable(ticketFee)
        writeSerializable(surcharge)
        writeString(promocode)

        // The with block must end in Unit so the expression body matches writeToParcel's Unit
        // return type.
        Unit
    }

    class Creator : Parcelable.Creator<NewTicketHistory> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them, and they map
         * positionally onto the constructor parameters.
         */
        override fun createFromParcel(parcel: Parcel): NewTicketHistory = NewTicketHistory(
                parcel.readInt().let { id ->
                    if (id == 0)
                        // A 0 flag means no Long was written, so none is read and the next read
                        // starts at registration.
                        null
                    else
                        parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { duration ->
                    if (duration == 0)
                        // The same flag rule as id applies, so a null duration consumes only one
                        // int.
                        null
                    else
                        parcel.readLong()
                },
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()
        )

        /**
         * Builds an empty array of the requested size for Android to fill with parcelled
         * instances.
         */
        override fun newArray(size: Int): Array<NewTicketHistory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewTicketHistory> = Creator()
    }
}
