/*
 * Describes a vehicle parsed from JSON: id and version, registration, string state and country,
 * nested Country and State objects, two flags and a VehicleType. For Parcelable transport,
 * writeToParcel writes each nullable non-string field as a presence int followed by its value. The
 * Parcel constructor reads the same sequence in the same order. Adding, removing or reordering a
 * field therefore has to change both sides together.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Vehicle(@JsonProperty("id") val id: Long? = null,
                   @JsonProperty("version") var version: Long? = null,
                   @JsonProperty("registration") var registration: String? = null,
                   @JsonProperty("state") var state: String? = null,
                   @JsonProperty("country") var country: String? = null,
                   @JsonProperty("archived") var archived: Boolean? = null,
                   @JsonProperty("active") var active: Boolean? = null,
                   @JsonProperty("newCountry") var newCountry: Country? = null,
                   @JsonProperty("newState") var newState: State? = null,
                   @JsonProperty("vehicleType") var vehicleType: VehicleType? = null) : Parcelable {
    /**
     * A marker int of 0 means null and the value is skipped, so a read that falls out of step
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VehicleType.valueOf(parcel.readString()!!)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // id is a val, so the null check smart-casts it and no !! is needed, unlike the var
            // fields below.
            parcel.writeLong(id)
        }

        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version!!)
        }
        parcel.writeString(registration)
        parcel.writeString(state)
        parcel.writeString(country)

        if (archived == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // archived = false is written as 1 then 0, while null is written as a single 0.
            parcel.writeInt(if (archived!!) 1 else 0)
        }

        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active!!) 1 else 0)
        }

        if (newCountry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Country writes its own fields at this position, and Country.CREATOR.createFromParcel
            // in the constructor reads them back from there.
            newCountry!!.writeToParcel(parcel, flags)
        }

        if (newState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            newState!!.writeToParcel(parcel, flags)
        }

        if (vehicleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the constant's name is stored; valueOf in the constructor throws if the name
            // matches no VehicleType constant.
            parcel.writeString(vehicleType!!.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
