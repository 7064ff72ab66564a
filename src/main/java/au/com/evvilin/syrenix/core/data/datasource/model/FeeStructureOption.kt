/*
 * Holds one fee structure option read from JSON by Jackson, ignoring unknown JSON fields, and
 * makes it Parcelable so Android can pass it between components. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Nested FeeStructure
 * and DaysOfTheWeek values are written inline by their own writeToParcel and read back through
 * their CREATORs.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.LocalTime

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeeStructureOption(
        @JsonProperty("id") var id: Long? = null,
        @JsonProperty("version") var version: Long? = null,
        @JsonProperty("feeStructure") var feeStructure: FeeStructure? = null,
        @JsonProperty("name") var name: String? = null,
        @JsonProperty("displayText") var displayText: String? = null,
        @JsonProperty("active") var active: Boolean? = null,
        @JsonProperty("isDefault") var isDefault: Boolean? = null,
        @JsonProperty("activeFrom") var activeFrom: LocalTime? = null,
        @JsonProperty("activeTo") var activeTo: LocalTime? = null,
        @JsonProperty("days") var days: MutableList<DaysOfTheWeek>? = null
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    // Nullable values are written behind a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (version == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(version!!)
        }
        if (feeStructure == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The nested FeeStructure writes its fields inline, so its CREATOR must read exactly
            // those values before name is read.
            feeStructure!!.writeToParcel(parcel, flags)
        }
        // Parcel.writeString accepts null itself, so the strings need no presence flag.
        parcel.writeString(name)
        parcel.writeString(displayText)
        if (active == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // A Boolean takes two ints, the flag and then the value: active = false writes 1, 0,
            // while null writes only 0.
            parcel.writeInt((if (active!!) 1 else 0))
        }
        if (isDefault == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt((if (isDefault!!) 1 else 0))
        }
        // Joda LocalTime goes through Java serialization, and readSerializable gives null back
        // when null was written.
        parcel.writeSerializable(activeFrom)
        parcel.writeSerializable(activeTo)
        if (days == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many to read: two days
            // write 1, 2, then two day records.
            parcel.writeInt(days!!.size)
            for (w in days!!) w.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<FeeStructureOption> {
        override fun createFromParcel(parcel: Parcel): FeeStructureOption {
            // Kotlin evaluates the arguments left to right, so the reads follow the constructor
            // order, which matches the write order.
            return FeeStructureOption(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else FeeStructure.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readSerializable() as LocalTime?,
                    parcel.readSerializable() as LocalTime?,
                    if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // The ArrayList is pre-sized, and exactly size day records are read into
                        // it to become the mutable days list.
                        ArrayList<DaysOfTheWeek>(size).also { arrayList -> repeat(size) { arrayList += DaysOfTheWeek.CREATOR.createFromParcel(parcel) } }
                    }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FeeStructureOption>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeStructureOption> = Creator()
    }
}
