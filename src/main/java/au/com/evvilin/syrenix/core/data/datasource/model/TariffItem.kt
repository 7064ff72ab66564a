/*
 * Holds one entry of a tariff, bound from JSON by Jackson, and copies it through an Android
 * Parcel. The ids use presence flags. The tariff, type and fee structure go through
 * writeParcelable, which also stores each value's class so that readParcelable can find its
 * CREATOR with this class's loader. The dates and decimals are written by Java serialization and
 * cast back when read. The arguments in createFromParcel must stay in the same order as the writes
 * in writeToParcel.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import org.joda.time.DateTime

@JsonIgnoreProperties(ignoreUnknown = true)
data class TariffItem(
        @JsonProperty("id")
        var id: Long? = null,

        @JsonProperty("version")
        var version: Long? = null,

        @JsonProperty("tariff")
        var tariff: Tariff? = null,

        @JsonProperty("tariffItemType")
        var tariffItemType: TariffItemType? = null,

        @JsonProperty("start")
        var start: DateTime? = null,

        @JsonProperty("end")
        var end: DateTime? = null,

        @JsonProperty("feeStructure")
        var feeStructure: FeeStructure? = null,

        @JsonProperty("surchargeAmount")
        var surchargeAmount: BigDecimal? = null,

        @JsonProperty("surchargePercentage")
        var surchargePercentage: BigDecimal? = null
) : Parcelable {

    // Nullable ids are written with a leading presence flag (0 = null, 1 = present).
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
        // writeParcelable accepts null, so these references need no separate flag.
        parcel.writeParcelable(tariff, flags)
        parcel.writeParcelable(tariffItemType, flags)
        // Joda DateTime and BigDecimal are Serializable, so Java serialization carries them, and a
        // null writes a marker that reads back as null.
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        parcel.writeParcelable(feeStructure, flags)
        parcel.writeSerializable(surchargeAmount)
        parcel.writeSerializable(surchargePercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TariffItem> {
        override fun createFromParcel(parcel: Parcel): TariffItem {
            // Kotlin evaluates arguments left to right, so each read here matches the write at the
            // same position.
            return TariffItem(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readParcelable(TariffItem::class.java.classLoader),
                    parcel.readParcelable(TariffItem::class.java.classLoader),
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    parcel.readParcelable(TariffItem::class.java.classLoader),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<TariffItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TariffItem> = Creator()
    }
}
