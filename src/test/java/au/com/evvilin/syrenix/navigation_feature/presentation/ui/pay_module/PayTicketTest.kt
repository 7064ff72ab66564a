/*
 * Tests buying a meter ticket in zone 101 and adding a vehicle from within that flow, checking
 * screens against the backend's state() and received() request lines. openMeterZone signs in with
 * exact alarms granted and opens zone 101 from the list tab. It then waits until the vehicles are
 * requested and the fee reads $0.00. The helpers pickDuration, start and pickFromList act on the
 * open screens through the shared lateinit activity, so openMeterZone must run first in every
 * test. The worked fees follow the zone's hourly rate plus its surcharge, and a coupon lowers only
 * the hourly part.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.CurrentTicketFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all.AllZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle.AddVehicleFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.tabs.TabLayout

import java.time.OffsetDateTime

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J11 buy or start a meter ticket, J12 add a vehicle while paying, and their checks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class PayTicketTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /**
     * Set by openMeterZone; view() and text() throw if called before it is set, as any lateinit
     * read does.
     */
    private lateinit var activity: NavigationActivity

    private fun view(id: Int): View = activity.findViewById(id)
    private fun text(id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Signs in (exact alarms allowed, as the manifest asks), first sees the empty session tab if [sessionsFirst], and opens meter zone 101 from the list tab. */
    private fun openMeterZone(sessionsFirst: Boolean = false) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // SCHEDULE_EXACT_ALARM is granted before sign-in, and the first test later reads the two
        // alarms scheduled for its ticket.
        shadowOf(app).grantPermissions(Manifest.permission.SCHEDULE_EXACT_ALARM)
        activity = Host.signIn()
        if (sessionsFirst) {
            // Seeing the empty session tab first lets the first test check later that the same tab
            // now lists the new ticket.
            Host.tab(activity, R.id.menu_session)
            Host.waitFor("no tickets") { activity.findViewById<View?>(R.id.current_ticket_empty)?.visibility == View.VISIBLE }
        }
        Host.tab(activity, R.id.menu_pay)
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The zone list lives in the pager's AllZoneFragment, so the recycler is taken from that
        // fragment's view once it is resumed. Rows are then polled until one shows 101.
        Host.waitFor("list tab") { Host.pages(activity).fragments.any { it is AllZoneFragment && it.isResumed } }
        val list = Host.pages(activity).fragments.filterIsInstance<AllZoneFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.all_list_recycler)
        Host.waitFor("zone 101") { (0 until list.childCount).any { "101" in Host.texts(list.getChildAt(it)) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "101" in Host.texts(it) }
            .findViewById<View>(R.id.row_zone_holder).performClick()
        Host.waitFor("pay ticket") { Host.current(activity, R.id.main_nav_host_fragment) is PayTicketFragment }
        // A fee of $0.00 after the vehicle request marks the screen as ready, with no duration
        // chosen yet.
        Host.waitFor("vehicles") { backend.received().any { it.startsWith("GET /api/customer/vehicle") } && text(R.id.pay_ticket_fee) == "$0.00" }
    }

    /** Picks a duration on the screen's hours and minutes wheels. */
    private fun pickDuration(hours: Int, minutes: Int) {
        view(R.id.pay_ticket_time).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The wheels are set directly and confirmed with the positive button; for example,
        // pickDuration(1, 30) asks for 90 minutes.
        picker.findViewById<NumberPicker>(R.id.hours_spinner)!!.value = hours
        picker.findViewById<NumberPicker>(R.id.minutes_spinner)!!.value = minutes
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Returns the request lines of every fee calculation sent so far, in order; the tests inspect
     * the last one.
     */
    private fun calculations() = backend.received().filter { it.startsWith("POST /api/ticket/v4/calculate") }

    private fun start() {
        // Start only opens a confirm dialog; its positive button is what starts the ticket.
        view(R.id.pay_ticket_start_button).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    private fun tickets() = backend.state().withArray("tickets").toList()

    @Test
    fun startsAMeterTicketPricedFromTheZoneRateAndShowsIt() {
        openMeterZone(sessionsFirst = true)
        assertEquals("DEMO01", text(R.id.pay_ticket_vehicle))
        // Zone 101: $4.00 an hour and a $0.30 surcharge.
        pickDuration(1, 30)
        Host.waitFor("fee") { text(R.id.pay_ticket_fee) == "$6.30" }
        // 90 minutes at $4.00 an hour is $6.00, and adding the $0.30 surcharge gives $6.30. The
        // last calculate body must carry zone 101, vehicle id 2 and duration 90.
        assertTrue(calculations().last().contains("\"zoneId\":101,\"vehicleId\":2,") && calculations().last().contains("\"duration\":90,"))
        assertEquals("includes $0.30 surcharge", text(R.id.pay_ticket_surcharges))
        assertEquals("1 hour 30 minutes", text(R.id.pay_ticket_time))

        start()
        Host.waitFor("current ticket") { Host.current(activity, R.id.main_nav_host_fragment) is CurrentTicketFragment }
        // single() asserts that starting created exactly one ticket, which stores duration 90 and
        // paidAmount 6.30.
        val ticket = tickets().single() as ObjectNode
        assertEquals(90, ticket["duration"].asInt())
        assertEquals("6.30", ticket["paidAmount"].decimalValue().toPlainString())
        val shown = Host.texts(Host.current(activity, R.id.main_nav_host_fragment)!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("101", "DEMO01", "$6.30")))

        // Alarms: the reminder (no lead time set: 10 minutes before) and the expiry itself.
        val exit = OffsetDateTime.parse(ticket["exited"].asText()).toInstant().toEpochMilli()
        // Trigger times are sorted so the order of scheduling does not matter; 600_000 ms before
        // exit is the reminder.
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { it.triggerAtTime }
        assertEquals(listOf(exit - 600_000, exit), alarms.sorted())

        // J26: the session tab, seen empty before, now lists the ticket.
        Host.tab(activity, R.id.menu_session)
        Host.waitFor("ticket listed") { activity.findViewById<RecyclerView?>(R.id.current_ticket_recycler_list)?.let { it.childCount > 0 } == true }
        // Only list texts starting with DEMO01 are compared, and the row reads registration, then
        // a dash, then zone.
        assertEquals(listOf("DEMO01 - 101"), Host.texts(activity.findViewById(R.id.current_ticket_recycler_list)).filter { it.startsWith("DEMO01") })
    }

    @Test
    fun aCouponLowersTheFeeAndAnInvalidOneIsRefused() {
        openMeterZone()
        pickDuration(1, 0)
        // One hour in zone 101 is $4.00 plus $0.30, which is $4.30.
        Host.waitFor("fee") { text(R.id.pay_ticket_fee) == "$4.30" }
        val promo = activity.findViewById<EditText>(R.id.pay_ticket_promo_code)

        promo.setText("NOSUCHCODE")
        // IME_ACTION_DONE on the promo field submits the code; an unknown code brings the refusal
        // dialog and leaves the fee at $4.30.
        promo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.waitFor("refusal") { Host.dialogText().contains("Invalid promo code") }
        assertEquals("$4.30", text(R.id.pay_ticket_fee))

        promo.setText("HALFOFF")
        promo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // HALFOFF halves only the $4.00 hourly part, so $2.00 plus the unchanged $0.30 surcharge
        // is $2.30. The ticket then stores the code and that amount.
        Host.waitFor("discount") { text(R.id.pay_ticket_fee) == "$2.30" }
        assertTrue(backend.received().any { it.startsWith("GET /coupon/validate/HALFOFF/101/") })
        assertEquals("Promo Code Applied. 50% awarded", text(R.id.pay_ticket_promo_awarded_tv))
        start()
        Host.waitFor("current ticket") { Host.current(activity, R.id.main_nav_host_fragment) is CurrentTicketFragment }
        val ticket = tickets().single()
        assertEquals("HALFOFF", ticket["promocode"].asText())
        assertEquals("2.30", ticket["paidAmount"].decimalValue().toPlainString())
    }

    @Test
    fun startNeedsADurationAndTheZonesMinimumStay() {
        openMeterZone()
        view(R.id.pay_ticket_start_button).performClick()
        // With no duration picked, Start stops at a toast.
        assertEquals("Please select a duration.", ShadowToast.getTextOfLatestToast())

        // Zero hours and zero minutes is treated the same as no duration.
        pickDuration(0, 0)
        view(R.id.pay_ticket_start_button).performClick()
        assertEquals("Please select a duration.", ShadowToast.getTextOfLatestToast())

        // Below the zone's 15 minutes the stand-in refuses the calculation.
        pickDuration(0, 10)
        // Ten minutes is below the 15-minute minimum, so the calculation is refused and no ticket
        // is created.
        Host.waitFor("refusal") { Host.dialogText().contains("The minimum stay here is 15 minutes") }
        assertTrue(tickets().isEmpty())
    }

    @Test
    fun startNeedsAVehicleAndOneCanBeAddedThere() {
        (backend.state().withArray("customers")[0] as ObjectNode).withArray("vehicles").removeAll()
        // The first customer's vehicles were emptied before sign-in. A fee is still calculated,
        // but Start stops at the vehicle toast.
        openMeterZone()
        pickDuration(1, 0)
        Host.waitFor("fee") { calculations().isNotEmpty() }
        view(R.id.pay_ticket_start_button).performClick()
        assertEquals("Please select a vehicle registration.", ShadowToast.getTextOfLatestToast())
        assertTrue(tickets().isEmpty())

        // The vehicle picker's "Add registration" opens the add-vehicle screen.
        view(R.id.pay_ticket_vehicle).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        Host.waitFor("add vehicle") { Host.current(activity, R.id.main_nav_host_fragment) is AddVehicleFragment }
        // The registration field upper-cases what is typed, so new77 reads NEW77.
        activity.findViewById<EditText>(R.id.add_vehicle_registration).setText("new77")
        assertEquals("NEW77", text(R.id.add_vehicle_registration))
        pickFromList(R.id.add_vehicle_country, "Australia")
        // Choosing a country sends a state-list request, and the state is picked only after that
        // request is seen.
        Host.waitFor("states") { backend.received().any { it.startsWith("GET /api/country/state") } }
        pickFromList(R.id.add_vehicle_state, "Victoria")
        pickFromList(R.id.add_vehicle_type, "MOTORBIKE")
        // Saving shows a dialog naming the plate. Confirming it returns to PayTicketFragment with
        // the vehicle stored on the backend and then selected on screen.
        view(R.id.add_vehicle_button).performClick()
        assertTrue(Host.dialogText().contains("NEW77"))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        Host.waitFor("back to paying") { Host.current(activity, R.id.main_nav_host_fragment) is PayTicketFragment }
        val vehicle = (backend.state().withArray("customers")[0] as ObjectNode).withArray("vehicles").single()
        assertEquals(listOf("NEW77", "Australia", "Victoria", "MOTORBIKE"),
            listOf("registration", "country", "state", "vehicleType").map { vehicle[it].asText() })
        Host.waitFor("new vehicle picked") { text(R.id.pay_ticket_vehicle) == "NEW77" }
    }

    @Test
    fun addVehicleChecksThePlateCountryAndState() {
        openMeterZone()
        view(R.id.pay_ticket_vehicle).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        Host.waitFor("add vehicle") { Host.current(activity, R.id.main_nav_host_fragment) is AddVehicleFragment }
        val plate = activity.findViewById<EditText>(R.id.add_vehicle_registration)
        // Returns the error text set on the field, or null when there is none.
        fun error(id: Int) = activity.findViewById<TextView>(id).error?.toString()

        view(R.id.add_vehicle_button).performClick()
        // An empty plate and one containing a space fail the same letters-or-digits check. AB12
        // passes, and the next missing field is reported, first country, then state.
        assertEquals("The registration must contain letters or digits only.", error(R.id.add_vehicle_registration))
        plate.setText("AB 12")
        view(R.id.add_vehicle_button).performClick()
        assertEquals("The registration must contain letters or digits only.", error(R.id.add_vehicle_registration))
        plate.setText("AB12")
        view(R.id.add_vehicle_button).performClick()
        assertEquals("Please select a country.", error(R.id.add_vehicle_country))
        pickFromList(R.id.add_vehicle_country, "Australia")
        view(R.id.add_vehicle_button).performClick()
        assertEquals("Please select a state.", error(R.id.add_vehicle_state))
        // None of these attempts sends a vehicle registration request.
        assertTrue(backend.received().none { it.contains("vehicle/register") })
    }

    /** Taps a picker field (again, while its list is still loading) and chooses an entry of the list dialog it opens. */
    private fun pickFromList(field: Int, item: String) {
        var list: RecyclerView? = null
        // The field is tapped again on each poll because its list may still be loading. Polling
        // stops once a showing MaterialDialog has at least one list row.
        Host.waitFor("list of $item") {
            view(field).performClick()
            list = (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing }?.getRecyclerView()
            (list?.adapter?.itemCount ?: 0) > 0
        }
        // measure(0, 0) uses unspecified specs, and laying out at 1000 by 2000 makes RecyclerView
        // create row views. Texts are read with visibleOnly = false when matching the row for
        // [item].
        list!!.measure(0, 0); list!!.layout(0, 0, 1000, 2000)
        (0 until list!!.childCount).map { list!!.getChildAt(it) }.first { item in Host.texts(it, visibleOnly = false) }.performClick()
    }
}
