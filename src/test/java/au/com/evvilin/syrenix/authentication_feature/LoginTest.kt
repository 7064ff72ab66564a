package au.com.evvilin.syrenix.authentication_feature

import android.view.View
import android.widget.EditText

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginFragment
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.register.RegisterFragment
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash.SplashFragment
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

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

/** J1 from the app's start: splash, the forced-update check, login, NavigationActivity. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /**
     * The login screen appears only after the splash and the version check have passed, so this
     * wait covers both of them.
     */
    private fun loginScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitFor("login screen") { Host.current(activity, R.id.nav_host_fragment) is LoginFragment }
        return activity
    }

    /**
     * Sets the texts directly and clicks once. Any checks on the input are left to the app.
     */
    private fun logIn(activity: MainActivity, email: String, password: String) {
        activity.findViewById<EditText>(R.id.login_email).setText(email)
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        activity.findViewById<View>(R.id.login_button).performClick()
    }

    @Test
    fun logsInAndOpensNavigationWithTheProfile() {
        val activity = loginScreen()
        // A look at the register screen first: back on login, one tap still logs in once.
        activity.findViewById<View>(R.id.login_register).performClick()
        Host.waitFor("register screen") { Host.current(activity, R.id.nav_host_fragment) is RegisterFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        Host.waitFor("login screen again") { activity.findViewById<View?>(R.id.login_button) != null }
        logIn(activity, "demo@syrenix.com", "demo1234")
        Host.waitFor("navigation") { shadowOf(activity).peekNextStartedActivity() != null }
        // Each `waitFor { true }` idles the main looper for 50 ms once and then returns. Twenty
        // rounds give a second login request or a second activity start time to happen, and the
        // two checks below would then catch it.
        repeat(20) { Host.waitFor { true } }
        // This consumes the first started intent, so the `peekNextStartedActivity` at the end sees
        // only a later one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBundleExtra("bundle")!!.containsKey("profile"))
        // Exactly one authenticate request, even after the round trip to the register screen.
        assertEquals(1, backend.received().count { it.startsWith("POST /api/customer/v4/authenticate") })
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun startPassesTheVersionCheckToTheLoginScreen() {
        val activity = loginScreen()
        // The version file is requested before the login screen is reached.
        assertTrue(backend.received().any { it.startsWith("GET /syrenix-static/syrenix/V3/syrenix-android-version.json") })
        assertTrue(Host.texts(activity.window.decorView).contains(activity.getString(R.string.forgot_password)))
    }

    @Test
    fun olderInstallIsStoppedAtTheSplash() {
        // The app is 4.3.49: a minimum of 4.4 is higher, part by part.
        for (minimum in listOf("99.0.0", "4.4")) {
            (backend.state().get("version") as com.fasterxml.jackson.databind.node.ObjectNode).put("minVersionName", minimum)
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            Host.waitFor("update dialog") { Host.dialogText().isNotEmpty() }
            // About 60 more looper rounds show that the splash stays put and does not move on
            // behind the dialog.
            repeat(60) { Host.waitFor { true } }
            assertTrue(Host.current(activity, R.id.nav_host_fragment) is SplashFragment)
            // The dialog is dismissed so that the next round's `dialogText()` wait cannot pass on
            // this one.
            ShadowDialog.getLatestDialog().dismiss()
        }
    }

    @Test
    fun loginChecksStopBeforeTheServer() {
        val activity = loginScreen()
        // Covers an empty email, a malformed email and an empty password. Each round waits for its
        // own message, then taps the positive button to close the dialog before the next round.
        for ((email, password, message) in listOf(
            Triple("", "demo1234", R.string.empty_email),
            Triple("demo@syrenix", "demo1234", R.string.incorrect_email),
            Triple("demo@syrenix.com", "", R.string.empty_password))) {
            logIn(activity, email, password)
            Host.waitFor("check dialog") { Host.dialogText().contains(activity.getString(message)) }
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        }
        // No authenticate request at all, so every one of these checks stopped on the device.
        assertFalse(backend.received().any { it.contains("authenticate") })
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun wrongPasswordStaysOnLoginWithTheServersError() {
        val activity = loginScreen()
        logIn(activity, "demo@syrenix.com", "wrong")
        Host.waitFor("error dialog") { Host.dialogText().contains("Bad credentials") }
        assertTrue(backend.received().any { it.startsWith("POST /api/customer/v4/authenticate") })
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertTrue(Host.current(activity, R.id.nav_host_fragment) is LoginFragment)
        // The button is enabled again after the failure, so the user can try once more.
        assertTrue(activity.findViewById<View>(R.id.login_button).isEnabled)
    }
}
