/*
 * Zone is a Jackson-mapped zone record that Android can also pass between components as a
 * Parcelable. writeToParcel writes every field in declaration order, and the Parcel constructor
 * reads them back in that same order. The two must stay in step, because the parcel holds no field
 * names and reading one slot early or late shifts every later value. Nullable numbers, Booleans,
 * the enum, Organisation and the services list are each written behind an int presence flag.
 * Strings, nested Parcelables and BigDecimals rely on Parcel's own null handling instead.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Unknown JSON keys are skipped instead of failing the mapping. The defaults are 0, empty string
 * or false for most fields, but null for several flags and objects. Because writeToParcel writes
 * flag 1 for a 0 default, a default-built Zone comes back from a parcel with 0, not null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Zone(
    @param:JsonProperty(value = "id")
    var id: Long? = 0,

    @param:JsonProperty(value = "version")
    var version: Long? = 0,

    @param:JsonProperty(value = "stateName")
    var stateName: String? = "",

    @param:JsonProperty(value = "organisation")
    var organisation: Organisation? = null,

    @param:JsonProperty(value = "zoneId")
    var zoneId: String? = "",

    @param:JsonProperty(value = "zoneReference")
    var zoneReference: String? = "",

    @param:JsonProperty(value = "zoneType")
    var zoneType: ZoneType? = null,

    @param:JsonProperty(value = "streetName")
    var streetName: String? = "",

    @param:JsonProperty(value = "northEast")
    var northEast: SyrenixLocation? = null,

    @param:JsonProperty(value = "southWest")
    var southWest: SyrenixLocation? = null,

    @param:JsonProperty(value = "numberOfBays")
    var numberOfBays: Int? = 0,

    @param:JsonProperty(value = "baysInUse")
    var baysInUse: Int? = 0,

    @param:JsonProperty(value = "ticketExitGracePeriod")
    var ticketExitGracePeriod: Int? = 0,

    @param:JsonProperty(value = "ticketEntryGracePeriod")
    var ticketEntryGracePeriod: Int? = 0,

    @param:JsonProperty(value = "archived")
    var archived: Boolean? = false,

    @param:JsonProperty(value = "allowReservations")
    var allowReservations: Boolean? = null,

    @param:JsonProperty(value = "allowMultiDayReservations")
    var allowMultiDayReservations: Boolean? = null,

    @param:JsonProperty(value = "carparkImage")
    var carparkImage: String? = "",

    @param:JsonProperty(value = "services")
    var services: List<Services>? = null,

    @param:JsonProperty(value = "maxBayForReservation")
    var maxBayForReservation: Int? = 0,

    @param:JsonProperty(value = "minActivationTime")
    var minActivationTime: Int? = 0,

    @param:JsonProperty(value = "reservationAmount")
    var reservationAmount: BigDecimal? = null,

    @param:JsonProperty(value = "allowSyrenixApp")
    var allowSyrenixApp: Boolean? = null,

    @param:JsonProperty(value = "reservationInfo")
    var reservationInfo: String? = "",

    @param:JsonProperty(value = "reservationDiscountAmount")
    var reservationDiscountAmount: BigDecimal? = null,

    @param:JsonProperty(value = "reservationDiscountPercentage")
    var reservationDiscountPercentage: BigDecimal? = null,

    @param:JsonProperty(value = "refundLimit")
    var refundLimit: Long? = 0,

    @param:JsonProperty(value = "allowFreeParking")
    var allowFreeParking: Boolean? = null,

    @param:JsonProperty(value = "availableSpaces")
    var availableSpaces: Int? = 0,

    @param:JsonProperty(value = "carParkType")
    var carParkType: CarParkType? = null,

    @param:JsonProperty(value = "displayRate")
    var displayRate: DisplayRate? = null,

    @param:JsonProperty(value = "opening")
    var opening: Opening? = null,

    @param:JsonProperty(value = "allowIparkBarcode")
    var allowIparkBarcode: Boolean? = null,

    @param:JsonProperty(value = "region")
    var region: Region? = null,

    @param:JsonProperty(value = "syrenixInfo")
    var syrenixInfo: String? = "",

    ) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Organisation.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ZoneType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readParcelable(Zone::class.java.classLoader),
        parcel.readParcelable(Zone::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The element count comes right after the presence flag, written by writeToParcel from
            // services.size. Exactly that many readParcelable calls follow, so the read position
            // ends at the flag of maxBayForReservation.
            val size = parcel.readInt()
            ArrayList<Services?>(size).apply {
                for (i in 0 until size) {
                    // Each element is read with Zone's class loader, matching the per-item
                    // writeParcelable calls, which store each item's class name ahead of its data.
                    add(parcel.readParcelable<Services>(Zone::class.java.classLoader))
                }
            } as List<Services>
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readParcelable(Zone::class.java.classLoader),
        parcel.readParcelable(Zone::class.java.classLoader),
        parcel.readParcelable(Zone::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readParcelable(Zone::class.java.classLoader),
        parcel.readString()
    )


    // This must mirror the Parcel constructor field for field. For example, id = 42 writes int 1
    // then long 42, while a null id writes a single int 0 and the reader then skips the long.
    // Adding, removing or reordering a line here without the same change in the constructor
    // corrupts every field after it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(it) }}
        version.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(it) }}
        parcel.writeString(stateName)
        // Organisation is written inline through its own writeToParcel rather than
        // writeParcelable, so no class name is stored. The reader therefore calls
        // Organisation.CREATOR directly instead of readParcelable.
        organisation.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); it.writeToParcel(parcel, flags)} }
        parcel.writeString(zoneId)
        parcel.writeString(zoneReference)
        // The enum is stored by constant name and rebuilt with ZoneType.valueOf. A name that is
        // not a ZoneType constant makes valueOf throw IllegalArgumentException on read.
        zoneType.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeString(it.name)} }
        parcel.writeString(streetName)
        // writeParcelable records null itself along with the class name, so these fields need no
        // presence flag. They are read with readParcelable using Zone's class loader.
        parcel.writeParcelable(northEast,flags)
        parcel.writeParcelable(southWest, flags)
        numberOfBays.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
        baysInUse.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
        ticketExitGracePeriod.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
        ticketEntryGracePeriod.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
        // Booleans take two ints: the presence flag, then 1 or 0. The reader treats any nonzero
        // value as true, so archived = false is written as 1, 0 and read back as false, not null.
        archived.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }}
        allowReservations.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }}
        allowMultiDayReservations.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }}
        parcel.writeString(carparkImage)
        services.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                // For a non-null list: flag 1, then the size, then one parcelable per item. An
                // empty list writes 1, 0 and reads back as an empty list, not as null.
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { service ->
                    parcel.writeParcelable(service, flags)
                }
            }
        }
        maxBayForReservation.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
        minActivationTime.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
        // BigDecimal goes through Java serialization, which also carries null. The constructor
        // casts readSerializable back to BigDecimal? at the matching slot.
        parcel.writeSerializable(reservationAmount)
        allowSyrenixApp.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }}
        parcel.writeString(reservationInfo)
        parcel.writeSerializable(reservationDiscountAmount)
        parcel.writeSerializable(reservationDiscountPercentage)
        // refundLimit is a Long, so it is written with writeLong and read with readLong. Using an
        // int here would misalign every field after it.
        refundLimit.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeLong(it) }}
        allowFreeParking.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }}
        availableSpaces.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(it) }}
        // These nested objects use writeParcelable, so the reader needs their CREATORs reachable
        // through Zone's class loader.
        parcel.writeParcelable(carParkType, flags)
        parcel.writeParcelable(displayRate, flags)
        parcel.writeParcelable(opening, flags)
        allowIparkBarcode.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) }}
        parcel.writeParcelable(region, flags)
        // syrenixInfo is the final slot. A new field must be added at the same position in both
        // this method and the Parcel constructor.
        parcel.writeString(syrenixInfo)


    }

    // Returning 0 reports that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the creator through a static field named CREATOR, which a companion object
    // with that name provides. createFromParcel just hands the parcel to the secondary
    // constructor.
    companion object CREATOR : Parcelable.Creator<Zone> {
        override fun createFromParcel(parcel: Parcel): Zone {
            return Zone(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Zone?> {
            return arrayOfNulls(size)
        }
    }

}
