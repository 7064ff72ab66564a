/*
 * Checks the ticket, reservation and permit history tabs under Robolectric against a backend made
 * for each test. The past ticket and booking are made before the app starts, through the backend's
 * HTTP API with Host.call: the demo user signs in for a cookie, then buys and ends a ticket, or
 * books and refunds a zone. The permit comes from the backend's seeded state. Each test opens the
 * history from the menus tab, selects a tab, waits for its rows and opens the first row's detail
 * screen, where it compares the fields with the backend's data. For tickets and bookings it also
 * resends the receipt and checks the request log and the newest outbox mail.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history.ViewPermitHistoryFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history.ViewReservationHistoryFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.ticket_history.ViewTicketHistoryFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.tabs.TabLayout

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.DelicateCoroutinesApi

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /** A meter ticket bought and ended elsewhere, so it is in the history. */
    private fun pastTicket(): Long {
        // The first value of the pair is the session cookie; the !! asserts that sign-in gave one.
        val cookie = Host.call(backend, "POST", "api/customer/v4/authenticate", """{"username":"demo@syrenix.com","password":"demo1234"}""", null).first!!
        // The second value is the response body, whose id is used to stop the ticket and is
        // returned.
        val ticket = ObjectMapper().readTree(Host.call(backend, "POST", "api/ticket/v4/pay", """{"zoneId":101,"vehicleId":2,"duration":30}""", cookie).second)
        Host.call(backend, "GET", "api/ticket/v4/stop/${ticket.get("id").asLong()}", null, cookie)
        return ticket.get("id").asLong()
    }

    /** A booking of zone 103 made and refunded elsewhere, so it is in the history. */
    private fun pastBooking(): Long {
        val cookie = Host.call(backend, "POST", "api/customer/v4/authenticate", """{"username":"demo@syrenix.com","password":"demo1234"}""", null).first!!
        // Uses the day after tomorrow in Sydney time.
        val day = LocalDate.now(ZoneId.of("Australia/Sydney")).plusDays(2)
        // at(h) formats that day at h:00 with its offset, for example at(10) gives
        // "…T10:00:00.000+10:00", or +11:00 under daylight saving.
        val at = { h: Int -> day.atTime(h, 0).atZone(ZoneId.of("Australia/Sydney")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx")) }
        val booking = ObjectMapper().readTree(Host.call(backend, "POST", "api/reservation/v3/add",
            """{"zoneId":103,"vehicleId":2,"startDateTime":"${at(10)}","endDateTime":"${at(12)}"}""", cookie).second)
        // Refunds the booking, so it shows in the history.
        Host.call(backend, "GET", "api/reservation/${booking.get("id").asLong()}/refund", null, cookie)
        return booking.get("id").asLong()
    }

    /**
     * Taps the given resend button, confirms the dialog, then waits for the app's receipt-sent
     * message.
     */
    private fun resend(activity: NavigationActivity, button: Int) {
        activity.findViewById<View>(button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("sent") { Host.dialogText().contains(activity.getString(R.string.receipt_has_been_sent_to_email)) }
    }

    private fun history(): NavigationActivity {
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_menus)
        activity.findViewById<View>(R.id.menuFragment_history).performClick()
        Host.waitFor("history") { Host.current(activity, R.id.main_nav_host_fragment) is HistoryFragment }
        return activity
    }

    /** The rows of history tab [index] (0 tickets, 1 reservations, 2 permits) once loaded. */
    private fun rows(activity: NavigationActivity, index: Int): RecyclerView {
        // Selecting the tab brings its page in; ViewPager2 tags that page "f" plus its position.
        activity.findViewById<TabLayout>(R.id.history_tabs).getTabAt(index)!!.select()
        var list: RecyclerView? = null
        Host.waitFor("rows of tab $index") {
            // The list is looked up on each check, since the page fragment may not exist yet.
            list = Host.pages(activity).findFragmentByTag("f$index")?.view?.findViewById(R.id.history_recycler_list)
            (list?.childCount ?: 0) > 0
        }
        // Safe: waitFor only returns once the list has at least one row.
        return list!!
    }

    private fun text(activity: NavigationActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun ticketHistoryAndResendingTheReceipt() {
        val id = pastTicket()
        val activity = history()
        val list = rows(activity, 0)
        // Only the one ticket made above is in the history.
        assertEquals(1, list.childCount)
        assertEquals("101", list.getChildAt(0).findViewById<TextView>(R.id.row_his_ticket_zone).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.row_his_holder).performClick()
        Host.waitFor("ticket") { Host.current(activity, R.id.main_nav_host_fragment) is ViewTicketHistoryFragment }
        assertEquals("DEMO01", text(activity, R.id.view_history_vehicle))
        assertEquals("George St North", text(activity, R.id.view_history_zone_ref))
        resend(activity, R.id.view_history_email)
        // The trailing space stops a longer id from matching.
        assertTrue(backend.received().any { it.startsWith("POST /api/ticket/resend/PREPAID/$id ") })
        // The newest mail in the backend's outbox is the resent receipt.
        val mail = backend.state().get("outbox").last()
        assertEquals("demo@syrenix.com", mail.get("to").asText())
        assertEquals("Ticket $id", mail.get("subject").asText())
    }

    @Test
    fun reservationHistoryAndResendingTheReceipt() {
        val id = pastBooking()
        // The booking made above is the first reservation in the backend's state.
        val booking = backend.state().get("reservations").get(0)
        val activity = history()
        val list = rows(activity, 1)
        assertEquals(1, list.childCount)
        assertEquals("103", list.getChildAt(0).findViewById<TextView>(R.id.row_his_ticket_zone).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.row_his_holder).performClick()
        Host.waitFor("booking") { Host.current(activity, R.id.main_nav_host_fragment) is ViewReservationHistoryFragment }
        assertEquals(booking.get("qrCode").asText(), text(activity, R.id.view_reservation_history_etin))
        // Amount and surcharge are added as BigDecimal, so for example 10.00 and 0.50 show as "$
        // 10.50".
        assertEquals("$ " + booking.get("amount").decimalValue().add(booking.get("surcharge").decimalValue()), text(activity, R.id.view_reservation_history_amount))
        resend(activity, R.id.view_reservation_history_email)
        // The reservation resend is a GET, logged without anything after the path.
        assertTrue(backend.received().contains("GET /api/reservation/resend/receipt/$id"))
        assertEquals("Booking receipt $id", backend.state().get("outbox").last().get("subject").asText())
    }

    @Test
    fun permitHistory() {
        val activity = history()
        val list = rows(activity, 2)
        assertEquals(1, list.childCount)
        // The permit comes from the backend's seeded state, not from this test.
        assertEquals("Monthly staff permit", list.getChildAt(0).findViewById<TextView>(R.id.row_permit_his_ticket_zone).text.toString())
        list.getChildAt(0).findViewById<View>(R.id.row_permit_his_ticket_holder).performClick()
        Host.waitFor("permit") { Host.current(activity, R.id.main_nav_host_fragment) is ViewPermitHistoryFragment }
        assertEquals("SYR-P5", text(activity, R.id.view_permit_history_etin))
        assertEquals("DEMO01", text(activity, R.id.view_permit_history_vehicle))
        // The permit amount is shown with no currency sign.
        assertEquals("121.8", text(activity, R.id.view_permit_history_amount))
        // The page stays until the user goes back.
        var ticks = 0
        // The condition holds only on its sixth check.
        Host.waitFor("a moment") { ++ticks > 5 }
        assertTrue(Host.current(activity, R.id.main_nav_host_fragment) is ViewPermitHistoryFragment)
    }
}
