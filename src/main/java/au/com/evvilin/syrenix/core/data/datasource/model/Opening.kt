/*
 * Describes an opening with a name, a description and an optional list of OpeningBlocks, filled
 * from JSON and passed between Android components as a Parcel. The list is written as a presence
 * flag, a size and then each block's own parcel data. createFromParcel reads these back in the
 * same order, rebuilding each block through OpeningBlocks.CREATOR.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Opening(@JsonProperty("name")
                   var name: String? = null,

                   @JsonProperty("description")
                   var description: String? = null,

                   @JsonProperty("openingBlocks")
                   var openingBlocks: List<OpeningBlocks>? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(description)
        // presence flag, then the size and each block
        openingBlocks?.let {
            writeInt(1)
            writeInt(it.size)
            for (blocks in it) {
                // Each block writes itself into the same parcel, so the reader must consume
                // exactly what each block wrote before reading the next.
                blocks.writeToParcel(this, flags)
            }
        } ?: writeInt(0)
    }

    class Creator : Parcelable.Creator<Opening> {
        override fun createFromParcel(parcel: Parcel): Opening = Opening(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A 0 flag restores null, which stays distinct from an empty list, since an
                    // empty list writes 1 and size 0.
                    null
                } else {
                    // For two blocks, the parcel holds 1, 2, then both blocks' data, and the size
                    // sets the loop count and the list capacity.
                    val size = parcel.readInt()
                    val list = ArrayList<OpeningBlocks>(size)
                    for (i in 0 until size) {
                        list.add(OpeningBlocks.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
        )

        override fun newArray(size: Int): Array<Opening?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Opening> = Creator()
    }
}
