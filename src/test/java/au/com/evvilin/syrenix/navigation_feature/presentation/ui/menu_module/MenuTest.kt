/*
 * Signs in, opens the menu tab of NavigationActivity and follows its items. It checks logging out
 * back to MainActivity and the permit area list with its web page. It also checks the help pages
 * and booking tutorial, and the support email and news link intents. Navigation inside the
 * activity is checked through the fragment in main_nav_host_fragment. Intents that leave the app
 * are checked through Robolectric's record of started activities. The backend is stopped after
 * every test.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import au.com.evvilin.syrenix.Host
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.HelpFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.link.HelpWebviewFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.BookingTutorialFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial.GettingStartedFragment
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit.PermitFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

import kotlinx.coroutines.DelicateCoroutinesApi

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    private val backend = Host.backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun logOutReturnsToTheStart() {
        val activity = Host.signIn()
        assertTrue(Host.tab(activity, R.id.menu_menus) is MenuFragment)
        // Logging out first shows a confirmation dialog, and only its positive button leaves.
        activity.findViewById<View>(R.id.menuFragment_logout).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The started intent must target MainActivity, and the current activity must be finishing,
        // so the app returns to its start.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * Every later test starts from the signed-in menu tab and fails early if the menu fragment is
     * not shown.
     */
    private fun menu(): NavigationActivity = Host.signIn().also { assertTrue(Host.tab(it, R.id.menu_menus) is MenuFragment) }

    private fun open(activity: NavigationActivity, button: Int, screen: Class<*>) {
        // Clicks the button, then waits until the nav host's current fragment is an instance of
        // the class, using its simple name as the label.
        activity.findViewById<View>(button).performClick()
        Host.waitFor(screen.simpleName) { screen.isInstance(Host.current(activity, R.id.main_nav_host_fragment)) }
    }

    @Test
    fun applyForPermitOpensTheAreaLink() {
        val activity = menu()
        open(activity, R.id.menuFragment_permit, PermitFragment::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.permit_activity_list)
        // The rows arrive only after the sites request is answered, so the test waits for at least
        // one child.
        Host.waitFor("permit areas") { list.childCount > 0 }
        assertTrue(backend.received().contains("GET /api/v3/permits/area/sites"))
        val row = list.getChildAt(0).findViewById<TextView>(R.id.row_gate_lane_no)
        assertEquals("Harbour Staff Permits", row.text.toString())
        row.performClick()
        val web = activity.findViewById<WebView>(R.id.permit_activity_web_view)
        assertEquals(View.VISIBLE, web.visibility)
        // The page URL is the backend's base URL with permit/1 appended, and the toolbar title
        // takes the row's name.
        assertEquals(backend.baseUrl() + "permit/1", shadowOf(web).lastLoadedUrl)
        assertEquals("Harbour Staff Permits", activity.findViewById<TextView>(R.id.toolbar_permit_activity_title).text.toString())
        // Back from the page returns to the list.
        activity.findViewById<View>(R.id.toolbar_back).performClick()
        // Back from the page only hides the web view, which the test checks at once with no wait.
        assertEquals(View.GONE, web.visibility)
    }

    @Test
    fun helpPagesAndBookingTutorial() {
        val activity = menu()
        open(activity, R.id.menuFragment_help, HelpFragment::class.java)
        open(activity, R.id.help_faq, HelpWebviewFragment::class.java)
        val web = activity.findViewById<WebView>(R.id.helpWebviewActivity_webview)
        assertEquals(activity.getString(R.string.about_faq_url), shadowOf(web).lastLoadedUrl)
        assertEquals("FAQ", activity.findViewById<TextView>(R.id.toolbar_HelpWebviewActivity_title).text.toString())
        activity.findViewById<View>(R.id.toolbar_back).performClick()
        Host.waitFor("help") { Host.current(activity, R.id.main_nav_host_fragment) is HelpFragment }
        open(activity, R.id.help_getting_started, GettingStartedFragment::class.java)
        open(activity, R.id.getting_started_booking_ticket, BookingTutorialFragment::class.java)
        val pager = activity.findViewById<ViewPager>(R.id.tour_pager)
        // The page count is read from the same resource array the tutorial uses. The typed array
        // is recycled right after its length is taken.
        val pages = activity.resources.obtainTypedArray(R.array.booking_tutorial_images).let { a -> a.length().also { a.recycle() } }
        assertEquals(pages, pager.adapter!!.count)
        // The test moves one page per click and waits for the next index. With 4 pages, 3 clicks
        // reach page index 3, where the Next button must be gone.
        repeat(pages - 1) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.purchase_tutorial_next).visibility)
            activity.findViewById<View>(R.id.purchase_tutorial_next).performClick()
            Host.waitFor("page") { pager.currentItem == it + 1 }
        }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.purchase_tutorial_next).visibility)
        // Finish must lead back to the getting-started screen.
        open(activity, R.id.purchase_tutorial_finish, GettingStartedFragment::class.java)
    }

    @Test
    fun contactSupportAndLatestNews() {
        val activity = menu()
        activity.findViewById<View>(R.id.menuFragment_contact_us).performClick()
        // The chooser is read from the application's record of started activities rather than the
        // activity's.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The message body must end with the signed-in customer's name and email on separate
        // lines.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Demo Driver\ndemo@syrenix.com"))
        activity.findViewById<View>(R.id.menuFragment_latest_news).performClick()
        // nextStartedActivity takes the intent out of the record, so each read gets the next
        // started intent.
        val news = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, news.action)
        assertEquals("https://social.example/news", news.dataString)
    }
}
