/*
 * Groups a section's text with two optional lists for a sectioned RecyclerView adapter and makes
 * the whole structure Parcelable. The adapter gets its rows through getChildItems, which returns
 * childList; name is carried along but not used by that method. Serialization is nested: each list
 * entry is written by Child's own writeToParcel and read back via Child.CREATOR, so Child's layout
 * must stay in step with these loops. Fields are written in the order name, sectionText,
 * childList.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.intrusoft.sectionedrecyclerview.Section

@JsonIgnoreProperties(ignoreUnknown = true)
data class SectionHeader(
    @JsonProperty("name") var name: List<Child>? = null,
    @JsonProperty("sectionText") var sectionText: String? = "",
    @JsonProperty("childList") var childList: List<Child>? = null
) : Parcelable, Section<Child> {

    /**
     * Returns null when childList is null, and an empty list when it is empty.
     */
    override fun getChildItems(): List<Child>? {
        return childList
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null list is written as 1, then its size, then each item. An empty list writes
            // 1, 0 and reads back as an empty list, distinct from null.
            name!!.size.let {
                parcel.writeInt(it)
                // The loop variable shadows the property name, so inside the loop it refers to one
                // Child.
                for (name in name!!) {
                    name.writeToParcel(parcel, flags)
                }
            }
        }
        // sectionText defaults to empty, but a null value is still written and read back as null.
        parcel.writeString(sectionText)
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            childList!!.size.let {
                parcel.writeInt(it)
                for (child in childList!!) {
                    child.writeToParcel(parcel,flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionHeader> {
        override fun createFromParcel(parcel: Parcel): SectionHeader {
            // Each list is a presence marker, then its size, then its items
            val name = parcel.readInt().let {
                if (it == 0)
                    null
                else
                    parcel.readInt().let { size ->
                        ArrayList<Child>(size).apply { for (i in 0 until size) add(Child.CREATOR.createFromParcel(parcel)) }
                    }
            }
            val sectionText = parcel.readString()
            val childList = parcel.readInt().let {
                if (it == 0)
                    null
                else
                    parcel.readInt().let { size ->
                        ArrayList<Child>(size).apply { for (i in 0 until size) add(Child.CREATOR.createFromParcel(parcel)) }
                    }
            }
            // Arguments are passed by position in constructor order.
            return SectionHeader(name, sectionText, childList)
        }

        override fun newArray(size: Int): Array<SectionHeader?> {
            return arrayOfNulls(size)
        }
    }
}
