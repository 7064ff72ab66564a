package au.com.evvilin.syrenix

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import java.time.Duration

import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import server.BackendStandIn

/** Runs the app's jobs as a user would: the backend stand-in on a free port, the setting at it. */
object Host {

    fun backend(): BackendStandIn = BackendStandIn.start(0).also {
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

    /** Lets the main looper and the app's network threads run until [done] holds (10 s at most). */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun current(activity: FragmentActivity, host: Int): Fragment? =
        (activity.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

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
