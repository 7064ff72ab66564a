/*
 * Holds one parking zone record that Jackson fills from JSON keys matching the property names, and
 * that Android can pass between components as a Parcelable. writeToParcel writes the fields in one
 * fixed order, and Creator.createFromParcel reads them back in that same order, so any field
 * added, removed or reordered must change in both places. Each nullable number is written as a 0/1
 * presence flag, followed by the value only when it is present. Region and PermitArea are written
 * as nested parcelables and read back with this class's class loader.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ignoreUnknown lets JSON that has extra keys still deserialize into this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BeaconZone(@JsonProperty("id") var id: Long? = null,
                      @JsonProperty("zoneId") var zoneId: String? = null,
                      @JsonProperty("zoneReference") var zoneReference: String? = null,
                      @JsonProperty("streetName") var streetName: String? = null,
                      @JsonProperty("carparkImage") var carparkImage: String? = null,
                      @JsonProperty("region") var region: Region? = null,
                      @JsonProperty("numberOfBays") var numberOfBays: Int? = null,
                      @JsonProperty("availableBays") var availableBays: Int? = null,
                      @JsonProperty("minimumPayDuration") var minimumPayDuration: Int? = null,
                      @JsonProperty("maximumPayDuration") var maximumPayDuration: Int? = null,
                      @JsonProperty("expiredTickets") var expiredTickets: Int? = null,
                      @JsonProperty("activeTickets") var activeTickets: Int? = null,
                      @JsonProperty("permitArea") var permitArea: PermitArea? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the wire format that createFromParcel depends on. For example, a null id
     * writes only the int 0, while an id of 5 writes the int 1 and then the long 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(zoneId)
        out.writeString(zoneReference)
        out.writeString(streetName)
        out.writeString(carparkImage)
        // writeParcelable records a null marker when region is null, so readParcelable returns
        // null on the other side.
        out.writeParcelable(region, flags)
        // The same flag-then-value pattern repeats for each nullable Int, keeping null distinct
        // from 0.
        if (numberOfBays == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(numberOfBays!!)
        }
        if (availableBays == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(availableBays!!)
        }
        if (minimumPayDuration == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(minimumPayDuration!!)
        }
        if (maximumPayDuration == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(maximumPayDuration!!)
        }
        if (expiredTickets == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(expiredTickets!!)
        }
        if (activeTickets == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(activeTickets!!)
        }
        out.writeParcelable(permitArea, flags)
    }

    /**
     * Rebuilds a BeaconZone by reading values in exactly the order writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<BeaconZone> {
        override fun createFromParcel(parcel: Parcel): BeaconZone {
            // Kotlin evaluates arguments left to right, so each presence flag is read before its
            // value, and the values are read in constructor order. If the flag is 0, no value
            // follows, so the next read belongs to the next field.
            return BeaconZone(if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<Region>(BeaconZone::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable<PermitArea>(BeaconZone::class.java.classLoader))
        }

        /**
         * Lets the framework allocate typed arrays of this class, with every slot starting as
         * null.
         */
        override fun newArray(size: Int): Array<BeaconZone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeaconZone> = Creator()
    }
}
