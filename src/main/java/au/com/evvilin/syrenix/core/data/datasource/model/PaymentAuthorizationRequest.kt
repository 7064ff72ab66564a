/*
 * Holds an authorization request's purchase type, transaction type and referenced model id.
 * Jackson binds these to JSON keys of the same names, and the class is parcelable for passing
 * between Android components. Each nullable field is parcelled as an int presence flag, followed
 * by its value only when present. createFromParcel reads flags and values in the same field order,
 * so writer and reader must change together.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents the web service's auth request model
 *
 * @property purchaseType Purchase type of the request
 * @property transactionType Transaction type of the request
 * @property referenceModelId Id of the referenced model
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentAuthorizationRequest(

    @JsonProperty(value = "purchaseType")
    var purchaseType: PurchaseType? = null,

    @JsonProperty(value = "transactionType")
    var transactionType: TransactionType? = null,

    @JsonProperty(value = "referenceModelId")
    var referenceModelId: Long? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Enums travel by constant name: flag 0 means null, and flag 1 is followed by the name,
        // which valueOf maps back and which throws if no such constant exists.
        if (purchaseType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(purchaseType!!.name)
        }
        if (transactionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(transactionType!!.name)
        }
        if (referenceModelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(referenceModelId!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentAuthorizationRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentAuthorizationRequest {
            // Arguments evaluate left to right, so each flag is read just before its value,
            // matching the write order; the id test is written as != 0 but means the same as the
            // others.
            return PaymentAuthorizationRequest(
                if (parcel.readInt() == 0) null else PurchaseType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TransactionType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<PaymentAuthorizationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
