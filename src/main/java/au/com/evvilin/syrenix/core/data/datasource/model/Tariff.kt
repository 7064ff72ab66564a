/*
 * Holds a tariff read from JSON by Jackson, which skips unknown keys, and copies it into an
 * Android Parcel and back. A Parcel stores no field names, so writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order with the same encoding. The
 * nested Organisation and each TariffItem are written by calling their own writeToParcel, and are
 * read back through their CREATOR objects, so no class name is stored for them. Android rebuilds
 * instances through the companion CREATOR.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Tariff(
        @JsonProperty("id")
        var id: Long? = null,

        @JsonProperty("version")
        var version: Long? = null,

        @JsonProperty("organisation")
        var organisation: Organisation? = null,

        @JsonProperty("name")
        var name: String? = null,

        @JsonProperty("description")
        var description: String? = null,

        @JsonProperty("tariffItems")
        var tariffItems: List<TariffItem>? = null,

        @JsonProperty("archived")
        var archived: Boolean? = null

) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val version = this.version
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version)
        }
        val organisation = this.organisation
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }
        // These strings need no presence flag because Parcel.writeString records null itself.
        parcel.writeString(name)
        parcel.writeString(description)
        val tariffItems = this.tariffItems
        if (tariffItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many items to rebuild; an empty list
            // writes flag 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(tariffItems.size)
            for (item in tariffItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        val archived = this.archived
        if (archived == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes ints: true is written as 1 then 1, false as 1 then 0, and null
            // as a single 0.
            parcel.writeInt(if (archived) 1 else 0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val version = if (parcel.readInt() == 0) null else parcel.readLong()
            // Calls Organisation.CREATOR directly to match the direct writeToParcel call on the
            // writing side.
            val organisation = if (parcel.readInt() == 0) null else Organisation.CREATOR.createFromParcel(parcel)
            val name = parcel.readString()
            val description = parcel.readString()
            val tariffItems: ArrayList<TariffItem>?
            if (parcel.readInt() == 0) {
                tariffItems = null
            } else {
                val size = parcel.readInt()
                tariffItems = ArrayList(size)
                for (i in 0 until size) {
                    tariffItems.add(TariffItem.CREATOR.createFromParcel(parcel))
                }
            }
            // Any nonzero int after the flag reads back as true.
            val archived = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return Tariff(id, version, organisation, name, description, tariffItems, archived)
        }

        override fun newArray(size: Int): Array<Tariff?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tariff> = Creator()
    }
}
