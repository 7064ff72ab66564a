/*
 * Pairs an optional customer with an optional ticket list, filled from JSON by Jackson, and
 * flattens both into an Android Parcel and back. Nested Customer and Ticket values are written
 * through their own writeToParcel and rebuilt through their CREATORs in the same sequence.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Profile (

  @JsonProperty("customer") var customer : Customer? = null,
  @JsonProperty("tickets") var tickets : List<Ticket>? = null
):Parcelable {

    // Nullable values are written as a presence flag (0/1); the ticket list is followed by its size and items.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val customer = customer
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        val tickets = tickets
        if (tickets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many tickets follow. A null list writes 0 and an
            // empty one writes 1 then 0, so the two stay distinct.
            parcel.writeInt(tickets.size)
            for (ticket in tickets) {
                ticket.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            val customer = if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel)
            var tickets: ArrayList<Ticket>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The list is sized up front from the count just read. For example, flag and count
                // 1, 2 produce a two-element list.
                tickets = ArrayList(size)
                for (i in 0 until size) {
                    tickets.add(Ticket.CREATOR.createFromParcel(parcel))
                }
            }
            return Profile(customer, tickets)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
