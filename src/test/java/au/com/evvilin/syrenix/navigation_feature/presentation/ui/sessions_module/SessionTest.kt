package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit.ViewCurrentPermitFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation.ViewSessionCurrentReservationFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.CurrentSessionAccessFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.OpenGateExitFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewCurrentIparkTicketFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewCurrentTicketFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewSessionCurrentBeaconTicketFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clj.fastble.BleManager
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode

import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /** J26: the session item lists the running ticket, the booking and the active permit, each in its tab. */
    @Test
    fun listsActiveTicketsReservationsAndPermits() {
        ticket(101, "PREPAID", enteredAgo = 30, exitedIn = 60)
        reservation(101)
        val activity = signInToSessions()
        assertEquals(listOf("DEMO01 - 101"), rows(activity, R.id.current_ticket_recycler_list, R.id.row_current_session_registration_and_zone_name))
        tab(activity, 1)
        assertEquals(listOf("DEMO01 - 101"), rows(activity, R.id.current_reservation_recycler_list, R.id.row_current_reservation_registration_and_zone_name))
        tab(activity, 2)
        assertEquals(listOf("Monthly staff permit"), rows(activity, R.id.current_permit_recycler_list, R.id.row_current_permit_zone_name))
        assertTrue(backend.received().any { it.startsWith("GET /api/v3/permits/applied/active/1") })
    }

    /** J27: a meter ticket opens on its own screen with its zone, plate and amount. */
    @Test
    fun opensTheMeterTicket() {
        ticket(101, "PREPAID", enteredAgo = 30, exitedIn = 60).put("paidAmount", 6.30)
        val activity = signInToSessions()
        val view = open<ViewCurrentTicketFragment>(activity, R.id.current_ticket_recycler_list)
        assertEquals("101", text(view, R.id.view_current_ticket_zoneid))
        assertEquals("DEMO01", text(view, R.id.view_current_ticket_registration))
        assertEquals("$6.30", text(view, R.id.view_current_ticket_amount))
    }

    /** J27: an iPark ticket opens with the fee the server calculates for its stay so far. */
    @Test
    fun opensTheIparkTicketWithItsFee() {
        ticket(102, "IPARK", enteredAgo = 95, exitedIn = 15).put("untilClosed", true).put("seq", "800012345678").putNull("vehicle")
        val activity = signInToSessions()
        val view = open<ViewCurrentIparkTicketFragment>(activity, R.id.current_ticket_recycler_list)
        Host.waitFor("fee") { text(view, R.id.view_current_ipark_ticket_fee).startsWith("$") }
        // 95 minutes at $6.00 an hour, plus the $0.50 surcharge.
        assertEquals("$10.00", text(view, R.id.view_current_ipark_ticket_fee))
        assertTrue(backend.received().any { it.startsWith("GET /api/ipark/calculate/") })
    }

    /** J27: the iPark ticket's promo code is checked with the server: a valid one says what it gives, a wrong one is cleared. */
    @Test
    fun checksTheIparkPromoCode() {
        ticket(102, "IPARK", enteredAgo = 95, exitedIn = 15).put("untilClosed", true).put("seq", "800012345678").putNull("vehicle")
        val activity = signInToSessions()
        val view = open<ViewCurrentIparkTicketFragment>(activity, R.id.current_ticket_recycler_list)
        Host.waitFor("fee") { text(view, R.id.view_current_ipark_ticket_fee).startsWith("$") }
        val code = view.findViewById<EditText>(R.id.view_current_ipark_ticket_promo_code)
        code.setText("HALFOFF")
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.waitFor("valid code") { text(view, R.id.view_current_ipark_ticket_promo_code_awarded_tv) == "Promo Code Applied. 50% awarded" }
        code.setText("NOSUCH")
        code.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.waitFor("invalid code") { text(view, R.id.view_current_ipark_ticket_promo_code_awarded_tv) == "Invalid promo code" }
        assertEquals("", code.text.toString())
        assertTrue(backend.received().any { it.startsWith("GET /coupon/validate/HALFOFF/102/") })
    }

    /** J27: a beacon session opens with its zone and access type. */
    @Test
    fun opensTheBeaconTicket() {
        ticket(103, "BEACON", enteredAgo = 65).put("untilClosed", true).put("entryGate", 1)
        val activity = signInToSessions()
        val view = open<ViewSessionCurrentBeaconTicketFragment>(activity, R.id.current_ticket_recycler_list)
        assertEquals("103", text(view, R.id.syrenix_access_zone_name))
        assertEquals(activity.getString(R.string.access_type_casual), text(view, R.id.syrenix_access_enter_popup_access_type))
        assertEquals("01 : 05", text(view, R.id.syrenix_access_enter_popup_access_time))
        // The server shows the gate button while the session runs in a gated zone; it opens the exit gate.
        Host.waitFor("gate button") { view.findViewById<View>(R.id.syrenix_access_popup_end_gate_door).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.syrenix_access_popup_end_gate_door).performClick()
        Host.waitFor("gate opened") { ShadowToast.getTextOfLatestToast() == "When the gate opens, please proceed." }
        assertTrue(backend.received().contains("GET /api/ipark/open/gate/mobile/103/2"))
        assertEquals(2, backend.state()["gateLog"].single()["gateId"].asInt())
    }

    /** J27: a booking opens with its QR code, as the server holds it. */
    @Test
    fun opensTheReservation() {
        val booking = reservation(101)
        val activity = signInToSessions()
        tab(activity, 1)
        val view = open<ViewSessionCurrentReservationFragment>(activity, R.id.current_reservation_recycler_list)
        Host.waitFor("booking") { backend.received().any { it.startsWith("GET /api/reservation/find/${booking["id"]}") } }
        Host.waitFor("QR code") { (view.findViewById<ImageView>(R.id.view_reservation_history_syrenix_code).drawable as? BitmapDrawable) != null }
        assertEquals(booking["qrCode"].asText(), decode(view.findViewById(R.id.view_reservation_history_syrenix_code)))
    }

    /** J28: an active permit opens on its own screen with a QR code of its etin and the holder's name. */
    @Test
    fun showsThePermitQr() {
        val activity = signInToSessions()
        tab(activity, 2)
        val view = open<ViewCurrentPermitFragment>(activity, R.id.current_permit_recycler_list)
        assertEquals("SYR-P4", decode(view.findViewById(R.id.viewcurrent_permit_syrenix_code)))
        assertEquals("Demo Driver", text(view, R.id.view_current_permit_name))
        assertEquals("DEMO01", text(view, R.id.viewcurrent_permit_vehicle))
    }

    /**
     * J20: an access session two hours in shows its fee so far; pay and exit charges the card, opens
     * the zone's one exit gate over Bluetooth, ends the session and goes back to the session list.
     */
    @Test
    fun paysTheAccessSessionAndOpensTheExitGate() {
        val t = accessSession(enteredAgo = 120)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val activity = signInToSessions()
        val view = open<CurrentSessionAccessFragment>(activity, R.id.current_ticket_recycler_list)
        // Two hours at $5.00, plus the $0.30 surcharge.
        Host.waitFor("fee") { text(view, R.id.current_session_amount) == "Amount : $10.30" }
        view.findViewById<View>(R.id.pay_access_pay_and_exit_button).performClick()
        Host.waitFor("session list") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        assertTrue(backend.received().contains("GET /api/ticket/v4/pay/${t["id"]}"))
        assertTrue(backend.received().contains("GET /api/ticket/v4/stop/${t["id"]}"))
        assertEquals("C4:4F:33:30:01:02", BleManager.WRITTEN.single().mac)
        assertTrue(t["closed"].asBoolean() && t["paid"].asBoolean())
        assertEquals("10.30", t["paidAmount"].decimalValue().toPlainString())
        assertTrue(backend.state()["outbox"].any { it["subject"].asText() == "Tax invoice ${t["id"]}" })
    }

    /**
     * J20 in the stay's first minute, with Bluetooth off at the exit: pay and exit charges what it
     * showed and says Bluetooth is off, leaving Exit in its place; the session, left and opened again,
     * still offers Exit, which opens the gate.
     */
    @Test
    fun paysWithBluetoothOffThenExitsWithItOn() {
        val t = accessSession(enteredAgo = 0)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val activity = signInToSessions()
        var view = open<CurrentSessionAccessFragment>(activity, R.id.current_ticket_recycler_list)
        Host.waitFor("fee") { text(view, R.id.current_session_amount) == "Amount : $0.00" }
        view.findViewById<View>(R.id.pay_access_pay_and_exit_button).performClick()
        Host.waitFor("bluetooth off") { Host.dialogText().contains("Bluetooth is disabled") }
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("You have successfully paid $0.00, please try to exit again.", text(view, R.id.current_session_end_success_tv))
        assertEquals("0.00", t["paidAmount"].decimalValue().toPlainString())
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.pay_access_pay_and_exit_button, R.id.pay_access_exit_button).map { view.findViewById<View>(it).visibility })
        val loads = { backend.received().count { it.startsWith("GET /api/ticket/v4/syrenix/active") } }
        val before = loads()
        view.findViewById<View>(R.id.toolbar_back).performClick()
        // The list as reloaded after the payment, not the one shown before it.
        Host.waitFor("session list") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment && loads() > before }
        var ticks = 0
        Host.waitFor("list shown") { ++ticks > 5 }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        view = open<CurrentSessionAccessFragment>(activity, R.id.current_ticket_recycler_list)
        Host.waitFor("exit offered") { view.findViewById<View>(R.id.pay_access_exit_button).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.pay_access_exit_button).performClick()
        Host.waitFor("gate opened") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        assertEquals(1, backend.received().count { it == "GET /api/ticket/v4/pay/${t["id"]}" })
        assertEquals("C4:4F:33:30:01:02", BleManager.WRITTEN.single().mac)
        assertTrue(t["closed"].asBoolean())
    }

    /**
     * J20: a session paid half an hour ago, past its 15 minute exit grace period, asks for the stay
     * since; paying the overstay charges it and shows what was paid.
     */
    @Test
    fun paysTheOverstayAfterTheGracePeriod() {
        val t = accessSession(enteredAgo = 90).put("paid", true).put("alreadyPaid", true).put("paymentDate", at(-30))
            .put("exited", at(-15)).put("paidAmount", BigDecimal("5.30")).put("totalPaid", BigDecimal("5.30"))
        val activity = signInToSessions()
        val view = open<CurrentSessionAccessFragment>(activity, R.id.current_ticket_recycler_list)
        // 90 minutes at $5.00 an hour with the surcharge ($7.80), less the $5.30 paid.
        Host.waitFor("overstay") { text(view, R.id.current_session_grace_period_additional_amount) == "Cost: $2.50" }
        view.findViewById<View>(R.id.pay_access_pay_and_exit_grace_period_button).performClick()
        Host.waitFor("paid") { text(view, R.id.current_session_end_success_tv) == "You have successfully paid $2.80, please try to exit again." }
        val overstay = backend.state()["tickets"].single { it["parentId"]?.asLong() == t["id"].asLong() }
        // The server charges the half hour since the payment: $2.50 and the surcharge.
        assertEquals("2.80", overstay["paidAmount"].decimalValue().toPlainString())
        assertTrue(t["closed"].asBoolean())
        assertTrue(backend.received().contains("GET /api/ticket/payments/session/${overstay["id"]}"))
    }

    /** J20: a session the server has already ended can't open the exit gate: the screen says it expired and goes back. */
    @Test
    fun anEndedSessionDoesNotOpenTheGate() {
        val t = accessSession(enteredAgo = 60).put("paid", true).put("alreadyPaid", true).put("paymentDate", at(-5))
            .put("exited", at(10)).put("paidAmount", BigDecimal("5.30")).put("totalPaid", BigDecimal("5.30"))
        val activity = signInToSessions()
        val view = open<CurrentSessionAccessFragment>(activity, R.id.current_ticket_recycler_list)
        synchronized(backend) { t.put("closed", true) }
        view.findViewById<View>(R.id.pay_access_exit_button).performClick()
        Host.waitFor("expired") { Host.dialogText().contains("This session has already expired.") }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("session list") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        assertTrue(BleManager.WRITTEN.isEmpty())
    }

    /** J20: the exit gate screen, opened by its action from the access session, plays and returns to the reloaded session list. */
    @Test
    fun exitGateScreenReturnsToTheSessions() {
        accessSession(enteredAgo = 60)
        val activity = signInToSessions()
        open<CurrentSessionAccessFragment>(activity, R.id.current_ticket_recycler_list)
        val before = backend.received().count { it.startsWith("GET /api/ticket/v4/syrenix/active") }
        activity.findNavController(R.id.main_nav_host_fragment).navigate(R.id.action_currentSessionAccessFragment_to_openGateExitFragment)
        Host.waitFor("exit gate") { Host.current(activity, R.id.main_nav_host_fragment) is OpenGateExitFragment }
        Host.waitFor("session list") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        assertTrue(backend.received().count { it.startsWith("GET /api/ticket/v4/syrenix/active") } > before)
    }

    // ------------------------------------------------------------------------------------------

    private fun signInToSessions(): NavigationActivity {
        val activity = Host.signIn()
        assertTrue(Host.tab(activity, R.id.menu_session) is SessionFragment)
        return activity
    }

    private fun tab(activity: NavigationActivity, position: Int) {
        activity.findViewById<TabLayout>(R.id.current_session_holder_tabs).getTabAt(position)!!.select()
        Host.waitFor("tab $position") { true }
    }

    /** The texts of [textId] in each row of the list [listId], once the list has rows. */
    private fun rows(activity: NavigationActivity, listId: Int, textId: Int): List<String> {
        lateinit var list: RecyclerView
        Host.waitFor("rows") { activity.findViewById<RecyclerView?>(listId)?.also { list = it }?.let { it.childCount > 0 } == true }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    /** Taps the first row of [listId] and returns the view of the screen it opens. */
    private inline fun <reified F> open(activity: NavigationActivity, listId: Int): View {
        lateinit var list: RecyclerView
        Host.waitFor("rows") { activity.findViewById<RecyclerView?>(listId)?.also { list = it }?.let { it.childCount > 0 } == true }
        list.getChildAt(0).performClick()
        Host.waitFor(F::class.java.simpleName) { Host.current(activity, R.id.main_nav_host_fragment) is F }
        return Host.current(activity, R.id.main_nav_host_fragment)!!.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun decode(image: ImageView): String {
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val px = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(px, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, px)))).text
    }

    private fun at(minutesFromNow: Long): String =
        OffsetDateTime.now(ZoneOffset.UTC).plusMinutes(minutesFromNow).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"))

    /** A ticket of the demo account held by the stand-in, in the shape its own calls store. */
    private fun ticket(zoneId: Long, type: String, enteredAgo: Long, exitedIn: Long? = null): ObjectNode = synchronized(backend) {
        val s = backend.state()
        val zone = s["zones"].first { it["id"].asLong() == zoneId } as ObjectNode
        val id = s["nextId"].asLong().also { s.put("nextId", it + 1) }
        val t = s.objectNode().put("id", id).put("customerId", 1).put("zoneRef", zoneId).put("ticketType", type)
            .put("entered", at(-enteredAgo)).put("currencyCode", "AUD").put("closed", false)
            .put("ticketFee", 0.0).put("surcharge", 0.0).put("paidAmount", 0.0).put("totalPaid", 0.0)
        t.set<JsonNode>("vehicle", s["customers"][0]["vehicles"][0].deepCopy())
        t.set<JsonNode>("zone", zone.deepCopy().without<ObjectNode>("entries"))
        t.set<JsonNode>("organisation", zone["organisation"])
        if (exitedIn != null) t.put("exited", at(exitedIn)) else t.putNull("exited")
        (s["tickets"] as ArrayNode).add(t)
        t
    }

    /** An active booking of the demo account from now for two hours, as api/reservation/v3/add stores one. */
    private fun reservation(zoneId: Long): ObjectNode = synchronized(backend) {
        val s = backend.state()
        val zone = s["zones"].first { it["id"].asLong() == zoneId } as ObjectNode
        val id = s["nextId"].asLong().also { s.put("nextId", it + 1) }
        val x = s.objectNode().put("id", id).put("customerId", 1).put("zoneRef", zoneId).put("reserveDate", at(-60))
            .put("startDate", at(5)).put("endDate", at(125)).put("duration", 120).put("qrCode", "SYR-R$id-TEST")
            .put("amount", 7.0).put("surcharge", 0.3).put("reservationStatus", "ACTIVE").put("currencyCode", "AUD")
        x.set<JsonNode>("vehicle", s["customers"][0]["vehicles"][0].deepCopy())
        x.set<JsonNode>("zone", zone.deepCopy().without<ObjectNode>("entries"))
        (s["reservations"] as ArrayNode).add(x)
        x
    }

    /** A running session of the demo account in the access car park 103, as api/ticket/v4/start stores one. */
    private fun accessSession(enteredAgo: Long): ObjectNode = ticket(103, "SESSION", enteredAgo).put("untilClosed", true).putNull("paidAmount").also {
        it.set<JsonNode>("sessionStartDateTime", it["entered"])
    }
}
