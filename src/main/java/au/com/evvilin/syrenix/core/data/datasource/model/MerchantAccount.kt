/*
 * Holds a merchant account with its organisation and credentials, filled by Jackson from JSON and
 * passed by Android as a Parcelable. Nullable Longs, the nested Organisation and the Boolean are
 * written as an int presence flag and then the value, while strings go through writeString, which
 * carries null itself.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MerchantAccount(
    @JsonProperty("id") var id: Long? = null,
    @JsonProperty("version") var version: Long? = null,
    @JsonProperty("organisation") var organisation: Organisation? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("description") var description: String? = null,
    @JsonProperty("username") var username: String? = null,
    @JsonProperty("password") var password: String? = null,
    @JsonProperty("currencyCode") var currencyCode: String? = null,
    @JsonProperty("active") var active: Boolean? = null
): Parcelable {
    /**
     * Mirrors writeToParcel field by field: a 0 flag yields null and skips the value, so any
     * change in write order misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else { parcel.readLong() },
        if(parcel.readInt() == 0) null else { parcel.readLong() },
        if(parcel.readInt() == 0) null else { Organisation.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else { parcel.readInt() != 0 }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The elvis is needed because a var property cannot be smart-cast after the null
            // check; the 0 is not used on this path.
            parcel.writeLong(id ?: 0)
        }

        if (version == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(version ?: 0)
        }

        if (organisation == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Organisation writes its own fields inline here and Organisation.CREATOR reads them
            // back from the same position, so both must agree for the strings after it to line up.
            organisation?.writeToParcel(parcel, flags)
        }

        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(currencyCode)

        if (active == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, null writes only 0; the
            // constructor turns the second int back with != 0.
            parcel.writeInt(if (active ?: true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MerchantAccount> {
        override fun createFromParcel(parcel: Parcel): MerchantAccount {
            return MerchantAccount(parcel)
        }

        override fun newArray(size: Int): Array<MerchantAccount?> {
            return arrayOfNulls(size)
        }
    }
}
