/*
 * Robolectric tests that sign in through Host, drive the pay section by tapping real views, and
 * check both the screens reached and the requests the Host.backend() fake recorded. JUnit builds a
 * new test instance per method, so each test gets its own backend from the field initializer, and
 * stop shuts it down afterwards. Some tests edit backend.state() before Host.signIn so the app
 * loads the changed data. The helpers build on each other: tab selects a pager page and returns
 * its resumed fragment, listTab uses it to open the list page in All mode, and rows, zoneIds and
 * row read the rows a RecyclerView has laid out.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayAccessFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all.AllZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.FavoriteZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.map.MapZoneFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info.ZoneInfoFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.tabs.TabLayout
import com.mapbox.mapboxsdk.maps.MapView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J8 find a zone (map, list, favourites tabs), J9 zone details and directions, J10 favourite zones. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1500dp")
class PayZoneTest {

    private val backend = Host.backend()

    /**
     * Runs after every test, whether it passes or fails, so a backend started for one test never
     * serves the next one.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Selects the tab at position and returns its fragment of type F. The wait needs a resumed F,
     * not just an attached one. The lookup then takes the first resumed F, so any other F still
     * among Host.pages(activity).fragments that is not resumed is skipped. The !! on getTabAt
     * fails the test at once if the layout has fewer than position + 1 tabs.
     */
    private inline fun <reified F : Fragment> tab(activity: NavigationActivity, position: Int): F {
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
        Host.waitFor("tab $position") { Host.pages(activity).fragments.any { it is F && it.isResumed } }
        return Host.pages(activity).fragments.filterIsInstance<F>().first { it.isResumed }
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Reads each laid-out row's zone id text in screen order, which lets tests compare the whole
     * list with one equality, e.g. listOf("102", "103").
     */
    private fun zoneIds(list: RecyclerView): List<String> = rows(list).map { it.findViewById<android.widget.TextView>(R.id.row_zone_zoneId).text.toString() }

    /** The list tab in "All" mode (no location on this device, so no nearby zones). */
    private fun listTab(activity: NavigationActivity): View {
        // The bottom bar's pay item is shown first, so the tab layout and pager exist before tab
        // looks for them.
        Host.tab(activity, R.id.menu_pay)
        val view = tab<AllZoneFragment>(activity, 1).requireView()
        val list = view.findViewById<RecyclerView>(R.id.all_list_recycler)
        // All three zones must be listed before the nearby toggle is tapped, so the tap acts on a
        // loaded list.
        Host.waitFor("zones") { zoneIds(list).size == 3 }
        view.findViewById<View>(R.id.all_list_nearby).performClick()
        return view
    }

    /**
     * Picks the first laid-out row whose texts contain zoneId anywhere, not only in the id field.
     * It throws NoSuchElementException when no row matches.
     */
    private fun row(view: View, zoneId: String): View =
        rows(view.findViewById(R.id.all_list_recycler)).first { zoneId in Host.texts(it) }

    /**
     * The fragment Host.current reports for the main navigation host, used to tell which screen a
     * tap led to.
     */
    private fun shown(activity: NavigationActivity) = Host.current(activity, R.id.main_nav_host_fragment)

    /**
     * Checks that the map page sent the request for country 1's pay zones and placed one pin per
     * zone. Each pin is matched by latitude within 1e-6 degrees.
     */
    @Test
    fun mapTabShowsTheCountrysZonesAndAPinOpensItsZone() {
        val activity = Host.signIn()
        assertTrue(Host.tab(activity, R.id.menu_pay) is PayFragment)
        val mapTab = tab<MapZoneFragment>(activity, 0).requireView()
        val map = mapTab.findViewById<MapView>(R.id.mapView).map
        Host.waitFor("pins") { map.symbols.size == 3 }
        assertTrue(backend.received().any { it.startsWith("GET /api/zone/pay/all/country/1") })
        // One latitude per zone. -33.862 is the pin whose pop-up later shows zone 101 as a Meter
        // zone.
        val centres = listOf(-33.862, -33.8735, -33.859)
        assertTrue(centres.all { c -> map.symbols.any { Math.abs(it.latLng.latitude - c) < 1e-6 } })

        // The filter panel: pay on exit and access only, in place of every pin; reset shows all again.
        mapTab.findViewById<View>(R.id.new_zone_list_filter).performClick()
        mapTab.findViewById<CompoundButton>(R.id.pay_fragment_zone_filter_meter).isChecked = false
        mapTab.findViewById<View>(R.id.pay_fragment_zone_filter_close).performClick()
        // Unchecking the meter switch and closing the panel drops the single pin at -33.862, so 3
        // pins become 2. latitude + 33.862 is the pin's distance from -33.862.
        assertEquals(2, map.symbols.size)
        assertTrue(map.symbols.none { Math.abs(it.latLng.latitude + 33.862) < 1e-6 })
        mapTab.findViewById<View>(R.id.pay_fragment_zone_filter_reset).performClick()
        // Reset puts the meter pin back: 2 pins become 3 again.
        assertEquals(3, map.symbols.size)

        // A pin opens its zone's pop-up, whose button routes by car park type: a meter to the ticket screen.
        assertTrue(map.tap(map.symbols.first { Math.abs(it.latLng.latitude + 33.862) < 1e-6 }))
        val popUp = mapTab.findViewById<View>(R.id.pop_up_zone_map_holder)
        assertEquals(View.VISIBLE, popUp.visibility)
        assertTrue(Host.texts(popUp).containsAll(listOf("101", "George Street, Sydney", "Meter", "20")))
        mapTab.findViewById<View>(R.id.pop_up_zone_map_button).performClick()
        // There are two waits: one for the screen change, then one for the ticket screen's zone
        // field to hold the tapped zone's id.
        Host.waitFor("ticket screen") { shown(activity) is PayTicketFragment }
        Host.waitFor("zone 101") { activity.findViewById<android.widget.TextView>(R.id.pay_ticket_zone).text.toString() == "101" }
    }

    /**
     * Zone 102's bay count is changed before Host.signIn, so the app loads it already changed. The
     * element is cast to ObjectNode because put is declared there.
     */
    @Test
    fun listTabSearchesFiltersAndRoutesByCarParkType() {
        // A car park that reports no bays: its occupancy is unknown, which the filter keeps.
        (backend.state().withArray("zones").single { it["id"].asLong() == 102L } as ObjectNode).put("numberOfBays", 0)
        val activity = Host.signIn()
        var view = listTab(activity)
        val list = view.findViewById<RecyclerView>(R.id.all_list_recycler)

        // Search text matches zone id, street or zone reference, in any case.
        val search = view.findViewById<EditText>(R.id.new_zone_list_search_et)
        // Upper-case text matched against the zones' street and reference texts checks that the
        // search ignores case. Only 102 and 103 match.
        search.setText("HARBOUR")
        // The search is submitted through the editor action, as the keyboard's Done key would
        // submit it.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Host.waitFor("search") { zoneIds(list) == listOf("102", "103") }

        // Filter switches: meter zones off.
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The cleared search must bring back all three rows before the filter is set, so the
        // filter starts from the full list.
        Host.waitFor("all") { zoneIds(list).size == 3 }
        view.findViewById<View>(R.id.new_zone_list_filter).performClick()
        view.findViewById<CompoundButton>(R.id.pay_fragment_zone_filter_meter).isChecked = false
        view.findViewById<View>(R.id.pay_fragment_zone_filter_close).performClick()
        // 101 is the meter zone, so with meters off only 102 and 103 remain.
        Host.waitFor("filtered") { zoneIds(list) == listOf("102", "103") }

        // Another country from the picker: its zones take the list's place.
        Host.waitFor("countries") {
            // The tap sits inside the waited condition, so it is made again each time the
            // condition is checked, until a MaterialDialog is showing.
            view.findViewById<View>(R.id.all_list_selected_country).performClick()
            (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true
        }
        val countries = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // Measuring and laying out the dialog's list at 1000 by 1000 px makes it create its child
        // views, which rows then reads.
        countries.measure(0, 0); countries.layout(0, 0, 1000, 1000)
        rows(countries).first { "New Zealand" in Host.texts(it) }.performClick()
        Host.waitFor("New Zealand") { zoneIds(list) == listOf("104") }
        // The picker's choice is also written into the selected-country field.
        assertEquals("New Zealand", view.findViewById<android.widget.TextView>(R.id.all_list_selected_country).text.toString())

        // Car park type 3 goes to the access screen.
        row(view, "104").findViewById<View>(R.id.row_zone_holder).performClick()
        // Zone 104's row holder leads to PayAccessFragment rather than to the ticket screen.
        Host.waitFor("access") { shown(activity) is PayAccessFragment }
    }

    @Test
    fun zoneInfoShowsTheZoneAndGivesDirections() {
        val activity = Host.signIn()
        val view = listTab(activity)
        // Opens zone 101 through its row's info button. Tapping the row holder would open the
        // ticket screen, as the favourites test shows.
        row(view, "101").findViewById<View>(R.id.row_zone_info).performClick()
        Host.waitFor("zone info") { shown(activity) is ZoneInfoFragment }
        val info = shown(activity)!!.requireView()
        assertTrue(Host.texts(info).containsAll(listOf("101", "George Street, Sydney", "20 Available", "Harbour City Parking")))
        val hours = info.findViewById<RecyclerView>(R.id.hours_recycler_list)
        hours.measure(0, 0); hours.layout(0, 0, 1000, 1000)
        // Texts are read with visibleOnly = false, so rows count even when Host.texts would class
        // them as not visible.
        assertTrue(Host.texts(hours, visibleOnly = false).containsAll(listOf("Mon - Sun", "07:00 - 19:00")))
        val rates = info.findViewById<RecyclerView>(R.id.rates_recycler_list)
        rates.measure(0, 0); rates.layout(0, 0, 1000, 1000)
        assertTrue(Host.texts(rates, visibleOnly = false).containsAll(listOf("Per hour", "$4.00")))

        // Each directions tap opens a new app chooser dialog, so the latest dialog is fetched
        // again before the second choice.
        info.findViewById<View>(R.id.ll_directions).performClick()
        val apps = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        apps.measure(0, 0); apps.layout(0, 0, 1000, 1000)
        // Row 0 starts an ACTION_VIEW link with the zone's coordinates and its id in brackets.
        apps.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so the later call sees
        // only the Waze intent.
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertEquals("http://maps.google.com/maps?q=loc:-33.862,151.2085(101)", maps.dataString)
        info.findViewById<View>(R.id.ll_directions).performClick()
        val apps2 = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        apps2.measure(0, 0); apps2.layout(0, 0, 1000, 1000)
        apps2.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Row 1 gives the Waze link, with the comma between latitude and longitude encoded as %2C.
        assertEquals("https://waze.com/ul?ll=-33.862%2C151.2085&navigate=yes", shadowOf(activity).nextStartedActivity.dataString)

        // The select button routes as the list does: a meter zone to the ticket screen.
        info.findViewById<View>(R.id.zone_info_select).performClick()
        Host.waitFor("ticket") { shown(activity) is PayTicketFragment }
    }

    /**
     * Saves zone 101 from its ticket screen and checks that the favourites tab lists it. It then
     * removes the zone from the same screen and checks that the tab shows its empty view.
     */
    @Test
    fun aZoneSavedAsFavouriteIsListedUntilRemoved() {
        val activity = Host.signIn()
        val view = listTab(activity)
        row(view, "101").findViewById<View>(R.id.row_zone_holder).performClick()
        Host.waitFor("ticket") { shown(activity) is PayTicketFragment }
        val save = activity.findViewById<View>(R.id.pay_ticket_add_to_fav_zone)
        // Both buttons are looked up once. The save-then-remove swap is then checked by their
        // visibility: one VISIBLE, the other GONE.
        val remove = activity.findViewById<View>(R.id.pay_ticket_remove_fav_zone)
        Host.waitFor("favourite button") { save.visibility == View.VISIBLE }
        save.performClick()
        Host.waitFor("saved") { remove.visibility == View.VISIBLE && save.visibility == View.GONE }

        activity.onBackPressedDispatcher.onBackPressed()
        Host.waitFor("pay") { shown(activity) is PayFragment }
        // Tab index 2 is the favourites page.
        val favourites = tab<FavoriteZoneFragment>(activity, 2).requireView().findViewById<RecyclerView>(R.id.favorite_list_recycler)
        Host.waitFor("favourite listed") { zoneIds(favourites) == listOf("101") }

        // Opens the ticket screen again from the favourite row, so the removal is made from a
        // saved zone's screen.
        rows(favourites).first().findViewById<View>(R.id.row_zone_holder).performClick()
        Host.waitFor("ticket") { shown(activity) is PayTicketFragment }
        // The remove button is looked up again on the ticket screen now shown.
        val remove2 = activity.findViewById<View>(R.id.pay_ticket_remove_fav_zone)
        Host.waitFor("remove button") { remove2.visibility == View.VISIBLE }
        remove2.performClick()
        Host.waitFor("removed") { activity.findViewById<View>(R.id.pay_ticket_add_to_fav_zone).visibility == View.VISIBLE }
        activity.onBackPressedDispatcher.onBackPressed()
        Host.waitFor("pay") { shown(activity) is PayFragment }
        val favouritesTab = tab<FavoriteZoneFragment>(activity, 2).requireView()
        // The zone must be gone from every text of the page, and the page's no-favourites view
        // must be shown.
        Host.waitFor("favourite gone") {
            "101" !in Host.texts(favouritesTab) && favouritesTab.findViewById<View>(R.id.favorite_no_found).visibility == View.VISIBLE
        }
    }
}
