/*
 * Holds one funding source record, filled by Jackson from JSON keys named after each property with
 * unknown keys ignored, and passes it between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must visit the eight fields in the same order, since a Parcel
 * carries no field names. Nullable numbers and booleans travel as a presence flag followed by the
 * value, while the strings go straight through writeString, which carries null itself.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model class for a funding source
 */

@JsonIgnoreProperties(ignoreUnknown = true)
data class FundingSource(
    @param:JsonProperty("id") var id: Long? = null,
    @param:JsonProperty("version") var version: Long? = null,
    @param:JsonProperty("primary") var primary: Boolean? = null,
    @param:JsonProperty("archived") var archived: Boolean? = null,
    @param:JsonProperty("cardType") var cardType: String? = null,
    @param:JsonProperty("obfuscatedCardNumber") var obfuscatedCardNumber: String? = null,
    @param:JsonProperty("merchantId") var merchantId: String? = null,
    @param:JsonProperty("expiryDate") var expiryDate: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: id = 42 writes 1 then 42, while id = null writes only 0, so the reader takes 0 as
     * absent and skips the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            if (version == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(version!!)
            }
            if (primary == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean is stored as an Int, 1 for true and 0 for false, because the
                // matching read treats any non-zero value as true.
                writeInt(if (primary!!) 1 else 0)
            }
            if (archived == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (archived!!) 1 else 0)
            }
            writeString(cardType)
            writeString(obfuscatedCardNumber)
            writeString(merchantId)
            writeString(expiryDate)
        }
    }

    companion object CREATOR : Parcelable.Creator<FundingSource> {
        override fun createFromParcel(parcel: Parcel): FundingSource {

            // Arguments follow the constructor order: id, version, primary, archived, then the
            // four strings. Each flag is read before its value, because Kotlin evaluates arguments
            // left to right.
            return FundingSource(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FundingSource?> {
            return arrayOfNulls(size)
        }
    }
}
