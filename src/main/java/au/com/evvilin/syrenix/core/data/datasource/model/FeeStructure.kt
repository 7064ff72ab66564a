/*
 * A named fee structure owned by an Organisation, holding lists of FeeStructureItem and
 * FeeStructureDisplay entries and an archived flag, read from JSON by Jackson and passed between
 * components by hand-written Parcel code. Nested objects are written inline by calling their own
 * writeToParcel rather than writeParcelable, so no class name is stored. That means
 * createFromParcel must call the matching CREATOR.createFromParcel for each nested object in
 * exactly the order they were written. Nullable values get a 0/1 presence flag, and lists also
 * carry their length.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeeStructure (
    @JsonProperty("id")
    var id: Long,
    @JsonProperty("version")
    var version: Long? = null,
    @JsonProperty("organisation")
    var organisation: Organisation? = null,
    @JsonProperty("name")
    var name: String? = null,
    @JsonProperty("description")
    var description: String? = null,
    @JsonProperty("feeStructureItems")
    var feeStructureItems: List<FeeStructureItem>? = null,
    @JsonProperty("feeStructureDisplays")
    var feeStructureDisplays: List<FeeStructureDisplay>? = null,
    @JsonProperty("archived")
    var archived: Boolean? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null Long, so it is written with no presence flag and must be the first
        // value read back.
        parcel.writeLong(id)
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version!!)
        }
        // The organisation is flattened into this parcel after a 1 flag, with no type information,
        // so only Organisation.CREATOR can read it back.
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(description)
        // A null list writes only 0, and any other list writes 1, its size, then each element. For
        // example, two items give 1, 2, item, item, and an empty list gives 1, 0, so empty and
        // null stay distinct after the round trip.
        if (feeStructureItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feeStructureItems!!.size)
            feeStructureItems!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (feeStructureDisplays == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feeStructureDisplays!!.size)
            feeStructureDisplays!!.forEach { it.writeToParcel(parcel, flags) }
        }
        // The Boolean becomes a flag plus an int: true gives 1, 1, false gives 1, 0, and null
        // gives 0.
        if (archived == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (archived!!) 1 else 0))
        }
    }

    companion object CREATOR : Parcelable.Creator<FeeStructure> {
        override fun createFromParcel(parcel: Parcel): FeeStructure {
            val id = parcel.readLong()
            val version = if (parcel.readInt() == 0) null else parcel.readLong()
            // The flag decides whether Organisation's fields follow; reading them when they were
            // not written would consume the following fields instead.
            val organisation = if (parcel.readInt() == 0) null else Organisation.CREATOR.createFromParcel(parcel)
            val name = parcel.readString()
            val description = parcel.readString()

            val feeStructureItems = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The stored size sets the list's capacity, and repeat reads exactly that many
                // elements, leaving the parcel positioned at the displays section.
                ArrayList<FeeStructureItem>(size).apply {
                    repeat(size) {
                        add(FeeStructureItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            val feeStructureDisplays = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<FeeStructureDisplay>(size).apply {
                    repeat(size) {
                        add(FeeStructureDisplay.CREATOR.createFromParcel(parcel))
                    }
                }
            }

            // Any nonzero stored int reads back as true.
            val archived = if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return FeeStructure(
                id,
                version,
                organisation,
                name,
                description,
                feeStructureItems,
                feeStructureDisplays,
                archived,
            )
        }

        override fun newArray(size: Int): Array<FeeStructure?> {
            return arrayOfNulls(size)
        }
    }
}
