/*
 * Holds amounts, start and expiry date-time strings, a registration and a zone that Jackson fills
 * from JSON and Android passes as a Parcelable. A parcel carries no field names, so writeToParcel
 * and the Parcel constructor must handle fields in the same order, and CREATOR routes unparcelling
 * through that constructor.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown JSON properties are skipped instead of failing deserialization, and any absent field
 * stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class IparkCalculateDTO(
    @JsonProperty("amount") val amount: BigDecimal?= null,
    @JsonProperty("startDateTime") val startDateTime: String?= null,
    @JsonProperty("expiryDateTime") val expiryDateTime: String?= null,
    @JsonProperty("flag") val flag: String?= null,
    @JsonProperty("shopperAmount") val shopperAmount: BigDecimal?= null,
    @JsonProperty("seq") val seq: String?= null,
    @JsonProperty("ticketFee") val ticketFee: BigDecimal?= null,
    @JsonProperty("surcharge") val surcharge: BigDecimal?= null,
    @JsonProperty("registration") val registration: String?= null,
    @JsonProperty("zoneId") val zoneId: Long?= null,
    @JsonProperty("zoneName") val zoneName: String?= null
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them; BigDecimals come back through
     * readSerializable, which returns null for a null written by writeSerializable, so they need
     * no presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        if(parcel.readInt() == 0) null else { parcel.readLong() },
        parcel.readString()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeString(startDateTime)
        parcel.writeString(expiryDateTime)
        parcel.writeString(flag)
        parcel.writeSerializable(shopperAmount)
        parcel.writeString(seq)
        parcel.writeSerializable(ticketFee)
        parcel.writeSerializable(surcharge)
        parcel.writeString(registration)
        // Nullable values are preceded by a presence flag
        if (zoneId == null) parcel.writeInt(0)
        else {
            // Example: zoneId 42 writes 1 then 42, while null writes only 0, so the reader skips
            // readLong.
            parcel.writeInt(1)
            parcel.writeLong(zoneId)
        }
        parcel.writeString(zoneName)
    }

    /**
     * Android looks this creator up by the name CREATOR; newArray only allocates an array of
     * nulls.
     */
    companion object CREATOR : Parcelable.Creator<IparkCalculateDTO> {
        override fun createFromParcel(parcel: Parcel): IparkCalculateDTO {
            return IparkCalculateDTO(parcel)
        }

        override fun newArray(size: Int): Array<IparkCalculateDTO?> {
            return arrayOfNulls(size)
        }
    }
}
