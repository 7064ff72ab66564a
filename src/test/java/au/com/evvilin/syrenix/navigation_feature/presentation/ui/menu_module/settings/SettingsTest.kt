/*
 * Checks the settings screen reached from the menus tab. The auto-login, remember-last and
 * notification switches and the reminder time are kept by the app, so they must show the same
 * values after leaving and coming back. Auto-pay is switched through the backend and needs a card
 * on the account. The first test records the app-kept values, flips them, checks them again and
 * flips them back at the end, because they are still in place for later tests in the same JVM. The
 * customer is read live from the backend as an ObjectNode, so a test can change it before signing
 * in.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.settings

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.MenuFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getListAdapter
import com.fasterxml.jackson.databind.node.ObjectNode

import kotlinx.coroutines.DelicateCoroutinesApi

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /**
     * Cast to ObjectNode so a test can change it; with Jackson, get(0) gives null if there are no
     * customers, and the cast then fails.
     */
    private val me get() = backend.state().get("customers").get(0) as ObjectNode

    private fun settings(activity: NavigationActivity) {
        activity.findViewById<View>(R.id.menuFragment_settings).performClick()
        Host.waitFor("settings") { Host.current(activity, R.id.main_nav_host_fragment) is SettingsFragment }
    }

    /**
     * Each switch is a CompoundButton, so performClick flips its checked state.
     */
    private fun switch(activity: NavigationActivity, id: Int) = activity.findViewById<CompoundButton>(id)

    /** Taps [item] in the newest list dialog (its adapter is internal to the library: reached by reflection). */
    private fun pick(item: String) {
        // Same reflection as in the account test: the list adapter's getter carries the
        // module-mangled name getItems$core.
        val adapter: Any = (ShadowDialog.getLatestDialog() as MaterialDialog).getListAdapter()!!
        @Suppress("UNCHECKED_CAST")
        val items = adapter.javaClass.getMethod("getItems\$core").invoke(adapter) as List<CharSequence>
        adapter.javaClass.getMethod("itemClicked", Int::class.javaPrimitiveType).invoke(adapter, items.indexOfFirst { it.toString() == item })
    }

    @Test
    fun appSettingsAreKept() {
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_menus)
        settings(activity)
        // The switches start from what earlier runs kept (log out turns auto-login off).
        val autoLogin = switch(activity, R.id.settings_auto_login).isChecked
        val remember = switch(activity, R.id.settings_remember_last).isChecked
        val notify = switch(activity, R.id.settings_notification_switch).isChecked
        // Auto-pay starts off, since each test gets a fresh backend.
        assertFalse(switch(activity, R.id.settings_switch_auto_pay).isChecked)
        switch(activity, R.id.settings_auto_login).performClick()
        switch(activity, R.id.settings_remember_last).performClick()
        switch(activity, R.id.settings_notification_switch).performClick()
        activity.findViewById<View>(R.id.settings_notification_time).performClick()
        // Choosing 10 shows as "10 min(s)".
        pick("10")
        assertEquals("10 min(s)", activity.findViewById<TextView>(R.id.settings_notification_time).text.toString())
        // Notifications don't touch auto-pay; auto-pay goes to the server.
        assertFalse(switch(activity, R.id.settings_switch_auto_pay).isChecked)
        switch(activity, R.id.settings_switch_auto_pay).performClick()
        // Auto-pay is done once the backend's peeenabled flag turns true.
        Host.waitFor("auto-pay on") { me.get("peeenabled").asBoolean() }
        assertTrue(backend.received().contains("GET /api/customer/toggle/pee"))
        // Leave and come back: the screen shows what was kept.
        activity.findViewById<View>(R.id.toolbar_back).performClick()
        Host.waitFor("menu") { Host.current(activity, R.id.main_nav_host_fragment) is MenuFragment }
        settings(activity)
        // Each kept switch now shows the opposite of what it started with.
        assertEquals(!autoLogin, switch(activity, R.id.settings_auto_login).isChecked)
        assertEquals(!remember, switch(activity, R.id.settings_remember_last).isChecked)
        assertEquals(!notify, switch(activity, R.id.settings_notification_switch).isChecked)
        assertEquals("10 min(s)", activity.findViewById<TextView>(R.id.settings_notification_time).text.toString())
        // Auto-pay is read back from the server as on.
        assertTrue(switch(activity, R.id.settings_switch_auto_pay).isChecked)
        // The settings outlive the test in this JVM: put them back as the other tests expect them.
        switch(activity, R.id.settings_auto_login).performClick()
        switch(activity, R.id.settings_remember_last).performClick()
        switch(activity, R.id.settings_notification_switch).performClick()
        activity.findViewById<View>(R.id.settings_notification_time).performClick()
        // Auto-pay is not switched back: it is held in this test's backend state.
        pick("5")
    }

    @Test
    fun autoPayNeedsACard() {
        // Every card is removed before sign-in, under the backend's lock.
        synchronized(backend) { me.withArray("fundingSources").removeAll() }
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_menus)
        settings(activity)
        switch(activity, R.id.settings_switch_auto_pay).performClick()
        Host.waitFor("refusal") { Host.dialogText().contains("Please add a card before turning on auto-pay") }
        // After the refusal, the server's auto-pay flag is still off.
        assertFalse(me.get("peeenabled").asBoolean())
    }
}
