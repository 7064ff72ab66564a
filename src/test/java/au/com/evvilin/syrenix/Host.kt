package au.com.evvilin.syrenix

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.location.LocationManager
import android.widget.EditText
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider

import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.login.LoginFragment
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity

import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

import com.clj.fastble.BleManager

import server.BackendStandIn

/** Runs the app's jobs as a user would: the backend stand-in on a free port, the setting at it. */
object Host {

    fun backend(): BackendStandIn = BackendStandIn.start(0).also {
        freshDataStore()
        BleManager.WRITTEN.clear()
        BleManager.ADVERTISED.clear()
        System.setProperty("syrenix.baseUrl", it.baseUrl())
        // As on a phone, Retrofit hands enqueued calls' callbacks to the main thread: it picks its
        // Android platform by the VM's name, which the host JVM doesn't carry.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, Host::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    /**
     * Each test starts as a fresh install. The app's DataStore is a process-wide singleton that
     * outlives a test's application: its saved login would auto-login the next test, and an edit an
     * earlier test left queued on its (since reset) main looper would hold every later write.
     */
    private fun freshDataStore() {
        val holder = Class.forName("au.com.evvilin.syrenix.core.data.datasource.datastore.implementation.DataStoreRepositoryImplKt")
        val delegate = holder.getDeclaredField("syrenixDataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        val active = Class.forName("androidx.datastore.core.SingleProcessDataStore").getDeclaredField("activeFiles")
            .apply { isAccessible = true }.get(null) as MutableSet<*>
        synchronized(active) { active.clear() }
    }

    /** A call to [backend] from another device (with [cookie], if any); answers its Set-Cookie header and its reply. */
    fun call(backend: BackendStandIn, method: String, path: String, body: String?, cookie: String?): Pair<String?, String> {
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        cookie?.let { c.setRequestProperty("Cookie", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val text = c.inputStream.use { it.readBytes().decodeToString() }
        return c.getHeaderField("Set-Cookie") to text
    }

    /** Lets the main looper and the app's network threads run until [done] holds (10 s at most). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The signed-in activity's controller, to send it to the background and back as the system does. */
    lateinit var navigation: ActivityController<NavigationActivity>

    /** Logs in from the app's start and opens the NavigationActivity that login starts, as a phone would. */
    fun signIn(email: String = "demo@syrenix.com", password: String = "demo1234"): NavigationActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("login screen") { current(main, R.id.nav_host_fragment) is LoginFragment }
        main.findViewById<EditText>(R.id.login_email).setText(email)
        main.findViewById<EditText>(R.id.login_password).setText(password)
        main.findViewById<View>(R.id.login_button).performClick()
        waitFor("navigation") { shadowOf(main).peekNextStartedActivity() != null }
        navigation = Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val activity = navigation.get()
        waitFor("main screen") { current(activity, R.id.main_nav_host_fragment) != null }
        return activity
    }

    /** Taps a bottom bar item. */
    fun tab(activity: NavigationActivity, item: Int): Fragment? {
        activity.findViewById<View>(item).performClick()
        waitFor("tab") { activity.findNavController(R.id.main_nav_host_fragment).currentDestination?.parent?.id == item }
        return current(activity, R.id.main_nav_host_fragment)
    }

    fun current(activity: FragmentActivity, host: Int): Fragment? =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** The manager of the current main screen's tab pages (the activity's while there is none). */
    fun pages(activity: FragmentActivity): FragmentManager =
        current(activity, R.id.main_nav_host_fragment)?.childFragmentManager ?: activity.supportFragmentManager

    /** The texts of the newest dialog on screen, or "" when none is showing. */
    fun dialogText(): String = (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }
        ?.window?.decorView?.let { texts(it, visibleOnly = false).joinToString("\n") } ?: ""

    fun texts(view: View, visibleOnly: Boolean = true): List<String> = when {
        visibleOnly && view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), visibleOnly) }
        else -> emptyList()
    }
}
