/*
 * Runs under Robolectric so that android.location.Location can be built, and checks two helpers:
 * the box GeoLocation computes around a point, and TimeDateManager's hour-and-minute text for a
 * UTC instant in a named zone, which must equal the device-zone text when the zone id is unknown.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils

import android.location.Location

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nearby-zones box (J8) and times shown in the car park's own time zone (J27, J34). */
@RunWith(RobolectricTestRunner::class)
class ZoneRulesTest {

    @Test
    fun nearbyBoxSpansTheDistanceAroundTheDevice() {
        val here = Location("test").apply { latitude = -33.87; longitude = 151.21 }
        // A 1.0 km distance on a 6371.01 km radius is 1/6371.01 radians, which is the 0.008993
        // degrees the asserts below use.
        val box = GeoLocation.fromLocation(here).boundingCoordinates(1.0, 6371.01)
        // One kilometre is 0.008993 degrees of latitude; longitude widens by 1 / cos(latitude).
        assertEquals(-33.87 - 0.008993, box.southWest.latitude, 1e-5)
        assertEquals(-33.87 + 0.008993, box.northEast.latitude, 1e-5)
        assertEquals(151.21 + 0.008993 / Math.cos(Math.toRadians(33.87)), box.northEast.longitude, 1e-4)
        assertTrue(box.southWest.longitude < 151.21)
    }

    @Test
    fun organisationTimesUseTheirZoneAndFallBackToTheDevice() {
        val utcHalfPastMidnight = DateTime(2026, 3, 1, 0, 30, DateTimeZone.UTC)
        val dates = TimeDateManager()
        assertTrue(dates.getHourAndMinsTimeOfOrgTimeZone(utcHalfPastMidnight, "Australia/Perth").startsWith("08:30"))
        // At this instant Sydney is on daylight time, UTC+11, while Perth stays at UTC+8.
        assertTrue(dates.getHourAndMinsTimeOfOrgTimeZone(utcHalfPastMidnight, "Australia/Sydney").startsWith("11:30"))
        assertEquals(
            dates.getHourAndMins(utcHalfPastMidnight),
            dates.getHourAndMinsTimeOfOrgTimeZone(utcHalfPastMidnight, "Not/AZone")
        )
    }
}
