/*
 * Carries one permit record that Jackson builds from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so both methods must change
 * together. Each nullable number or flag is written after an int marker, 0 for null and 1 for
 * present. Strings and DateTime values go straight to the parcel without a marker. The nested
 * PermitType and VehicleList values use their own writeToParcel and CREATOR at the same position.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Extra JSON keys are skipped and do not fail deserialization, and keys absent from the JSON leave
 * the matching property at its null default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Permit(
    @JsonProperty("id")
    val id: Long? = null,
    @JsonProperty("customerFk")
    val customerFk: Int? = null,
    @JsonProperty("permitAreaFk")
    val permitAreaFk: Int? = null,
    @JsonProperty("permitType")
    val permitType: PermitType? = null,
    @JsonProperty("active")
    val active: Int? = null,
    @JsonProperty("country")
    val country: String? = null,
    @JsonProperty("registration")
    val registration: String? = null,
    @JsonProperty("organisationFk")
    val organisationFk: Int? = null,
    @JsonProperty("vehicleFk")
    val vehicleFk: Int? = null,
    @JsonProperty("permitStatus")
    val permitStatus: String? = null,
    @JsonProperty("etin")
    val etin: String? = null,
    @JsonProperty("isSent")
    val isSent: Boolean? = null,
    @JsonProperty("version")
    val version: Int? = null,
    @JsonProperty("isApproved")
    val isApproved: Boolean? = null,
    @JsonProperty("requiresApproval")
    val requiresApproval: Boolean? = null,
    @JsonProperty("permitFee")
    val permitFee: Double? = null,
    @JsonProperty("permitSurcharge")
    val permitSurcharge: Double? = null,
    @JsonProperty("effectiveFrom")
    val effectiveFrom: DateTime? = null,
    @JsonProperty("effectiveTo")
    val effectiveTo: DateTime? = null,
    @JsonProperty("purchaseDate")
    val purchaseDate: DateTime? = null,
    @JsonProperty("approvedDate")
    val approvedDate: DateTime? = null,
    @JsonProperty("vehicleList")
    val vehicleList: List<VehicleList>? = null
) : Parcelable {
    // Returns 0, so no contents such as file descriptors are flagged for the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With id = 42 this writes int 1 and then long 42, while a null id writes only int 0. The
        // reader then skips readLong, which keeps every later field aligned.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (customerFk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerFk)
        }
        if (permitAreaFk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(permitAreaFk)
        }
        if (permitType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested permit type is written in the middle of this permit's data, so
            // PermitType.CREATOR must consume exactly what its writeToParcel produced.
            permitType.writeToParcel(parcel, flags)
        }
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(active)
        }
        // writeString accepts null itself, so country, registration, permitStatus and etin need no
        // presence marker.
        parcel.writeString(country)
        parcel.writeString(registration)
        if (organisationFk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(organisationFk)
        }
        if (vehicleFk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleFk)
        }
        parcel.writeString(permitStatus)
        parcel.writeString(etin)
        if (isSent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints: true writes 1,1, false writes 1,0 and null writes only 0.
            parcel.writeInt(if (isSent) 1 else 0)
        }


        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }

        if (isApproved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApproved) 1 else 0)
        }

        if (requiresApproval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (requiresApproval) 1 else 0)
        }

        if (permitFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Fee and surcharge use the same marker pattern, with a double as the payload in place
            // of an int.
            parcel.writeDouble(permitFee)
        }

        if (permitSurcharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(permitSurcharge)
        }

        // The four DateTime values go through Java serialization, and writeSerializable also
        // records a null, so no marker is written here.
        parcel.writeSerializable(effectiveFrom)
        parcel.writeSerializable(effectiveTo)
        parcel.writeSerializable(purchaseDate)
        parcel.writeSerializable(approvedDate)

        // A list of two vehicles writes 1 and then 2, followed by both item blocks from the loop
        // below. An empty list writes 1 and then 0, and a null list writes only 0.
        if (vehicleList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleList.size)
        }

        vehicleList?.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Permit> {
        override fun createFromParcel(parcel: Parcel): Permit {
            // Each read mirrors the write order exactly. A marker of 0 yields null and skips the
            // payload read.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val customerFk = if (parcel.readInt() == 0) null else parcel.readInt()
            val permitAreaFk = if (parcel.readInt() == 0) null else parcel.readInt()
            val permitType = if (parcel.readInt() == 0) null else PermitType.CREATOR.createFromParcel(parcel)
            val active = if (parcel.readInt() == 0) null else parcel.readInt()
            val country = parcel.readString()
            val registration = parcel.readString()
            // The local name differs from the property, but it still fills organisationFk because
            // the constructor call below passes arguments by position.
            val organisation = if (parcel.readInt() == 0) null else parcel.readInt()
            val vehicleFk = if (parcel.readInt() == 0) null else parcel.readInt()
            val permitStatus = parcel.readString()
            val etin = parcel.readString()
            // The stored 1 or 0 is turned back into a Boolean by comparing it with 0.
            val isSent = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val version = if (parcel.readInt() == 0) null else parcel.readInt()
            val isApproved = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val requiresApproval = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val permitFee = if (parcel.readInt() == 0) null else parcel.readDouble()
            val permitSurcharge = if (parcel.readInt() == 0) null else parcel.readDouble()
            // The cast accepts null, matching a null written by writeSerializable. Any other type
            // here makes the cast throw.
            val effectiveFrom = parcel.readSerializable() as DateTime?
            val effectiveTo = parcel.readSerializable() as DateTime?
            val purchaseDate = parcel.readSerializable() as DateTime?
            val approvedDate = parcel.readSerializable() as DateTime?
            var vehicleList: MutableList<VehicleList>? = null
            // A present marker is followed by the count. The loop then reads that many VehicleList
            // entries, which rebuilds an empty list when the count is 0.
            if (parcel.readInt() != 0) {
                vehicleList = mutableListOf()
                val size = parcel.readInt()
                repeat(size) {
                    val item = VehicleList.CREATOR.createFromParcel(parcel)
                    // The safe call is needed only because vehicleList is a var, even though it
                    // was assigned just above.
                    vehicleList?.add(item)
                }
            }

            // The arguments are positional, so their order must match the primary constructor's
            // parameter order.
            return Permit(
                id,
                customerFk,
                permitAreaFk,
                permitType,
                active,
                country,
                registration,
                organisation,
                vehicleFk,
                permitStatus,
                etin,
                isSent,
                version,
                isApproved,
                requiresApproval,
                permitFee,
                permitSurcharge,
                effectiveFrom,
                effectiveTo,
                purchaseDate,
                approvedDate,
                vehicleList
            )
        }

        /**
         * Android uses this to allocate typed arrays when it unparcels Permit arrays, and every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<Permit?> {
            return arrayOfNulls(size)
        }
    }
}
