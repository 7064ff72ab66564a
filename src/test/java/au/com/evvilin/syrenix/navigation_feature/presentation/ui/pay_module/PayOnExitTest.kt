/*
 * Covers paying on exit in the pay module: by number plate for zone 102, by scanning a barcode
 * from the pay map, and the refusals and Back paths around both. Each test starts from a fresh
 * backend whose state() it may edit before sign-in. It drives the screens with clicks and
 * Robolectric shadows, then checks the request lines in received() and the payments and tickets in
 * state(). openPayOnExit switches off zone 102's barcode option so that tapping the zone leads to
 * PayOnExitFragment. tapZone102 alone keeps the zone as it is, which the Back test expects to open
 * BarcodeFragment. scan() answers the scanner activity that the app starts with a chosen code.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.BarcodeFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode.SkipPayOnExitFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayOnExitFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle.AddVehicleFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.material.tabs.TabLayout

import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.StandInScannerActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayOnExitTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /** Zone 102 paid by number plate (its barcode option off), the demo account holding [plates]. */
    private fun openPayOnExit(vararg plates: String): NavigationActivity {
        // Setting allowIparkBarcode to false sends the zone-102 tap to the pay-on-exit screen.
        // putArray then replaces the first customer's vehicles with exactly the given plates, or
        // an empty list when none are given.
        val state = backend.state()
        (state.withArray("zones").first { it["id"].asLong() == 102L } as ObjectNode).put("allowIparkBarcode", false)
        val vehicles = (state.withArray("customers")[0] as ObjectNode).putArray("vehicles")
        // Ids count up from 20 in argument order. For example, openPayOnExit("DEMO01", "POE123")
        // gives DEMO01 id 20 and POE123 id 21, and those ids end the calculate paths the tests
        // check.
        plates.forEachIndexed { i, p -> vehicles.addObject().put("id", 20 + i).put("registration", p).put("vehicleType", "CAR").put("active", true) }
        val activity = tapZone102()
        Host.waitFor("pay on exit") { Host.current(activity, R.id.main_nav_host_fragment) is PayOnExitFragment }
        // Waiting for the vehicle field's click listener lets pick() open the vehicle list.
        Host.waitFor("vehicles") { activity.findViewById<View>(R.id.poe_ticket_vehicle).hasOnClickListeners() }
        return activity
    }

    /** Signs in and taps zone 102 in the pay list tab. */
    private fun tapZone102(): NavigationActivity {
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_pay)
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        Host.waitFor("zones") { (activity.findViewById<RecyclerView>(R.id.all_list_recycler)?.adapter?.itemCount ?: 0) >= 3 }
        val list = activity.findViewById<RecyclerView>(R.id.all_list_recycler)
        // Laying out the list at 1080 by 4000 pixels makes RecyclerView create the row views that
        // the zone-102 search reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "102" in Host.texts(it) }.findViewById<View>(R.id.row_zone_holder).performClick()
        return activity
    }

    /**
     * Returns the latest dialog shown; the cast fails if that dialog is not a MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    /** Taps the vehicle field, taps [plate] in the vehicle list and then Select. */
    private fun pick(activity: NavigationActivity, plate: String) {
        activity.findViewById<View>(R.id.poe_ticket_vehicle).performClick()
        Host.waitFor("vehicle list") { plate in Host.dialogText() }
        // Recursively searches the dialog's views for the TextView reading exactly [plate] and
        // clicks its parent row; Select then confirms the choice.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == plate) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(dialog().window!!.decorView)!!.parent as View).performClick()
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
    }

    @Test
    fun paysOnExitForTheVehicleFound() {
        val activity = openPayOnExit("DEMO01", "POE123")
        pick(activity, "POE123")
        // If no fee appears, the received requests and the dialog text are printed before the
        // failure is rethrown.
        try { Host.waitFor("fee") { activity.findViewById<TextView>(R.id.poe_ticket_fee).text.toString() != "\$0.00" } } catch (e: AssertionError) { println("DBG " + backend.received() + " / " + Host.dialogText()); throw e }
        // POE123 has id 21, so the fee request path ends in 102/21.
        assertTrue(backend.received().toString(), backend.received().contains("GET /api/ipark/calculate/102/21"))
        // 40 minutes at $6.00 an hour, plus the zone's $0.50 surcharge
        assertEquals("$4.50", activity.findViewById<TextView>(R.id.poe_ticket_fee).text.toString())
        assertEquals("POE123", activity.findViewById<TextView>(R.id.poe_ticket_reg_holder_registration_ipark).text.toString())

        // Next, Complete and the confirm dialog's positive button pay the fee. The backend then
        // holds a poe payment of 4.5 and a closed ticket whose seq is POE123.
        activity.findViewById<View>(R.id.poe_ticket_next).performClick()
        activity.findViewById<View>(R.id.poe_ticket_complete_button).performClick()
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("paid") { backend.state().withArray("payments").any { it["kind"].asText() == "poe" } }
        val payment = backend.state().withArray("payments").first { it["kind"].asText() == "poe" }
        assertEquals(4.5, payment["amount"].asDouble(), 0.001)
        val ticket = backend.state().withArray("tickets").first { it["seq"]?.asText() == "POE123" }
        assertTrue(ticket["closed"].asBoolean())
        // Confirming the success dialog returns to the zone list on PayFragment.
        Host.waitFor("success") { Host.dialogText().contains(activity.getString(R.string.success)) }
        dialog().getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("back to the zones") { Host.current(activity, R.id.main_nav_host_fragment) is PayFragment }
    }

    /** Opens the scanner from the pay map's QR button and answers the scan the app starts with [code]. */
    private fun scan(code: String): NavigationActivity {
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_pay)
        Host.waitFor("map") { activity.findViewById<View>(R.id.map_qrcode) != null }
        activity.findViewById<View>(R.id.map_qrcode).performClick()
        Host.waitFor("scanner") { Host.current(activity, R.id.main_nav_host_fragment) is BarcodeFragment }
        // The scanner launch is taken from the shadow's queue first, because receiveResult answers
        // that same intent with RESULT_OK and the code.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(StandInScannerActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, ScanCustomCode.resultIntent(code))
        return activity
    }

    @Test
    fun scannedTicketBarcodeShowsItsFee() {
        // 800012345678 is sent for calculation on its own, with no zone or vehicle id in the path,
        // and leads to SkipPayOnExitFragment.
        val activity = scan("800012345678")
        Host.waitFor("fee") { Host.current(activity, R.id.main_nav_host_fragment) is SkipPayOnExitFragment }
        assertTrue(backend.received().contains("GET /api/ipark/calculate/800012345678"))
        // 95 minutes at $6.00 an hour, plus the $0.50 surcharge
        assertEquals("$10.00", activity.findViewById<TextView>(R.id.poe_ticket_fee).text.toString())
        assertTrue(Host.texts(activity.window.decorView).contains("Darling Quarter Car Park"))
        // Back returns to the Pay screen, with no second scan
        activity.onBackPressedDispatcher.onBackPressed()
        Host.waitFor("zones") { Host.current(activity, R.id.main_nav_host_fragment) is PayFragment }
        // generateSequence drains every remaining started activity until the shadow returns null.
        // None of them may be the scanner.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .none { it.intent.component!!.className == StandInScannerActivity::class.java.name })
    }

    /** J14: zone 102 takes barcodes, so it opens the scanner; leaving the scanner, Back leaves to the zones, bottom bar back. */
    @Test
    fun backFromTheBarcodeScreenLeavesToTheZones() {
        val activity = tapZone102()
        Host.waitFor("scanner") { Host.current(activity, R.id.main_nav_host_fragment) is BarcodeFragment }
        // The scanner started on entering BarcodeFragment is answered with RESULT_CANCELED and no
        // data before Back is pressed.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        activity.onBackPressedDispatcher.onBackPressed()
        Host.waitFor("zones") { Host.current(activity, R.id.main_nav_host_fragment) is PayFragment }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
    }

    @Test
    fun withNoVehicleThePickerOffersToAddOne() {
        // No plates are passed, so the demo customer's vehicle list is empty.
        val activity = openPayOnExit()
        activity.findViewById<View>(R.id.poe_ticket_vehicle).performClick()
        Host.waitFor("vehicle list") { Host.dialogText().contains(activity.getString(R.string.select_vehicle)) }
        // The picker's negative button leads to AddVehicleFragment, and since no vehicle was
        // chosen, no fee calculation is requested.
        dialog().getActionButton(WhichButton.NEGATIVE).performClick()
        Host.waitFor("add vehicle") { Host.current(activity, R.id.main_nav_host_fragment) is AddVehicleFragment }
        assertTrue(backend.received().none { it.startsWith("GET /api/ipark/calculate") })
    }

    @Test
    fun aVehicleNotInTheCarParkIsRefused() {
        val activity = openPayOnExit("DEMO01", "OTHER9")
        // DEMO01 has id 20 here, so the request path ends in 102/20. The backend refuses it, the
        // fee stays $0.00, and no poe payment is stored.
        pick(activity, "DEMO01")
        Host.waitFor("refusal") { Host.dialogText().contains("Vehicle not in this car park") }
        assertTrue(backend.received().contains("GET /api/ipark/calculate/102/20"))
        assertEquals("$0.00", activity.findViewById<TextView>(R.id.poe_ticket_fee).text.toString())
        assertTrue(backend.state().withArray("payments").none { it["kind"].asText() == "poe" })
    }

    @Test
    fun aCodeThatIsNeitherTicketNorZoneIsRefused() {
        // HELLO-WORLD is refused without any calculate request, and the screen stays on
        // BarcodeFragment.
        val activity = scan("HELLO-WORLD")
        Host.waitFor("refusal") { Host.dialogText().contains("Incorrect or Not an iPark Bar Code") }
        assertTrue(backend.received().none { it.startsWith("GET /api/ipark/calculate") })
        assertTrue(Host.current(activity, R.id.main_nav_host_fragment) is BarcodeFragment)
    }

    @Test
    fun anUnknownTicketNumberIsRefusedByTheServer() {
        // 123456 does reach the backend as a calculate request, and it is the backend's answer
        // that brings the refusal, leaving BarcodeFragment showing.
        val activity = scan("123456")
        Host.waitFor("refusal") { Host.dialogText().contains("Incorrect Code") }
        assertTrue(backend.received().contains("GET /api/ipark/calculate/123456"))
        assertTrue(Host.current(activity, R.id.main_nav_host_fragment) is BarcodeFragment)
    }
}
