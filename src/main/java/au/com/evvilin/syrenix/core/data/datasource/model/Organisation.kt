/*
 * Models an organisation record that Jackson fills from JSON and that Android can pass between
 * components as a Parcelable. Every property is nullable and mutable, so any key missing from the
 * JSON leaves that property null. writeToParcel flattens the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order to rebuild the object, so the two
 * methods must always change together. The CREATOR field is how the Android framework finds that
 * Creator.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Keys in the JSON that have no matching property are skipped instead of failing deserialisation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Organisation(
    @JsonProperty("id")
    var id: Long? = null,
    @JsonProperty("version")
    var version: Long? = null,
    @JsonProperty("name")
    var name: String? = null,
    @JsonProperty("timezone")
    var timezone: String? = null,
    @JsonProperty("contactName")
    var contactName: String? = null,
    @JsonProperty("address1")
    var address1: String? = null,
    @JsonProperty("address2")
    var address2: String? = null,
    @JsonProperty("city")
    var city: String? = null,
    @JsonProperty("state")
    var state: String? = null,
    @JsonProperty("country")
    var country: String? = null,
    @JsonProperty("postcode")
    var postcode: String? = null,
    @JsonProperty("abn")
    var abn: String? = null,
    @JsonProperty("acn")
    var acn: String? = null,
    @JsonProperty("domain")
    var domain: String? = null,
    @JsonProperty("users")
    var users: MutableList<User>? = null,
    @JsonProperty("taxRate")
    var taxRate: BigDecimal? = null,
    @JsonProperty("minimumSurcharge")
    var minimumSurcharge: BigDecimal? = null,
    @JsonProperty("bsb")
    var bsb: Long? = null,
    @JsonProperty("accountNo")
    var accountNo: Long? = null,
    @JsonProperty("active")
    var active: Boolean? = null,
    @JsonProperty("backgroundKey")
    var backgroundKey: String? = null,
    @JsonProperty("valetPostpaid")
    var valetPostpaid: Boolean? = null,
    @JsonProperty("brandingImgUrl")
    var brandingImgUrl: String? = null,
    @JsonProperty("email")
    var email: String? = null,
    @JsonProperty("number")
    var number: String? = null) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  // The write order is the wire format: each field sits at a fixed position, so adding or
  // reordering a field here needs the same change in createFromParcel.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable longs use a presence int first: id = 42 writes 1 then 42, while id = null writes
    // only 0 and nothing follows.
    if (id == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(id!!)
    }
    if (version == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(version!!)
    }
    // Strings need no presence flag, because writeString records null itself and readString
    // returns it.
    parcel.writeString(name)
    parcel.writeString(timezone)
    parcel.writeString(contactName)
    parcel.writeString(address1)
    parcel.writeString(address2)
    parcel.writeString(city)
    parcel.writeString(state)
    parcel.writeString(country)
    parcel.writeString(postcode)
    parcel.writeString(abn)
    parcel.writeString(acn)
    parcel.writeString(domain)
    // The list is written as a flag, then a count, then each User; an empty list writes 1 and 0
    // and comes back as an empty list, not null.
    if (users == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(users!!.size)
      for (user in users!!) {
        parcel.writeParcelable(user, flags)
      }
    }
    // BigDecimal has no Parcel primitive, so it goes through Java serialization, which also
    // carries a null value.
    parcel.writeSerializable(taxRate)
    parcel.writeSerializable(minimumSurcharge)
    if (bsb == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(bsb!!)
    }
    if (accountNo == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeLong(accountNo!!)
    }
    // Booleans take two ints: true writes 1,1, false writes 1,0 and null writes 0.
    if (active == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (active!!) 1 else 0)
    }
    parcel.writeString(backgroundKey)
    if (valetPostpaid == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (valetPostpaid!!) 1 else 0)
    }
    parcel.writeString(brandingImgUrl)
    parcel.writeString(email)
    parcel.writeString(number)
  }

  // Rebuilds an Organisation by reading each field in the order writeToParcel wrote it.
  class Creator : Parcelable.Creator<Organisation> {
    override fun createFromParcel(parcel: Parcel): Organisation {
      var _id: Long?
      _id = null

      // Any nonzero flag counts as present, matching the 1 written for non-null values.
      if (parcel.readInt() != 0) {
        _id = parcel.readLong()
      }
      var _version: Long?
      _version = null

      if (parcel.readInt() != 0) {
        _version = parcel.readLong()
      }
      val name = parcel.readString()
      val timezone = parcel.readString()
      val contactName = parcel.readString()
      val address1 = parcel.readString()
      val address2 = parcel.readString()
      val city = parcel.readString()
      val state = parcel.readString()
      val country = parcel.readString()
      val postcode = parcel.readString()
      val abn = parcel.readString()
      val acn = parcel.readString()
      val domain = parcel.readString()
      var _users: MutableList<User>?
      _users = null

      if (parcel.readInt() != 0) {
        val size = parcel.readInt()
        _users = mutableListOf<User>()
        // With a size of 0 the range 0..-1 is empty, so no User is read; the class loader is used
        // to find and build each User.
        for (i in 0..size - 1) {
          _users.add(parcel.readParcelable<User>(Organisation::class.java.classLoader))
        }
      }
      // readSerializable returns a Serializable, so the cast restores the type while keeping null.
      val _taxRate = parcel.readSerializable() as BigDecimal?
      val _minimumSurcharge = parcel.readSerializable() as BigDecimal?
      var _bsb: Long?
      _bsb = null

      if (parcel.readInt() != 0) {
        _bsb = parcel.readLong()
      }
      var _accountNo: Long?
      _accountNo = null

      if (parcel.readInt() != 0) {
        _accountNo = parcel.readLong()
      }
      var _active: Boolean?
      _active = null

      if (parcel.readInt() != 0) {
        _active = parcel.readInt() != 0
      }
      val backgroundKey = parcel.readString()
      var _valetPostpaid: Boolean?
      _valetPostpaid = null

      if (parcel.readInt() != 0) {
        _valetPostpaid = parcel.readInt() != 0
      }
      val brandingImgUrl = parcel.readString()
      val email = parcel.readString()
      val number = parcel.readString()
      // Arguments are positional and must follow the constructor's parameter order, not the parcel
      // order.
      return Organisation(_id, _version, name, timezone, contactName, address1, address2, city, state, country, postcode, abn, acn, domain, _users, _taxRate, _minimumSurcharge, _bsb, _accountNo, _active, backgroundKey, _valetPostpaid, brandingImgUrl, email, number)
    }

    override fun newArray(size: Int): Array<Organisation?> {
      return arrayOfNulls<Organisation>(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Organisation> = Creator()
  }
}
