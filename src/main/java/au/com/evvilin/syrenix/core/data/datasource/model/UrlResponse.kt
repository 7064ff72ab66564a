/*
 * Wraps one optional url read from JSON so it can be passed between Android components as a
 * Parcelable.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UrlResponse(@JsonProperty("url") var url: String? = null) : Parcelable {
    /**
     * Reads back the single string that writeToParcel writes; a null url survives the round trip
     * because Parcel's string calls keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UrlResponse> {
        override fun createFromParcel(parcel: Parcel): UrlResponse {
            return UrlResponse(parcel)
        }

        override fun newArray(size: Int): Array<UrlResponse?> {
            return arrayOfNulls(size)
        }
    }
}
