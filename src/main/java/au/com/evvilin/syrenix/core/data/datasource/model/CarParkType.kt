/*
 * Holds a car park type's id and name and lets Android pass it as a Parcelable, writing the id
 * behind a presence flag and the name as a plain string.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable

data class CarParkType(var id: Long? = null,
                  var name: String? = null):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null id writes only 0; otherwise 1 is written, then the long, which the Creator reads back
     * in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CarParkType> {
        override fun createFromParcel(parcel: Parcel): CarParkType {
            return CarParkType(if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CarParkType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarParkType> = Creator()
    }
}
