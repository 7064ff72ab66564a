/*
 * Drives the parking-ticket purchase screen for one zone: pick a vehicle and a duration, show the
 * server-calculated fee and period, apply a promo code, then start or pay for the ticket. Each
 * user action calls an activity-scoped PayTicketViewModel or ZonesViewModel event, and the results
 * come back through flows that observers() collects while the view is STARTED. Those results feed
 * handlers such as updateSelectedVehicle, updateFeeAndExpiry and updateSelectedZone. When the
 * embedded payment page reports success, it schedules an early-warning alarm and an expiry alarm
 * for the ticket and then opens the current-ticket screen. The duration and notification choice
 * live in PayTicketViewModel, so they outlive this fragment's view.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils.convertDurationToDisplayText
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils.convertHoursAndMinutesToDuration
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils.isNetworkAvailable
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.SyrenixLocation
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.databinding.FragmentPayTicketBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.services.TimerExpiredReceiver
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.PickerSupport
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

@AndroidEntryPoint
class PayTicketFragment : Hilt_PayTicketFragment() {
    /**
     * Both view models are scoped to the hosting activity, so other fragments in that activity see
     * the same selected zone, duration and ticket flows.
     */
    internal val zonesViewModel by activityViewModels<ZonesViewModel>()
    internal val payTicketViewModel by activityViewModels<PayTicketViewModel>()
    internal var selectedVehicle: Vehicle? = null
    /**
     * Assigned in initData from the "find_zone_response" argument; any read before that throws
     * because the property is lateinit.
     */
    internal lateinit var selectedZoneResponse: FindZoneResponse
    internal var selectedHours = 0
    internal var selectedMinutes = 0
    internal var mVehicleList: List<Vehicle>? = null
    /**
     * Reset to zero by clearAll, initData and clearPromocode, which are the points where a
     * previously awarded promo is dropped.
     */
    internal var discountedPrice: BigDecimal? = null
    /**
     * Read by the alarm-permission callback, which schedules alarms only when this is non-null.
     */
    internal var paidTicket: Ticket? = null

    /**
     * True while the payment web page is in front; it makes the toolbar back button ask before
     * leaving and is cleared when the page reports success or failure.
     */
    internal var isPaymentCcInputShown = false
    private var _binding: FragmentPayTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    internal val binding get() = _binding!!

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var snack: Snackbar? = null
    /**
     * Most recent fee from the server; validatePromoCodeApi sends its start and expiry times so
     * the promo is checked against the quoted period.
     */
    internal var lastCalculatedFee: Fee? = null

    private lateinit var permissionLauncherAlarm: ActivityResultLauncher<String>
    private lateinit var permissionLauncherPost: ActivityResultLauncher<String>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPayTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as NavigationActivity?)?.hideNavigation()
        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity().applicationContext)

        // Both branches call setAlarm with the paid ticket, so alarms are attempted whether or not
        // the exact-alarm permission was granted.
        permissionLauncherAlarm = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Timber.e("GRANTED ALARM")
                paidTicket?.let { setAlarm(it) }
            } else {
                Timber.e("DENIED ALARM")
                paidTicket?.let { setAlarm(it) }
            }
        }

        permissionLauncherPost = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Timber.e("GRANTED POST")
            } else {
                Timber.e("DENIED POST")
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity().applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When the system says a rationale should be shown, no request is launched and the
                // screen goes on without notification permission.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncherPost.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        }

        // The collectors are launched first, then the form is reset, then initData fires the first
        // requests whose results those collectors handle.
        observers()
        clearAll()
        initData()
        onClicks()
    }

    /**
     * Empties the period, promo and fee fields and hides the promo-awarded and initial-fee views,
     * so every new view starts from a blank form.
     */
    private fun clearAll() {
        binding.payTicketStartDate.setText("")
        binding.payTicketStartTime.setText("")

        binding.payTicketEndDate.setText("")
        binding.payTicketEndTime.setText("")
        binding.payTicketPromoCode.setText("")

        binding.payTicketInitialFee.text = ""
        binding.payTicketFee.text = ""
        discountedPrice = BigDecimal.ZERO
        binding.payTicketPromoAwardedTv.visibility = View.GONE
        binding.payTicketInitialFee.visibility = View.GONE
    }

    /**
     * Restores the duration kept in the activity-scoped view model after returning from another
     * screen; a zero duration is left alone, so no fee request is sent for it.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("===== FROM ON onResume =====")
        if (payTicketViewModel.selectedHours > 0 || payTicketViewModel.selectedMinutes > 0) {
            updateSelectedDuration(
                payTicketViewModel.selectedHours,
                payTicketViewModel.selectedMinutes
            )
        }
    }

    /**
     * Each collector runs in its own coroutine that repeatOnLifecycle cancels when the view drops
     * below STARTED and restarts when it returns, so results are never handled while the view is
     * stopped.
     */
    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUsersVehicle()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFindZoneById()
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCalculateFee()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePromoCode()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFavoriteZonesByZoneId()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSaveFavouriteZone()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDeleteFavouriteZone()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStartTicketFlow()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPayForTicketFlow()
            }
        }
    }


    /**
     * Requires the "find_zone_response" parcelable argument; the !! throws if the screen was
     * opened without it.
     */
    private fun initData() {
        selectedZoneResponse = arguments?.getParcelable<FindZoneResponse>("find_zone_response")!!
        loadInitial()
        //check for Syrenix Infos
        if (selectedZoneResponse.zone?.syrenixInfo != null) {
            // Shows the zone's information text when it is non-empty.
            enableSyrenixInfo()
        }


        // Shares the chosen zone with other screens through the activity-scoped ZonesViewModel.
        zonesViewModel.selectedZoneResponse = selectedZoneResponse
        discountedPrice = BigDecimal.ZERO

        loadSavedFavoriteZones(selectedZoneResponse.zone?.id)

        /**
         * Mixpanel
         */
        val properties = JSONObject()
        // Sends an analytics event for this screen with the zone's id and car-park type.
        properties.put("Zone Id", selectedZoneResponse.zone?.zoneId)
        properties.put("Zone Type", selectedZoneResponse.zone?.carParkType?.name)
        sendToMixpanel("Pay Screen", properties)
    }

    /**
     * Both favourite buttons start hidden and are shown later only by the favourite-zone
     * observers.
     */
    private fun loadInitial() {
        binding.payTicketRemoveFavZone.visibility = View.GONE
        binding.payTicketAddToFavZone.visibility = View.GONE
        binding.payTicketWebView.webChromeClient = WebChromeClient()
        binding.payTicketWebView.webViewClient = object : WebViewClient() {

            // Runs on every page load in the payment WebView; the URL text decides whether the
            // purchase succeeded, failed or is still in progress.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Timber.d("Url is $url")
                // Any finished page first marks the card form as shown; the success and failure
                // branches below undo this once the payment outcome is known.
                binding.toolbarPayTicketTitle.text = getString(R.string.update_payment_method)
                isPaymentCcInputShown = true
                if (url.contains("success")) {
                    binding.payTicketWebViewLayout.visibility = View.GONE
                    Timber.d("Notif Time = " + payTicketViewModel.notificationTime)
                    Timber.d("payTicketViewModel.getNotificationTime() = " + payTicketViewModel.notificationTime)
                    //set Alarm
                    if (payTicketViewModel.notificationTime.equals("OFF", true)) {
                        gotoViewCurrentTicket(payTicketViewModel.mTicketFlow.value as Ticket)
                    } else {

                        // On Android 13 and later, alarmPermissionCheck decides whether setAlarm
                        // can run now or must wait for the permission result.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            alarmPermissionCheck(payTicketViewModel.mTicketFlow.value as Ticket)

                        } else {
                            //create alarm
                            setAlarm(payTicketViewModel.mTicketFlow.value as Ticket)
                        }

                    }
                    binding.toolbarPayTicketTitle.text = getString(R.string.purchase_ticket)
                    isPaymentCcInputShown = false
                } else if (url.contains("failure")) {
                    Timber.d("failure on purchasing ticket to PXPAY 2")
                    binding.toolbarPayTicketTitle.text = getString(R.string.purchase_ticket)
                    isPaymentCcInputShown = false

                    // The indefinite snackbar stays until its action hides the WebView layout or
                    // onDestroyView dismisses it.
                    snack = Snackbar.make(
                        view,
                        getString(R.string.failure_on_paying), Snackbar.LENGTH_INDEFINITE
                    )
                    snack?.setAction(R.string.action_yes) { binding.payTicketWebViewLayout.visibility = View.GONE }
                    snack?.show()
                }
            }
        }

        val webSettings = binding.payTicketWebView.settings
        webSettings.javaScriptEnabled = true

        loadVehicleApi()

        // validate the promo code when the keyboard's done action is pressed
        binding.payTicketPromoCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.payTicketPromoCode.length() > 0) {
                    validatePromoCodeApi()
                } else {
                    clearPromocode()
                }
                return@setOnEditorActionListener true
            }
            false
        }

        binding.payTicketPromoCode.addTextChangedListener(promoCodeTextWatcher())

        // A value stored under "add_vehicle" in this screen's saved-state handle is passed to
        // onAddVehicleResult while the view is alive.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
            "add_vehicle"
        )?.observe(
            viewLifecycleOwner
        ) {
            onAddVehicleResult(it)
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            // While the payment form is showing, leaving needs confirmation through a dialog;
            // otherwise back simply navigates up.
            if (isPaymentCcInputShown) {
                MaterialDialog(requireContext()).show {
                    message(text = getString(R.string.do_you_want_to_cancel_the_payment))
                    positiveButton()
                    positiveButton(R.string.action_ok) {
                        PayTicketResetDialogAction(this@PayTicketFragment)(it)
                    }
                    negativeButton()
                    negativeButton(R.string.cancel_action) {
                        PayTicketDismissDialogAction(this@show)(it)
                    }
                }
            } else {
                findNavController().navigateUp()
            }
        }

        binding.payTicketStartButton.setOnClickListener {
            Timber.d("onClickPurchaseLayout")
            Timber.d(
                "Duration text = %s",
                binding.payTicketTime.toString()
            )
            // The checks run in order and the first failure returns: connectivity, then a chosen
            // vehicle, then a duration. Standard-rate zones skip the duration check because their
            // duration is set automatically, and isStandardRate must be non-null here or !!
            // throws.
            if (!isNetworkAvailable(requireContext())) {
                val title = getString(R.string.no_connectivity_title)
                val msg = getString(R.string.no_connectivity_msg)
                dialog(title, msg)
                return@setOnClickListener
            } else if (binding.payTicketVehicle.text.toString() == "") {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_select_a_vehicle_reg),
                    Toast.LENGTH_LONG
                )
                    .show()
                return@setOnClickListener
            } else if (binding.payTicketTime.text.toString() == "" && !selectedZoneResponse.isStandardRate!!) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_select_a_duration),
                    Toast.LENGTH_LONG
                )
                    .show()
                return@setOnClickListener
            }
            // The button stays disabled until a confirmation-dialog button or the next fee result
            // re-enables it, which stops repeated taps from opening several dialogs.
            binding.payTicketStartButton.isEnabled = false
            startTicketApi()
        }

        binding.payTicketAddToFavZone.setOnClickListener {
            Timber.d("addZoneToFav()")
            val zone = selectedZoneResponse.zone
            // Builds the cache entry from the zone's fields; a missing zone stores all fields as
            // null.
            payTicketViewModel.onSaveFavouriteZoneEvent(
                EntityCacheZone(zone?.id, zone?.zoneId, zone?.zoneReference, zone?.streetName, zone?.carparkImage)
            )
        }

        binding.payTicketRemoveFavZone.setOnClickListener {
            Timber.d("removeZoneToFav()")
            payTicketViewModel.onDeleteFavouriteZoneEvent(selectedZoneResponse.zone?.id)
        }

        binding.payTicketTime.setOnClickListener {
            Timber.d("onClickDuration")
            loadZoneTime()
        }

        binding.selectRegoView.selectRegoLayout.setOnClickListener {
            // Tapping the vehicle-selection overlay itself closes it.
            binding.selectRegoView.selectRegoLayout.visibility = View.GONE
        }

        binding.selectRegoView.selectRegoAddVehicle.setOnClickListener {
            binding.selectRegoView.selectRegoLayout.visibility = View.GONE
            findNavController().navigate(R.id.action_payTicketFragment_to_addVehicleFragment)
        }
    }

    private fun enableSyrenixInfo() {
        // The caller has already checked that syrenixInfo is non-null. An empty string hides the
        // holder.
        if (!selectedZoneResponse.zone?.syrenixInfo?.isEmpty()!!) {
            binding.payTicketSyrenixInfoHolder.visibility = View.VISIBLE
            binding.payTicketSyrenixInfo.text =
                Utils.stripHtml(selectedZoneResponse.zone?.syrenixInfo)
        } else {
            binding.payTicketSyrenixInfoHolder.visibility = View.GONE
        }
    }

    /**
     * Schedules an exact wake-up alarm a set number of minutes before the ticket's exit time, then
     * chains to secondAlarm for the expiry itself. Example: a setting of "5" with an exit time of
     * T millis gives T - 300000. An empty setting is treated like "10". Any value not listed
     * leaves wakeUpTime at its initial 3. Every listed setting needs mTicket.exited to be
     * non-null, or !! throws.
     */
    fun setAlarm(mTicket: Ticket) {
        // Alarm Manager
        Timber.d("Setting Alarm on %d", mTicket.id)
        // wake up the chosen number of minutes before the ticket expires
        var wakeUpTime: Long = 3
        val notifTime = payTicketViewModel.notificationTime
        Timber.d("notifTime %s", notifTime)
        val util = TimeDateManager()
        Timber.d("Time Exited %d", mTicket.exited?.let { util.getDTMillis(it) })
        if (notifTime.equals("1", true)) {
            wakeUpTime = util.getDTMillis(mTicket.exited!!) - 60000
        } else if (notifTime.equals("2", true)) {
            wakeUpTime = util.getDTMillis(mTicket.exited!!) - 120000
        } else if (notifTime.equals("3", true)) {
            wakeUpTime = util.getDTMillis(mTicket.exited!!) - 180000
        } else if (notifTime.equals("4", true)) {
            wakeUpTime = util.getDTMillis(mTicket.exited!!) - 240000
        } else if (notifTime.equals("5", true)) {
            wakeUpTime = util.getDTMillis(mTicket.exited!!) - 300000
        } else if (notifTime.equals("", true) || notifTime.equals("10", true)) {
            wakeUpTime = util.getDTMillis(mTicket.exited!!) - 600000
        } else if (notifTime.equals("15", true)) {
            wakeUpTime = util.getDTMillis(mTicket.exited!!) - 900000
        }
        Timber.d("Notification time = %s", payTicketViewModel.notificationTime)
        Timber.d("mTicket.getExited().getMillis() = %d", mTicket.exited?.millis)
        Timber.d("mTicket.getExited().getMillis() - 10mins = %d", mTicket.exited!!.millis - 600000)
        Timber.d("wakeUpTime = %d", wakeUpTime)
        val mAlarmManager =
            requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireActivity(), TimerExpiredReceiver::class.java)
        // This message and the chosen setting travel as intent extras to TimerExpiredReceiver,
        // which receives them when the alarm fires.
        val message =
            "Your parking ticket on " + mTicket.zone?.zoneId + " will is expire in " + notifTime + " mins"
        intent.putExtra("alarm_in", payTicketViewModel.notificationTime)
        intent.putExtra("notifMessage", message)
        // The ticket id is the PendingIntent request code, so scheduling again for the same ticket
        // replaces its earlier warning alarm through FLAG_CANCEL_CURRENT.
        val notifId = mTicket.id!!.toInt()
        Timber.d("notifId , %d", notifId)
        var mAction: PendingIntent? = null
        // On Android 12 (S) and later, every PendingIntent must declare mutability; both branches
        // set it explicitly, and the branches differ only in MUTABLE versus IMMUTABLE.
        mAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                requireContext(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_MUTABLE
            )!!
        } else {
            PendingIntent.getBroadcast(
                requireContext(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )!!
        }

        mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, wakeUpTime, mAction)
        secondAlarm(mTicket)
    }

    /**
     * Schedules a second alarm at the ticket's exact exit time and then opens the ticket screen;
     * that navigation happens even when no alarm was set.
     */
    private fun secondAlarm(mTicket: Ticket) {
        Timber.d("secondAlarm")
        val wakeUpTime: Long? = mTicket.exited?.millis
        val mAlarmManager =
            requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireContext(), TimerExpiredReceiver::class.java)
        val message = "Your parking ticket on " + mTicket.zone?.zoneId + " with Duration of " + mTicket.duration + " mins is expired!"
        Timber.d("Time exited to miliseconds = " + mTicket.exited?.millis)
        Timber.d("wakeUpTime = $wakeUpTime")
        intent.putExtra("alarm_in", payTicketViewModel.notificationTime)
        intent.putExtra("notifMessage", message)
        // Adding 1000 keeps this request code apart from the warning alarm's: ticket 42 uses 42
        // for the warning and 1042 for expiry, so neither cancels the other.
        val notifId = mTicket.id!!.toInt() + 1000
        Timber.d("notifId end , %d", notifId)
        var mAction: PendingIntent? = null
        mAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                requireActivity(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_MUTABLE
            )!!
        } else {
            PendingIntent.getBroadcast(
                requireActivity(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )!!
        }

        // With no exit time, no expiry alarm is set.
        if (wakeUpTime != null) {
            mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, wakeUpTime, mAction)
        }
        gotoViewCurrentTicket(mTicket)
    }

    /**
     * Passes the ticket to the current-ticket screen under the "selectedActiveTicket" key.
     */
    fun gotoViewCurrentTicket(mTicket: Ticket) {
        Timber.e("NAVIGATE TO SESSION")
        val bundle = Bundle().also {
            it.putParcelable("selectedActiveTicket", mTicket)
        }
        findNavController().navigate(
            R.id.action_payTicketFragment_to_currentTicketFragment, bundle
        )
    }


    /**
     * Negative maximums from the server are clamped to 0, which loadZoneTime treats as "no
     * tariff"; a null value throws.
     */
    private fun calculateMaximumMinutes(): Int {
        val calculateDuration = selectedZoneResponse.calculateMaximumPayDuration!!
        return if (calculateDuration < 0) 0 else calculateDuration
    }

    /**
     * Keeps the duration both locally and in the view model, so onResume and generateTicketRequest
     * can read it. The display is trimmed to the zone maximum by taking the excess off the
     * minutes. Example: if 2 h 30 min converts to 150 and the maximum is 120, the display shows 2
     * h 0 min. The stored values are not trimmed, and a fee request is always sent, even for a
     * zero duration.
     */
    internal fun updateSelectedDuration(hours: Int, minutes: Int) {
        Timber.d("updateSelectedDuration hours = %d  minutes = %d", hours, minutes)
        selectedHours = hours
        selectedMinutes = minutes
        payTicketViewModel.selectedHours = hours
        payTicketViewModel.selectedMinutes = minutes
        if (convertHoursAndMinutesToDuration(
                hours,
                minutes
            ) > 0
        ) {
            val maximumPayDuration = calculateMaximumMinutes()
            val calculatedDuration: Int = convertHoursAndMinutesToDuration(
                hours,
                minutes
            )
            var minutes2 = minutes
            if (calculatedDuration > maximumPayDuration) {
                minutes2 = minutes - (calculatedDuration - maximumPayDuration)
            }
            binding.payTicketTime.text =
                convertDurationToDisplayText(hours, minutes2, requireContext())
        } else {
            binding.payTicketTime.text = ""
        }
        calculateFeeApi()
    }


    /**
     * Shows a confirmation dialog that cannot be dismissed by tapping outside, so one of its
     * buttons always re-enables the start button.
     */
    private fun startTicketApi() {
        if (!isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }

        val mMessage = getString(
            R.string.press_start_message, selectedZoneResponse.zone!!.zoneId,
            selectedVehicle?.registration?.uppercase(Locale.getDefault())
        )


        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.confirm_required))
            cancelable(false)
            message(text = mMessage)
            positiveButton(R.string.start) {
                binding.payTicketStartButton.isEnabled = true
                // Standard-rate zones send the request to onPayForTicketEvent; every other zone
                // sends it to onStartTicketEvent.
                if (selectedZoneResponse.isStandardRate == true) {
                    payTicketViewModel.onPayForTicketEvent(generateTicketRequest())
                } else {
                    payTicketViewModel.onStartTicketEvent(generateTicketRequest())
                }
            }
            negativeButton()
            negativeButton(R.string.cancel_action) {
                binding.payTicketStartButton.isEnabled = true
                dismiss()
            }
        }
    }

    /**
     * With no network, the dialog is shown and no vehicle request is made.
     */
    internal fun loadVehicleApi() {
        Timber.e("loadVehicleApi()")
        if (!isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }
        payTicketViewModel.onUsersVehicleFlowEvent()
    }

    /**
     * Called after any change to duration, zone or promo; the request is rebuilt from current
     * state each time, so the fee always matches what the form shows.
     */
    internal fun calculateFeeApi() {
        if (!isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }
        Timber.e("calculateFeeApi()")

        payTicketViewModel.onCalculateFlowEvent(generateTicketRequest())
    }


    /**
     * Asks ZonesViewModel to look up a zone by id; the answer arrives through observeFindZoneById.
     */
    private fun loadLastSessionApi(zoneID: Long) {
        zonesViewModel.onFindZoneByIdEvent(zoneID)
    }

    /**
     * The zone id is concatenated with an empty string, so a null id is sent as the text "null".
     */
    private fun validatePromoCodeApi() {
        if (!isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }
        val util = TimeDateManager()
        payTicketViewModel.onPromoCodeEvent(
            binding.payTicketPromoCode.text.toString(),
            "" + selectedZoneResponse.zone?.id,
            util.getDateAndTimeNoConversion(lastCalculatedFee?.startDateTime),
            util.getDateAndTimeNoConversion(lastCalculatedFee?.expiryDateTime)
        )
    }

    /**
     * A null zone id skips the favourite lookup, and both favourite buttons stay hidden.
     */
    private fun loadSavedFavoriteZones(zoneID: Long?) {
        if (zoneID != null) {
            zonesViewModel.onGetFavoriteZonesByZoneIdEvent(zoneID)
        }
    }

    /**
     * Builds the request from current state; the location is always 0,0. With no vehicle chosen,
     * the vehicle id is 0 and no promo code is sent. Otherwise the promo text is included only
     * when the field is non-empty. The duration always comes from the view model, which for
     * standard-rate zones holds the zone maximum.
     */
    private fun generateTicketRequest(): TicketRequest {
        return if (selectedVehicle == null) {
            TicketRequest(
                "" + currentDateTime(),
                selectedZoneResponse.zone?.id,
                0,
                SyrenixLocation(0.0, 0.0),
                convertHoursAndMinutesToDuration(
                    payTicketViewModel.selectedHours,
                    payTicketViewModel.selectedMinutes
                ),
                null,
                null
            )
        } else if (binding.payTicketPromoCode.text.toString().isNotEmpty()) {
            TicketRequest(
                "" + currentDateTime(),
                selectedZoneResponse.zone?.id,
                selectedVehicle?.id,
                SyrenixLocation(0.0, 0.0),
                convertHoursAndMinutesToDuration(
                    payTicketViewModel.selectedHours, payTicketViewModel.selectedMinutes
                ),
                null, binding.payTicketPromoCode.text.toString()
            )
        } else
            TicketRequest(
                "" + currentDateTime(),
                selectedZoneResponse.zone?.id,
                selectedVehicle?.id,
                SyrenixLocation(0.0, 0.0),
                convertHoursAndMinutesToDuration(
                    payTicketViewModel.selectedHours, payTicketViewModel.selectedMinutes
                ),
                null,null
            )
    }

    /**
     * After the field is cleared, the fee request below takes the no-promo branch of
     * generateTicketRequest.
     */
    private fun clearPromocode() {
        binding.payTicketPromoCode.setText("")
        discountedPrice = BigDecimal.ZERO
        binding.payTicketPromoAwardedTv.visibility = View.GONE
        binding.payTicketInitialFee.visibility = View.GONE
        calculateFeeApi()
    }


    // Session CheckSession
    internal fun checkForSession() {
        // Refreshes the zone display and re-enables the duration selector.
        Timber.e("=======checkForSession======")
        Timber.e("selectedZoneResponse = $selectedZoneResponse")
        updateSelectedZone(selectedZoneResponse)
        binding.payTicketTime.isEnabled = true
    }

    internal fun updateSelectedZone(zone: FindZoneResponse) {
        Timber.e("SELECTED ZONE = $selectedZoneResponse")

        // A zone with a null or empty zoneId leaves the screen unchanged and requests no
        // favourites.
        if (selectedZoneResponse.zone?.zoneId == null || selectedZoneResponse.zone?.zoneId!!.isEmpty())
            return

        binding.payTicketZone.text = selectedZoneResponse.zone?.zoneId
        checkIfStandardRate(selectedZoneResponse)
        zonesViewModel.onGetFavoriteZonesEvent()
    }

    /**
     * Standard-rate zones hide the duration picker, use the zone maximum as the duration (0 h plus
     * that many minutes) and request the fee at once. Hourly zones clear the duration and show a
     * zero fee until the user picks a time.
     */
    private fun checkIfStandardRate(zone: FindZoneResponse) {
        if (zone.isStandardRate == true) {
            Timber.d("Zone is in Standard Rate")
            binding.payTicketTime.visibility = View.GONE
            payTicketViewModel.selectedHours = 0
            val mins = zone.calculateMaximumPayDuration
            if (mins != null)
                payTicketViewModel.selectedMinutes = mins
            calculateFeeApi()
        } else {
            Timber.d("Zone is in Hourly Rate")
            binding.payTicketTime.text = ""
            binding.payTicketTime.visibility = View.VISIBLE
            binding.payTicketFee.text = "$0.00"
        }
    }

    internal fun updateSelectedVehicle(vehicle: Vehicle?) {
        Timber.d("updateSelectedVehicle()")
        // An equal vehicle only makes sure the promo section is visible. Otherwise vehicle must be
        // non-null, or the !! on the next lines throws.
        if (selectedVehicle != null && selectedVehicle == vehicle) {
            binding.payTicketPromoCodeHolder.visibility = View.VISIBLE
            return  //Vehicles instance same, so no need to do anything
        }
        selectedVehicle = vehicle
        binding.payTicketVehicle.text = selectedVehicle!!.registration?.uppercase(Locale.getDefault()) ?: ""
        binding.payTicketPromoCodeHolder.visibility = View.VISIBLE
    }

    /**
     * A null fee is ignored and leaves the previous fee and the disabled start button unchanged.
     */
    internal fun updateFeeAndExpiry(fee: Fee?) {
        if (fee == null) {
            return
        }
        lastCalculatedFee = fee
        // Amounts are shown to two decimals with half-up rounding, so 12.345 is shown as $12.35.
        binding.payTicketFee.text =
            "\$" + fee.amount.setScale(2, RoundingMode.HALF_UP)

        // compareTo ignores scale, so 0 and 0.00 both count as no surcharge; the view becomes
        // INVISIBLE, not GONE, and keeps its space in the layout.
        if (fee.surcharge.compareTo(BigDecimal.ZERO) == 0) {
            binding.payTicketSurcharges.visibility = View.INVISIBLE
        } else {
            binding.payTicketSurcharges.visibility = View.VISIBLE
            binding.payTicketSurcharges.text =
                "includes \$" + fee.surcharge.setScale(2, RoundingMode.HALF_UP) + " surcharge"
        }

        val util = TimeDateManager()
        binding.payTicketStartDate.setText(util.getDate(fee.startDateTime))
        binding.payTicketEndDate.setText(util.getDate(fee.expiryDateTime))
        binding.payTicketStartTime.setText(util.getHourAndMins(fee.startDateTime))
        binding.payTicketEndTime.setText(util.getHourAndMins(fee.expiryDateTime))


        // The server may return a different duration than the one requested, for example when the
        // zone maximum is reached; the log and the check below compare the two.
        Timber.e(
            "${fee.calculatedDuration!!.toInt()}!="
                    + convertHoursAndMinutesToDuration(
                payTicketViewModel.selectedHours,
                payTicketViewModel.selectedMinutes
            ) + " = " + (fee.calculatedDuration!!.toInt() != convertHoursAndMinutesToDuration(
                payTicketViewModel.selectedHours,
                payTicketViewModel.selectedMinutes
            ))
        )
        //Duration has changed
        if (fee.calculatedDuration!!.toInt() != convertHoursAndMinutesToDuration(
                payTicketViewModel.selectedHours,
                payTicketViewModel.selectedMinutes
            ) && !selectedZoneResponse.isStandardRate!!
        ) {
            // For hourly zones a changed duration is announced, and PayTicketFeeDialogAction
            // receives the returned fee when the user confirms.
            MaterialDialog(requireContext()).show {
                title(text = getString(R.string.duration_adjusted))
                message(text = getString(R.string.you_have_automatically_updated_to_maximum))
                positiveButton()
                positiveButton(R.string.action_ok) {
                    PayTicketFeeDialogAction(
                        fee,
                        this@PayTicketFragment
                    )(it)
                }
            }
        }
        // Every fee that reaches this point re-enables the start button that the start click
        // disabled.
        binding.payTicketStartButton.isEnabled = true
    }

    /**
     * Opens the duration picker bounded by the zone maximum, or shows a no-tariff dialog when that
     * maximum is 0. Example: a maximum of 130 gives maxHours 2. A minimum pay duration of 15 gives
     * incrementVal 4, so minutes can be chosen up to 59. A minimum of 60 gives incrementVal 1, so
     * the minute maximum is 0 and only whole hours can be picked.
     */
    private fun loadZoneTime() {
        Timber.e("=======loadZoneTime======")
        val min = 0
        val max: Int = calculateMaximumMinutes()


        val increments = selectedZoneResponse.calculateMinimumPayDuration

        val maxHours = max / 60
        // A null or zero minimum gives 100, which selects the picker with minutes; minimums above
        // 60 give 0 through integer division, which selects the whole-hour picker.
        val incrementVal: Int = if (increments != null && increments != 0) (60 / increments) else 100

        Timber.e("selectedZone.getCalculateMinimumPayDuration() = " + selectedZoneResponse.calculateMinimumPayDuration)
        Timber.e("increments = $incrementVal")
        // Since maxHours is max / 60, this is true only when max is 0 after clamping.
        if (maxHours <= 0 && max <= 0) {
            val title = getString(R.string.tariff_unavailable)
            val msg = getString(R.string.no_tariff_available)
            dialog(title, msg)
        } else {
            if (incrementVal <= 1) {
                PickerSupport.showDurationPicker(
                    requireContext(),
                    maxHours,
                    0,
                    payTicketViewModel.selectedHours,
                    payTicketViewModel.selectedMinutes,
                    object : PickerSupport.OnDurationChangeListener {
                        override fun pickerChanged(hours: Int, minutes: Int) {
                            Timber.d("%s : %s", hours, minutes)
                            updateSelectedDuration(hours, minutes)
                        }
                    })
            } else {
                PickerSupport.showDurationPicker(
                    requireContext(),
                    maxHours, (if (max > 0) 59 else min),
                    payTicketViewModel.selectedHours,
                    payTicketViewModel.selectedMinutes,
                    object : PickerSupport.OnDurationChangeListener {
                        override fun pickerChanged(hours: Int, minutes: Int) {
                            Timber.d("%s : %s", hours, minutes)
                            updateSelectedDuration(hours, minutes)
                        }
                    })
            }
        }
    }

    /**
     * Schedules the alarms at once when the exact-alarm permission is held, and otherwise requests
     * it and lets the launcher callback call setAlarm. When a rationale should be shown, nothing
     * is launched, so neither the alarms nor the navigation to the ticket happen from here.
     */
    internal fun alarmPermissionCheck(payTicket: Ticket) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity().applicationContext,
                    Manifest.permission.SCHEDULE_EXACT_ALARM
                ) == PackageManager.PERMISSION_GRANTED
            ) { // Permission has already been granted
                setAlarm(payTicket)
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
                    permissionLauncherAlarm.launch(
                        Manifest.permission.SCHEDULE_EXACT_ALARM
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The indefinite payment-failure snackbar is dismissed here, and _binding is cleared to
        // release the views, so binding must not be used after this.
        snack?.takeIf { it.isShown }?.dismiss()
        _binding = null
    }
}
