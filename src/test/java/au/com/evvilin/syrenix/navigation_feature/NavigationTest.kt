/*
 * Signs in through Host.signIn and checks how NavigationActivity treats the signed-in customer's
 * country. With the country cleared in the backend state, the app must prompt for one, send the
 * update for the picked row and keep it in NavigationViewModel. With a country on file, it must
 * send the device token and keep that country without prompting.
 */
package au.com.evvilin.syrenix.navigation_feature

import android.content.Context

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel

import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J6: after login, an account with no country is asked for one; the device token is sent. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /**
     * Returns the backend's customer with id 1 as a mutable ObjectNode, so a test can change it
     * before sign-in and read back what requests changed. first throws if no such customer exists.
     */
    private fun demo(): ObjectNode = backend.state().withArray("customers").first { it["id"].asLong() == 1L } as ObjectNode

    /**
     * ViewModelProvider on the activity returns the activity-scoped instance the activity itself
     * uses, so this reads the country the screen last stored.
     */
    private fun lastCountry(activity: NavigationActivity) = ViewModelProvider(activity)[NavigationViewModel::class.java].lastSelectedCountry

    @Test
    fun accountWithNoCountryIsAskedForOne() {
        // The country is cleared before sign-in, under the backend object's monitor, so the
        // account loads with no country.
        synchronized(backend) { demo().putNull("country") }
        val activity = Host.signIn()
        Host.waitFor("country prompt") { Host.dialogText().contains(activity.getString(R.string.ask_country_update)) }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        Host.waitFor("country list") { Host.dialogText().contains("New Zealand") }
        val rows = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        // The list is laid out by hand so its rows exist as children to search and click.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { Host.texts(it).contains("New Zealand") }.performClick()
        Host.waitFor("success") { Host.dialogText().contains(activity.getString(R.string.success_country)) }

        assertTrue(backend.received().contains("GET /api/customer/update/country/2"))
        assertEquals("New Zealand", demo()["country"].asText())
        assertEquals("New Zealand", lastCountry(activity))
    }

    @Test
    fun deviceTokenIsSentAndACountryOnFileIsKept() {
        val activity = Host.signIn()
        Host.waitFor("token") { demo().hasNonNull("deviceToken") }
        // The token the app saved in this preferences file must equal the one the backend recorded
        // for the customer.
        val token = activity.getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE).getString("token", null)
        assertEquals(token, demo()["deviceToken"].asText())
        Host.waitFor("countries") { backend.received().contains("GET /api/country") }
        // Returns only once the view model holds the country already on file.
        Host.waitFor { lastCountry(activity) == "Australia" }
        assertFalse(Host.dialogText().contains(activity.getString(R.string.ask_country_update)))
    }
}
