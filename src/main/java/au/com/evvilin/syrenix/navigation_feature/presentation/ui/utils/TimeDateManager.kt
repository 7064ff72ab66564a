package au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Formats the Joda date-times of tickets, fees, permits and reservations for display.
 *
 * The plain getters show the instant in the device's current time zone. The
 * `...TimeOfOrgTimeZone` pair shows it in the zone of the organisation that runs the car park
 * (an id such as "Australia/Perth"), falling back to the device's zone when the id is null,
 * blank or unknown. getDateAndTimeNoConversion keeps the zone the DateTime already carries.
 * Month and day names follow the device's locale.
 */
class TimeDateManager {

    fun getDTMillis(dateTime: DateTime): Long = dateTime.millis

    /** "25/12/2024" */
    fun getDate(dateTime: DateTime): String = format(DATE, dateTime, deviceZone())

    /** "Wed 25 Dec 2024" */
    fun getDateWithDay(dateTime: DateTime): String = format(DATE_WITH_DAY, dateTime, deviceZone())

    /** "Wed 25 Dec" */
    fun getDayAndMonth(dateTime: DateTime): String = format(DAY_AND_MONTH, dateTime, deviceZone())

    /** "25/12/2024 09:05 AM" */
    fun getDateAndTime(dateTime: DateTime): String =
        format(DATE_AND_TIME, dateTime, deviceZone())

    /**
     * "2024-12-25T09:05:00", in the DateTime's own zone, for the dates that the app sends to the
     * server. A null date-time stands for now.
     */
    fun getDateAndTimeNoConversion(dateTime: DateTime?): String {
        val value = dateTime ?: DateTime()
        return format(NO_CONVERSION, value, value.zone)
    }

    /** "25 Dec 2024" */
    fun getDateHistory(dateTime: DateTime): String = format(HISTORY, dateTime, deviceZone())

    /** "09:05 AM" */
    fun getHourAndMins(dateTime: DateTime): String =
        format(HOUR_AND_MINS, dateTime, deviceZone())

    /** As getDateHistory, in the organisation's time zone. */
    fun getDateHistoryTimeOfOrgTimeZone(dateTime: DateTime, timeZone: String?): String =
        format(HISTORY, dateTime, orgZone(timeZone))

    /** As getHourAndMins, in the organisation's time zone. */
    fun getHourAndMinsTimeOfOrgTimeZone(dateTime: DateTime, timeZone: String?): String =
        format(HOUR_AND_MINS, dateTime, orgZone(timeZone))

    private fun format(pattern: String, dateTime: DateTime, zone: DateTimeZone): String =
        formatter(pattern).withZone(zone).print(dateTime)

    private fun formatter(pattern: String): DateTimeFormatter = DateTimeFormat.forPattern(pattern)

    // Read on each call, so a change of the device's zone applies at once.
    private fun deviceZone(): DateTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault())

    private fun orgZone(timeZone: String?): DateTimeZone {
        if (timeZone.isNullOrBlank()) return deviceZone()
        return try {
            DateTimeZone.forID(timeZone.trim())
        } catch (e: IllegalArgumentException) {
            deviceZone()
        }
    }

    private companion object {
        const val DATE = "dd/MM/yyyy"
        const val DATE_WITH_DAY = "EEE dd MMM yyyy"
        const val DAY_AND_MONTH = "EEE dd MMM"
        const val DATE_AND_TIME = "dd/MM/yyyy hh:mm a"
        const val NO_CONVERSION = "yyyy-MM-dd'T'HH:mm:ss"
        const val HISTORY = "dd MMM yyyy"
        const val HOUR_AND_MINS = "hh:mm a"
    }
}
