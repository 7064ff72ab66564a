/*
 * Robolectric tests of the booking section. They find a reservable zone from the list and map
 * pages, open its booking or info screen, and check the screens and the requests the
 * Host.backend() fake recorded. Both tests sign in with Host.signIn, open the booking bottom-bar
 * item and wait for the request for country 1's reservable zones before touching a page. page then
 * waits until the pager holds a fragment of the wanted type that has a view.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module

import android.location.Location
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.HoursFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.RatesFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.PayBookingFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all.AllReservationZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.map.MapReservationFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BookingTest {

    /**
     * Built with each test instance, so every test starts from its own backend state.
     */
    private val backend = Host.backend()

    /**
     * Stops the backend after each test, whatever its outcome.
     */
    @After
    fun stop() = backend.stop()

    /**
     * J21: the list tab lists the reservable zones near the phone, and a country's from the picker;
     * a row opens the booking screen.
     */
    @Test
    fun findReservableZoneOnTheListAndBookIt() {
        val activity = Host.signIn()
        // A location fix by Circular Quay, as the phone's location updates bring it
        activity.onLocationChanged(Location("gps").apply { latitude = -33.862; longitude = 151.207 })
        // Opening the booking item must show BookingFragment.
        assertTrue(Host.tab(activity, R.id.menu_booking) is BookingFragment)
        Host.waitFor("zones") { backend.received().any { it.startsWith("GET /api/zone/reservation/all/country/1") } }
        // Clicks the tab's own view, as a user tap would; index 1 is the list page.
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        val list = page<AllReservationZoneFragment>(activity).requireView()
        val recycler = list.findViewById<RecyclerView>(R.id.all_list_recycler)
        // The wait ends at exactly one laid-out row. Only then is the nearby-zone find request
        // checked.
        Host.waitFor("nearby rows") { recycler.childCount == 1 }
        assertTrue(backend.received().any { it.startsWith("GET /api/zone/v2/reservation/find?") })
        // Zone 103 is the only zone nearby that takes bookings (101 and 102 don't).
        assertEquals(listOf("103", "Zone Ref: Harbour Access Car Park", "Circular Quay West, Sydney"),
            Host.texts(recycler).filter { it.startsWith("103") || it.startsWith("Zone Ref") || it.contains("Sydney") })

        // Another country from the picker: its reservable zones, in the list of all.
        Host.waitFor("countries") {
            // The tap is inside the waited condition, so it is repeated on every check until a
            // MaterialDialog shows.
            list.findViewById<View>(R.id.all_list_selected_country).performClick()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true
        }
        val countries = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // Laying out the dialog's list at 1000 by 1000 px creates the child rows that getChildAt
        // reads.
        countries.measure(0, 0); countries.layout(0, 0, 1000, 1000)
        (0 until countries.childCount).map { countries.getChildAt(it) }.first { "New Zealand" in Host.texts(it) }.performClick()
        Host.waitFor("New Zealand") { "104" in Host.texts(recycler) }
        // Only zone 104 remains after the country change, so the single row is the one tapped.
        assertEquals(1, recycler.childCount)
        recycler.getChildAt(0).findViewById<View>(R.id.row_zone_holder).performClick()
        Host.waitFor("booking screen") { Host.current(activity, R.id.main_nav_host_fragment) is PayBookingFragment }
        // The safe call keeps the wait going while the booking screen's zone field is not yet in
        // the activity.
        Host.waitFor("zone shown") { activity.findViewById<android.widget.TextView>(R.id.new_booking_ticket_zone)?.text == "104" }
    }

    /** J21 map tab and J22: a search finds the zone's pin, whose info shows the car park and its hours; Reserve books it. */
    @Test
    fun mapSearchOpensZoneInfo() {
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_booking)
        val map = page<MapReservationFragment>(activity).requireView()
        Host.waitFor("zones") { backend.received().any { it.startsWith("GET /api/zone/reservation/all/country/1") } }
        // The search is set and submitted inside the condition, so it is repeated on each check
        // until the zone pop-up is visible.
        Host.waitFor("map zones") {
            map.findViewById<EditText>(R.id.new_zone_list_search_et).setText("harbour access")
            map.findViewById<EditText>(R.id.new_zone_list_search_et).onEditorAction(EditorInfo.IME_ACTION_DONE)
            map.findViewById<View>(R.id.pop_up_zone_map_holder).visibility == View.VISIBLE
        }
        assertTrue(Host.texts(map.findViewById(R.id.pop_up_zone_map_holder)).containsAll(
            listOf("103", "Circular Quay West, Sydney", "Zone Ref: Harbour Access Car Park", "Access", "120")))
        // The pop-up's info button leads to ZoneInfoBookingFragment rather than to the booking
        // screen.
        map.findViewById<View>(R.id.pop_up_zone_info_button).performClick()
        Host.waitFor("zone info") { Host.current(activity, R.id.main_nav_host_fragment) is ZoneInfoBookingFragment }
        val info = Host.current(activity, R.id.main_nav_host_fragment)!!.requireView()
        Host.waitFor("info") { Host.texts(info).contains("Circular Quay West, Sydney") }
        assertTrue(Host.texts(info).containsAll(listOf("103", "Total bays:", "120")))
        val tabs = info.findViewById<TabLayout>(R.id.reservation_zone_list_tabs)
        // Tab 1 of the info screen is tapped through its view to show the contact details.
        tabs.getTabAt(1)!!.view.performClick()
        // Contact: the car park's operator
        Host.waitFor("operator") { Host.texts(info).contains("Harbour City Parking") }
        // The pager gives its pages no height under Robolectric, so the hours list is bound by hand.
        val hours = page<HoursFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rates_recycler_list)
        val adapter = hours.adapter!!
        // createViewHolder and bindViewHolder give one bound row at position 0 without any layout.
        // Its texts are then read with visibleOnly set to false.
        val row = adapter.createViewHolder(hours, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals(listOf("Opening hours"), Host.texts(row.itemView, false))
        val rates = page<RatesFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rates_recycler_list)
        // The rates list is laid out by hand at 1000 by 1000 px so its rows exist to be read.
        rates.measure(0, 0); rates.layout(0, 0, 1000, 1000)
        assertTrue(Host.texts(rates, visibleOnly = false).containsAll(listOf("Per hour", "$5.00", "Daily maximum", "$30.00")))
        // The info screen's select button leads to the booking screen.
        info.findViewById<View>(R.id.reservation_zone_list_select).performClick()
        Host.waitFor("booking screen") { Host.current(activity, R.id.main_nav_host_fragment) is PayBookingFragment }
    }

    /**
     * Polls Host.pages for the first T that has a view. f is kept outside the lambda so the found
     * fragment can be returned. The !! relies on waitFor returning only after the condition has
     * held.
     */
    private inline fun <reified T : Fragment> page(activity: NavigationActivity): T {
        var f: T? = null
        Host.waitFor("page") { f = Host.pages(activity).fragments.filterIsInstance<T>().firstOrNull { it.view != null }; f != null }
        return f!!
    }
}
