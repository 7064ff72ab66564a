/*
 * Holds a permit area record built by Jackson from JSON and lets it travel between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor must handle the
 * same fields in the same order, because a parcel has no field names and is read back purely by
 * position. CREATOR is how Android rebuilds an instance from a parcel through that constructor.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys with no matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PermitAreaAPIFk(
    @JsonProperty("id") var id: Int? = null,
    @JsonProperty("active") var active: Int? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("version") var version: Int? = null,
    @JsonProperty("tariffFk") var tariffFk: Int? = null,
    @JsonProperty("organisationFk") var organisationFk: Int? = null,
    @JsonProperty("approvalEmail") var approvalEmail: String? = null,
    @JsonProperty("awaitingApprovalCount") var awaitingApprovalCount: String? = null,
    @JsonProperty("merchantAccountFk") var merchantAccountFk: Int? = null,
    @JsonProperty("whitelist") var whitelist: Int? = null,
    @JsonProperty("limitedAccess") var limitedAccess: Int? = null
) : Parcelable {
    // Nullable ints are read as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id = 7 this writes 1 then 7, and for a null id it writes only 0. The constructor
        // reads a value only after a flag of 1, so a missing flag or value would shift every later
        // field.
        id.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        active.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // Strings need no flag, because writeString and readString carry null themselves.
        parcel.writeString(name)
        version.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        tariffFk.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        organisationFk.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // approvalEmail and then awaitingApprovalCount must stay in this order, matching the
        // seventh and eighth arguments the constructor reads.
        parcel.writeString(approvalEmail)
        parcel.writeString(awaitingApprovalCount)
        merchantAccountFk.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        whitelist.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // limitedAccess is written last and read last, so a new field has to go at the same
        // position in both methods.
        limitedAccess.let {
            if(null == it) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    /**
     * Android looks up this object by the name CREATOR when it unparcels the class.
     */
    companion object CREATOR : Parcelable.Creator<PermitAreaAPIFk> {
        override fun createFromParcel(parcel: Parcel): PermitAreaAPIFk {
            return PermitAreaAPIFk(parcel)
        }

        /**
         * Returns an array with every slot null, which the caller fills in.
         */
        override fun newArray(size: Int): Array<PermitAreaAPIFk?> {
            return arrayOfNulls(size)
        }
    }
}
