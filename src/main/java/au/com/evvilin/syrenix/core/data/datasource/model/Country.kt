/*
 * Holds a country record that Jackson fills from JSON, skipping unknown keys, and that can be
 * passed between Android components in a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the same fields in the same order. Each nullable Long is written after a 0/1 presence
 * flag, and the strings are written directly.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Country(
    @JsonProperty("id")
    val id: Long? = null,
    @JsonProperty("version")
    var version: Long? = null,
    @JsonProperty("ISOCode")
    var ISOCode: String? = null,
    @JsonProperty("countryName")
    var countryName: String? = null,
    @JsonProperty("currencyCode")
    var currencyCode: String? = null,
    @JsonProperty("countryCode")
    var countryCode: String? = null
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Flag 0 means null and no long follows. For example, an id of 42 writes 1 then 42, while
        // a null id writes only 0.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        if (version == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(version!!)
        }
        dest.writeString(ISOCode)
        dest.writeString(countryName)
        dest.writeString(currencyCode)
        dest.writeString(countryCode)
    }

    class Creator : android.os.Parcelable.Creator<Country> {
        override fun createFromParcel(source: android.os.Parcel): Country {
            // Each flag is read before deciding whether to read a long. Argument order matches the
            // write order, so reordering either side would shift every later field.
            return Country(
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readInt().let { if (it == 0) null else source.readLong() },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls((size))
        }

    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Country> = Creator()
    }
}
