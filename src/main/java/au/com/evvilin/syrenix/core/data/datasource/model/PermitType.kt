/*
 * Holds a permit type that Jackson decodes from JSON, skipping any key not mapped by a
 * @JsonProperty field, and lets it travel between Android components as a Parcelable.
 * writeToParcel puts the nine fields into the parcel in constructor order.
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * The nested PermitAreaAPIFk is written and read through its own parcel methods.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PermitType (
    @JsonProperty("id") var id: Int? = null,
    @JsonProperty("cost") var cost: Double? = null,
    @JsonProperty("daysValid") var daysValid: Int? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("permitAreaAPIFk") var permitAreaAPIFk: PermitAreaAPIFk? = null,
    @JsonProperty("archived") var archived: Int? = null,
    @JsonProperty("vehicleType") var vehicleType: String? = null,
    @JsonProperty("requiresApproval") var requiresApproval: Int? = null,
    @JsonProperty("surchargeAmount") var surchargeAmount: Double? = null
): Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying each var into a local lets Kotlin smart-cast it to non-null and keeps the flag
        // and the written value consistent.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val cost = cost
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        }
        val daysValid = daysValid
        if (daysValid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysValid)
        }
        // Strings carry no flag here because Parcel.writeString accepts null and readString
        // returns it back.
        parcel.writeString(name)
        val permitAreaAPIFk = permitAreaAPIFk
        if (permitAreaAPIFk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline after the flag, so PermitAreaAPIFk.CREATOR must read back exactly
            // what this writes, or every later field shifts.
            permitAreaAPIFk.writeToParcel(parcel, flags)
        }
        val archived = archived
        if (archived == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(archived)
        }
        parcel.writeString(vehicleType)
        val requiresApproval = requiresApproval
        if (requiresApproval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requiresApproval)
        }
        val surchargeAmount = surchargeAmount
        if (surchargeAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(surchargeAmount)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PermitType> {
        override fun createFromParcel(parcel: Parcel): PermitType {
            // Arguments are evaluated left to right, so each flag read is followed by its value
            // read. For example, id 5 and cost null arrive as ints 1, 5, 0 and give id=5,
            // cost=null.
            return PermitType(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PermitAreaAPIFk.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PermitType?> {
            return arrayOfNulls(size)
        }
    }
}
