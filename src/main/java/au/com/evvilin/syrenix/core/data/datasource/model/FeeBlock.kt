/*
 * A Jackson-mapped fee block linked to one FeeStructureItem, carrying a priority, fee type, fee
 * amount, block duration and max duration, which also moves between Android components as a
 * Parcelable. Unknown JSON properties are skipped. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in that same order to rebuild the object.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class FeeBlock(
    @JsonProperty("id")
    var id: Long? = null,
    @JsonProperty("version")
    var version: Long? = null,
    @JsonProperty("feeStructureItem")
    var feeStructureItem: FeeStructureItem? = null,
    @JsonProperty("priority")
    var priority: Int? = null,
    @JsonProperty("feeType")
    var feeType: String? = null,
    @JsonProperty("feeAmount")
    var feeAmount: BigDecimal? = null,
    @JsonProperty("blockDuration")
    var blockDuration: BigDecimal? = null,
    @JsonProperty("maxDuration")
    var maxDuration: BigDecimal? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 presence flag comes before each nullable Long or Int, because Parcel cannot store
        // null for primitives. For example, an id of 42 writes 1 then 42, while a null id writes
        // only 0, and the reader checks the flag before reading the value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(version!!)
        }
        // writeParcelable stores the class name along with the value, so a null item needs no
        // separate flag. Reading it back needs a class loader that can find FeeStructureItem.
        parcel.writeParcelable(feeStructureItem, flags)
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority!!)
        }
        parcel.writeString(feeType)
        // BigDecimal values go through Java serialization, which keeps both null and scale, and
        // each is cast back to BigDecimal? when read.
        parcel.writeSerializable(feeAmount)
        parcel.writeSerializable(blockDuration)
        parcel.writeSerializable(maxDuration)
    }

    companion object CREATOR : Parcelable.Creator<FeeBlock> {
        override fun createFromParcel(parcel: Parcel): FeeBlock {
            // Every read must follow the exact order of writeToParcel, because moving or dropping
            // one field on either side shifts all later fields onto the wrong values.
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val version = if (parcel.readInt() == 0) null else parcel.readLong()
            val feeStructureItem = parcel.readParcelable<FeeStructureItem>(FeeBlock::class.java.classLoader)
            val priority = if (parcel.readInt() == 0) null else parcel.readInt()
            val feeType = parcel.readString()
            val feeAmount = parcel.readSerializable() as BigDecimal?
            val blockDuration = parcel.readSerializable() as BigDecimal?
            val maxDuration = parcel.readSerializable() as BigDecimal?
            return FeeBlock(
                id,
                version,
                feeStructureItem,
                priority,
                feeType,
                feeAmount,
                blockDuration,
                maxDuration
            )
        }

        override fun newArray(size: Int): Array<FeeBlock?> {
            return arrayOfNulls(size)
        }
    }
}
