package au.com.evvilin.syrenix.authentication_feature

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginFragment
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.splash.SplashFragment

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's start: splash, the forced-update check, then the login screen of J1. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    private fun loginScreen(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitFor("login screen") { Host.current(activity, R.id.nav_host_fragment) is LoginFragment }
        return activity
    }

    @Test
    fun startPassesTheVersionCheckToTheLoginScreen() {
        val activity = loginScreen()
        assertTrue(backend.received().any { it.startsWith("GET /syrenix-static/syrenix/V3/syrenix-android-version.json") })
        assertTrue(Host.texts(activity.window.decorView).contains(activity.getString(R.string.forgot_password)))
    }

    @Test
    fun olderInstallIsStoppedAtTheSplash() {
        (backend.state().get("version") as com.fasterxml.jackson.databind.node.ObjectNode).put("minVersionName", "99.0.0")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitFor("update dialog") { Host.dialogText().isNotEmpty() }
        repeat(60) { Host.waitFor { true } }
        assertTrue(Host.current(activity, R.id.nav_host_fragment) is SplashFragment)
    }
}
