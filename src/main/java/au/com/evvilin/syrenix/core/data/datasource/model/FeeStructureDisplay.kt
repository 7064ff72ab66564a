/*
 * Holds a named fee structure display that Jackson reads from JSON, skipping unknown properties,
 * and that can be passed through Android Parcels. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: id, version, feeStructure, name, description, displayItems.
 * Each nullable non-string field is preceded by an int flag, 0 for null and 1 for present, and the
 * nested FeeStructure and each item are written and read inline in the same parcel.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeeStructureDisplay(
        @param:JsonProperty("id") var id: Long? = null,
        @param:JsonProperty("version") var version: Long? = null,
        @param:JsonProperty("feeStructure") var feeStructure: FeeStructure? = null,
        @param:JsonProperty("name") var name: String? = null,
        @param:JsonProperty("description") var description: String? = null,
        @param:JsonProperty("displayItems") var displayItems: List<FeeStructureDisplayItem>? = null
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeeStructureDisplay> = Creator()
    }

    class Creator : Parcelable.Creator<FeeStructureDisplay> {
        override fun createFromParcel(parcel: Parcel): FeeStructureDisplay {
            // Reads the fields in exactly the order writeToParcel wrote them; the list is rebuilt
            // by reading its size and then that many items, so a size of 0 gives an empty list,
            // not null.
            return FeeStructureDisplay(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else FeeStructure.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<FeeStructureDisplayItem>().apply { repeat(parcel.readInt()) { add(FeeStructureDisplayItem.CREATOR.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<FeeStructureDisplay?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For id = 5 the parcel gets int 1 then long 5; for null only int 0 is written, matching
        // the flag check on read.
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        if (version == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(version!!)
        }
        if (feeStructure == null) out.writeInt(0) else {
            out.writeInt(1)
            feeStructure!!.writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeString(description)
        if (displayItems == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(displayItems!!.size)
            displayItems!!.forEach { it.writeToParcel(out, flags) }
        }


    }
}
