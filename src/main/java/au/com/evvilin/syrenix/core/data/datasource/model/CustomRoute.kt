/*
 * Holds one route step that Jackson fills from JSON, skipping unknown keys, and that travels
 * through Android Parcels. All six fields are non-null. The Point is written as a Java
 * Serializable after the five primitive and string values, and Creator reads them back in that
 * order.
 */
package au.com.evvilin.syrenix.core.data.datasource.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.mapbox.geojson.Point

@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomRoute(
    @JsonProperty("distance")
    var distance: Double,
    @JsonProperty("duration")
    var duration: Double,
    @JsonProperty("instruction")
    var instruction: String,
    @JsonProperty("type")
    var type: String,
    @JsonProperty("modifier")
    var modifier: String,
    @JsonProperty("point")
    var point: Point
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeDouble(distance)
        dest.writeDouble(duration)
        dest.writeString(instruction)
        dest.writeString(type)
        dest.writeString(modifier)
        // The point is written last, so the reader must cast readSerializable back to Point in the
        // final position.
        dest.writeSerializable(point)
    }

    class Creator : android.os.Parcelable.Creator<CustomRoute> {
        override fun createFromParcel(source: android.os.Parcel): CustomRoute {
            // Each readString()!! throws if its slot holds null. Parcels from writeToParcel always
            // fill these slots because the properties are non-null.
            return CustomRoute(
                source.readDouble(),
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as Point
            )
        }

        override fun newArray(size: Int): Array<CustomRoute?> {
            return arrayOfNulls((size))
        }

    }

    companion object {
        /**
         * Exposes the Creator as a static CREATOR field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<CustomRoute> = Creator()
    }
}
