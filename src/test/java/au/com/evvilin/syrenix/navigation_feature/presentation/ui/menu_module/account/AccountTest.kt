/*
 * Drives the account screens under Robolectric against a backend made for each test, and checks
 * the result both on screen and in the backend's request log and JSON state. Each test signs in,
 * opens the account from the menus tab, selects one of its tab pages (details, vehicles or
 * payment) and acts there as a user would. It then polls with Host.waitFor until the UI or the
 * backend reaches the expected state. Dialogs are reached through Robolectric's latest-dialog
 * shadow, and list items are tapped by reflection. The signed-in customer is read live as the
 * first entry of the backend's customers array.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment.RegisterCreditCardFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.AddVehicleFragment2
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle.UpdateVehicleFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.list.getListAdapter

import com.google.android.material.tabs.TabLayout

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.DelicateCoroutinesApi

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend; stop
     * shuts it down after the test.
     */
    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    /**
     * Read again on every access, so it always shows the backend's current state. With Jackson,
     * get(0) on an empty array gives null, so this must not be read after the account is deleted.
     */
    private val me get() = backend.state().get("customers").get(0)

    /**
     * Signs in, switches the bottom tabs to menus, taps the account entry, and then waits until
     * the navigation host shows AccountFragment.
     */
    private fun openAccount(): NavigationActivity {
        val activity = Host.signIn()
        Host.tab(activity, R.id.menu_menus)
        activity.findViewById<View>(R.id.menuFragment_account).performClick()
        Host.waitFor("account") { Host.current(activity, R.id.main_nav_host_fragment) is AccountFragment }
        return activity
    }

    /** The account's tab page at [index] (0 details, 1 vehicles, 2 payment) once its view is up. */
    private fun page(activity: NavigationActivity, index: Int): View {
        activity.findViewById<TabLayout>(R.id.account_holder_tabs).getTabAt(index)!!.select()
        var view: View? = null
        // ViewPager2's fragment adapter tags its pages "f" plus the item id, which here is the
        // position. Requiring isShown skips a page that has been created but is not yet visible.
        Host.waitFor("tab $index") { view = Host.pages(activity).findFragmentByTag("f$index")?.view?.takeIf { it.isShown }; view != null }
        // The !! cannot fail here: waitFor only returns once the condition has set view, and it
        // throws if the condition never holds (submitCard relies on that throw).
        return view!!
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)

    /**
     * The cast fails if the newest dialog is not a MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun confirm() = dialog().getActionButton(WhichButton.POSITIVE).performClick()

    /** Taps [item] in the newest list dialog (its adapter is internal to the library: reached by reflection). */
    private fun pick(item: String) {
        // The !! assumes the newest dialog shows a list.
        val adapter: Any = dialog().getListAdapter()!!
        @Suppress("UNCHECKED_CAST")
        val items = adapter.javaClass.getMethod("getItems\$core").invoke(adapter) as List<CharSequence>
        // Tapping goes through itemClicked with the item's position, so the dialog's own selection
        // callback runs just as it would for a user's tap.
        adapter.javaClass.getMethod("itemClicked", Int::class.javaPrimitiveType).invoke(adapter, items.indexOfFirst { it.toString() == item })
    }

    private fun details(): Pair<NavigationActivity, View> {
        // The details page is tab 0.
        val activity = openAccount()
        val view = page(activity, 0)
        // Waits until the form holds the loaded customer, whose first name is Demo, before a test
        // reads or edits the fields.
        Host.waitFor("details") { text(view, R.id.user_details_first_name).text.toString() == "Demo" }
        return activity to view
    }

    // J29 -----------------------------------------------------------------------------------

    @Test
    fun editPersonalDetails() {
        val (_, view) = details()
        // The seeded mobile is shown with the Australian prefix and spaced.
        assertEquals("+61 400 000 001", text(view, R.id.user_details_mobile).text.toString())
        text(view, R.id.user_details_first_name).text = "Dana"
        // Another country: the field and the mobile prefix follow it, its states are loaded and the
        // mobile is typed again.
        view.findViewById<View>(R.id.user_details_country).performClick()
        pick("New Zealand")
        // After the country change, the mobile field is empty and the prefix is +64.
        assertEquals(listOf("New Zealand", "+64", ""), listOf(R.id.user_details_country, R.id.user_details_mobile_cc, R.id.user_details_mobile).map { text(view, it).text.toString() })
        // The states of the chosen country are fetched from the backend; New Zealand is sent as
        // cId=2.
        Host.waitFor("states") { backend.received().contains("GET /api/country/state?cId=2") }
        text(view, R.id.user_details_mobile).text = "021 123 4567"
        view.findViewById<View>(R.id.user_details_update).performClick()
        Host.waitFor("update dialog") { Host.dialogText().contains("updated") }
        // The trailing space in the prefix stops a longer id such as 10 from matching id 1.
        assertTrue(backend.received().any { it.startsWith("PUT /api/customer/v2/1 ") })
        // The stored mobile drops the spaces and the leading zero: "021 123 4567" is saved as
        // "211234567".
        assertEquals(listOf("Dana", "New Zealand", "211234567"), listOf("givenName", "country", "mobile").map { me.get(it).asText() })
    }

    @Test
    fun emptyMobileStopsTheUpdate() {
        val (activity, view) = details()
        text(view, R.id.user_details_mobile).text = ""
        view.findViewById<View>(R.id.user_details_update).performClick()
        // The check runs at once on the click, with no wait, and sets the error on the field
        // itself.
        assertEquals(activity.getString(R.string.please_enter_a_mobile_number), view.findViewById<EditText>(R.id.user_details_mobile).error)
        // Nothing was sent to the server, because the update stopped before any PUT.
        assertFalse(backend.received().any { it.startsWith("PUT ") })
    }

    @Test
    fun mobileIsCheckedOnDone() {
        val (activity, view) = details()
        val mobile = view.findViewById<EditText>(R.id.user_details_mobile)
        // An Australian landline, which the mobile check rejects as invalid.
        mobile.setText("02 9999 9999")
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(activity.getString(R.string.invalid_mobile_num), mobile.error)
        // A New Zealand number while the form's country is still Australia, so the prefixes
        // disagree.
        mobile.setText("+64 21 123 4567")
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(activity.getString(R.string.country_code_not_sync), mobile.error)
        // A valid Australian mobile; the error from the step before is cleared to null.
        mobile.setText("0412 345 678")
        mobile.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertNull(mobile.error)
    }

    @Test
    fun emailOfAnotherAccountIsRefused() {
        // The backend serves requests on its own thread, so its state is changed under its lock.
        // addObject appends the new customer, so me still reads index 0.
        synchronized(backend) { (backend.state().withArray("customers")).addObject().put("id", 77).put("email", "taken@syrenix.com") }
        val (_, view) = details()
        text(view, R.id.user_details_email).text = "taken@syrenix.com"
        view.findViewById<View>(R.id.user_details_update).performClick()
        Host.waitFor("refusal") { Host.dialogText().contains("Email already registered") }
        // The refused update leaves the signed-in customer's email as it was.
        assertEquals("demo@syrenix.com", me.get("email").asText())
    }

    // J30 -----------------------------------------------------------------------------------

    private fun changePassword(activity: NavigationActivity, old: String, new: String, confirm: String) {
        // Opens the change-password inputs on the account screen; the three fields are then filled
        // in the order old, new, confirm.
        activity.findViewById<View>(R.id.account_holder_button_password).performClick()
        activity.findViewById<EditText>(R.id.account_holder_change_password_old).setText(old)
        activity.findViewById<EditText>(R.id.account_holder_change_password_new).setText(new)
        activity.findViewById<EditText>(R.id.account_holder_change_password_confirm).setText(confirm)
        // The success handler saves the password with runBlocking on the main thread: it would wait
        // for ever behind a save of the login still queued for the main thread, so let those finish.
        var ticks = 0
        // The condition turns true only on its eleventh check, so this gives queued main-thread
        // work eleven rounds of waitFor to finish.
        Host.waitFor("saves done") { ++ticks > 10 }
        activity.findViewById<View>(R.id.account_holder_change_password_button).performClick()
    }

    @Test
    fun changePassword() {
        val activity = openAccount()
        changePassword(activity, "demo1234", "secret99", "secret99")
        Host.waitFor("changed") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.successfully_changed_password) }
        // The backend now holds the new password.
        assertEquals("secret99", me.get("password").asText())
        // On success the new-password field is emptied.
        assertEquals("", activity.findViewById<EditText>(R.id.account_holder_change_password_new).text.toString())
        // The view model goes on to save the login on the main thread: let it finish before the test ends.
        var ticks = 0
        // The condition holds only on its twenty-first check.
        Host.waitFor("saved") { ++ticks > 20 }
    }

    @Test
    fun changePasswordChecks() {
        val activity = openAccount()
        // With an empty old password, the app refuses at once with its own message and no wait.
        changePassword(activity, "", "", "")
        assertTrue(Host.dialogText().contains(activity.getString(R.string.old_password_does_not_match_on_the_current_password)))
        changePassword(activity, "demo1234", "secret99", "secret98")
        // A confirm that differs from the new password is also refused locally.
        assertTrue(Host.dialogText().contains(activity.getString(R.string.confirm_password_does_not_match)))
        // Neither check above sent a change request.
        assertFalse(backend.received().any { it.startsWith("POST /api/customer/change") })
        // The old password is right and the two new ones agree, so the request goes ahead and the
        // refusal is awaited; the stored password must stay the same.
        changePassword(activity, "demo1234", "", "")
        Host.waitFor("refusal") { Host.dialogText().contains("The new password needs 6 characters or more") }
        assertEquals("demo1234", me.get("password").asText())
    }

    @Test
    fun wrongCurrentPasswordRefusedByTheServer() {
        val activity = openAccount()
        // The password is changed on the server only, so the current password the user types no
        // longer matches the one stored there.
        synchronized(backend) { (me as com.fasterxml.jackson.databind.node.ObjectNode).put("password", "changedElsewhere") }
        changePassword(activity, "demo1234", "secret99", "secret99")
        Host.waitFor("refusal") { Host.dialogText().contains("The current password is wrong") }
        assertEquals("changedElsewhere", me.get("password").asText())
    }

    // J31 -----------------------------------------------------------------------------------

    private fun deleteAccount(view: View, password: String) {
        // Taps delete, types the password into the dialog's input field and confirms.
        view.findViewById<View>(R.id.user_delete_account).performClick()
        dialog().getInputField().setText(password)
        confirm()
    }

    @Test
    fun deleteMyAccount() {
        val (activity, view) = details()
        deleteAccount(view, "demo1234")
        // peekNextStartedActivity does not consume the queued intent, so it can still be read at
        // the next step.
        Host.waitFor("back to start") { shadowOf(activity).peekNextStartedActivity() != null }
        // The password goes to the server as a query parameter.
        assertTrue(backend.received().contains("DELETE /api/customer/syrenix/delete?password=demo1234"))
        assertEquals(0, backend.state().get("customers").size())
        // nextStartedActivity consumes the intent; it must point to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The navigation activity finishes after it hands over to MainActivity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteNeedsTheAccountPassword() {
        val (activity, view) = details()
        deleteAccount(view, "wrong")
        // The toast is already shown right after the confirm, with no wait and no request, so the
        // wrong password is caught in the app.
        assertEquals(activity.getString(R.string.error_incorrect_password), ShadowToast.getTextOfLatestToast())
        assertFalse(backend.received().any { it.startsWith("DELETE ") })
        assertEquals(1, backend.state().get("customers").size())
    }

    // J32 -----------------------------------------------------------------------------------

    private fun vehicles(activity: NavigationActivity): RecyclerView {
        // Tab 1 is the vehicles page. The wait only asks for at least one row, so a caller that
        // expects more rows must wait for them itself.
        val list = page(activity, 1).findViewById<RecyclerView>(R.id.vehicle_recycler_list)
        Host.waitFor("vehicles") { list.childCount > 0 }
        return list
    }

    /**
     * childCount counts the rows attached to the RecyclerView, not the adapter's items, so only
     * rows on screen are read.
     */
    private fun plates(list: RecyclerView) = (0 until list.childCount).map { text(list.getChildAt(it), R.id.row_vehicle_reg).text.toString() }

    private fun current(activity: NavigationActivity): Fragment? = Host.current(activity, R.id.main_nav_host_fragment)

    private fun openAdd(activity: NavigationActivity): View {
        vehicles(activity)
        // The page fragment is certain to exist here, because vehicles has already waited for its
        // rows.
        Host.pages(activity).findFragmentByTag("f1")!!.requireView().findViewById<View>(R.id.vehicle_add).performClick()
        Host.waitFor("add vehicle") { current(activity) is AddVehicleFragment2 }
        // The add screen replaces the account in the navigation host; its root view is returned
        // for filling in.
        return current(activity)!!.requireView()
    }

    @Test
    fun manageVehicles() {
        val activity = openAccount()
        // The seeded customer has one vehicle.
        assertEquals(listOf("DEMO01"), plates(vehicles(activity)))
        // add
        var view = openAdd(activity)
        // Typed in lower case; the plate is listed and stored as NEW123.
        text(view, R.id.add_vehicle_registration).text = "new123"
        view.findViewById<View>(R.id.add_vehicle_country).performClick()
        pick("Australia")
        view.findViewById<View>(R.id.add_vehicle_button).performClick()
        // Adding asks for confirmation in a dialog.
        confirm()
        Host.waitFor("account again") { current(activity) is AccountFragment }
        var list = vehicles(activity)
        Host.waitFor("listed") { plates(list) == listOf("DEMO01", "NEW123") }
        // The new vehicle is appended after the seeded one.
        val added = me.get("vehicles").get(1)
        assertEquals("NEW123", added.get("registration").asText())
        assertEquals("Australia", added.get("country").asText())
        // edit
        list.getChildAt(1).findViewById<View>(R.id.row_veh_holder).performClick()
        Host.waitFor("update vehicle") { current(activity) is UpdateVehicleFragment }
        view = current(activity)!!.requireView()
        view.findViewById<View>(R.id.update_vehicle_type).performClick()
        pick("MOTORBIKE")
        view.findViewById<View>(R.id.update_vehicle_button).performClick()
        confirm()
        Host.waitFor("account again") { current(activity) is AccountFragment }
        assertEquals("MOTORBIKE", me.get("vehicles").get(1).get("vehicleType").asText())
        // delete
        list = vehicles(activity)
        // vehicles only waited for at least one row; the delete below needs row 1.
        Host.waitFor("two rows") { list.childCount == 2 }
        list.getChildAt(1).findViewById<View>(R.id.row_vehicle_reg_delete).performClick()
        // The confirmation dialog names the plate being deleted.
        assertTrue(Host.dialogText().contains("NEW123"))
        confirm()
        // plates reads the same RecyclerView, so this waits until the deleted row is gone from it.
        Host.waitFor("deleted") { plates(list) == listOf("DEMO01") }
        assertEquals(1, me.get("vehicles").size())
    }

    @Test
    fun vehicleChecks() {
        val activity = openAccount()
        val view = openAdd(activity)
        val plate = view.findViewById<EditText>(R.id.add_vehicle_registration)
        val country = view.findViewById<TextView>(R.id.add_vehicle_country)
        val type = view.findViewById<TextView>(R.id.add_vehicle_type)
        val add = view.findViewById<View>(R.id.add_vehicle_button)
        // An empty plate is refused with the alphanumeric message.
        add.performClick()
        assertEquals(activity.getString(R.string.invalid_registration_alpha), plate.error)
        // A plate with a space gets the same message.
        plate.setText("AB 12")
        add.performClick()
        assertEquals(activity.getString(R.string.invalid_registration_alpha), plate.error)
        // A valid plate moves the check on to the missing country.
        plate.setText("AB12")
        add.performClick()
        assertEquals(activity.getString(R.string.please_select_country), country.error)
        country.performClick()
        pick("Australia")
        // The type is emptied so that the vehicle-type check is reached.
        type.text = ""
        add.performClick()
        assertEquals(activity.getString(R.string.please_select_vehicle_type), type.error)
        // None of the refused attempts reached the register endpoint.
        assertFalse(backend.received().any { it.contains("vehicle/register") })
    }

    @Test
    fun vehicleAlreadyRegisteredIsRefused() {
        val activity = openAccount()
        val view = openAdd(activity)
        // The same plate as the seeded vehicle.
        text(view, R.id.add_vehicle_registration).text = "DEMO01"
        view.findViewById<View>(R.id.add_vehicle_country).performClick()
        pick("Australia")
        view.findViewById<View>(R.id.add_vehicle_button).performClick()
        confirm()
        Host.waitFor("refusal") { Host.dialogText().contains("This vehicle is already registered") }
        // After the refusal the add screen stays open.
        assertTrue(current(activity) is AddVehicleFragment2)
        assertEquals(1, me.get("vehicles").size())
    }

    // J33 -----------------------------------------------------------------------------------

    private fun payment(activity: NavigationActivity): View {
        // Counts the requests for active tickets, so that only those made after this point are
        // waited for.
        val active = { backend.received().count { it == "GET /api/ticket/v4/syrenix/active" } }
        val before = active()
        val view = page(activity, 2)
        // The page asks for the active tickets, then again once it has handled the customer's
        // answer; the card screen, opened before that, would close on that answer.
        Host.waitFor("card loaded") { backend.received().contains("GET /api/customer") && active() >= before + 2 }
        return view
    }

    /** The card page the WebView was sent to, filled in as a user would; answers the address it goes on to. */
    private fun submitCard(activity: NavigationActivity, number: String): String {
        val web = current(activity)!!.requireView().findViewById<WebView>(R.id.register_cc_web_view)
        // The screen asks for its card page before it listens for the answer, which can then be missed:
        // ask again as its Try again button does (seen under load; the app's race is left as it is).
        runCatching { Host.waitFor("card page") { shadowOf(web).lastLoadedUrl != null } }.onFailure {
            activity.findViewById<View>(R.id.register_cc_try_again).performClick()
            Host.waitFor("card page") { shadowOf(web).lastLoadedUrl != null }
        }
        val page = shadowOf(web).lastLoadedUrl
        // The card page is served by the test backend under its card/ path.
        assertTrue(page.startsWith(backend.baseUrl() + "card/"))
        // Posts the card straight to the backend with a fixed expiry of 11/29. Redirects are not
        // followed, so the Location header of the redirect can be read.
        val c = URL("$page/submit?number=$number&expiry=11/29").openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        val next = c.getHeaderField("Location")
        c.disconnect()
        // The page can't run under Robolectric: hand its end address to the app's WebViewClient.
        shadowOf(web).webViewClient.onPageFinished(web, next)
        // The caller tells success from failure by the end of this address.
        return next
    }

    @Test
    fun replaceAndRemoveTheCard() {
        val activity = openAccount()
        var view = payment(activity)
        // The seeded card, masked to its last four digits.
        Host.waitFor("card shown") { text(view, R.id.payment_details_acc_no).text.toString() == "XXXX-XXXX-XXXX-1111" }
        assertEquals("12/2030", text(view, R.id.payment_details_acc_exp_date).text.toString())
        view.findViewById<View>(R.id.payment_details_update_or_add_button).performClick()
        Host.waitFor("card screen") { current(activity) is RegisterCreditCardFragment }
        // The card is accepted: the address ends in /success.
        assertTrue(submitCard(activity, "5555555555554444").endsWith("/success"))
        Host.waitFor("account again") { current(activity) is AccountFragment }
        // The backend stores the new card only in masked form.
        assertEquals("XXXX-XXXX-XXXX-4444", me.get("fundingSources").get(0).get("obfuscatedCardNumber").asText())
        // The payment page is selected again after coming back from the card screen.
        view = page(activity, 2)
        Host.waitFor("new card shown") { text(view, R.id.payment_details_acc_no).text.toString() == "XXXX-XXXX-XXXX-4444" }
        // The expiry sent as 11/29 is shown as 11/2029.
        assertEquals("11/2029", text(view, R.id.payment_details_acc_exp_date).text.toString())
        // remove
        view.findViewById<View>(R.id.payment_details_delete).performClick()
        confirm()
        // Once the card is removed, the no-card view shows.
        Host.waitFor("no card") { view.findViewById<View>(R.id.payment_details_no_cc).visibility == View.VISIBLE }
        assertEquals(0, me.get("fundingSources").size())
        // With no card, the update button becomes Add.
        assertEquals(activity.getString(R.string.add), text(view, R.id.payment_details_update_or_add_button).text.toString())
    }

    @Test
    fun cardCantChangeDuringAMeterTicket() {
        // A meter ticket bought from another device, still running.
        val cookie = Host.call(backend, "POST", "api/customer/v4/authenticate", """{"username":"demo@syrenix.com","password":"demo1234"}""", null).first
        // Leaves a meter ticket running for this account.
        Host.call(backend, "POST", "api/ticket/v4/pay", """{"zoneId":101,"vehicleId":2,"duration":60}""", cookie)
        val activity = openAccount()
        val view = payment(activity)
        var ticks = 0
        // The condition holds only on its sixth check.
        Host.waitFor("answers handled") { ++ticks > 5 }
        val prohibited = activity.getString(R.string.there_is_an_active_session_updating_credit_card_is_prohibited)
        view.findViewById<View>(R.id.payment_details_update_or_add_button).performClick()
        // The refusal dialog shows straight after the click, with no wait.
        assertTrue(Host.dialogText().contains(prohibited))
        view.findViewById<View>(R.id.payment_details_delete).performClick()
        assertTrue(Host.dialogText().contains(prohibited))
        // Neither click left the account screen.
        assertTrue(current(activity) is AccountFragment)
        // Neither a new funding source nor a card removal was sent.
        assertFalse(backend.received().any { it.startsWith("POST /api/fundingsource") || it.contains("external/delete") })
    }

    @Test
    fun declinedCardOffersTryAgain() {
        val activity = openAccount()
        payment(activity).findViewById<View>(R.id.payment_details_update_or_add_button).performClick()
        Host.waitFor("card screen") { current(activity) is RegisterCreditCardFragment }
        // The declined card ends at /failure.
        assertTrue(submitCard(activity, "4000000000000002").endsWith("/failure"))
        // On failure the screen stays and shows its Try again button.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.register_cc_try_again).visibility)
        // The stored card is unchanged.
        assertEquals("XXXX-XXXX-XXXX-1111", me.get("fundingSources").get(0).get("obfuscatedCardNumber").asText())
    }
}
