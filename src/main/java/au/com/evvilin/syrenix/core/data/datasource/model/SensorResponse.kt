/*
 * Holds one sensor record parsed from JSON by Jackson and lets it be passed between Android
 * components through a Parcel. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse. Every parameter defaults to null, so
 * any key missing from the JSON leaves its field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SensorResponse(
    @JsonProperty("latitude") var latitude: Double? = null,
    @JsonProperty("level") var level: String? = null,
    @JsonProperty("location") var location: String? = null,
    @JsonProperty("longitude") var longitude: Double? = null,
    @JsonProperty("spaceId") var spaceId: Int? = null,
    @JsonProperty("spaceLabel") var spaceLabel: String? = null,
    @JsonProperty("suburb") var suburb: String? = null,
    @JsonProperty("status") var status: String? = null,
    @JsonProperty("active") var active: Boolean? = null
) :
    Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number is written as a presence flag, followed by the value only when it
        // is present. A latitude of -37.8 writes 1 then -37.8, and a null latitude writes just 0.
        if (this.latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.latitude!!)
        }
        // writeString stores null itself, so string fields need no presence flag.
        dest.writeString(this.level)
        dest.writeString(this.location)
        if (this.longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.longitude!!)
        }
        if (this.spaceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.spaceId!!)
        }
        dest.writeString(this.spaceLabel)
        dest.writeString(this.suburb)
        dest.writeString(this.status)
        if (this.active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean goes out as a second int: true is 1 and false is 0. So active=false
            // writes 1 then 0.
            dest.writeInt(if (this.active!!) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SensorResponse> = object : Parcelable.Creator<SensorResponse> {
            override fun createFromParcel(source: Parcel): SensorResponse {
                val sensor = SensorResponse()
                // Reads mirror writeToParcel step for step. When the flag read is 0, the value
                // read is skipped because no value was written.
                sensor.latitude = if (source.readInt() == 0) null else source.readDouble()
                sensor.level = source.readString()
                sensor.location = source.readString()
                sensor.longitude = if (source.readInt() == 0) null else source.readDouble()
                sensor.spaceId = if (source.readInt() == 0) null else source.readInt()
                sensor.spaceLabel = source.readString()
                sensor.suburb = source.readString()
                sensor.status = source.readString()
                // Any nonzero second int reads back as true.
                sensor.active = if (source.readInt() == 0) null else source.readInt() != 0
                return sensor
            }

            override fun newArray(size: Int): Array<SensorResponse?> = arrayOfNulls(size)
        }
    }
}
