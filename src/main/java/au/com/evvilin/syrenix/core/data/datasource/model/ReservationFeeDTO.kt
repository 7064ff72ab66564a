/*
 * Holds the fee details for a reservation. Jackson fills it from JSON, and Android components pass
 * it between each other as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle
 * the six fields in the same order with the same encodings, so a change to one must be mirrored in
 * the other.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown JSON keys are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReservationFeeDTO(
        @JsonProperty("ticketFee")
        val ticketFee: BigDecimal? = null,

        @JsonProperty("surcharge")
        var surcharge: BigDecimal? = null,

        @JsonProperty("errorMessage")
        var errorMessage: String? = null,

        @JsonProperty("specialFeeId")
        var specialFeeId: Long? = null,

        @JsonProperty("currencyCode")
        var currencyCode: String? = null,

        @JsonProperty("groupId")
        var groupId: Long? = null

) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(ticketFee)
        dest.writeSerializable(surcharge)
        dest.writeString(errorMessage)
        // A nullable Long is stored as a presence flag followed by the value: 42 writes 1 then 42,
        // and null writes only 0. When the reader sees 0 it returns null without calling readLong.
        if (specialFeeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(specialFeeId!!)
        }
        dest.writeString(currencyCode)
        if (groupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(groupId!!)
        }
    }

    /**
     * Named CREATOR so that it compiles to the static CREATOR field the platform looks up when
     * unparcelling.
     */
    companion object CREATOR : android.os.Parcelable.Creator<ReservationFeeDTO> {
        override fun createFromParcel(parcel: Parcel): ReservationFeeDTO {
            return ReservationFeeDTO(
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReservationFeeDTO?> {
            return arrayOfNulls(size)
        }
    }
}
