/*
 * Hosts the app's bottom-navigation screens and serves as a shared helper for the screens inside
 * them. onCreate links the NavController to the bottom bar and reads the Profile from the
 * launching intent into NavigationViewModel. It also registers the FCM token, requests the country
 * list on every resume, and starts fused location updates once fine-location permission is held.
 * Three collectors in observers() respond to the view model's country, country-update and token
 * flows, caching the countries and passing the matching one back through setLastSelectedCountry.
 * Location fixes go from mLocationCallback through onLocationChanged into the view model until
 * onDestroy removes the callback.
 */
package au.com.evvilin.syrenix.navigation_feature

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.databinding.ActivityNavigationBinding
import au.com.evvilin.syrenix.navigation_feature.domain.request.TokenRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.NavigationViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.LocationPermissionHelper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Extending the Hilt-generated base class is what lets viewModels() below obtain an injected
 * NavigationViewModel.
 */
@AndroidEntryPoint
class NavigationActivity : Hilt_NavigationActivity() {

    /**
     * Lasts across configuration changes, so flow collectors re-attached after recreation keep
     * talking to the same instance.
     */
    private val navigationViewModel by viewModels<NavigationViewModel>()

    /**
     * The empty default is replaced in onCreate by the intent extra, which becomes null when the
     * launching intent has no "applink-zone-id".
     */
    private var appLinkZoneId: String? = ""
    private var uri: Uri? = null

    /**
     * Stays null until the first UiEvent.CountryList arrives; askUpdateCountry treats null as
     * "fetch first" rather than showing an empty picker.
     */
    internal var listOfCountry: List<Country>? = null

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityNavigationBinding
    /**
     * Passed to the LocationRequest in startLocationUpdates: fixes are wanted every 2000 ms but
     * may be delivered as often as every 1000 ms.
     */
    private val INTERVAL: Long = 2000 // 2 secs
    private val FASTEST_INTERVAL: Long = 1000 // 1 sec
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Assigned only in onLocationChanged, so reading it before the first fix throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLastLocation: Location
    private lateinit var mLocationRequest: LocationRequest
    /**
     * Registered with the fused client; a result batch can hold several fixes, and only the newest
     * is forwarded.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location: Location? = locationResult.lastLocation
            if (location != null) {
                onLocationChanged(location)
            }
        }
    }
    /**
     * Read by the country collectors (customer.country) and updated there when a country change
     * succeeds.
     */
    var profile: Profile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        // The NavController has to be taken from the NavHostFragment because the host is a
        // fragment container, not a plain view.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        val navView: BottomNavigationView = findViewById(R.id.bottomNavigationView)
        navView.setupWithNavController(navController)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.menu_pay,
                R.id.menu_access,
                R.id.menu_session,
                R.id.menu_booking,
                R.id.menu_menus
            )
        )
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // The action bar is hidden above, but this still keeps the NavController's destination and
        // Up state in step with the five top-level ids.
        setupActionBarWithNavController(navController, appBarConfiguration)

        // The collectors only start running once the lifecycle reaches STARTED, which is after
        // onCreate returns, so profile below is already parsed when they first handle an event.
        observers()

        // API 33 added the type-safe getParcelable overload. On either path the intent must carry
        // a "bundle" extra, or the !! throws NullPointerException.
        profile = if (Build.VERSION.SDK_INT >= 33) {
            intent.getBundleExtra("bundle")!!.getParcelable(
                "profile",
                Profile::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getBundleExtra("bundle")!!.getParcelable("profile")
        }

        // Also requires a non-null profile and customer; either being null throws here.
        Timber.e("profile.customer = ${profile!!.customer!!.givenName}")

        loadProfile(profile)

        appLinkZoneId = intent.getStringExtra("applink-zone-id")
        Timber.e("appLinkZoneId = %s", appLinkZoneId)

        // Only the last path segment of a deep link is read. For a path like /zone/42 the logged
        // value is "42".
        uri = intent.data
        if (uri != null) {
            val parameters: List<String> = uri!!.pathSegments
            val param = parameters[parameters.size - 1]
            Timber.e("DEEP LINK = %s", param)
        }

        getFCMtoken()

        // BottomNavigationView notifies the item-selected listener again when no reselect listener
        // is set; this no-op stops a repeated tap on the current tab from re-navigating. The
        // switchTo methods later replace it.
        navView.setOnItemReselectedListener { }

        // Runs the block each time the activity becomes RESUMED, so countries are re-requested
        // after every return to the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                navigationViewModel.onGetCountryEvent()
            }
        }

        // When permission is missing, updates start later from onRequestPermissionsResult if the
        // user grants it.
        if (!LocationPermissionHelper.hasAccessFinePermission(this)) {
            LocationPermissionHelper.requestFineLocationPermission(this)
        } else {
            startLocationUpdates()
        }

        // Gives the lateinit field a value on every path. The request already handed to the fused
        // client by startLocationUpdates is unaffected by this reassignment.
        mLocationRequest = LocationRequest()
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked; if the user declines the dialog, the activity
        // finishes.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps()
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the offline dialog can appear again each time the user
        // comes back without a connection.
        showNetworkUnavailable()
    }

    /*NAV*/

    val listOfCountries: List<Country>?
        get() {
            return listOfCountry
        }

    /**
     * Returns the zone id from the launching intent, or null when there was none.
     */
    fun getDeeplinkLink(): String? {
        return appLinkZoneId
    }

    private fun observers() {
        lifecycleScope.launch {
            // Each collector is cancelled when the activity drops below STARTED and restarts from
            // the flow when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.eventGetCountryFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            //show Error here
                            Timber.e("Error = $event.errorString")
                            val body = event.body
                            // A dialog is shown only when a body is present; an error with only a
                            // header is just logged.
                            if (body != null)
                                dialog(event.header, body)
                        }
                        is UiEvent.CountryList -> {
                            Timber.e("UiEvent.CountryList")
                            listOfCountry = event.countryList
                            val country = profile?.customer?.country
                            Timber.e("profile?.customer?.country = $country")

                            // A null profile, customer or country all count as "not set" and lead
                            // to askUpdateCountry. Matching ignores case, so "australia" selects
                            // "Australia". Every equal entry is reported, so the last match wins,
                            // and no match selects nothing.
                            if (!profile?.customer?.country.isNullOrEmpty()) { // has country set
                                for (i in listOfCountry!!.indices) {
                                    if (listOfCountry!![i].countryName!!.equals(
                                            profile?.customer?.country,
                                            ignoreCase = true
                                        )
                                    ) {
                                        navigationViewModel.setLastSelectedCountry(
                                            listOfCountry!![i].countryName!!,
                                            listOfCountry!![i].id!!
                                        )
                                    }
                                }
                            } else {
                                // When the list was fetched because askUpdateCountry found it
                                // null, this path opens the prompt again, now with countries
                                // available.
                                askUpdateCountry()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigationViewModel.eventUpdateCountryFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            //show Error here
                            Timber.e("Error = $event.errorString")
                            val body = event.body
                            if (body != null)
                                dialog(event.header, body)
                        }
                        is UiEvent.UpdateCountry -> {
                            Timber.e("UiEvent.UpdateCountry = ${event.customer.country!!}")
                            // Relies on an earlier CountryList having filled listOfCountry; unlike
                            // the check above, this match is case-sensitive.
                            for (i in listOfCountry!!.indices) {
                                if (listOfCountry!![i].countryName!! == event.customer.country!!) {
                                    navigationViewModel.setLastSelectedCountry(
                                        listOfCountry!![i].countryName!!,
                                        listOfCountry!![i].id!!
                                    )
                                }
                            }
                            // show success dialog
                            val header = getString(R.string.success)
                            val body = getString(R.string.success_country)
                            dialog(header, body)
                            // Storing the returned customer means later CountryList events see the
                            // new country and no longer prompt.
                            profile?.customer = event.customer
                        }
                        else -> {}
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A successful token registration is only logged; only failures reach the user.
                navigationViewModel.getTokenFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            //show Error here
                            Timber.e("Error = $event.errorString")
                            val body = event.body
                            if (body != null)
                                dialog(event.header, body)
                        }
                        is UiEvent.GetToken -> {
                            Timber.e("UiEvent.GetToken")
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Its outcome comes back as UiEvent.UpdateCountry or ErrorDialog on eventUpdateCountryFlow,
     * handled in observers().
     */
    internal fun saveNewCountryApi(countryId: Long?) {
        navigationViewModel.onUpdateCountryEvent(countryId)
    }

    /**
     * Does nothing for a null profile. A profile with at least one ticket opens the Session tab
     * immediately.
     */
    private fun loadProfile(profile: Profile?) {
        profile?.also {
            navigationViewModel.setProfile(it)
            if (it.tickets?.isNotEmpty() == true) {
                switchToSession()
            }
        }
    }

    /**
     * The dialog cannot be dismissed, so the user has to press continue. If the list is missing,
     * continue only triggers a fetch, and the CountryList handler then prompts again.
     */
    internal fun askUpdateCountry() {
        Timber.e("askUpdateCountry")
        MaterialDialog(this).show {
            title(text = getString(R.string.data_update))
            message(text = getString(R.string.ask_country_update))
            positiveButton()
            positiveButton(R.string.action_continue) {
                if (listOfCountry == null) {
                    navigationViewModel.onGetCountryEvent()
                } else {
                    // Names are shown in list order. The tapped text is mapped back to an id by
                    // exact name, so entries sharing a name would each be saved.
                    val countries: ArrayList<String> = ArrayList()
                    for (i in listOfCountry!!.indices) {
                        countries.add(listOfCountry!![i].countryName!!)
                    }
                    MaterialDialog(this@NavigationActivity).show {
                        title(R.string.select_country)
                        listItems(items = countries) { _, _, text ->
                            for (i in listOfCountry!!.indices) {
                                if (listOfCountry!![i].countryName!! == text) {
                                    saveNewCountryApi(listOfCountry!![i].id)
                                }
                            }
                        }
                    }
                }
            }
            cancelable(false)
        }
    }

    /* Network */

    private fun showNetworkUnavailable() {
        if (!Utils.isNetworkAvailable(this)) {
            val header = getString(R.string.no_connectivity_title)
            val body = getString(R.string.no_connectivity_msg)
            this.dialog(header, body)
        }
    }

    /* Navigation*/

    override fun onSupportNavigateUp(): Boolean {
        // Goes through the NavController so the back stack of the nav graph decides where Up
        // leads.
        return navController.navigateUp()
    }

    /**
     * Items remain visible but stop responding to taps until enableBottomNav re-enables every
     * item.
     */
    fun disableBottomNav() {
        val menu: Menu = binding.bottomNavigationView.menu

        for (i in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(i)
            item.isEnabled = false
        }
    }

    fun enableBottomNav() {
        val menu: Menu = binding.bottomNavigationView.menu

        for (i in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(i)
            item.isEnabled = true
        }
    }

    /**
     * Setting selectedItemId acts like a tap. If Session is already selected, the reselect
     * listener fires instead, navigating through the global action. The listener stays in place,
     * and reselecting any other tab does nothing.
     */
    fun switchToSession() {
        binding.bottomNavigationView.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.menu_session) {
                Timber.e("RESELECT SESSION")
                navController.navigate(R.id.action_global_session)
            }
        }
        binding.bottomNavigationView.selectedItemId = R.id.menu_session
    }

    /**
     * Same as switchToSession but for the Pay tab and its global action.
     */
    fun switchToPay() {
        binding.bottomNavigationView.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.menu_pay) {
                Timber.e("RESELECT PAY")
                navController.navigate(R.id.action_global_pay)
            }
        }
        binding.bottomNavigationView.selectedItemId = R.id.menu_pay
    }

    /**
     * Same pattern for the Booking tab and its global action.
     */
    fun switchBooking() {
        binding.bottomNavigationView.setOnItemReselectedListener { item ->
            if (item.itemId == R.id.menu_booking) {
                Timber.e("RESELECT SESSION")
                navController.navigate(R.id.action_global_booking)
            }
        }
        binding.bottomNavigationView.selectedItemId = R.id.menu_booking
    }

    fun hideNavigation() {
        // With the bar gone, the zero bottom margin lets the nav host fill the whole parent.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        params.setMargins(0, 0, 0, 0)
        binding.mainNavHostFragment.layoutParams = params

        binding.bottomNavigationView.visibility = View.GONE
    }

    fun showNavigation() {
        val scale: Float = resources.displayMetrics.density
        // Converts the 56 dp bar height to pixels: at density 2.75 this gives 154 px, which
        // becomes the host's bottom margin so content is not covered by the bar.
        val pixels = (56 * scale).toInt()
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        params.setMargins(0, 0, 0, pixels)
        binding.mainNavHostFragment.layoutParams = params

        val params2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, pixels)
        params2.addRule(RelativeLayout.ABOVE, R.id.pop_up_zone_map_holder)

        binding.bottomNavigationView.visibility = View.VISIBLE
    }

    /* Dialogs */

    fun dialog(header: String, body: String) {
        // Uses the activity as context so other screens can call this and have the dialog attached
        // to the activity.
        MaterialDialog(this@NavigationActivity).show {
            title(text = header)
            message(text = body)
            positiveButton()
            positiveButton(R.string.action_ok) { }
        }
    }

    /**
     * The grant button opens this app's system details page (a "package:" URI), where the user can
     * turn on the permission by hand.
     */
    fun rationale() {
        MaterialDialog(this).show {
            title(text = getString(R.string.permission_required))
            message(text = getString(R.string.location_permission_is_required_for_maps))
            positiveButton()
            positiveButton(R.string.grant) {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                    val uri: Uri = Uri.fromParts(
                        "package",
                        packageName,
                        null
                    )
                    intent.data = uri
                    startActivity(intent)
                }
            }
            negativeButton(R.string.cancel_action) { }
        }
    }

    /**
     * Same flow as rationale, with a shorter inline message.
     */
    fun rationaleAccess() {
        MaterialDialog(this).show {
            title(text = getString(R.string.permission_required))
            message(text = "Location permission is required")
            positiveButton()
            positiveButton(R.string.grant) {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also { intent ->
                    val uri: Uri = Uri.fromParts(
                        "package",
                        packageName,
                        null
                    )
                    intent.data = uri
                    startActivity(intent)
                }
            }
            negativeButton(R.string.cancel_action) { }
        }
    }

    // Progress Bar
    fun showProgressBar() {
        Timber.e("-----showProgressBar-----")
        // The holder overlay and the inner loading bar are toggled together; stopAnim alone hides
        // only the inner bar.
        binding.progressBar.holder.visibility = View.VISIBLE
        startAnim()
    }

    fun hideProgressBar() {
        Timber.e("-----hideProgressBar-----")
        binding.progressBar.holder.visibility = View.GONE
        stopAnim()
    }

    private fun startAnim() {
        binding.progressBar.loadingBar.visibility = View.VISIBLE
    }

    fun stopAnim() {
        binding.progressBar.loadingBar.visibility = View.GONE
    }

    private fun getFCMtoken() {
        Timber.e("-----------------------getFCMtoken---------------------")
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "Syrenix_channel"
            val channelId = "Parkich01"
            val importance: Int = NotificationManager.IMPORTANCE_LOW //Set the importance level
            val mChannel = NotificationChannel(channelId, name, importance)
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }

        // The token is fetched asynchronously, and the listener runs later on the main thread. On
        // failure nothing is sent to the backend.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            // If token update fails, log the error
            if (!task.isSuccessful) {
                Timber.d("Fetching FCM registration token failed%s", task.exception)
                return@addOnCompleteListener
            }

            val token = task.result
            Timber.d("token = %s", token)
            getTokenApi(token)
        }
    }

    /**
     * The offline check happens before the request is built, so no token is sent while offline.
     * The backend result arrives on getTokenFlow.
     */
    private fun getTokenApi(token: String) {

        if (!Utils.isNetworkAvailable(this)) {
            val header = getString(R.string.no_connectivity_title)
            val body = getString(R.string.no_connectivity_msg)
            this.dialog(header, body)
            return
        }

        val tokenRequest = TokenRequest(token)
        navigationViewModel.onGetTokenEvent(tokenRequest)
    }

    /* Permissions */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request is handled here. When shouldShowRequestPermissionRationale is
        // false after a denial, the system will no longer prompt, so the user is sent to settings.
        // On a first denial only the toast appears.
        if (requestCode == LocationPermissionHelper.BASIC_PERMISSION_REQUESTCODE) {
            if (!LocationPermissionHelper.hasAccessFinePermission(this)) {
                Toast.makeText(
                    this,
                    "Location permission is needed to run this application",
                    Toast.LENGTH_LONG
                )
                    .show()

                if (!LocationPermissionHelper.shouldShowRequestPermissionRationale(this)) {
                    LocationPermissionHelper.launchPermissionSettings(this)
                    Timber.e("Denied 2x, Now No longer Location Dialog will prompt")
                } else {
                    Timber.e("Denied once, Showed Alert")
                }

            } else {
                Timber.e("Woola!!! Location permission is granted")
                startLocationUpdates()
            }
        }
    }

    /* Location */
    private fun buildAlertMessageNoGps() {
        val builder = AlertDialog.Builder(this)
        // The dialog cannot be cancelled. Yes opens the location settings screen, and No closes
        // this activity.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
            .setCancelable(false)
            .setPositiveButton("Yes") { _, _ ->
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    11
                )
            }
            .setNegativeButton(
                "No"
            ) { dialog, _ ->
                dialog.cancel()
                finish()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Called on the main thread by the fused client because updates were requested with the main
     * looper.
     */
    fun onLocationChanged(location: Location) {
        Timber.e("onLocationChanged = ${location.latitude}, ${location.longitude}")
        // New location has now been determined
        mLastLocation = location
        if (mLastLocation != null) {
            navigationViewModel.setLocation(mLastLocation)
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        Timber.e("====== startLocationUpdates ======")
        // High accuracy favours GPS. The settings check is started, but its result is not observed
        // here.
        mLocationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        mLocationRequest.interval = INTERVAL
        mLocationRequest.fastestInterval = FASTEST_INTERVAL
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        val locationSettingsRequest = builder.build()
        val settingsClient = LocationServices.getSettingsClient(this)
        settingsClient.checkLocationSettings(locationSettingsRequest)

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // Either fine or coarse permission is enough to continue; with neither, the method returns
        // without requesting updates.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Looper.myLooper() is the main looper here, so mLocationCallback runs on the UI thread.
        mFusedLocationProviderClient!!.requestLocationUpdates(
            mLocationRequest, mLocationCallback,
            Looper.myLooper()
        )
    }

    /**
     * The safe call covers the case where permission was never granted and the client was never
     * created.
     */
    private fun stopLocationUpdates() {
        // The client only exists once location updates were started
        mFusedLocationProviderClient?.removeLocationUpdates(mLocationCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Updates are removed only on destroy, so they keep arriving while the activity is paused
        // or stopped.
        stopLocationUpdates()
    }
}
