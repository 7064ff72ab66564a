/*
 * Drives the app's current-ticket screens under Robolectric against the backend from
 * Host.backend(). openTicket puts ticket 500 into the backend state, signs in and taps the ticket
 * in the session tab's list; each test then works the top-up, stop or find-my-car screen from
 * there. Assertions check both what the screens show and what the backend did: received() gives
 * the requests it got, and ticket() re-reads the stored ticket after the app's calls change it.
 * Screens load asynchronously, so each step waits on a labelled Host.waitFor condition, and the
 * backend is stopped after each test.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.location.Location
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.FindMyCarSecondFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.TopUpFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket.ViewCurrentTicketFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CurrentTicketTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /**
     * Looks ticket 500 up in the live backend state on each call, so assertions see the fields the
     * app's requests changed; first throws if the ticket is gone.
     */
    private fun ticket(): ObjectNode = backend.state().withArray("tickets").first { it["id"].asLong() == 500L } as ObjectNode

    /**
     * A running $2.30 meter ticket in zone 101 (entered 30 minutes ago, paid for an hour) held in the stand-in's
     * state, opened from the session tab's list.
     */
    private fun openTicket(): NavigationActivity {
        val state = backend.state()
        val zone = state.withArray("zones").first { it["id"].asLong() == 101L } as ObjectNode
        // The times are built in the Sydney zone and written with an "xxx" offset such as +10:00,
        // so entered and exited carry their offset.
        val now = ZonedDateTime.now(ZoneId.of("Australia/Sydney"))
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx")
        // Entered 30 minutes ago and exits in 30, which matches duration and paidDuration of 60;
        // ticketFee 2.0 plus surcharge 0.3 gives the paidAmount of 2.3 that shows as $2.30. Zone,
        // vehicle and organisation are deep copies, so the ticket does not share nodes with the
        // state's own lists.
        state.withArray("tickets").addObject().put("id", 500).put("customerId", 1).put("zoneRef", 101).put("ticketType", "PREPAID")
            .put("entered", now.minusMinutes(30).format(iso)).put("exited", now.plusMinutes(30).format(iso))
            .put("duration", 60).put("paidDuration", 60).put("currencyCode", "AUD").put("closed", false)
            .put("ticketFee", 2.0).put("surcharge", 0.3).put("paidAmount", 2.3).put("totalPaid", 2.3)
            .setAll<ObjectNode>(mapOf("zone" to zone.deepCopy(), "vehicle" to state.withArray("customers")[0]["vehicles"][0].deepCopy(),
                "organisation" to state.withArray("organisations")[0].deepCopy()))
        // The ticket is seeded before sign-in so that the session tab's list request already finds
        // it.
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_session)
        // The list may not be inflated yet, so a missing view counts as zero rows instead of
        // failing.
        Host.waitFor("ticket list") { (activity.findViewById<RecyclerView>(R.id.current_ticket_recycler_list)?.childCount ?: 0) > 0 }
        // Taps the first row, which this test takes to be ticket 500.
        activity.findViewById<RecyclerView>(R.id.current_ticket_recycler_list).getChildAt(0).performClick()
        // Clicking a row only starts navigation, so this waits until the nav host shows the ticket
        // screen.
        Host.waitFor("ticket") { Host.current(activity, R.id.main_nav_host_fragment) is ViewCurrentTicketFragment }
        return activity
    }

    private fun text(activity: NavigationActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Picks [hours] on the top-up screen's duration wheel and confirms. */
    private fun pickHours(activity: NavigationActivity, hours: Int) {
        activity.findViewById<View>(R.id.topup_time).performClick()
        // The duration wheel is the dialog opened by the tap just before, so it is the latest
        // dialog.
        val wheel = ShadowDialog.getLatestDialog() as AlertDialog
        // The value is set directly on the picker, so it is what the positive button finds when it
        // is clicked next.
        wheel.findViewById<NumberPicker>(R.id.hours_spinner)!!.value = hours
        wheel.getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
    }

    @Test
    fun viewsTopsUpAndStopsTheTicket() {
        val activity = openTicket()
        assertEquals("101", text(activity, R.id.view_current_ticket_zoneid))
        assertEquals("DEMO01", text(activity, R.id.view_current_ticket_registration))
        assertEquals("$2.30", text(activity, R.id.view_current_ticket_amount))

        activity.findViewById<View>(R.id.view_current_topup_ic).performClick()
        Host.waitFor("top up") { Host.current(activity, R.id.main_nav_host_fragment) is TopUpFragment }
        pickHours(activity, 1)
        // One hour at $4.00 plus the $0.30 surcharge gives the quoted $4.30.
        Host.waitFor("quote") { text(activity, R.id.topup_new_fee) == "$4.30" }
        // The quote request must name this ticket in its body.
        assertTrue(backend.received().any { it.startsWith("POST /api/ticket/v4/calculate/topup") && "\"ticketId\":500" in it })
        // Starting the top-up asks for confirmation first; the positive button of that dialog
        // confirms.
        activity.findViewById<View>(R.id.topup_start_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // After the top-up the app returns to the ticket screen; $2.30 already paid plus $4.30
        // gives $6.60.
        Host.waitFor("topped up") { Host.current(activity, R.id.main_nav_host_fragment) is ViewCurrentTicketFragment && text(activity, R.id.view_current_ticket_amount) == "$6.60" }
        // The backend has rewritten the stored ticket, so its type and amount now reflect the
        // top-up.
        assertEquals("TOPUP", ticket()["ticketType"].asText())
        assertEquals(6.6, ticket()["paidAmount"].asDouble(), 0.001)
        // The duration now covers the 60 minutes already paid plus the 60 bought: 2 hours, 0
        // minutes.
        assertEquals(Utils.convertDurationToDisplayText(2, 0, activity), text(activity, R.id.view_current_ticket_duration))
        assertEquals(activity.getString(R.string.successfully_top_up), ShadowToast.getTextOfLatestToast())

        // Stop also asks for confirmation, then returns to the session list.
        activity.findViewById<View>(R.id.view_current_stop_ic).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("stopped") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        assertTrue(backend.received().contains("GET /api/ticket/v4/stop/500"))
        // The stop request closed the ticket in the backend state.
        assertTrue(ticket()["closed"].asBoolean())
    }

    @Test
    fun findsTheCarOfTheTicket() {
        val activity = openTicket()
        // A fix at Central station; zone 101's centre is (-33.862, 151.2085), 2.34 km north of it
        activity.onLocationChanged(Location("gps").apply { latitude = -33.883; longitude = 151.2065 })
        // The location fix above is set before this tap, so the route starts from it.
        activity.findViewById<View>(R.id.view_current_find_car_ic).performClick()
        val steps = { activity.findViewById<RecyclerView>(R.id.findmycar_route_recycler_list) }
        // The route has loaded once the find-my-car screen shows exactly two steps.
        Host.waitFor("route") { Host.current(activity, R.id.main_nav_host_fragment) is FindMyCarSecondFragment && steps().childCount == 2 }
        assertEquals("101", text(activity, R.id.toolbar_find_my_car_title))
        // Directions coordinates go as longitude,latitude pairs, first the fix and then the zone
        // centre.
        assertTrue(backend.received().any { it.startsWith("GET /directions/v5/mapbox/driving-traffic/151.2065,-33.883;151.2085,-33.862?") })
        // 2342 m at 30 km/h: 281 s
        assertEquals("2.34 KM", text(activity, R.id.findmycar_route_distance))
        // 281 s shows as its whole minutes, 4.
        assertEquals("4 Min(s)", text(activity, R.id.findmycar_route_duration))
        assertEquals(listOf("Head north", "Continue in 2.34 KM"), Host.texts(steps().getChildAt(0)))
        assertEquals(listOf("You have arrived at your destination", "Continue in 0.00 KM"), Host.texts(steps().getChildAt(1)))

        // Home and back, nearer the car: the route is asked again and replaces the old steps
        Host.navigation.pause().stop()
        // The new fix, about 1.1 km nearer the zone centre, lands while the activity is stopped.
        activity.onLocationChanged(Location("gps").apply { latitude = -33.872; longitude = 151.2065 })
        Host.navigation.restart().resume()
        // The first step's text must change from the old route's before the new step count is
        // checked.
        Host.waitFor("new route") { Host.texts(steps().getChildAt(0)) != listOf("Head north", "Continue in 2.34 KM") }
        assertEquals(2, steps().childCount)
    }

    @Test
    fun topUpIsCappedAtTheZonesMaximumStay() {
        val activity = openTicket()
        activity.findViewById<View>(R.id.view_current_topup_ic).performClick()
        Host.waitFor("top up") { Host.current(activity, R.id.main_nav_host_fragment) is TopUpFragment }
        // Nothing quoted yet: paying asks for a duration first
        activity.findViewById<View>(R.id.topup_start_button).performClick()
        assertTrue(Host.dialogText().contains(activity.getString(R.string.please_select_a_duration)))
        // The dialog is dismissed so it is not left open over the duration wheel opened next.
        ShadowDialog.getLatestDialog().dismiss()
        // Zone 101 allows 240 minutes; 60 are used, so 4 hours more is cut to 3: 3 x $4.00 + $0.30
        pickHours(activity, 4)
        Host.waitFor("quote") { text(activity, R.id.topup_new_fee) == "$12.30" }
        // The notice about the cut to the maximum is shown in a dialog alongside the new quote.
        assertTrue(Host.dialogText().contains(activity.getString(R.string.you_have_automatically_updated_to_maximum)))
        // The duration field shows the capped 3 hours, not the 4 that were picked.
        assertEquals(Utils.convertDurationToDisplayText(3, 0, activity), text(activity, R.id.topup_time))
        ShadowDialog.getLatestDialog().dismiss()
        // No time picked any more: the old quote no longer counts
        pickHours(activity, 0)
        // Picking 0 hours resets the duration field; paying again must then ask for a duration,
        // because the earlier $12.30 quote no longer counts.
        Host.waitFor("no time") { text(activity, R.id.topup_time) == Utils.convertDurationToDisplayText(0, 0, activity) }
        activity.findViewById<View>(R.id.topup_start_button).performClick()
        assertTrue(Host.dialogText().contains(activity.getString(R.string.please_select_a_duration)))
    }
}
