/*
 * Holds one fee structure item as read from JSON by Jackson and flattens it into an Android Parcel
 * and back. writeToParcel writes the fields in declaration order, and Creator.createFromParcel
 * reads them back in that same order, so adding, removing or reordering a field means changing
 * both sides together. Nested FeeStructure, DaysOfTheWeek and FeeBlock values are written inline
 * through their own writeToParcel and rebuilt through their CREATOR objects.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.LocalTime

/**
 * Unknown JSON keys are skipped, and missing keys leave their fields at the null default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FeeStructureItem(

    @JsonProperty("id")
    var id: Long? = null,

    @JsonProperty("version")
    var version: Long? = null,

    @JsonProperty("feeStructure")
    var feeStructure: FeeStructure? = null,

    @JsonProperty("name")
    var name: String? = null,

    @JsonProperty("selectedDays")
    var selectedDays: List<DaysOfTheWeek>? = null,

    @JsonProperty("start")
    var start: LocalTime? = null,

    @JsonProperty("end")
    var end: LocalTime? = null,

    @JsonProperty("prepaidStart")
    var prepaidStart: LocalTime? = null,

    @JsonProperty("allowMultiDay")
    var allowMultiDay: Boolean? = null,

    @JsonProperty("feeBlocks")
    var feeBlocks: List<FeeBlock>? = null

) : Parcelable {

    // Nullable values are preceded by an int flag: 0 for null, 1 for present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, id = 5 writes the int 1 then the long 5, while a null id writes only the
        // int 0.
        id?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        version?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        feeStructure?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // writeString records a null name itself, so no flag precedes it.
        parcel.writeString(name)
        // A list writes the flag, then its size, then each element, so an empty list (flag 1, size
        // 0) reads back as empty, not null.
        selectedDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { day -> day.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // These three times go through Java serialization, which records null itself.
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        parcel.writeSerializable(prepaidStart)
        allowMultiDay?.let {
            parcel.writeInt(1)
            // A second int carries the value, so true is written as 1, 1 and false as 1, 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        feeBlocks?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { block -> block.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<FeeStructureItem> {
        override fun createFromParcel(parcel: Parcel): FeeStructureItem = FeeStructureItem(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else FeeStructure.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<DaysOfTheWeek>(count).apply {
                    repeat(count) { add(DaysOfTheWeek.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readSerializable() as LocalTime?,
            parcel.readSerializable() as LocalTime?,
            parcel.readSerializable() as LocalTime?,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ArrayList<FeeBlock>().apply {
                repeat(parcel.readInt()) { add(FeeBlock.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun newArray(size: Int): Array<FeeStructureItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeeStructureItem> = Creator()
    }
}
