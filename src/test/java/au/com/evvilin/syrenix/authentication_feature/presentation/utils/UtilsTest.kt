/*
 * Checks the input rules of Utils by pairing one accepted value with near-miss rejected ones, then
 * checks two arithmetic helpers; each test calls the static functions directly.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.utils

import java.math.BigDecimal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The input checks that login, register, password and vehicle screens rest on. */
class UtilsTest {

    @Test
    fun emailNeedsNameAtDomainAndShortTopLevel() {
        assertTrue(Utils.isEmailValid("driver.one@example.com"))
        assertFalse(Utils.isEmailValid("driver.example.com"))
        assertFalse(Utils.isEmailValid("driver@example"))
        // A six-letter top-level part is refused, so the top-level length is capped below six.
        assertFalse(Utils.isEmailValid("driver@example.abcdef"))
    }

    @Test
    fun passwordNeedsDigitLowerAndUpperWithoutSpaces() {
        assertTrue(Utils.isPasswordValid("aB1"))
        assertFalse(Utils.isPasswordValid("ab1"))
        assertFalse(Utils.isPasswordValid("AB1"))
        assertFalse(Utils.isPasswordValid("aBc"))
        assertFalse(Utils.isPasswordValid("aB 1"))
        // The soft check refuses only the empty string; a lone space passes, unlike the strict
        // check.
        assertFalse(Utils.isPasswordValidSoft(""))
        assertTrue(Utils.isPasswordValidSoft(" "))
    }

    @Test
    fun plateIsLettersAndDigitsOnly() {
        assertTrue(Utils.isPlateNoValid("ABC123"))
        assertFalse(Utils.isPlateNoValid("AB C1"))
        assertFalse(Utils.isPlateNoValid("AB-12"))
        assertFalse(Utils.isPlateNoValid(""))
        assertFalse(Utils.isPlateNoValid(null))
    }

    @Test
    fun durationAndPercentageArithmetic() {
        // 2 hours and 15 minutes give 2 × 60 + 15 = 135.
        assertEquals(135, Utils.convertHoursAndMinutesToDuration(2, 15))
        // compareTo ignores scale, unlike BigDecimal equals. 15 percent of 250 is 250 × 15 / 100 =
        // 37.5.
        assertEquals(0, BigDecimal("37.5").compareTo(Utils.percentage(BigDecimal(250), BigDecimal(15))))
    }
}
