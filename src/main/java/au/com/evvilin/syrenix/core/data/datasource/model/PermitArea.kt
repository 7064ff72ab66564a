/*
 * Holds a permit area record read from JSON by Jackson, and lets Android components pass it to
 * each other as a Parcelable. writeToParcel writes the fields in a fixed order.
 * Creator.createFromParcel reads them back in exactly that order, so the two must always change
 * together. The nested Organisation, Tariff, MerchantAccount and PermitType values are handled by
 * their own writeToParcel and CREATOR.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON properties are skipped instead of failing deserialization, and any property missing
 * from the JSON leaves its field at the null default.
 */
@JsonIgnoreProperties( ignoreUnknown = true)
data class PermitArea(
    @JsonProperty(value = "id") val id: Long? = null,
    @JsonProperty(value = "version") val version: Long? = null,
    @JsonProperty(value = "organisation") val organisation: Organisation? = null,
    @JsonProperty(value = "name") val name: String? = null,
    @JsonProperty(value = "approvalEmail") val approvalEmail: String? = null,
    @JsonProperty(value = "awaitingApprovalCount") val awaitingApprovalCount: Long? = null,
    @JsonProperty(value = "tariff") val tariff: Tariff? = null,
    @JsonProperty(value = "merchantAccount") val merchantAccount: MerchantAccount? = null,
    @JsonProperty(value = "permitTypes") val permitTypes: List<PermitType>? = null,
    @JsonProperty(value = "active") val active: Boolean? = null) : Parcelable {

    // Nullable values are written as a 0/1 presence flag followed by the value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version)
        }
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }
        // Strings get no presence flag because Parcel.writeString records null itself.
        parcel.writeString(name)
        parcel.writeString(approvalEmail)
        if (awaitingApprovalCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(awaitingApprovalCount)
        }
        if (tariff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tariff.writeToParcel(parcel, flags)
        }
        if (merchantAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            merchantAccount.writeToParcel(parcel, flags)
        }
        if (permitTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is written as the flag, then the element count, then each element. For two
            // types that gives 1, 2, A, B. An empty list gives 1, 0, so it reads back as an empty
            // list rather than null.
            parcel.writeInt(permitTypes.size)
            for (type in permitTypes) {
                type.writeToParcel(parcel, flags)
            }
        }
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt(if (active) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    class Creator : Parcelable.Creator<PermitArea> {
        override fun createFromParcel(parcel: Parcel): PermitArea {
            // Each nullable read takes the presence int first; skipping it would shift every field
            // read after it.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val version = if (parcel.readInt() == 0) null else parcel.readLong()
            val organisation = if (parcel.readInt() == 0) null else Organisation.CREATOR.createFromParcel(parcel)
            val name = parcel.readString()
            val approvalEmail = parcel.readString()
            val awaitingApprovalCount = if (parcel.readInt() == 0) null else parcel.readLong()
            val tariff = if (parcel.readInt() == 0) null else Tariff.CREATOR.createFromParcel(parcel)
            val merchantAccount = if (parcel.readInt() == 0) null else MerchantAccount.CREATOR.createFromParcel(parcel)
            val permitTypes: ArrayList<PermitType>?
            if (parcel.readInt() == 0) {
                permitTypes = null
            } else {
                val size = parcel.readInt()
                // The count sets the initial capacity, and the loop reads exactly that many
                // PermitType entries.
                permitTypes = ArrayList(size)
                for (i in 0 until size) {
                    permitTypes.add(PermitType.CREATOR.createFromParcel(parcel))
                }
            }
            // Any nonzero int reads back as true.
            val active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return PermitArea(id, version, organisation, name, approvalEmail, awaitingApprovalCount, tariff,
                    merchantAccount, permitTypes, active)
        }

        override fun newArray(size: Int): Array<PermitArea?> {
            // Returns an all-null array of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermitArea> = Creator()
    }
}
