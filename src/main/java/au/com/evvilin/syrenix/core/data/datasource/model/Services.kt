/*
 * Carries a service entry parsed from JSON, with its customer, its ticket list and a few scalar
 * fields, and flattens it into a Parcel for passing between Android components. Nested Customer
 * and Ticket objects are written by their own writeToParcel and read back by their own CREATOR, so
 * each of those pairs must stay in step with this one. The field order in writeToParcel and
 * createFromParcel must match exactly.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class Services(
    @JsonProperty("customer")
    var customer: Customer? = null,
    @JsonProperty("tickets")
    var tickets: List<Ticket>? = null,
    @JsonProperty("id")
    var id: Long? = null,
    @JsonProperty("version")
    var version: Long? = null,
    @JsonProperty("iconUrl")
    var iconUrl: String? = null,
    @JsonProperty("title")
    var title: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The customer's fields follow its presence flag directly, with no length or boundary.
            // A mismatch between Customer's own write order and read order would therefore shift
            // every later field read here.
            this.customer!!.writeToParcel(dest, flags)
        }
        if (this.tickets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as a flag, a count, then each ticket in order, so two tickets
            // give 1, 2, ticket 0, ticket 1. An empty list writes 1 and 0 and reads back as an
            // empty list, not as null.
            dest.writeInt(this.tickets!!.size)
            for (i in this.tickets!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (this.id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.id!!)
        }
        if (this.version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.version!!)
        }
        dest.writeString(this.iconUrl)
        dest.writeString(this.title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Services> = object : Parcelable.Creator<Services> {
            override fun createFromParcel(source: Parcel): Services {
                val services = Services()
                services.customer =
                    if (source.readInt() == 0) null else Customer.CREATOR.createFromParcel(source)
                if (source.readInt() == 0) {
                    services.tickets = null
                } else {
                    val tickets = source.readInt()
                    // The count read back sets the list's initial capacity.
                    val list = ArrayList<Ticket>(tickets)
                    for (i in 0 until tickets) {
                        list.add(Ticket.CREATOR.createFromParcel(source))
                    }
                    services.tickets = list
                }
                services.id = if (source.readInt() == 0) null else source.readLong()
                services.version = if (source.readInt() == 0) null else source.readLong()
                // String fields carry null through readString without a flag.
                services.iconUrl = source.readString()
                services.title = source.readString()
                return services
            }

            override fun newArray(size: Int): Array<Services?> {
                return arrayOfNulls(size)
            }
        }
    }
}
