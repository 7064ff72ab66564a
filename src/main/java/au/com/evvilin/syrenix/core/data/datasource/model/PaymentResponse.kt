/*
 * Holds a payment response's url and id, mapped from JSON by Jackson with unknown keys ignored and
 * parcelable for Android. The url is written as a plain string, which carries null by itself,
 * while the id gets an int presence flag before its long. createFromParcel reads them back in that
 * order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Represents the web service's payment response model
 *
 * @property id Id returned with the response
 * @property url Url returned with the response
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentResponse(

    @JsonProperty(value = "url")
    var url: String? = null,

    @JsonProperty(value = "id")
    var id: Long? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)

        // writeLong has no null form, so 0 marks an absent id and no long follows.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            return PaymentResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
