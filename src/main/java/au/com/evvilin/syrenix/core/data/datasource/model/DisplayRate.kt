/*
 * Bundles a customer, its tickets, a name, a description and a list of rate items, filled from
 * JSON and passed between Android components as a Parcelable. Nested Customer, Ticket and
 * DisplayRateItems objects are written inline by their own writeToParcel and rebuilt by their
 * creators. Because of this, the read order in the Parcel constructor must mirror writeToParcel
 * exactly, or every later field shifts.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.parcelableCreator

/**
 * DisplayRate class helps to maintain display rate data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DisplayRate(
    @JsonProperty("customer")
    var customer: Customer? = null,
    @JsonProperty("tickets")
    var tickets: List<Ticket>? = null,
    @JsonProperty("name")
    var name: String? = "",
    @JsonProperty("description")
    var description: String? = "",
    @JsonProperty("displayRateItems")
    var displayRateItems: List<DisplayRateItems>? = null
) :
    Parcelable {
    // Each nullable field is preceded by a presence flag, lists also by their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Ticket.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<DisplayRateItems>().createFromParcel(parcel) }
    )

    /**
     * Null and empty lists stay distinct. Null writes only 0. An empty list writes 1 and then size
     * 0, which the reader rebuilds as List(0).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer!!.writeToParcel(parcel, flags)
        }
        if (tickets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the elements so the constructor knows how many records to
            // read. Two tickets give 1, 2, and then each ticket's fields.
            parcel.writeInt(tickets!!.size)
            for (node in tickets!!) {
                node.writeToParcel(parcel, flags)
            }
        }
        // writeString carries null on its own, so these strings need no presence flag even though
        // they may be null.
        parcel.writeString(name)
        parcel.writeString(description)
        if (displayRateItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayRateItems!!.size)
            for (node in displayRateItems!!) {
                node.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayRate> {
        override fun createFromParcel(parcel: Parcel): DisplayRate {
            return DisplayRate(parcel)
        }

        override fun newArray(size: Int): Array<DisplayRate?> {
            return arrayOfNulls(size)
        }
    }

}
