/*
 * Robolectric tests of booking zone 103. Every test reaches the booking screen through
 * openBooking; most then set entry and exit through the platform's date and time pickers, move on
 * with Next and confirm. Each test then checks the screens against what the Host.backend() fake
 * recorded and stored. Several tests edit backend.state() before Host.signIn (cards, vehicles,
 * zone limits) so the app loads the changed data. The helpers follow a fixed order: openBooking,
 * then chooseTimes or pick, then next, then confirm, which returns the current reservation screen
 * that later checks read.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle.AddVehicleFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current.ViewCurrentReservationFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all.AllReservationZoneFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton

import com.afollestad.materialdialogs.list.getRecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Every date and time in these tests is built in this zone, so the expected values do not depend
 * on the device's default zone.
 */
private val SYDNEY = ZoneId.of("Australia/Sydney")

@RunWith(RobolectricTestRunner::class)
class PayBookingTest {

    private val backend = Host.backend()
    // Computed when the test instance is built, once per test method. chooseTimes books 10:00 to
    // 12:00 on this date.
    private val tomorrow = LocalDate.now(SYDNEY).plusDays(1)

    // Stops the backend after each test, whatever its outcome.
    @After
    fun stop() = backend.stop()

    /** J23: entry and exit through the pickers, the fee from isFull2, confirm, and the booking shown. */
    @Test
    fun bookAndPayAReservation() {
        val activity = Host.signIn()
        val view = openBooking(activity)
        chooseTimes(view)
        // The picked 10:00 Sydney time, converted to UTC as the request and the stored startDate
        // carry it. At UTC+10 it is 00:00 on the same date; at UTC+11 it is 23:00 on the day
        // before, so dateFrom can be today.
        val from = tomorrow.atTime(10, 0).atZone(SYDNEY).withZoneSameInstant(ZoneOffset.UTC)
        val to = from.plusHours(2)
        // replace binds to the second string literal only, which holds all three times. It turns
        // each colon into %3A, e.g. timeFrom=00%3A00.
        assertTrue(backend.received().contains("GET /api/zone/reservation/isFull2?zoneId=103&dateFrom=${from.toLocalDate()}" +
            "&timeFrom=${from.toLocalTime()}&dateTo=${to.toLocalDate()}&timeTo=${to.toLocalTime()}&memberId=M1".replace(":", "%3A")))
        // 2 h at 3.50 an hour plus the 0.30 surcharge
        assertEquals("$ 7.30", text(view, R.id.new_booking_fee))
        next(view)
        // The total after Next matches the fee priced on the selection phase.
        assertEquals("$ 7.30", text(view, R.id.new_booking_total_fee))
        assertEquals("includes $0.30 surcharge", text(view, R.id.new_booking_total_surcharge_text))
        val current = confirm(activity, view)
        // The add request's JSON body must name vehicle 2.
        assertTrue(backend.received().any { it.startsWith("POST /api/reservation/v3/add") && it.contains("\"vehicleId\":2") })
        val booked = backend.state().withArray("reservations").single()
        assertEquals("ACTIVE", booked.get("reservationStatus").asText())
        assertEquals(from.toInstant(), OffsetDateTime.parse(booked.get("startDate").asText()).toInstant())
        // Amounts are doubles and are compared within 0.001, so 7.3 matches however it was summed.
        assertEquals(7.3, backend.state().withArray("payments").single { it.get("kind").asText() == "reservation" }.get("amount").asDouble(), 0.001)
        assertTrue(Host.texts(current).containsAll(listOf("103", "DEMO01")))
        // The current reservation screen formats the amount with no space after the dollar sign,
        // unlike the booking screen's fee.
        assertEquals("$7.30", text(current, R.id.view_reservation_history_amount))
        // Exact alarms for the reminder are not allowed yet: their settings page is opened to allow them.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, asked.action)
        // The settings intent targets this app's package through a package: URI.
        assertEquals("package:au.com.evvilin.syrenix", asked.dataString)
    }

    /** J23 twice: Back from the booked reservation, the list tab, a zone: the second booking is made as the first was. */
    @Test
    fun aSecondBookingFollowsTheFirst() {
        val activity = Host.signIn()
        var view = openBooking(activity)
        chooseTimes(view)
        next(view)
        // Back from the current reservation returns to BookingFragment, so the next openBooking
        // skips the bottom-bar tap.
        confirm(activity, view).findViewById<View>(R.id.toolbar_back).performClick()
        Host.waitFor("zones") { Host.current(activity, R.id.main_nav_host_fragment) is BookingFragment }
        view = openBooking(activity, tab = false)
        chooseTimes(view)
        next(view)
        confirm(activity, view)
        // Both bookings are stored, each made through the same helper steps.
        assertEquals(2, backend.state().withArray("reservations").size())
    }

    /** J23 without a card on file: the card page opens, and once paid the booking is shown and its receipt sent. */
    @Test
    fun bookingWithoutACardIsPaidOnTheCardPage() {
        (backend.state().withArray("customers").get(0) as ObjectNode).withArray("fundingSources").removeAll()
        // Funding sources are emptied before sign-in, so confirming leads to the card page rather
        // than to the current reservation.
        val activity = Host.signIn()
        val view = openBooking(activity)
        chooseTimes(view)
        next(view)
        // The confirm dialog's positive button is tapped as in confirm, but here it opens the card
        // WebView.
        view.findViewById<View>(R.id.new_booking_confirm_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        val web = view.findViewById<WebView>(R.id.new_booking_web_view)
        Host.waitFor("card page") { view.findViewById<View>(R.id.new_booking_web_view_layout).visibility == View.VISIBLE }
        val page = shadowOf(web).lastLoadedUrl
        // The WebView's last loaded URL must sit under the backend's card/ path.
        assertTrue(page.startsWith(backend.baseUrl() + "card/"))
        // What the page's form sends, then the page the WebView finishes on
        val done = java.net.URL("$page/submit?number=4111111111111111&expiry=12/30").openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the form response's Location header can be read; it must
        // point at the page's success path.
        done.instanceFollowRedirects = false
        val success = done.getHeaderField("Location")
        assertEquals("$page/success", success)
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand
        // with the success URL, as a real WebView would on reaching it.
        shadowOf(web).webViewClient.onPageFinished(web, success)
        Host.waitFor("current reservation") { Host.current(activity, R.id.main_nav_host_fragment) is ViewCurrentReservationFragment }
        val id = backend.state().withArray("reservations").single().get("id").asLong()
        // The receipt request names the stored reservation's id.
        Host.waitFor("receipt") { backend.received().contains("GET /api/fundingsource/reservation/$id/email/receipt") }
        // The reminder's exact alarm is not set unasked: its settings page is opened to allow it.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertEquals(7.3, backend.state().withArray("payments").single { it.get("kind").asText() == "reservation" }.get("amount").asDouble(), 0.001)
    }

    /** The entry must be at least 30 minutes ahead: an earlier time is refused and nothing is priced. */
    @Test
    fun entryLessThan30MinutesAheadIsRefused() {
        val activity = Host.signIn()
        val view = openBooking(activity)
        // Picking the current Sydney time puts the entry less than 30 minutes ahead, so it is
        // refused.
        val now = java.time.LocalDateTime.now(SYDNEY)
        pick(view, R.id.new_booking_ticket_time_start, now.toLocalDate(), now.hour, now.minute)
        assertTrue(dialogMessage().contains("The entry must be at least 30 minutes from now."))
        // A refused entry leaves the start field empty and the exit field hidden, so no exit can
        // be picked yet.
        assertEquals("", text(view, R.id.new_booking_ticket_time_start))
        assertEquals(View.GONE, view.findViewById<View>(R.id.new_booking_ticket_time_end).visibility)
    }

    /** The exit must come after the entry: an earlier exit is refused, not priced, and Next stays put. */
    @Test
    fun exitBeforeEntryIsRefused() {
        val activity = Host.signIn()
        val view = openBooking(activity)
        pick(view, R.id.new_booking_ticket_time_start, tomorrow, 10, 0)
        // 9:00 is an hour before the 10:00 entry on the same day.
        pick(view, R.id.new_booking_ticket_time_end, tomorrow, 9, 0)
        assertTrue(dialogMessage().contains("The exit must be after the entry."))
        // With no isFull2 request, nothing was priced.
        assertTrue(backend.received().none { it.contains("isFull2") })
        view.findViewById<View>(R.id.purchase_ticket_next_button).performClick()
        // The selection phase stays visible rather than giving way to the confirm phase that next
        // expects.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.new_booking_selection_phase).visibility)
    }

    /** An exit picker closed without a date leaves the exit field to be tapped again. */
    @Test
    fun exitPickerClosedWithoutADateCanBeOpenedAgain() {
        val activity = Host.signIn()
        val view = openBooking(activity)
        pick(view, R.id.new_booking_ticket_time_start, tomorrow, 10, 0)
        val exit = view.findViewById<View>(R.id.new_booking_ticket_time_end)
        exit.performClick()
        // The date picker is cancelled rather than confirmed, so pick's time picker step never
        // runs.
        ShadowDialog.getLatestDialog().cancel()
        // A disabled field takes no taps.
        assertTrue(exit.isEnabled)
    }

    /** Without a vehicle there is no confirm button, and the vehicle field leads to adding one. */
    @Test
    fun missingVehicleCannotBeBooked() {
        (backend.state().withArray("customers").get(0) as ObjectNode).withArray("vehicles").removeAll()
        val activity = Host.signIn()
        // openBooking waits for an empty vehicle field, since the customer now has no vehicles.
        val view = openBooking(activity, vehicle = "")
        chooseTimes(view)
        next(view)
        // With no vehicle, the confirm phase offers no confirm button.
        assertEquals(View.GONE, view.findViewById<View>(R.id.new_booking_confirm_button).visibility)
        view.findViewById<View>(R.id.toolbar_back).performClick()
        // The vehicle field's dialog leads to AddVehicleFragment through its negative button.
        view.findViewById<View>(R.id.new_booking_ticket_select_vehicle).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        Host.waitFor("add vehicle") { Host.current(activity, R.id.main_nav_host_fragment) is AddVehicleFragment }
        // No booking request was sent at any point.
        assertTrue(backend.received().none { it.contains("reservation/v3/add") })
    }

    /** With several vehicles the one picked is booked. */
    @Test
    fun pickedVehicleOfSeveralIsBooked() {
        val vehicles = (backend.state().withArray("customers").get(0) as ObjectNode).withArray("vehicles")
        // deepCopy leaves the first vehicle unchanged. put returns the node itself, so the id and
        // registration calls chain.
        vehicles.add((vehicles.get(0).deepCopy() as ObjectNode).put("id", 7).put("registration", "SECOND2"))
        val activity = Host.signIn()
        // With two vehicles, openBooking is told to expect an empty vehicle field.
        val view = openBooking(activity, vehicle = "")
        chooseTimes(view)
        // Row 1 is the added vehicle, so the field then shows SECOND2.
        chooseFromList(view.findViewById(R.id.new_booking_ticket_select_vehicle), 1)
        assertEquals("SECOND2", text(view, R.id.new_booking_ticket_select_vehicle))
        next(view)
        confirm(activity, view)
        // The stored booking carries vehicle id 7, the one picked.
        assertEquals(7, backend.state().withArray("reservations").single().get("vehicle").get("id").asInt())
    }

    /** A zone fully booked for the time: the server refuses the booking and the screen says so. */
    @Test
    fun fullyBookedZoneRefusesTheBooking() {
        val zone = backend.state().withArray("zones").single { it.get("id").asInt() == 103 } as ObjectNode
        // Pricing still succeeds, because chooseTimes waits for $ 7.30; the refusal comes only
        // when the booking is confirmed.
        zone.put("maxBayForReservation", 0)
        val activity = Host.signIn()
        val view = openBooking(activity)
        chooseTimes(view)
        next(view)
        view.findViewById<View>(R.id.new_booking_confirm_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Host.dialogText is split into lines, and one whole line must equal the refusal title.
        Host.waitFor("refusal") { Host.dialogText().lines().contains("Reservation Failed!") }
        assertTrue(backend.received().any { it.startsWith("POST /api/reservation/v3/add") })
        assertEquals(0, backend.state().withArray("reservations").size())
        // After the refusal the app stays on the booking screen.
        assertTrue(Host.current(activity, R.id.main_nav_host_fragment) is PayBookingFragment)
    }

    /** A valid coupon lowers the fee shown and the amount booked; an unknown one is cleared and takes the discount off. */
    @Test
    fun couponLowersTheFee() {
        val activity = Host.signIn()
        val view = openBooking(activity)
        chooseTimes(view)
        val code = view.findViewById<EditText>(R.id.new_booking_promo_code)
        code.setText("NOPE")
        view.findViewById<View>(R.id.new_booking_validate_promo_code_button).performClick()
        // The wait watches the field: an unknown code is cleared from it, and a toast says why.
        Host.waitFor("invalid") { code.text.isEmpty() }
        assertEquals("Invalid promo code", ShadowToast.getTextOfLatestToast())
        // The first isFull2 request came from chooseTimes, so a count of 2 means the fee was asked
        // for again after the invalid code. The progress bar must also be gone so the fee read
        // next is the new one.
        Host.waitFor("fee again") { backend.received().count { "isFull2" in it } == 2 && view.findViewById<View>(R.id.progress_bar).visibility == View.GONE }
        assertEquals("$ 7.30", text(view, R.id.new_booking_fee))
        code.setText("TWODOLLARS")
        view.findViewById<View>(R.id.new_booking_validate_promo_code_button).performClick()
        // 7.00 less 2.00, plus the 0.30 surcharge
        Host.waitFor("discount") { text(view, R.id.new_booking_fee).removePrefix("$ ").toDouble() == 5.3 }
        assertTrue(text(view, R.id.new_booking_promo_code_awarded_tv).startsWith("Promo Code Applied."))
        // The coupon is validated against zone 103, whose id is in the path.
        assertTrue(backend.received().any { it.startsWith("GET /coupon/validate/TWODOLLARS/103/") })
        // An unknown code after it drops the discount from the fee shown; the code is entered again.
        code.setText("NOPE")
        view.findViewById<View>(R.id.new_booking_validate_promo_code_button).performClick()
        Host.waitFor("invalid again") { code.text.isEmpty() }
        // Once the cleared field is seen, the fee is already back to $ 7.30 with no further wait.
        assertEquals("$ 7.30", text(view, R.id.new_booking_fee))
        code.setText("TWODOLLARS")
        view.findViewById<View>(R.id.new_booking_validate_promo_code_button).performClick()
        // The same code applied again gives the same 5.30, so the discount can be restored after
        // it was dropped.
        Host.waitFor("discount again") { text(view, R.id.new_booking_fee).removePrefix("$ ").toDouble() == 5.3 }
        next(view)
        confirm(activity, view)
        val booked = backend.state().withArray("reservations").single()
        assertEquals("TWODOLLARS", booked.get("couponCode").asText())
        // The stored amount is 5.00, while the screen showed 5.30: 7.00 less 2.00, without the
        // 0.30 surcharge.
        assertEquals(5.0, booked.get("amount").asDouble(), 0.001)
    }

    /** J24: the booking's QR code, its receipt by e-mail, another vehicle, then cancelling it for a refund. */
    @Test
    fun manageTheCurrentReservation() {
        val vehicles = (backend.state().withArray("customers").get(0) as ObjectNode).withArray("vehicles")
        // A second vehicle, id 7 and SECOND2, is added so the booking's vehicle can be changed
        // later.
        vehicles.add((vehicles.get(0).deepCopy() as ObjectNode).put("id", 7).put("registration", "SECOND2"))
        val activity = Host.signIn()
        val view = openBooking(activity, vehicle = "")
        chooseTimes(view)
        // Row 0 is picked so the booking starts on the first vehicle, and the later switch to row
        // 1 is a real change.
        chooseFromList(view.findViewById(R.id.new_booking_ticket_select_vehicle), 0)
        next(view)
        val current = confirm(activity, view)
        val id = backend.state().withArray("reservations").single().get("id").asLong()
        // The booking code is shown as an image, so a drawable must be set.
        assertTrue(current.findViewById<ImageView>(R.id.view_reservation_history_syrenix_code).drawable != null)

        current.findViewById<View>(R.id.view_reservation_history_email).performClick()
        // The e-mailed receipt lands in the backend's outbox with the reservation id in its
        // subject.
        Host.waitFor("receipt") { backend.state().withArray("outbox").any { it.get("subject").asText() == "Booking receipt $id" } }

        chooseFromList(current.findViewById(R.id.view_reservation_history_change_rego), 1)
        // Row 1 of the vehicle change list sends the update for vehicle 7.
        Host.waitFor("vehicle changed") { backend.received().contains("GET /api/reservation/update/$id/rego/7") }
        assertEquals(7, backend.state().withArray("reservations").single().get("vehicle").get("id").asInt())
        assertEquals("SECOND2", text(current, R.id.view_reservation_history_vehicle))

        current.findViewById<View>(R.id.view_reservation_history_cancel).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("refund") { backend.received().contains("GET /api/reservation/$id/refund") }
        assertEquals("REFUNDED", backend.state().withArray("reservations").single().get("reservationStatus").asText())
        // The refund is stored as a payment of minus the booked 7.30.
        assertEquals(-7.3, backend.state().withArray("payments").single { it.get("kind").asText() == "refund" }.get("amount").asDouble(), 0.001)
    }

    /** Past the car park's refund limit the booking can't be cancelled, and nothing is refunded. */
    @Test
    fun cancellingPastTheRefundLimitIsRefused() {
        (backend.state().withArray("zones").single { it.get("id").asInt() == 103 } as ObjectNode).put("refundLimit", 7 * 24 * 60)
        // refundLimit is set on zone 103 before sign-in, so the app loads the changed limit.
        val activity = Host.signIn()
        val view = openBooking(activity)
        chooseTimes(view)
        next(view)
        val current = confirm(activity, view)
        // The cancel tap is made only once the reservation's details have been requested.
        Host.waitFor("details") { backend.received().any { it.startsWith("GET /api/reservation/find/") } }
        current.findViewById<View>(R.id.view_reservation_history_cancel).performClick()
        assertTrue(dialogMessage().contains("Cancelling this reservation is not allowed."))
        assertTrue(backend.received().none { it.contains("/refund") })
        // The refusal leaves the reservation ACTIVE.
        assertEquals("ACTIVE", backend.state().withArray("reservations").single().get("reservationStatus").asText())
    }

    /** The booking screen of zone 103 from the list tab (after the bottom bar's booking item, unless [tab] is false). */
    private fun openBooking(activity: NavigationActivity, vehicle: String = "DEMO01", tab: Boolean = true): View {
        // With tab set to false, the booking section is already shown and only the list tab is
        // tapped.
        if (tab) Host.tab(activity, R.id.menu_booking)
        // Both paths wait for country 1's zone request before the list tab is tapped.
        Host.waitFor("zones") { backend.received().any { it.startsWith("GET /api/zone/reservation/all/country/1") } }
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        var list: View? = null
        // lastOrNull with an attached view picks the newest list page when more than one
        // AllReservationZoneFragment is held.
        Host.waitFor("list") { list = Host.pages(activity).fragments.filterIsInstance<AllReservationZoneFragment>().lastOrNull { it.view?.isAttachedToWindow == true }?.view; list != null }
        list!!.findViewById<View>(R.id.all_list_nearby).performClick()
        val recycler = list!!.findViewById<RecyclerView>(R.id.all_list_recycler)
        // Exactly one row is expected, and it is the one tapped; confirm later waits for zone 103
        // on the reservation screen.
        Host.waitFor("rows") { recycler.childCount == 1 }
        recycler.getChildAt(0).findViewById<View>(R.id.row_zone_holder).performClick()
        Host.waitFor("booking screen") { Host.current(activity, R.id.main_nav_host_fragment) is PayBookingFragment }
        val view = Host.current(activity, R.id.main_nav_host_fragment)!!.requireView()
        Host.waitFor("vehicles") { backend.received().any { it.startsWith("GET /api/customer/vehicle") } }
        // The field must show vehicle: DEMO01 by default, or empty when a test passes "".
        Host.waitFor("vehicle") { view.findViewById<TextView>(R.id.new_booking_ticket_select_vehicle).text.toString() == vehicle }
        return view
    }

    /** Tomorrow 10:00 to 12:00 at the car park, priced. */
    private fun chooseTimes(view: View) {
        pick(view, R.id.new_booking_ticket_time_start, tomorrow, 10, 0)
        pick(view, R.id.new_booking_ticket_time_end, tomorrow, 12, 0)
        // Waiting for $ 7.30 makes sure the pricing for these times has come back before callers
        // go on.
        Host.waitFor("fee") { text(view, R.id.new_booking_fee) == "$ 7.30" }
    }

    private fun next(view: View) {
        view.findViewById<View>(R.id.purchase_ticket_next_button).performClick()
        // Asserting the confirm phase here makes a Next that did not advance fail at once.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.new_booking_confirm_phase).visibility)
    }

    /** Confirms the booking and returns the current reservation screen it leads to. */
    private fun confirm(activity: NavigationActivity, view: View): View {
        view.findViewById<View>(R.id.new_booking_confirm_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("current reservation") { Host.current(activity, R.id.main_nav_host_fragment) is ViewCurrentReservationFragment }
        val current = Host.current(activity, R.id.main_nav_host_fragment)!!.requireView()
        // The screen counts as shown once any of its texts contains 103.
        Host.waitFor("shown") { Host.texts(current).contains("103") }
        return current
    }

    /** Taps a field that opens a MaterialDialog list and taps its row [index]. */
    private fun chooseFromList(field: View, index: Int) {
        field.performClick()
        val list = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The row is tapped through its view holder, once the list has bound that position.
        Host.waitFor("rows") { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // A list with a Select button takes the row when that button is tapped.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // A list that picks on tap closes itself, so the button is tapped only when the dialog
        // still shows a positive button.
        if (dialog.isShowing && dialog.hasActionButton(WhichButton.POSITIVE)) dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // With an always-true condition, this wait returns as soon as waitFor first checks it.
        Host.waitFor("idle") { true }
    }

    // Reads a TextView's text by id as a String, so it can be compared with plain literals.
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The newest dialog's texts, once one shows. */
    private fun dialogMessage(): List<String> {
        // Waits until a dialog gives some text, then splits it into lines, so callers can match
        // one line of the message.
        Host.waitFor("dialog") { Host.dialogText().isNotEmpty() }
        return Host.dialogText().lines()
    }

    /** Taps a date field and sets the platform's date and time pickers it opens. */
    private fun pick(view: View, field: Int, date: LocalDate, hour: Int, minute: Int) {
        view.findViewById<View>(field).performClick()
        val d = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, hence monthValue - 1.
        d.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        // Confirming the date opens the time picker, which the next wait looks for.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Host.waitFor("time picker") { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val t = ShadowDialog.getLatestDialog() as TimePickerDialog
        t.updateTime(hour, minute)
        t.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With an always-true condition, this wait returns as soon as waitFor first checks it.
        Host.waitFor("idle") { true }
    }
}
