/*
 * Tests starting a session from an active booking through the gate screen. holdBooking adds
 * booking 900 in zone 103 to the backend state before sign-in, and openAccess walks from the
 * sessions tab's Reservation tab to that booking's Start session, then waits until the gate screen
 * lists its gate and fills in the vehicle. From that screen the tests check three outcomes: a gate
 * command written over Bluetooth together with a paid ticket, a try-again dialog with nothing
 * written or started, or the add-vehicle screen. The Bluetooth permission and the adapter are
 * switched on through Robolectric shadows just before the start tap.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.AddVehicleFragment2
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.PayReservationAccessFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.CurrentSessionAccessFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clj.fastble.BleManager
import com.fasterxml.jackson.databind.node.ObjectNode

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReservationAccessTest {

    /**
     * Each test gets its own backend, whose state the helpers edit and whose received requests the
     * assertions read.
     */
    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /**
     * J25: a booking that covers now starts its session through the entry gate, paid by the booking; Back from the
     * gate screen and Start again first, as a user may.
     */
    @Test
    fun reservedSessionStartsThroughTheGate() {
        val id = holdBooking()
        val activity = Host.signIn()
        // Leaves the gate screen once by its back button before starting, so the second visit must
        // work after going back.
        openAccess(activity).findViewById<View>(R.id.toolbar_back).performClick()
        Host.waitFor("sessions") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        // Back returns to the sessions screen, so the bottom tab is not tapped again.
        val view = openAccess(activity, tab = false)
        // The permission is granted and the adapter enabled before the start tap, so the gate
        // write is attempted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        view.findViewById<View>(R.id.pay_access_start_button).performClick()
        Host.waitFor("session") { Host.current(activity, R.id.main_nav_host_fragment) is CurrentSessionAccessFragment }
        // Paid by the booking until its end: Exit is offered, not the overdue Pay & exit
        Host.waitFor("exit") { activity.findViewById<View>(R.id.pay_access_exit_button)?.visibility == View.VISIBLE }
        // The grace-period section stays hidden because the booking still covers the stay.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.access_session_grace_period_phase).visibility)
        // The gate command "0x55,0xAA,0x01,0x01" went to the entry gate
        val written = BleManager.WRITTEN.single()
        assertEquals("C4:4F:33:30:01:01", written.mac)
        // Bytes are signed in Kotlin, so each is masked to 0..255; 0xAA would otherwise read as
        // -86, not 170.
        assertEquals(listOf(0x55, 0xAA, 0x01, 0x01), written.data.map { it.toInt() and 0xFF })
        // The start request carries the booking's vehicle, id 2.
        assertTrue(backend.received().any { it.startsWith("POST /api/ticket/v4/start") && it.contains("\"vehicleId\":2") })
        // The test seeded no tickets, so the start request created the only one.
        val ticket = backend.state().withArray("tickets").single()
        // The new ticket points back at booking 900.
        assertEquals(id, ticket.get("reservationId").asLong())
        assertTrue(ticket.get("paid").asBoolean())
    }

    /** A gate that can't be reached: a try-again message, the back button again, and no session. */
    @Test
    fun unreachableGateOffersToTryAgain() {
        holdBooking()
        (backend.state().withArray("zones").single { it.get("id").asInt() == 103 }.get("gates").get(0) as ObjectNode).put("macAddress", "")
        val activity = Host.signIn()
        val view = openAccess(activity)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        view.findViewById<View>(R.id.pay_access_start_button).performClick()
        // The gate in this test cannot be reached, so after the start tap the app shows its
        // try-again message.
        Host.waitFor("try again") { Host.dialogText().contains(activity.getString(R.string.unable_to_open_gate_please_try_again)) }
        // The back button stays visible, so the user can still leave the gate screen.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.toolbar_back).visibility)
        // No gate write and no start request: a failed gate leaves no session behind.
        assertTrue(BleManager.WRITTEN.isEmpty())
        assertTrue(backend.received().none { it.startsWith("POST /api/ticket/v4/start") })
    }

    /** Add registration on the gate screen leads to adding a vehicle. */
    @Test
    fun addRegistrationOpensAddVehicle() {
        holdBooking()
        val activity = Host.signIn()
        val view = openAccess(activity)
        // Tapping the vehicle field opens a dialog whose negative button leads to adding a
        // vehicle.
        view.findViewById<View>(R.id.pay_access_vehicle).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        Host.waitFor("add vehicle") { Host.current(activity, R.id.main_nav_host_fragment) is AddVehicleFragment2 }
    }

    /** A booking in zone 103 that started 5 minutes ago and ends in 2 hours, as the stand-in keeps one. */
    private fun holdBooking(): Long {
        val state = backend.state()
        // The zone is copied before entries is removed, so the state's own zone 103 keeps its
        // entries.
        val zone = (state.withArray("zones").single { it.get("id").asInt() == 103 } as ObjectNode).deepCopy().without<ObjectNode>("entries")
        val me = state.withArray("customers").get(0) as ObjectNode
        val now = ZonedDateTime.now(ZoneId.of("Australia/Sydney"))
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        // Started 5 minutes ago and ending 2 hours from now, so duration is 5 + 120 = 125 minutes;
        // the booking is held for the first customer with that customer's first vehicle.
        state.withArray("reservations").addObject().put("id", 900).put("customerId", me.get("id").asLong()).put("zoneRef", 103)
            .put("startDate", now.minusMinutes(5).format(iso)).put("endDate", now.plusHours(2).format(iso)).put("duration", 125)
            .put("qrCode", "SYR-R900").put("amount", 7.0).put("surcharge", 0.3).put("reservationStatus", "ACTIVE")
            .put("currencyCode", "AUD").put("reserveDate", now.minusDays(1).format(iso))
            .also { it.set<ObjectNode>("vehicle", me.withArray("vehicles").get(0).deepCopy() as ObjectNode); it.set<ObjectNode>("zone", zone) }
        // Returns the id written above, which the start test compares with the new ticket's
        // reservationId.
        return 900
    }

    /** Sessions tab, Reservation tab, Start session on the booking: the gate screen with its gate. */
    private fun openAccess(activity: NavigationActivity, tab: Boolean = true): View {
        if (tab) Host.tab(activity, R.id.menu_session)
        // Tab index 1 is the Reservation tab of the session holder.
        activity.findViewById<TabLayout>(R.id.current_session_holder_tabs).getTabAt(1)!!.view.performClick()
        var list: RecyclerView? = null
        // The lambda keeps the list it finds, and waits until row 0 is bound and not just
        // attached.
        Host.waitFor("reservations") {
            list = activity.findViewById(R.id.current_reservation_recycler_list)
            list?.findViewHolderForAdapterPosition(0) != null
        }
        // The start button sits inside the first row, so it is found through that row's view
        // holder.
        list!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rowCurrentReservationStartSession).performClick()
        Host.waitFor("gate screen") { Host.current(activity, R.id.main_nav_host_fragment) is PayReservationAccessFragment }
        // Opening the gate screen asks the backend for the access status of booking 900.
        assertTrue(backend.received().contains("GET /api/reservation/access/status/900"))
        val view = Host.current(activity, R.id.main_nav_host_fragment)!!.requireView()
        // The gate list shown (its one gate is then selected) and the vehicle filled in.
        Host.waitFor("gates and vehicle") {
            (view.findViewById<RecyclerView>(R.id.rv_mac_address).adapter?.itemCount ?: 0) > 0
                && view.findViewById<TextView>(R.id.pay_access_vehicle).text.toString() == "DEMO01"
        }
        // Returns the gate screen's root view, where the callers find its buttons.
        return view
    }
}
