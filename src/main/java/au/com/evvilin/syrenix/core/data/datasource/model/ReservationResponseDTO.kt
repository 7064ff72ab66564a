/*
 * Holds a reservation returned from the server. Jackson fills it from JSON, ignoring unknown keys,
 * and Android components carry it as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * together define one layout of fourteen fields in declaration order, so reordering, adding or
 * removing a field needs the same change on both sides. Nullable primitives and the zone are
 * written as a 0/1 presence flag before the value.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import org.joda.time.DateTime

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReservationResponseDTO(
        @JsonProperty("id")
        val id: Long? = null,

        @JsonProperty("vehicle")
        var vehicle: Vehicle? = null,

        @JsonProperty("zone")
        var zone: Zone? = null,

        @JsonProperty("reserveDate")
        var reserveDate: DateTime? = null,

        @JsonProperty("startDate")
        var startDate: DateTime? = null,

        @JsonProperty("endDate")
        var endDate: DateTime? = null,

        @JsonProperty("duration")
        var duration: Long? = null,

        @JsonProperty("qrCode")
        var qrCode: String? = null,

        @JsonProperty("amount")
        var amount: BigDecimal? = null,

        @JsonProperty("surcharge")
        var surcharge: BigDecimal? = null,

        @JsonProperty("reservationStatus")
        var reservationStatus: String? = null,

        @JsonProperty("currencyCode")
        var currencyCode: String? = null,

        @JsonProperty("allowRefund")
        var allowRefund: Boolean? = null,

        @JsonProperty("url")
        var url: String? =null
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
        // Vehicle goes through writeParcelable, which records its class name. The reader resolves
        // that class with this class's class loader.
        dest.writeParcelable(vehicle, flags)
        // Zone is flattened inline by its own writeToParcel after a flag. The reader must
        // therefore call Zone.CREATOR.createFromParcel directly rather than readParcelable.
        if (zone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            zone!!.writeToParcel(dest, flags)
        }
        // The Joda DateTime values here, and the BigDecimal amounts below, go through Java
        // serialization.
        dest.writeSerializable(reserveDate)
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration!!)
        }
        dest.writeString(qrCode)
        dest.writeSerializable(amount)
        dest.writeSerializable(surcharge)
        dest.writeString(reservationStatus)
        dest.writeString(currencyCode)
        // When present, allowRefund takes two ints: false writes 1 then 0, and true writes 1 then
        // 1. Null writes only 0.
        if (allowRefund == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowRefund == true) 1 else 0)
        }
        dest.writeString(url)
    }

    companion object CREATOR : android.os.Parcelable.Creator<ReservationResponseDTO> {
        override fun createFromParcel(parcel: Parcel): ReservationResponseDTO {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // the same order that writeToParcel produced it.
            return ReservationResponseDTO(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readParcelable(ReservationResponseDTO::class.java.classLoader),
                    if (parcel.readInt() == 0) null else Zone.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {parcel.readInt() != 0},
                    parcel.readString()
            )

        }

        override fun newArray(size: Int): Array<ReservationResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
