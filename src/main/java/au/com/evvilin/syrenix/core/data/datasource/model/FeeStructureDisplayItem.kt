/*
 * Holds one named item of a fee structure display that Jackson reads from JSON, skipping unknown
 * properties, and that can be passed through Android Parcels. Its Creator reads id, version, the
 * owning FeeStructureDisplay, name and description in the order writeToParcel writes them, with an
 * int flag of 0 or 1 before each nullable non-string field.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeeStructureDisplayItem(
        @param:JsonProperty("id") var id: Long? = null,
        @param:JsonProperty("version") var version: Long? = null,
        @param:JsonProperty("feeStructureDisplay") var feeStructureDisplay: FeeStructureDisplay? = null,
        @param:JsonProperty("name") var name: String? = null,
        @param:JsonProperty("description") var description: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeStructureDisplayItem> = Creator()
    }

    class Creator : Parcelable.Creator<FeeStructureDisplayItem> {
        override fun createFromParcel(parcel: Parcel): FeeStructureDisplayItem {

            // A flag of 1 for the third field makes FeeStructureDisplay's creator consume its
            // whole nested record, including its own item list, from this parcel before name is
            // read.
            return FeeStructureDisplayItem(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else FeeStructureDisplay.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString())

        }

        override fun newArray(size: Int): Array<FeeStructureDisplayItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        if (version == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(version!!)
        }
        if (feeStructureDisplay == null) out.writeInt(0) else {
            out.writeInt(1)
            // Writes the full nested display inline, so its bytes sit between version and name in
            // this record.
            feeStructureDisplay!! .writeToParcel(out, flags)
        }
        out.writeString(name)
        out.writeString(description)

    }
}
