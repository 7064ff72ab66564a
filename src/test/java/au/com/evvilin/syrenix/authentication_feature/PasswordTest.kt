package au.com.evvilin.syrenix.authentication_feature

import android.view.View
import android.widget.EditText

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password.ForgotPasswordFragment
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginFragment
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass.ChangeTemporaryPasswordFragment
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fasterxml.jackson.databind.node.ObjectNode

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

/** J2 replace a temporary password, J3 reset a forgotten password, from the login screen. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    private fun demo(): ObjectNode = backend.state().withArray("customers").first { it["id"].asLong() == 1L } as ObjectNode

    private fun loginScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitFor("login screen") { Host.current(activity, R.id.nav_host_fragment) is LoginFragment }
        return activity
    }

    private fun type(activity: MainActivity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * The cast throws if the newest dialog is not a MaterialDialog.
     */
    private fun ok() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

    /** Logs in with a temporary password, accepts the prompt and returns on the change screen. */
    private fun tempPasswordScreen(): MainActivity {
        synchronized(backend) { demo().put("password", "Tmp123456").withObject("/user").put("passwordChangeRequired", true) }
        val activity = loginScreen()
        type(activity, R.id.login_email, "demo@syrenix.com")
        type(activity, R.id.login_password, "Tmp123456")
        activity.findViewById<View>(R.id.login_button).performClick()
        Host.waitFor("temporary password prompt") { Host.dialogText().contains(activity.getString(R.string.a_temporary_password_has_been_used_please_set_new_password)) }
        // No activity starts while the temporary password prompt is open.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        ok()
        Host.waitFor("change screen") { Host.current(activity, R.id.nav_host_fragment) is ChangeTemporaryPasswordFragment }
        return activity
    }

    @Test
    fun temporaryPasswordIsReplacedAndTheUserSignedIn() {
        val activity = tempPasswordScreen()
        type(activity, R.id.change_temporary_password_new, "NewPass1")
        type(activity, R.id.change_temporary_password_confirm, "NewPass1")
        activity.findViewById<View>(R.id.change_temporary_password_button).performClick()
        Host.waitFor("navigation") { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(NavigationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Each recorded line carries the request body, so the old and new passwords are found with
        // `contains`.
        assertTrue(backend.received().any { it.startsWith("POST /api/customer/change") && it.contains("\"oldPassword\":\"Tmp123456\"") && it.contains("\"newPassword\":\"NewPass1\"") })
        // The last request is a new login with the new password, made after the change succeeds.
        assertTrue(backend.received().last().startsWith("POST /api/customer/v4/authenticate") && backend.received().last().contains("NewPass1"))
        assertEquals("NewPass1", demo()["password"].asText())
        assertFalse(demo()["user"]["passwordChangeRequired"].asBoolean())
    }

    @Test
    fun mismatchedNewPasswordsAreNotSent() {
        val activity = tempPasswordScreen()
        type(activity, R.id.change_temporary_password_new, "NewPass1")
        type(activity, R.id.change_temporary_password_confirm, "NewPass2")
        activity.findViewById<View>(R.id.change_temporary_password_button).performClick()
        Host.waitFor("mismatch dialog") { Host.dialogText().contains(activity.getString(R.string.confirm_password_does_not_match)) }
        // A mismatch stops the change on the device, and the stored password stays the temporary
        // one.
        assertFalse(backend.received().any { it.startsWith("POST /api/customer/change") })
        assertEquals("Tmp123456", demo()["password"].asText())
    }

    private fun forgotScreen(): MainActivity {
        val activity = loginScreen()
        activity.findViewById<View>(R.id.login_forgot_password).performClick()
        Host.waitFor("forgot screen") { Host.current(activity, R.id.nav_host_fragment) is ForgotPasswordFragment }
        return activity
    }

    @Test
    fun forgottenPasswordIsResetByEmail() {
        val activity = forgotScreen()
        type(activity, R.id.forgot_password_email, "demo@syrenix.com")
        activity.findViewById<View>(R.id.reset_btn).performClick()
        // The message is the string resource, a space, then the address.
        Host.waitFor("sent dialog") { Host.dialogText().contains(activity.getString(R.string.temp_password_has_sent_to) + " demo@syrenix.com") }

        // An exact match: method, path, a space, then the compact JSON body.
        assertTrue(backend.received().any { it == "POST /api/user/password/reset {\"email\":\"demo@syrenix.com\"}" })
        val mail = backend.state()["outbox"].last()
        assertEquals("demo@syrenix.com", mail["to"].asText())
        // The mailed body equals the customer's new stored password, and the flag below requires
        // it to be changed at the next login.
        assertEquals(demo()["password"].asText(), mail["body"].asText())
        assertTrue(demo()["user"]["passwordChangeRequired"].asBoolean())
        ok()
        Host.waitFor("back to login") { Host.current(activity, R.id.nav_host_fragment) is LoginFragment }
    }

    @Test
    fun forgotPasswordEmailChecks() {
        val activity = forgotScreen()
        val field = activity.findViewById<EditText>(R.id.forgot_password_email)
        // The error is cleared before each tap so the assertion sees an error set by that tap.
        // `waitFor { true }` lets the looper run once. The expected text is a literal, not a
        // string resource.
        for (email in listOf("", "demo@syrenix")) {
            field.setText(email)
            field.error = null
            activity.findViewById<View>(R.id.reset_btn).performClick()
            Host.waitFor { true }
            assertEquals("Invalid Email", field.error?.toString())
        }
        // Neither address reached the server.
        assertFalse(backend.received().any { it.contains("password/reset") })
    }

    @Test
    fun unknownEmailIsRefused() {
        val activity = forgotScreen()
        type(activity, R.id.forgot_password_email, "nobody@syrenix.com")
        activity.findViewById<View>(R.id.reset_btn).performClick()
        // An unknown address gets the error dialog and leaves the user on the reset screen, with
        // the button enabled for another try.
        Host.waitFor("error dialog") { Host.dialogText().contains(activity.getString(R.string.error_incorrect_email)) }
        assertTrue(Host.current(activity, R.id.nav_host_fragment) is ForgotPasswordFragment)
        assertTrue(activity.findViewById<View>(R.id.reset_btn).isEnabled)
    }
}
