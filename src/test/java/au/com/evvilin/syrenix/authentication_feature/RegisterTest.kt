/*
 * Drives the registration screens of MainActivity under Robolectric against the backend from
 * Host.backend(), covering registration with a first vehicle, a taken email, each field check and
 * the terms page. Tests click real views and read field errors, visibility and dialog text. They
 * then check the requests the backend recorded and the customer it stored. Each test first reaches
 * the form through registerScreen, directly or through toVehicleStep, because that call sets
 * activity and every helper reads views from it. The backend is stopped after every test.
 */
package au.com.evvilin.syrenix.authentication_feature

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.TermsAndConditionFragment
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginFragment
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterFragment
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J4 register an account with its first vehicle (3 steps), J5 terms and conditions, and the form's checks. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    /**
     * Each test instance gets its own backend, and stop() shuts it down after every test.
     */
    private val backend = Host.backend()
    /**
     * Set only by registerScreen, so any helper called before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    @After
    fun stop() = backend.stop()

    private fun registerScreen() {
        // setup() takes the activity through create, start and resume, so the login fragment can
        // be shown in the nav host.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitFor("login screen") { Host.current(activity, R.id.nav_host_fragment) is LoginFragment }
        tap(R.id.login_register)
        // The form is treated as ready only once RegisterFragment holds a country list, since the
        // country pickers open their rows from it.
        Host.waitFor("countries") { (Host.current(activity, R.id.nav_host_fragment) as? RegisterFragment)?.listOfCountry != null }
    }

    /**
     * After the click, waitFor gets a condition that is already true.
     */
    private fun tap(id: Int) { activity.findViewById<View>(id).performClick(); Host.waitFor { true } }
    /**
     * Sets the text directly, with no key events and no focus change.
     */
    private fun type(id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)
    /**
     * Null when the field shows no error.
     */
    private fun error(id: Int): String? = activity.findViewById<TextView>(id).error?.toString()
    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
     */
    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Opens a picker and taps the row with [label]. */
    private fun pick(id: Int, label: String) {
        tap(id)
        // Throws ClassCastException if the newest dialog is not a MaterialDialog.
        val rows = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The list is measured and laid out by hand so its rows exist as children. Only rows that
        // fit in the 1000 by 2000 bounds are created.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // first throws NoSuchElementException when no laid-out row carries the label.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { Host.texts(it).contains(label) }
        row.performClick()
        Host.waitFor { true }
    }

    /**
     * Fills every first-step field with a valid value. The password "Secret12" has a digit,
     * lowercase and uppercase letters, and no spaces.
     */
    private fun personalDetails(email: String = "new.driver@syrenix.com") {
        type(R.id.register_first_name, "New")
        type(R.id.register_second_name, "Driver")
        type(R.id.register_email, email)
        type(R.id.register_password, "Secret12")
        type(R.id.register_confirm_password, "Secret12")
        pick(R.id.register_country, "Australia")
        type(R.id.register_mobile, "0412345678")
    }

    private fun toVehicleStep() {
        registerScreen()
        personalDetails()
        tap(R.id.toolbar_register_next)
        Host.waitFor("vehicle step") { shown(R.id.register_step2) }
    }

    @Test
    fun registersTheAccountWithItsVehicleAndSignsIn() {
        toVehicleStep()
        // The personal country fills the vehicle's in advance.
        assertEquals("Australia", activity.findViewById<TextView>(R.id.register_vehicle_country).text.toString())
        type(R.id.register_registration, "new123")
        pick(R.id.register_vehicle_country, "Australia")
        Host.waitFor("states") { backend.received().contains("GET /api/country/state?cId=1") }
        pick(R.id.register_vehicle_type, "MOTORBIKE")
        // compoundDrawables[0] is the drawable at the start (left) of the field, which must come
        // from the motorbike icon resource.
        val icon = activity.findViewById<TextView>(R.id.register_vehicle_type).compoundDrawables[0]
        assertEquals(R.drawable.ic_motorbike, shadowOf(icon).createdFromResId)
        tap(R.id.toolbar_register_next)
        Host.waitFor("confirm step") { shown(R.id.register_step3) }
        val confirm = Host.texts(activity.findViewById(R.id.register_step3))
        // The mobile typed as "0412345678" must show as "(+61) 412345678": the leading 0 is
        // dropped and the country code is put in front.
        assertTrue(confirm.toString(), confirm.containsAll(listOf("New", "Driver", "new.driver@syrenix.com", "(+61) 412345678")))

        tap(R.id.register_confirm)
        Host.waitFor("created dialog") { Host.dialogText().contains(activity.getString(R.string.successful_created_account)) }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("navigation") { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(backend.received().any { it.startsWith("POST /api/customer/register/validate") })
        // The sign-in request must be the last one the backend got, which shows the account is
        // signed in after registration. The request text doubles as the failure message.
        assertTrue(backend.received().last(), backend.received().last().startsWith("POST /api/customer/v4/authenticate {\"username\":\"new.driver@syrenix.com\",\"password\":\"Secret12\"}"))
        val customer = backend.state()["customers"].first { it["email"].asText() == "new.driver@syrenix.com" }
        // The stored mobile keeps neither the leading 0 nor the country code.
        assertEquals(listOf("New", "Driver", "412345678", "Australia", "Secret12"),
            listOf("givenName", "familyName", "mobile", "country", "password").map { customer[it].asText() })
        val vehicle = customer["vehicles"].single()
        assertEquals(listOf("NEW123", "Australia", "MOTORBIKE"), listOf("registration", "country", "vehicleType").map { vehicle[it].asText() })
    }

    @Test
    fun takenEmailStaysOnTheFirstStep() {
        // The email passed below already belongs to a customer in the backend state, so the
        // validation step must refuse it.
        registerScreen()
        personalDetails(email = "demo@syrenix.com")
        tap(R.id.toolbar_register_next)
        Host.waitFor("taken dialog") { Host.dialogText().contains(activity.getString(R.string.username_unavailable_msg)) }
        assertEquals(activity.getString(R.string.username_unavailable_title), error(R.id.register_email))
        assertTrue(shown(R.id.register_step1))
        assertFalse(shown(R.id.register_step2))
        // Checks that no v2/register request was sent, so no account is created.
        assertFalse(backend.received().any { it.contains("v2/register") })
    }

    /** Each first-step field in order: the first bad one is flagged and nothing is sent. */
    @Test
    fun personalDetailsChecks() {
        registerScreen()
        // Clears the field's error first so an error left from an earlier round cannot pass the
        // assertion. Because each field is made valid only after its own check, every tap finds
        // the next field in order as the first bad one.
        fun flags(id: Int, message: Int) {
            activity.findViewById<TextView>(id).error = null
            tap(R.id.toolbar_register_next)
            assertEquals(activity.getString(message), error(id))
        }
        flags(R.id.register_first_name, R.string.invalid_first_name)
        type(R.id.register_first_name, "New")
        flags(R.id.register_second_name, R.string.invalid_last_name)
        type(R.id.register_second_name, "Driver")
        // An empty email and one with no top-level part must both be flagged.
        for (email in listOf("", "new.driver@syrenix")) {
            type(R.id.register_email, email)
            flags(R.id.register_email, R.string.invalid_email)
        }
        type(R.id.register_email, "new.driver@syrenix.com")
        flags(R.id.register_password, R.string.invalid_password)
        type(R.id.register_password, "Secret12")
        // The confirmation differs from the password by one character.
        type(R.id.register_confirm_password, "Secret13")
        flags(R.id.register_confirm_password, R.string.password_and_confirm_password_does_not_match)
        type(R.id.register_confirm_password, "Secret12")
        // No country has been picked yet.
        flags(R.id.register_country, R.string.please_select_a_country)
        pick(R.id.register_country, "Australia")
        assertNull(error(R.id.register_country))
        // empty, an Australian landline, a New Zealand mobile, too short
        for (mobile in listOf("", "0292345678", "+64211234567", "04123")) {
            type(R.id.register_mobile, mobile)
            flags(R.id.register_mobile, R.string.invalid_mobile_num)
        }
        assertTrue(shown(R.id.register_step1))
        // No validation request may be sent while any first-step field is bad.
        assertFalse(backend.received().any { it.contains("register/validate") })
    }

    @Test
    fun vehicleChecks() {
        toVehicleStep()
        // Also asserts that the third step never appears while a vehicle field is bad.
        fun flags(id: Int, message: Int) {
            activity.findViewById<TextView>(id).error = null
            tap(R.id.toolbar_register_next)
            assertEquals(activity.getString(message), error(id))
            assertFalse(shown(R.id.register_step3))
        }
        // An empty plate, one with a space and one with a hyphen are all refused; a plate may hold
        // only letters and digits.
        for (plate in listOf("", "AB 123", "AB-123")) {
            type(R.id.register_registration, plate)
            flags(R.id.register_registration, R.string.invalid_registration_alpha)
        }
        type(R.id.register_registration, "AB123")
        // The vehicle country is filled in advance from the personal country, so it is cleared
        // here to trigger its check.
        type(R.id.register_vehicle_country, "")
        flags(R.id.register_vehicle_country, R.string.please_select_country)
        pick(R.id.register_vehicle_country, "Australia")
        assertNull(error(R.id.register_vehicle_country))
        // Clearing the type text makes the vehicle type count as unselected.
        type(R.id.register_vehicle_type, "")
        flags(R.id.register_vehicle_type, R.string.please_select_vehicle_type)
        assertFalse(backend.received().any { it.contains("v2/register") })
    }

    @Test
    fun termsAndConditionsOpenInAWebView() {
        registerScreen()
        // The terms page must open in its own fragment, load the terms_url string with JavaScript
        // enabled, and return to the form on toolbar back.
        tap(R.id.register_terms_and_condition)
        Host.waitFor("terms") { Host.current(activity, R.id.nav_host_fragment) is TermsAndConditionFragment }
        assertEquals("Terms And Condition", activity.findViewById<TextView>(R.id.toolbar_HelpWebviewActivity_title).text.toString())
        val web = activity.findViewById<WebView>(R.id.helpWebviewActivity_webview)
        assertEquals(activity.getString(R.string.terms_url), shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled)
        tap(R.id.toolbar_back)
        Host.waitFor("back to register") { Host.current(activity, R.id.nav_host_fragment) is RegisterFragment }
    }
}
