/*
 * Carries one customer record that Jackson reads from JSON, and lets it be written to and rebuilt
 * from an Android Parcel. writeToParcel lays the fields out in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Adding, removing or
 * reordering a field therefore means changing both in step. The vehicles, funding sources and user
 * are written by their own parcel code and read back through their CREATOR objects.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

/**
 * The signed-in customer as the profile, ticket and customer calls return it. vehicles and
 * fundingSources are never null: a missing or null list in the JSON becomes an empty one, so
 * screens can index them directly.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Customer(
    @JsonProperty("id") var id: Long? = null,
    @JsonProperty("email") var email: String? = null,
    @JsonProperty("givenName") var givenName: String? = null,
    @JsonProperty("familyName") var familyName: String? = null,
    @JsonProperty("mobile") var mobile: String? = null,
    @JsonProperty("country") var country: String? = null,
    @JsonProperty("state") var state: String? = null,
    @JsonProperty("address1") var address1: String? = null,
    @JsonProperty("address2") var address2: String? = null,
    @JsonProperty("zipCode") var zipCode: String? = null,
    @JsonProperty("citySuburb") var citySuburb: String? = null,
    @JsonProperty("membershipId") var membershipId: String? = null,
    @JsonProperty("peeenabled") var peeenabled: Boolean? = null,
    @JsonProperty("vehicles") @JsonSetter(nulls = Nulls.AS_EMPTY)
    var vehicles: List<Vehicle> = emptyList(),
    @JsonProperty("fundingSources") @JsonSetter(nulls = Nulls.AS_EMPTY)
    var fundingSources: List<FundingSource> = emptyList(),
    @JsonProperty("user") var user: User? = null
) : Parcelable {

    /**
     * Reads the values in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.createTypedArrayList(Vehicle.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(FundingSource.CREATOR) ?: emptyList(),
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers, the boolean and the nested user start with a 0/1 presence int;
        // strings and the typed lists record their own null and size.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For id 42 this writes 1 then 42L. A null id writes only 0, which the constructor
            // reads as null without consuming a long.
            parcel.writeLong(id!!)
        }
        parcel.writeString(email)
        parcel.writeString(givenName)
        parcel.writeString(familyName)
        parcel.writeString(mobile)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(zipCode)
        parcel.writeString(citySuburb)
        parcel.writeString(membershipId)
        if (peeenabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The three states take at most two ints: null is 0, false is 1 then 0, and true is 1
            // then 1.
            parcel.writeInt(if (peeenabled!!) 1 else 0)
        }
        // The lists are never null here, so writeTypedList records each list's size and then each
        // element. The constructor's fallback to emptyList only matters when the size it reads is
        // negative.
        parcel.writeTypedList(vehicles)
        parcel.writeTypedList(fundingSources)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // User writes its own presence int before its flag, so a user whose
            // passwordChangeRequired is true appears in the parcel as 1, 1, 1.
            user!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // 0 says that none of the written values is a file descriptor or other special object.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            // Android calls this to rebuild a Customer, and reading must start at the position
            // where writeToParcel began writing.
            return Customer(parcel)
        }

        override fun newArray(size: Int): Array<Customer?> {
            // Every slot starts as null, and the caller fills them.
            return arrayOfNulls(size)
        }
    }
}
