/*
 * Gathers stateless helpers for the authentication screens: regex checks for email, password and
 * plate, simple null and length checks, system-service queries for network, keyboard and GPS, and
 * conversions for strings, percentages, durations and UTC dates. Each function uses only its
 * arguments and the constants at the end of the object, so the calls can be made in any order. The
 * two duration helpers belong together: one turns hours and minutes into a total minute count, and
 * the other builds localized text from plural resources.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.utils

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.text.Html
import android.view.View
import android.view.inputmethod.InputMethodManager

import au.com.evvilin.syrenix.R

import java.math.BigDecimal
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * Utility class that provides useful methods for the validations and other generic tasts
 */
object Utils {

    /**
     * Validate email
     */
    fun isEmailValid(email: String): Boolean {
        val pattern: Pattern
        val EMAIL_PATTERN = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}"
        pattern = Pattern.compile(
            EMAIL_PATTERN,
            Pattern.CASE_INSENSITIVE
        )
        return pattern.matcher(email).matches()
    }

    /**
     * Validate the password
     */
    fun isPasswordValid(password: String?): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        // The lookaheads require a digit, a lowercase letter, an uppercase letter and no
        // whitespace, so at least three characters are needed in practice: "aB3" passes and "ab3"
        // fails.
        val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{2,}$"

        pattern = Pattern.compile(PASSWORD_PATTERN)
        matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * Soft Validate password
     */
    fun isPasswordValidSoft(password: String?): Boolean {
        return password != null && password.length > 0
    }

    fun isUserNameValid(username: String?): Boolean {
        // Needs at least three characters, and null is rejected.
        return username != null && username.length > 2
    }


    /**
     * Checkes if the network is available in the devie
     * @param context the conext of the activity
     * @return true if network is available else false
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        var isNetworkAvailable = false
        // If the service is any other kind of object, the result stays false; otherwise only an
        // active network that is connected counts.
        if (connectivityManager is ConnectivityManager) {
            val networkInfo = connectivityManager.activeNetworkInfo
            isNetworkAvailable = networkInfo != null && networkInfo.isConnected
        }
        return isNetworkAvailable
    }

    /**
     * Hides the keyboard
     */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun removedDot(mString: String): String {
        return mString.replace(".", "")


    }
    /**
     * Validate plate number
     */
    fun isPlateNoValid(name: String?): Boolean {
        val pattern: Pattern
        var isValid = false
        // The whole name must be letters or digits, so "ABC123" passes while "AB 123" and "AB-12"
        // fail.
        val EMAIL_PATTERN = "^[a-zA-Z0-9][a-zA-Z0-9]*$"
        pattern = Pattern.compile(
            EMAIL_PATTERN
        )
        if (name != null) {
            isValid = pattern.matcher(name).matches()
            val USERNAME_PATTERN = "^[\\p{L} .'-]+$"
            // A name of 1–50 characters made of letters, spaces, dots, apostrophes or hyphens is
            // set to false if it contains any whitespace.
            if (name.length in 1..50 && Pattern.compile(USERNAME_PATTERN).matcher(name).matches()) {
                for (ch in name.toCharArray()) {
                    if (Character.isWhitespace(ch)) {
                        isValid = false
                    }
                }
            }
        }
        return isValid
    }

    fun isStringValid(strVal: String?): Boolean {
        // Rejects null, the empty string and a single space, but two spaces pass.
        return if (strVal != null && strVal.length > 0 && strVal != " ") true else false
    }

    /**
     * Check whether GPS is enabled on the device
     */
    fun isGPSenabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        try {
            // Any exception from the provider query is reported as GPS being off.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        } catch (ex: Exception) {
            return false
        }
    }

    /**
     * calculate simple percentage
     */
    fun percentage(base: BigDecimal, pct: BigDecimal?): BigDecimal {
        // Dividing by 100 always ends in a finite decimal, so an exact divide with no rounding
        // works: 250 × 12 = 3000, which gives 30.
        return base.multiply(pct).divide(ONE_HUNDRED)
    }


    /**
     * Strip an html string to get just the text
     * @param html the html string
     * @return the text in the string
     */
    fun stripHtml(html: String?): String {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            .toString()
    }

    fun convertHoursAndMinutesToDuration(hours: Int, minutes: Int): Int {
        // This is the total in minutes: for example, 2 hours and 15 minutes gives 135.
        val Duration = (hours * 60) + minutes
        Timber.d("convertHoursAndMinutesToDuration Duration = %d", Duration)
        return Duration
    }

    fun convertDurationToDisplayText(hours: Int, minutes: Int, context: Context): String {
        var durationStr = ""
        Timber.d("convertDurationToDisplayText hours = %d  minutes = %d", hours, minutes)
        val res = context.resources
        // Below one hour only the minutes text is shown, even for 0 minutes; a whole number of
        // hours leaves out the minutes part.
        if (hours < 1) {
            durationStr = String.format(
                "%s",
                res.getQuantityString(R.plurals.numberOfMinutes, minutes, minutes)
            )
        } else {
            if (minutes > 0) {
                durationStr = String.format(
                    "%s %s",
                    res.getQuantityString(R.plurals.numberOfHours, hours, hours),
                    res.getQuantityString(R.plurals.numberOfMinutes, minutes, minutes)
                )
            } else {
                durationStr = String.format(
                    "%s",
                    res.getQuantityString(R.plurals.numberOfHours, hours, hours)
                )
            }
        }
        return durationStr
    }

    fun replaceSpace(mString: String): String {
        return mString.replace(" ", "_")
    }

    /**
     * Convert a date in string format to date time format
     */
    fun stringToDateTimeUTC(mDateString: String?): DateTime {
        val formatter = DateTimeFormat.forPattern(DATE_TIME_PATTERN_FULL).withZoneUTC()
        // The Z field reads the offset in the text and the result is given in UTC; text that does
        // not fit the pattern makes Joda throw IllegalArgumentException.
        return formatter.parseDateTime(mDateString)
    }

    const val REGEX_USERNAME = ""
    const val DATE_TIME_PATTERN_FULL = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    val ONE_HUNDRED = BigDecimal(100)
}
