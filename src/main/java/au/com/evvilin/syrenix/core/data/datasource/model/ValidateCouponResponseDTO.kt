/*
 * Holds the outcome of validating a coupon, parsed from JSON into a validity flag, response text,
 * type and BigDecimal value. As a Parcelable, its Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidateCouponResponseDTO(@JsonProperty("valid") val valid: Boolean? = false,
                                     @JsonProperty("responseText") var responseText: String? = null,
                                     @JsonProperty("type") var type: String? = null,
                                     @JsonProperty("value") var value: BigDecimal? = null) : Parcelable {
    /**
     * The nullable Boolean is read as a presence int and then a 0 or 1, so valid = true arrives as
     * 1, 1 and null arrives as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (valid) 1 else 0)
        }
        parcel.writeString(responseText)
        parcel.writeString(type)
        // The BigDecimal goes through Java serialization, which also carries null, and the
        // constructor casts it back.
        parcel.writeSerializable(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCouponResponseDTO> {
        override fun createFromParcel(parcel: Parcel): ValidateCouponResponseDTO {
            return ValidateCouponResponseDTO(parcel)
        }

        override fun newArray(size: Int): Array<ValidateCouponResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
