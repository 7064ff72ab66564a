package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit.SyrenixAccessEnterFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit.SyrenixAccessExitFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.fasterxml.jackson.databind.node.ArrayNode

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccessTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /** J18: the access item shows a QR code that reads "Syrenix" + the membership id. */
    @Test
    fun showsMyQrCode() {
        val activity = Host.signIn()
        assertTrue(Host.tab(activity, R.id.menu_access) is AccessFragment)
        val image = activity.findViewById<ImageView>(R.id.fragment_access_syrenix_code)
        assertEquals("SyrenixM1", decode((image.drawable as BitmapDrawable).bitmap))
    }

    /**
     * J19: at a casual car park's entry gate the beacon session starts at its first gate, the gate opens
     * and the live session shows; the access screen then turns to its exit side, and at the exit gate
     * (Rescan) the session is paid and ended with a farewell. The beacons are the BLE stand-in's
     * advertisements, their major the zone id.
     */
    @Test
    fun beaconEntryLiveSessionAndExit() {
        val activity = Host.signIn()
        enterBeaconZone(activity, 104)
        assertTrue(backend.received().contains("POST /api/ipark/beacon/start {\"zoneId\":104,\"gate\":3}"))
        val popup = screen<SyrenixAccessPopUpFragment>(activity)
        assertEquals("104", text(popup, R.id.syrenix_access_zone_name))
        assertEquals("Casual", text(popup, R.id.syrenix_access_enter_popup_access_type))

        BleManager.ADVERTISED.clear()
        popup.findViewById<View>(R.id.syrenix_access_popup_end_session_text).performClick()
        val access = screen<AccessFragment>(activity)
        Host.waitFor("exit side") { access.findViewById<View>(R.id.fragment_access_syrenix_enter_holder).visibility == View.GONE }
        assertEquals(View.VISIBLE, access.findViewById<View>(R.id.fragment_access_syrenix_exit_holder).visibility)
        assertEquals("00 : 00", text(access, R.id.fragment_access_time_remaining))
        // The amount so far: a minute at $4.50 an hour, plus the $0.40 surcharge.
        assertEquals("Amount : $0.48", text(access, R.id.fragment_access_amount))

        advertise(104)
        access.findViewById<View>(R.id.fragment_access_rescan_exit).performClick()
        val exit = screen<SyrenixAccessExitFragment>(activity)
        assertEquals("Farewell from Queen St Car Park", text(exit, R.id.syrenix_access_exit_text).trim())
        Host.waitFor("session list") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        assertTrue(backend.received().contains("POST /api/ipark/beacon/stop {\"gate\":4}"))
        val ticket = backend.state()["tickets"].single { it["ticketType"].asText() == "BEACON" }
        assertTrue(ticket["closed"].asBoolean())
        // A minute at $4.50 an hour, plus the $0.40 surcharge, paid with the card on file.
        assertEquals("0.48", ticket["paidAmount"].decimalValue().toPlainString())
        assertTrue(backend.state()["payments"].any { it["ref"] == ticket["id"] })
    }

    /** J19: Back while the exit gate's animation runs leaves that screen, and its timer stops with it. */
    @Test
    fun backDuringTheExitAnimation() {
        val activity = Host.signIn()
        enterBeaconZone(activity, 104)
        BleManager.ADVERTISED.clear()
        screen<SyrenixAccessPopUpFragment>(activity).findViewById<View>(R.id.syrenix_access_popup_end_session_text).performClick()
        val access = screen<AccessFragment>(activity)
        Host.waitFor("exit side") { access.findViewById<View>(R.id.fragment_access_syrenix_enter_holder).visibility == View.GONE }
        advertise(104)
        access.findViewById<View>(R.id.fragment_access_rescan_exit).performClick()
        val exit = screen<SyrenixAccessExitFragment>(activity)
        Host.waitFor("animation") { exit.findViewById<View>(R.id.syrenix_access_exit_gif_holder).visibility == View.VISIBLE }
        BleManager.ADVERTISED.clear()
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(Host.current(activity, R.id.main_nav_host_fragment) is AccessFragment)
    }

    /** J19: a permit holder's car park starts a permit beacon session, which turns the access screen to its exit side and charges nothing. */
    @Test
    fun permitHolderEntersAndLeavesOnThePermit() {
        val activity = Host.signIn()
        enterBeaconZone(activity, 103)
        assertTrue(backend.received().contains("POST /api/ipark/beacon/permit/start {\"zoneId\":103,\"gate\":1}"))
        val popup = screen<SyrenixAccessPopUpFragment>(activity)
        assertEquals("Permit", text(popup, R.id.syrenix_access_enter_popup_access_type))

        BleManager.ADVERTISED.clear()
        popup.findViewById<View>(R.id.syrenix_access_popup_end_session_text).performClick()
        val access = screen<AccessFragment>(activity)
        Host.waitFor("exit side") { access.findViewById<View>(R.id.fragment_access_syrenix_enter_holder).visibility == View.GONE }
        advertise(103)
        access.findViewById<View>(R.id.fragment_access_rescan_exit).performClick()
        Host.waitFor("session list") { Host.current(activity, R.id.main_nav_host_fragment) is SessionFragment }
        assertTrue(backend.received().contains("POST /api/ipark/beacon/permit/stop {\"gate\":2}"))
        assertTrue(backend.state()["tickets"].single { it["ticketType"].asText() == "BEACON_PERMIT" }["closed"].asBoolean())
        assertEquals(0, backend.state()["payments"].size())
    }

    /** J19: with no card on file the server refuses a casual beacon session, and the access screen says so. */
    @Test
    fun casualEntryNeedsACard() {
        (backend.state()["customers"][0]["fundingSources"] as ArrayNode).removeAll()
        val activity = Host.signIn()
        advertise(104)
        Host.tab(activity, R.id.menu_access)
        Host.waitFor("refusal") { Host.dialogText().contains("Please add a card first") }
        assertTrue(Host.current(activity, R.id.main_nav_host_fragment) is AccessFragment)
        assertEquals(0, backend.state()["tickets"].size())
    }

    /** From the access item, a beacon of [zoneId] found at its entry: through the gate opening and the reminder to the pop-up. */
    private fun enterBeaconZone(activity: NavigationActivity, zoneId: Int) {
        advertise(zoneId)
        Host.tab(activity, R.id.menu_access)
        screen<SyrenixAccessEnterFragment>(activity)
        Host.waitFor("reminder") { Host.dialogText().contains("Just a reminder") }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    /** A car park's beacon in range: an iBeacon advertisement (flags, then Apple's beacon data) of major [zoneId], minor 1. */
    private fun advertise(zoneId: Int) {
        val record = byteArrayOf(2, 1, 6, 26, -1, 0x4C, 0, 2, 21) + ByteArray(16) { it.toByte() } +
            byteArrayOf((zoneId shr 8).toByte(), zoneId.toByte(), 0, 1, -59)
        BleManager.ADVERTISED.add(BleDevice("C0:FF:EE:00:00:01", record))
    }

    private inline fun <reified F> screen(activity: NavigationActivity): View {
        Host.waitFor(F::class.java.simpleName) { Host.current(activity, R.id.main_nav_host_fragment) is F }
        return Host.current(activity, R.id.main_nav_host_fragment)!!.requireView()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun decode(bitmap: Bitmap): String {
        val px = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(px, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, px)))).text
    }
}
