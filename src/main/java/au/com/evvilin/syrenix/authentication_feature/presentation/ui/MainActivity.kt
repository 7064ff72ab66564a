package au.com.evvilin.syrenix.authentication_feature.presentation.ui

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.databinding.ActivityMainBinding
import com.google.android.material.appbar.MaterialToolbar
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * The main Activity of the project
 *
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Set in onCreate; reading binding before then throws a NullPointerException.
     */
    private var _binding: ActivityMainBinding? = null
    private val binding get() = _binding!!

    /**
     * Configuration of the top-level destinations used when navigating up.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Toolbar of the activity
     */
    private var toolbar: MaterialToolbar?=null

    /**
     * Navigation Controller of the nav host fragment
     */
    lateinit var navController: NavController

    /**
     * This initialization is method will be invoked immediately when the activity is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initViews, which looks up the nav
        // host inside this layout.
        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)


        //Initialize the views
        initViews()

        /**
         * Hide the action bar of application
         */
        supportActionBar?.hide()

        /**
         * Start App Center with analytics and crash reporting
         */
      AppCenter.start(application, "<APP_CENTER_SECRET>", Analytics::class.java, Crashes::class.java)

        //Code to get action and data from the Intent
        val appLinkAction = intent.action
        // intent.data is null when the activity is started without a link; both values are only
        // logged.
        val appLinkData: Uri? = intent.data
        Timber.e("appLinkAction = $appLinkAction")
        Timber.e("appLinkData = $appLinkData")
    }

    /**
     * This method is used for the initialization of the views
     * Flow :
     * Setup NavController, AppBarConfiguration
     */
    private fun initViews() {
        // The cast throws if the layout has no NavHostFragment with this id.
        navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController

        // Top-level destinations come from the graph. There is no drawer, and the fallback returns
        // false, so an unhandled up falls through to super in onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(
            navController.graph).setFallbackOnNavigateUpListener {
                //Navigation up fallback implementation
                false
            }.build()
    }

    /**
     * Navigates up with the app bar configuration, falling back to the default behaviour.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        // When NavigationUI cannot go up, the activity's default up handling runs instead.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }


    /**
     * Invalidates the options menu when hide is true.
     */
     fun hideMenu(hide: Boolean) {
        // Only hide = true has an effect; false leaves the menu untouched.
        if (hide)
            supportActionBar?.invalidateOptionsMenu()
    }


}
