/*
 * Holds a ticket record that Jackson builds from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel flattens every property in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always be edited
 * together. Nullable numbers, booleans and the inline Zone, Organisation and BankEntry values are
 * preceded by an int presence flag. Strings, serializable values and writeParcelable values rely
 * on Parcel's own null encoding instead.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

/**
 * Unknown JSON keys are skipped rather than failing deserialization, and every property defaults
 * to null, so a key absent from the JSON simply stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Ticket(
    @JsonProperty("id") var id: Long? = null,
    @JsonProperty("customer") var customer: Customer? = null,
    @JsonProperty("vehicle") var vehicle: Vehicle? = null,
    @JsonProperty("zone") var zone: Zone? = null,
    @JsonProperty("organisation") var organisation: Organisation? = null,
    @JsonProperty("ticketType") var ticketType: String? = null,
    @JsonProperty("entered") var entered: DateTime? = null,
    @JsonProperty("exited") var exited: DateTime? = null,
    @JsonProperty("duration") var duration: Long? = null,
    @JsonProperty("ticketFee") var ticketFee: BigDecimal? = null,
    @JsonProperty("taxFee") var taxFee: BigDecimal? = null,
    @JsonProperty("surchargeFee") var surchargeFee: BigDecimal? = null,
    @JsonProperty("paymentAuthorizationRequest") var paymentAuthorizationRequest: PaymentAuthorizationRequest? = null,
    @JsonProperty("reconciled") var reconciled: Boolean? = null,
    @JsonProperty("bankEntry") var bankEntry: BankEntry? = null,
    @JsonProperty("paidAmount") var paidAmount: BigDecimal? = null,
    @JsonProperty("paidDuration") var paidDuration: Int? = null,
    @JsonProperty("url") var url: String? = null,
    @JsonProperty("currencyCode") var currencyCode: String? = null,
    @JsonProperty("gst") var gst: BigDecimal? = null,
    @JsonProperty("surcharge") var surcharge: BigDecimal? = null,
    @JsonProperty("promocode") var promocode: String? = null,
    @JsonProperty("paymentDate") var paymentDate: DateTime? = null,
    @JsonProperty("alreadyPaid") var alreadyPaid: Boolean? = null,
    @JsonProperty("sessionStartDateTime") var sessionStartDateTime: DateTime? = null,
    @JsonProperty("totalPaid") var totalPaid: BigDecimal? = null,
    @JsonProperty("expired") var expired: Boolean? = null
) : Parcelable {

    // Nullable primitives and nested parcelables are preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is a var, so it is copied to a local to allow the smart cast to Long below.
        val id = this.id
        if (id == null) {
            // For example, id = 42 writes int 1 then long 42, while null writes only int 0; the
            // reader checks the flag before reading a long.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        // writeParcelable records the object's class name with its data, which is why the reader
        // must pass a class loader for these fields.
        parcel.writeParcelable(customer, flags)
        parcel.writeParcelable(vehicle, flags)
        val zone = this.zone
        if (zone == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Zone is written inline through its own writeToParcel with no class name, so the
            // reader has to call Zone.CREATOR directly instead of readParcelable.
            zone.writeToParcel(parcel, flags)
        }
        val organisation = this.organisation
        if (organisation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            organisation.writeToParcel(parcel, flags)
        }
        parcel.writeString(ticketType)
        // DateTime and BigDecimal values go through Java serialization, and readSerializable
        // returns them untyped, so the reader casts each one back.
        parcel.writeSerializable(entered)
        parcel.writeSerializable(exited)
        val duration = this.duration
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        parcel.writeSerializable(ticketFee)
        parcel.writeSerializable(taxFee)
        parcel.writeSerializable(surchargeFee)
        parcel.writeParcelable(paymentAuthorizationRequest, flags)
        val reconciled = this.reconciled
        if (reconciled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean costs two ints, for example reconciled = false writes 1 then 0, and null
            // writes a single 0.
            parcel.writeInt(if (reconciled) 1 else 0)
        }
        val bankEntry = this.bankEntry
        if (bankEntry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Like zone, bankEntry is written inline, and the reader rebuilds it with
            // parcelableCreator<BankEntry>().
            bankEntry.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(paidAmount)
        val paidDuration = this.paidDuration
        if (paidDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // paidDuration is an Int and is written with writeInt, whereas duration above is a
            // Long; the reader must match each width.
            parcel.writeInt(paidDuration)
        }
        parcel.writeString(url)
        parcel.writeString(currencyCode)
        parcel.writeSerializable(gst)
        parcel.writeSerializable(surcharge)
        parcel.writeString(promocode)
        parcel.writeSerializable(paymentDate)
        val alreadyPaid = this.alreadyPaid
        if (alreadyPaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (alreadyPaid) 1 else 0)
        }
        parcel.writeSerializable(sessionStartDateTime)
        parcel.writeSerializable(totalPaid)
        val expired = this.expired
        if (expired == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // expired is the last value written, so a new field appended here must also be read as
            // the last constructor argument.
            parcel.writeInt(if (expired) 1 else 0)
        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because Android finds a Parcelable's creator under that field
    // name when unparcelling.
    companion object CREATOR : Parcelable.Creator<Ticket> {
        override fun createFromParcel(parcel: Parcel): Ticket {
            // Constructor arguments are positional and mirror the write order; reading one field
            // with the wrong type or order shifts every later read. Each readInt() == 0 check
            // consumes a presence flag written above.
            return Ticket(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readParcelable(Ticket::class.java.classLoader),
                parcel.readParcelable(Ticket::class.java.classLoader),
                if (parcel.readInt() == 0) null else Zone.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Organisation.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readParcelable(Ticket::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<BankEntry>().createFromParcel(parcel),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Supplies a null-filled array that Parcel fills when reading arrays of Ticket.
         */
        override fun newArray(size: Int): Array<Ticket?> {
            return arrayOfNulls(size)
        }
    }
}
