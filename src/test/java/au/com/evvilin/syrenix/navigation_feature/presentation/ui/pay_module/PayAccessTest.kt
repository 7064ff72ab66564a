/*
 * Drives the access car park flow for zone 103 under Robolectric. Each test signs in through Host,
 * opens the zone from the pay list, and checks three things: what the screen shows, the request
 * lines in backend.received(), and the JSON data in backend.state(). openAccess grants the
 * Bluetooth permissions and enables the adapter before sign-in. It then waits until the gate
 * request for zone 103 has gone out and the vehicle field is clickable. The second test edits
 * backend.state() before calling openAccess, so the screen loads the altered gates and vehicles.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.CurrentAccessTicketFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayAccessFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clj.fastble.BleManager
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.tabs.TabLayout

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayAccessTest {

    /**
     * A backend is made for each test instance and shut down by stop() after each test. Assertions
     * read its request lines through received() and its data through state().
     */
    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /** Opens zone 103 (an access car park) from the pay list, Bluetooth on and allowed. */
    private fun openAccess(): NavigationActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The Bluetooth permissions and an enabled default adapter are set through Robolectric
        // shadows before signIn, ahead of reaching the screen that uses them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_pay)
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // Tab index 1 of the pay screen holds the zone list, and at least three rows must be bound
        // before the zone-103 row is searched for.
        Host.waitFor("zones") { (activity.findViewById<RecyclerView>(R.id.all_list_recycler)?.adapter?.itemCount ?: 0) >= 3 }
        val list = activity.findViewById<RecyclerView>(R.id.all_list_recycler)
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at 1080 by 4000 pixels before its children are searched for text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "103" in Host.texts(it) }.findViewById<View>(R.id.row_zone_holder).performClick()
        Host.waitFor("access screen") { Host.current(activity, R.id.main_nav_host_fragment) is PayAccessFragment }
        // Both conditions must hold: the gate request for zone 103 has been sent, and the vehicle
        // field has its click listener set.
        Host.waitFor("gates and vehicles") {
            backend.received().any { it.startsWith("GET /api/access/gates/entry/103") } && activity.findViewById<View>(R.id.pay_access_vehicle).hasOnClickListeners()
        }
        return activity
    }

    @Test
    fun entersThroughTheBluetoothGate() {
        val activity = openAccess()
        // One gate row is expected, and with the single demo vehicle the field already reads
        // DEMO01.
        Host.waitFor("gate") { activity.findViewById<RecyclerView>(R.id.rv_mac_address).adapter?.itemCount == 1 }
        assertEquals("DEMO01", activity.findViewById<TextView>(R.id.pay_access_vehicle).text.toString())
        activity.findViewById<View>(R.id.pay_access_start_button).performClick()
        Host.waitFor("session started") { backend.received().any { it.startsWith("POST /api/ticket/v4/start") } }
        // single() also asserts that starting wrote exactly once over Bluetooth, to the gate's MAC
        // with the expected bytes.
        val written = BleManager.WRITTEN.single()
        assertEquals("C4:4F:33:30:01:01", written.mac)
        assertArrayEquals(byteArrayOf(0x55, 0xAA.toByte(), 0x01, 0x01), written.data)
        // The ticket is looked up by customerId 1, and single() fails if that customer has no
        // ticket or more than one.
        val ticket = backend.state().withArray("tickets").single { it["customerId"].asLong() == 1L }
        assertEquals("SESSION", ticket["ticketType"].asText())
        assertEquals(103L, ticket["zoneRef"].asLong())
        assertEquals("DEMO01", ticket["vehicle"]["registration"].asText())
        Host.waitFor("current access ticket") { Host.current(activity, R.id.main_nav_host_fragment) is CurrentAccessTicketFragment }
        assertTrue(Host.texts(activity.window.decorView).contains("103"))
    }

    @Test
    fun startNeedsAVehicleAndAGate() {
        // putArray replaces zone 103's gates with an empty array, and a second vehicle, SECOND
        // with id 21, is added to the first customer. Both changes are made before openAccess
        // loads them.
        val state = backend.state()
        (state.withArray("zones").first { it["id"].asLong() == 103L } as ObjectNode).putArray("gates")
        (state.withArray("customers")[0]["vehicles"] as com.fasterxml.jackson.databind.node.ArrayNode).addObject()
            .put("id", 21).put("registration", "SECOND").put("vehicleType", "CAR").put("active", true)
        val activity = openAccess()
        activity.findViewById<View>(R.id.pay_access_start_button).performClick()
        // With two vehicles the test expects none to be preselected, so Start stops at the vehicle
        // toast.
        assertEquals(activity.getString(R.string.please_select_a_vehicle_reg), ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.pay_access_vehicle).performClick()
        Host.waitFor("vehicle list") { "SECOND" in Host.dialogText() }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // This is a depth-first search of the dialog's view tree for the TextView reading exactly
        // DEMO01; its parent is the row that gets clicked.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "DEMO01") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(dialog.window!!.decorView)!!.parent as View).performClick()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals("DEMO01", activity.findViewById<TextView>(R.id.pay_access_vehicle).text.toString())
        // With a vehicle chosen but no gates, Start stops at the gate toast, nothing is written
        // over Bluetooth, and no start request is sent.
        activity.findViewById<View>(R.id.pay_access_start_button).performClick()
        assertEquals("Please select a gate", ShadowToast.getTextOfLatestToast())
        assertTrue(BleManager.WRITTEN.isEmpty())
        assertTrue(backend.received().none { it.startsWith("POST /api/ticket/v4/start") })
    }
}
