package au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils

import android.location.Location

import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * A point on a sphere, latitude and longitude in degrees, used to ask the server for the zones
 * near the user.
 */
class GeoLocation private constructor(val latitude: Double, val longitude: Double) {

    /**
     * The corners of the smallest latitude/longitude box that holds every point within a
     * distance of the centre. Where the box crosses the 180° meridian, southWest.longitude is
     * greater than northEast.longitude; where it reaches a pole, it spans every longitude.
     */
    class BoundingBox(val southWest: GeoLocation, val northEast: GeoLocation)

    /**
     * distance and radius are in the same unit (the callers use kilometres and the Earth's mean
     * radius, 6371.01). The distance, as an angle at the centre of the sphere, is distance /
     * radius: the box spans that angle in latitude either side, and in longitude the angle at
     * which a circle of that angular size touches its meridians, asin(sin(angle) / cos(latitude)).
     */
    fun boundingCoordinates(distance: Double, radius: Double): BoundingBox {
        require(radius > 0.0) { "radius must be positive: $radius" }
        require(distance >= 0.0) { "distance must not be negative: $distance" }

        val angle = distance / radius
        val radLat = Math.toRadians(latitude)
        val radLon = Math.toRadians(longitude)

        var minLat = radLat - angle
        var maxLat = radLat + angle
        var minLon: Double
        var maxLon: Double

        if (minLat > MIN_LAT && maxLat < MAX_LAT) {
            val deltaLon = asin(sin(angle) / cos(radLat))
            minLon = radLon - deltaLon
            if (minLon < MIN_LON) minLon += 2.0 * PI
            maxLon = radLon + deltaLon
            if (maxLon > MAX_LON) maxLon -= 2.0 * PI
        } else {
            // A pole lies inside the circle, so every meridian passes through it.
            minLat = max(minLat, MIN_LAT)
            maxLat = min(maxLat, MAX_LAT)
            minLon = MIN_LON
            maxLon = MAX_LON
        }

        return BoundingBox(
            southWest = fromRadians(minLat, minLon),
            northEast = fromRadians(maxLat, maxLon)
        )
    }

    companion object {
        private const val MIN_LAT = -PI / 2
        private const val MAX_LAT = PI / 2
        private const val MIN_LON = -PI
        private const val MAX_LON = PI

        fun fromLocation(location: Location): GeoLocation =
            GeoLocation(location.latitude, location.longitude)

        private fun fromRadians(latitude: Double, longitude: Double): GeoLocation =
            GeoLocation(Math.toDegrees(latitude), Math.toDegrees(longitude))
    }
}
