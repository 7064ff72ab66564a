/*
 * Holds one vehicle record read from JSON by Jackson and lets it pass between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order and format. Each nullable number is written as a presence int (0 for absent, 1 for
 * present) followed by its value, while strings are written directly. Any change to the properties
 * must update both methods together.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are dropped instead of failing deserialization, and missing keys leave the null
 * defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VehicleList(
    @JsonProperty("id")
    val id: Long? = null,
    @JsonProperty("active")
    val active: Int? = null,
    @JsonProperty("archived")
    val archived: Int? = null,
    @JsonProperty("country")
    val country: String? = null,
    @JsonProperty("registration")
    val registration: String? = null,
    @JsonProperty("state")
    val state: String? = null,
    @JsonProperty("customerFk")
    val customerFk: String? = null,
    @JsonProperty("vehicleType")
    val vehicleType: String? = null,
    @JsonProperty("version")
    val version: Long? = null,
    @JsonProperty("createdDate")
    val createdDate: String? = null,
    @JsonProperty("countryFk")
    val countryFk: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel primitives cannot hold null, so a 0 flag marks a missing id and a 1 flag comes
        // before the long; for example, id 42 writes 1 and then 42.
        if (id == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (active  == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            parcel.writeInt(active)
        }
        if (archived == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            parcel.writeInt(archived)
        }
        // Strings are written without a flag because writeString accepts null and readString
        // returns it.
        parcel.writeString(country)
        parcel.writeString(registration)
        parcel.writeString(state)
        parcel.writeString(customerFk)
        parcel.writeString(vehicleType)
        if (version == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version)
        }
        parcel.writeString(createdDate)
        parcel.writeString(countryFk)
    }

    companion object CREATOR : Parcelable.Creator<VehicleList> {
        /**
         * Reads values in exactly the write order, and the constructor arguments are positional,
         * so reordering the properties would silently mix values up.
         */
        override fun createFromParcel(parcel: Parcel) =
            VehicleList(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<VehicleList>(size)
    }
}
