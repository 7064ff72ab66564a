/*
 * Holds a saved zone's identifiers, street name and image reference, and lets it be passed between
 * Android components as a Parcelable. Only id gets an explicit presence marker; the four strings
 * rely on writeString and readString, which carry null themselves. The reader in CREATOR must
 * consume values in exactly the order they were written.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 *  Used to store Users saved details
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SavedZone(var id: Long? = null,
                     val zoneId: String?,
                     val zoneReference: String?,
                     val streetName: String?,
                     val carparkImage: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes just 0; otherwise it writes 1 and then the long, so id 42 becomes int 1
        // followed by long 42.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        // These strings are read back by position, so reordering them here without matching
        // createFromParcel swaps the fields.
        parcel.writeString(zoneId)
        parcel.writeString(zoneReference)
        parcel.writeString(streetName)
        parcel.writeString(carparkImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedZone> {
        override fun createFromParcel(parcel: Parcel): SavedZone {
            return SavedZone(
                parcel.readInt().let {
                    if (it == 0)
                        null
                    else
                        parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SavedZone?> {
            return arrayOfNulls(size)
        }
    }
}
