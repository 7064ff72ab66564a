/*
 * Holds a name and an amount, both kept as strings, that Jackson fills from JSON and that Android
 * can pass as a Parcelable.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Child(@JsonProperty("name") var name: String? = null,
                 @JsonProperty("amount") var amount: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The two strings need no presence flags, because writeString already carries null; the
     * Creator must read them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(amount)
    }

    class Creator : Parcelable.Creator<Child> {
        override fun createFromParcel(parcel: Parcel): Child {
            return Child(parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Child?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Child> = Creator()
    }
}
