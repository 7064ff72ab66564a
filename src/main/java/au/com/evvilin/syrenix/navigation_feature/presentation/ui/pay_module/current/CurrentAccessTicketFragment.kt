/*
 * Shows one active access ticket and walks it through payment, an exit grace period, an overstay
 * top-up and opening an exit gate over Bluetooth LE. The ticket arrives as the
 * "selectedActiveTicket" argument and is shared through the activity-scoped view models. API calls
 * are sent as view-model events, and their results come back through collectors that onViewCreated
 * starts. The screen switches between start, end and grace-period sections, and the fields
 * paidAmount, calculatedAmount, paymentDate and recentTicketID carry state between these phases.
 * Exiting needs a gate picked from the list (selectedDevice), then a BLE scan, a connect and a
 * write of that gate's command bytes.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.data.datasource.model.SyrenixLocation
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.TicketType
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentCurrentSessionAccessBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.MacAddressListAdapter
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.updateSelectedTicket
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.ReadableInstant
import timber.log.Timber

/**
 * The fragment only turns view-model events and collected results into UI changes, Bluetooth
 * actions and navigation. It holds no result itself beyond the mutable fields below, and the
 * observer helpers, dialog actions and BLE callbacks receive this instance so they can update
 * those fields.
 */
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class CurrentAccessTicketFragment : Hilt_CurrentAccessTicketFragment() {

    /**
     * Null until onViewCreated sets it to false; only stopTicketApi sets it to true, and nothing
     * in this class sets it back to false.
     */
    var isStopTicketApi: Boolean? = null
    private var loadingFrameAnimation: AnimationDrawable? = null
    /**
     * Set true whenever the payment web view finishes loading a page, and false again on a success
     * or failure URL. While true, the back button asks for confirmation instead of leaving.
     */
    var isPaymentCcInputShown = false
    internal val payTicketViewModel: PayTicketViewModel by activityViewModels()
    internal val accessViewModel: AccessViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private var _binding: FragmentCurrentSessionAccessBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * which is why delayed callbacks check _binding first.
     */
    internal val binding get() = _binding!!
    private var mTicketList: List<Ticket>? = null
    private var mTicket: Ticket? = null
    private var lastCalculatedFee: Fee? = null
    /**
     * hours and minutes stay null until updateFirstTimer runs; generateTicketRequest sends a
     * duration only when both are set.
     */
    private var hours: Int? = null
    private var minutes: Int? = null
    /**
     * Only calculateFeeTopUpApi sets this to true, just before it sends the top-up request; this
     * class never clears it.
     */
    var isCalculateTopUp: Boolean? = false
    /**
     * Read by paymentSuccess, overStaySuccess and updateGracePeriodCost, but this class never
     * assigns it.
     */
    var calculatedAmount: BigDecimal? = null
    lateinit var macAddressListAdapter: MacAddressListAdapter
    private var bleDeviceList: List<BleDevice> = ArrayList()
    /**
     * toggleGateStatus needs this list to be non-null and each entry to have a deviceRef, or it
     * throws.
     */
    var mExitDeviceList: List<Device>? = null
    private var snack: Snackbar? = null
    private var paymentDate: DateTime? = null
    /**
     * Comes from the ticket's totalPaid, or its paidAmount when totalPaid is null, when the ticket
     * is already paid. After a payment it comes from calculatedAmount if the ticket carries no
     * paidAmount.
     */
    var paidAmount: BigDecimal? = null
    /**
     * When set, the stop, overstay-payment and details requests target this id instead of
     * mTicket.id, and a successful web payment is handled as an overstay top-up.
     */
    var recentTicketID: Long? = null
    /**
     * Guard so a second tap cannot start another scan and connect while one is running. It is
     * cleared on resume, when a scan finds nothing, when a connect fails and when the device
     * disconnects.
     */
    var hasBleConnecting = false
    /**
     * Assigned in onViewCreated; used for the location permission requests, and its results are
     * ignored.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set only by toggleGateStatus. Pay-and-exit does nothing while it is null, and blueToothOpen
     * scans only for this device.
     */
    var selectedDevice: Device? = null

    /**
     * Result of the system "enable Bluetooth" prompt; any result other than RESULT_OK shows a
     * reminder message.
     */
    private val requestBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                toast(requireActivity(), "please open the bluetooth", false)
            }
        }
    /**
     * Receives the Android 12+ BLUETOOTH_SCAN/BLUETOOTH_CONNECT request and only logs each grant
     * result.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                Timber.d("test req permission ${it.key} = ${it.value}")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated fresh for each view; onDestroyView sets it to null.
        _binding = FragmentCurrentSessionAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors launch here but begin only when the view lifecycle reaches STARTED or
        // RESUMED, which happens after onViewCreated returns.
        observers()
        (activity as NavigationActivity?)?.hideNavigation()
        // Registering here, before the fragment reaches STARTED, satisfies the Activity Result
        // API; the empty callback means grant results are not acted on.
        permissionLauncher = this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
        }
        Timber.d("payTicketViewModel.getPrefPurchaseCount() = ${payTicketViewModel.getPrefPurchaseCount()}")
        Timber.d("payTicketViewModel.getPrefNotNow() = ${payTicketViewModel.getPrefNotNow()}")
        Timber.d("payTicketViewModel.getRememberLastSession() = ${payTicketViewModel.getRememberLastSession()}")
        // Adds one to the stored purchase count every time this view is created.
        payTicketViewModel.setPrefPurchaseCount(payTicketViewModel.getPrefPurchaseCount() + 1)
        setupRecyclerView()
        // BleManager is set up before initializeTicket and the click handlers, which can lead to a
        // scan.
        initBle()
        onClicks()
        initializeTicket()
        requestPermissionBluetooth()
        // The flag is set only after initializeTicket, so it is false even if that setup already
        // sent requests.
        isStopTicketApi = false
    }

    /**
     * Each collector gets its own coroutine because collecting suspends until cancelled.
     * repeatOnLifecycle cancels a collector when the view drops below its state and restarts it on
     * return. The six result collectors run from STARTED, and the four timer and ticket-list
     * collectors run only while RESUMED.
     */
    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                CalculateFeeObserver(this@CurrentAccessTicketFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                StopTicketObserver(this@CurrentAccessTicketFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePayAccessTicket()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePayAccessGatesExit()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeOverStayAccessTicket()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                TicketDetailsObserver(this@CurrentAccessTicketFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectFirstTimerCountDown()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectGracePeriodCountDown()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectAfterGracePeriodTimer()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                collectAllAccessTickets()
            }
        }
    }

    /**
     * Clears the connecting guard so that returning to the screen allows a fresh scan and connect,
     * even if an earlier attempt never reported back.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("=====onResume=====")
        hasBleConnecting = false
    }

    /**
     * Uses the application context. A connect is retried twice, 1000 ms apart, and gives up after
     * 10000 ms; reads and writes time out after 1000 ms.
     */
    private fun initBle() {
        BleManager.getInstance().init(activity?.applicationContext as Application?)
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(2, 1000)
            .setConnectOverTime(10000)
            .setOperateTimeout(1000)
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            // The confirmation uses ResetPurchaseTitleAction on OK and DismissDialogAction on
            // cancel; the early return keeps the screen in place.
            if (isPaymentCcInputShown) {
                MaterialDialog(requireContext()).show {
                    message(text = getString(R.string.do_you_want_to_cancel_the_payment))
                    positiveButton()
                    positiveButton(R.string.action_ok, click = ResetPurchaseTitleAction(this@CurrentAccessTicketFragment))
                    negativeButton()
                    negativeButton(R.string.cancel_action, click = DismissDialogAction(this))
                }
                return@setOnClickListener
            }
            findNavController().navigateUp()
            (activity as NavigationActivity?)?.switchToSession()
        }
        // Without a selected gate the tap is ignored. Otherwise both the fee calculation and the
        // pay request are sent straight away, one after the other, without waiting for the first
        // result.
        binding.payAccessPayAndExitButton.setOnClickListener {
            if(selectedDevice != null) {
                calculateFeeApi()
                payTicketApi()
            }
        }
        binding.payAccessExitButton.setOnClickListener {
            // Only requests the ticket details; what happens next depends on how
            // TicketDetailsObserver handles the result.
            getTicketDetailsApi()
        }
        // Asks for location and then for Bluetooth again, so the user can recover after denying
        // either one.
        binding.payAccessUnableToConnect.setOnClickListener {
            locationRequest()
            requestPermissionBluetooth()
        }
        binding.payAccessCallNowButton.setOnClickListener {
        }
        binding.payAccessPayAndExitGracePeriodButton.setOnClickListener {
            payOverStayTicketApi()
        }
    }

    /**
     * Each click on a gate row is passed through ToggleGateStatusAction with this fragment.
     */
    private fun setupRecyclerView() {
        macAddressListAdapter = MacAddressListAdapter(ToggleGateStatusAction(this))

        binding.rvMacAddress.apply {
            setHasFixedSize(true)
            adapter = macAddressListAdapter
        }
    }

    /**
     * Compares device.deviceRef with every entry of mExitDeviceList, ignoring case, so "Gate-A"
     * matches "gate-a". On a match the device becomes selectedDevice and the view model marks that
     * ref as the selected exit gate. With no match nothing changes, and a null device.deviceRef
     * can never match.
     */
    fun toggleGateStatus(device: Device) {
        Timber.d("deviceRef = ${device.deviceRef}")
        for (i in mExitDeviceList?.indices!!) {
            val selectedDeviceRef = mExitDeviceList!![i].deviceRef!!
            if (selectedDeviceRef.equals(device.deviceRef, ignoreCase = true)) {
                Timber.e("selected deviceRef $selectedDeviceRef")
                selectedDevice = device
                device.deviceRef?.let {
                    accessViewModel.toggleSelectedExitGate(it, true)
                }
            }
        }

        Timber.d("macAddress = ${device.macAddress}")
    }

    private fun initializeTicket() {
        // The argument must be present: the !! throws if it is missing. The same Parcelable is
        // read again below for mTicket.
        val ticket: Ticket? = arguments?.getParcelable("selectedActiveTicket")!!
        payTicketViewModel.updateSelectedTicket(ticket!!)
        mTicket = arguments?.getParcelable("selectedActiveTicket")!!
        Timber.d("SELECTED_ACTIVE_TICKET = $mTicket")
        binding.payAccessWebView.webChromeClient = WebChromeClient()
        binding.payAccessWebView.webViewClient = object : WebViewClient() {
            // Every finished page marks the card form as shown. Only URLs containing "success" or
            // "failure" close it, so pages loaded between them keep the "update payment method"
            // title.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Timber.d("Url is $url")
                binding.toolbarViewCurrentAccessTitle.text = getString(R.string.update_payment_method)
                isPaymentCcInputShown = true
                if (url.contains("success")) {
                    binding.payAccessWebViewLayout.visibility = View.GONE
                    Timber.d("Notif Time = ${payTicketViewModel.getNotificationTime()}")
                    binding.toolbarViewCurrentAccessTitle.text = getString(R.string.stop_session)
                    isPaymentCcInputShown = false
                    // A pending recentTicketID means this payment was an overstay top-up.
                    // Otherwise it was the first payment, and the ticket details are fetched again
                    // afterwards.
                    if (recentTicketID != null) {
                        overStaySuccess()
                    } else {
                        paymentSuccess()
                        getTicketDetailsApi()
                    }
                } else if (url.contains("failure")) {
                    Timber.d("failure on purchasing ticket to PXPAY 2")
                    binding.toolbarViewCurrentAccessTitle.text = getString(R.string.stop_session)
                    isPaymentCcInputShown = false
                    // The snackbar stays up until "Yes" hides the web view or onDestroyView
                    // dismisses it.
                    snack = Snackbar.make(
                        view,
                        getString(R.string.failure_on_paying),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    snack?.setAction(R.string.action_yes) {
                        binding.payAccessWebViewLayout.visibility = View.GONE
                    }
                    snack?.show()
                }
            }
        }

        val webSettings: WebSettings = binding.payAccessWebView.settings
        // JavaScript is turned on for every page this web view loads.
        webSettings.javaScriptEnabled = true

        Timber.d("One Ticket")
        binding.currentSessionZoneName.text = mTicket!!.zone?.zoneId ?: ""
        // Exit gates are requested whatever the payment state, so the gate list can fill in while
        // the fee is still pending.
        getAccessExitGatesApi()
        // A ticket that is already paid goes straight to the end phase. Its grace period is
        // counted from the stored paymentDate, which initiateGracePeriod requires to be non-null.
        if (mTicket?.alreadyPaid == true) {
            binding.currentSessionAmount.text = "Cost: $${mTicket!!.paidAmount}"
            if (mTicket!!.totalPaid == null) {
                Timber.e("Use paidAmount = mTicket!!.paidAmount")
                paidAmount = mTicket!!.paidAmount
            } else {
                Timber.e("Use paidAmount = mTicket!!.totalPaid")
                paidAmount = mTicket!!.totalPaid
            }
            showPhaseEnd(paidAmount)
            paymentDate = mTicket?.paymentDate
            Timber.d("paymentDate date time = $paymentDate")
            initiateGracePeriod(paymentDate)
        } else {
            // For an unpaid ticket, updateRemainingTime runs first so that hours and minutes are
            // set before calculateFeeApi builds its request.
            mTicket?.let { updateRemainingTime(it) }
            calculateFeeApi()
        }
    }

    /**
     * Only a ticket that has not exited gets the elapsed-time display and the ticking timer.
     */
    private fun updateRemainingTime(ticket: Ticket) {
        if (ticket.exited == null) {
            updateFirstTimer()
            ticket.let { timerForTicketTime(it) }
        }
    }

    /**
     * Works out the time elapsed since entry as whole hours plus the leftover minutes; for example
     * 135 minutes becomes hours 2, minutes 15 and shows as "2 : 15". It throws if entered is null,
     * and Joda's Interval throws if entered lies in the future.
     */
    fun updateFirstTimer() {
        val origin = mTicket!!.entered as ReadableInstant
        val now: ReadableInstant = DateTime()

        val duration: Duration = Interval(origin, now).toDuration()
        hours = duration.standardHours.toInt()
        minutes = duration.standardMinutes.toInt()
        minutes = minutes?.minus(hours?.times(60)!!)

        Timber.d("update current Hours %d, Mins %d", hours, minutes)
        binding.currentSessionDuration.text = String.format("%d : %02d", hours, minutes)
    }

    /**
     * A null fee is ignored and the previous amount stays shown. The amount is rounded HALF_UP to
     * 2 places, so 12.345 shows as 12.35.
     */
    fun updateFeeAndExpiry(fee: Fee?) {
        if (fee == null) {
            return
        }

        lastCalculatedFee = fee
        binding.currentSessionAmount.text =
            StringBuilder("Amount : $${fee.amount.setScale(2, RoundingMode.HALF_UP)}").toString()
    }

    /**
     * While offline only a dialog is shown and no request is queued; the same pattern repeats in
     * every API method below.
     */
    fun calculateFeeApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
        } else {
            Timber.e("calculateFeeApi()")
            payTicketViewModel.onCalculateFlowEvent(generateTicketRequest())
        }
    }

    /**
     * The start time is mTicket.entered as a string, the location is always (0.0, 0.0), and the
     * duration comes from the last elapsed hours and minutes, or null if either is unset.
     */
    private fun generateTicketRequest(): TicketRequest {
        val ticketRequest = TicketRequest(
            mTicket?.entered.toString(),
            mTicket?.zone?.id,
            null,
            SyrenixLocation(0.0, 0.0),
            hours?.let { hours ->
                minutes?.let { minutes ->
                    Utils.convertHoursAndMinutesToDuration(hours, minutes)
                }
            },
            null,
            null
        )
        return ticketRequest
    }

    /**
     * isCalculateTopUp is set before the event is sent, so it is already true when the fee result
     * arrives.
     */
    private fun calculateFeeTopUpApi(duration: Int?) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
        } else {
            Timber.e("calculateFeeTopUpApi()")
            isCalculateTopUp = true
            payTicketViewModel.onCalculateFlowEvent(generateTicketTopUpRequest(duration))
        }
    }

    /**
     * Same as generateTicketRequest except that sessionStartDateTime is used in place of entered
     * when present, and the caller's duration is used.
     */
    private fun generateTicketTopUpRequest(duration: Int?): TicketRequest {
        val ticketRequest = if (mTicket?.sessionStartDateTime == null) {
            Timber.e("mTicket?.entered used for calculation")
            TicketRequest(
                mTicket?.entered.toString(),
                mTicket?.zone?.id,
                null,
                SyrenixLocation(0.0, 0.0),
                duration,
                null,
                null
            )
        } else {
            Timber.e("sessionStartDateTime used for calculation")
            TicketRequest(
                mTicket?.sessionStartDateTime.toString(),
                mTicket?.zone?.id,
                null,
                SyrenixLocation(0.0, 0.0),
                duration,
                null,
                null
            )
        }

        return ticketRequest
    }

    /**
     * The stop request targets recentTicketID when it is set, otherwise the original ticket.
     */
    fun stopTicketApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        } else {
            isStopTicketApi = true
            if (recentTicketID != null) {
                payTicketViewModel.onStopTicketEvent(recentTicketID!!)
            } else {
                payTicketViewModel.onStopTicketEvent(mTicket?.id)
            }
        }
    }

    private fun payTicketApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        } else {
            // The button is disabled before the request so a repeat tap cannot send a second
            // payment; this class does not enable it again.
            binding.payAccessPayAndExitButton.isEnabled = false
            accessViewModel.onPayAccessTicketFlowEvent(mTicket?.id)
        }
    }

    private fun getAccessExitGatesApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        } else {
            accessViewModel.onPayAccessGatesExitEvent(mTicket?.zone?.id)
        }
    }

    private fun payOverStayTicketApi() {
        Timber.e("=====payOverStayTicketApi=====")
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        } else {
            // Disabled for the same reason as the pay-and-exit button. The request targets
            // recentTicketID first, so a second overstay bills the latest top-up ticket.
            binding.payAccessPayAndExitGracePeriodButton.isEnabled = false
            if (recentTicketID != null) {
                accessViewModel.onOverStayAccessTicketEvent(recentTicketID!!)
            } else {
                accessViewModel.onOverStayAccessTicketEvent(mTicket?.id)
            }
        }
    }

    fun getTicketDetailsApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        } else {
            // The progress overlay shown here is hidden by hideProgressBar, which is public so the
            // details result handling can call it.
            showProgressBar()
            if (recentTicketID != null) {
                accessViewModel.onGetTicketDetailsEvent(recentTicketID!!)
            } else {
                accessViewModel.onGetTicketDetailsEvent(mTicket?.id)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so callers choose which id to send.
     */
    private fun allAccessTicketApi(recentTicketID: Long?) {
        Timber.e("=====allAccessTicketApi=====")
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        } else {
            accessViewModel.onAllAccessTicketEvent(recentTicketID)
        }
    }

    /**
     * Sets the exit deadline to the payment time plus the zone's grace minutes. If the deadline is
     * still ahead, the whole minutes left (rounded down) start the grace countdown. Example: a
     * 10-minute grace with payment 3.5 minutes ago leaves 6.5 minutes, so 6 is sent. Once past the
     * deadline, the overstay display starts instead.
     */
    private fun initiateGracePeriod(mPaymentDate: DateTime?) {
        Timber.d("=====initiateGracePeriod=====")
        val gracePeriodToMilli = mTicket?.zone?.ticketExitGracePeriod?.times(60000) ?: 0
        Timber.d("grace period to milliseconds =$gracePeriodToMilli")
        // Unlike the logged value above, this throws if the payment date or the zone's grace
        // period is null.
        val exitPeriodPlusGracePeriod = mPaymentDate!!.millis + (mTicket?.zone?.ticketExitGracePeriod?.times(60000)!!)
        Timber.d("exitPeriodPlusGracePeriod Millis = $exitPeriodPlusGracePeriod")

        val dateTimeNow = DateTime()
        // Converting to UTC keeps the same instant, so the millis match DateTime().millis and can
        // be compared directly with the payment millis.
        val dateTimeNowMillis = dateTimeNow.toDateTime(DateTimeZone.UTC).millis
        Timber.d("dateTimeNow Millis = $dateTimeNowMillis")

        Timber.d("exitPeriodPlusGracePeriod > dateTimeNow = ${exitPeriodPlusGracePeriod > dateTimeNowMillis}")

        if (exitPeriodPlusGracePeriod > dateTimeNowMillis) {
            val timed = ((exitPeriodPlusGracePeriod - dateTimeNowMillis) / 60000).toInt()
            Timber.d("timed = $timed")
            accessViewModel.gracePeriodTimerEvent(timed)
        } else {
            timerForTicketOverGracePeriodTime()
            showGracePeriodPhase()
        }
    }

    /**
     * The scan is limited to the gate's MAC address, with auto-connect off and a 2000 ms timeout,
     * and scanAndConnect starts only after the rule is set.
     */
    private fun setScanRule(device: Device) {
        val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(device.macAddress)
            .setAutoConnect(false)
            .setScanTimeOut(2000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        clearScanDevice()
        scanAndConnect(device)
    }

    private fun scanAndConnect(device: Device) {
        BleManager.getInstance().scanAndConnect(object : BleScanAndConnectCallback() {
            override fun onScanStarted(success: Boolean) {
                Timber.e("onScanStarted success = $success")
                toast("Scan onScanStarted")
            }

            override fun onScanning(result: BleDevice?) {
                Timber.e("onScanning")
            }

            override fun onScanFinished(scanResult: BleDevice?) {
                Timber.e("onScanFinished")
                // A null result means the gate was not found before the timeout. This clears the
                // connecting guard and the overlay so the user can try again.
                if(scanResult == null) {
                    toast("Failed to scan to bluetooth device")
                    BleManager.getInstance().cancelScan()
                    hasBleConnecting = false
                    binding.loadingLayout.visibility = View.GONE
                }

            }

            override fun onStartConnect() {
                Timber.e("onStartConnect device = ${device.deviceFriendlyName}")
                toast("Device onStartConnect = ${DeviceNameProvider(device)()}")
            }

            // On a failed connect the guard and the overlay are reset; the back button stays
            // hidden until a disconnect shows it again.
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                Timber.e("onConnectFail bleDevice = $bleDevice")
                hasBleConnecting = false
                binding.loadingLayout.visibility = View.GONE
                toast("Device onConnectFail")
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int,
            ) {
                Timber.e("onConnectSuccess bleDevice = $bleDevice")
                toast("Device onConnectSuccess")
                // The gate command is written only after the GATT connection succeeds.
                writeCommand(bleDevice, device)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int,
            ) {
                Timber.e("onDisConnected bleDevice = ${bleDevice.mac}")
                Timber.e("onDisConnected gatt = ${gatt.device.address}")
                // On Android 12+ without BLUETOOTH_CONNECT this returns before gatt.disconnect(),
                // which needs that permission, so the guard and the overlay stay as they were.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                Timber.e("gatt.device.address = ${gatt.device.address}")
                Timber.e("bleDevice.mac = ${bleDevice.mac}")
                // Only this branch shows the back button again after bluetoothLoading hid it.
                gatt.disconnect()
                hasBleConnecting = false
                binding.loadingLayout.visibility = View.GONE
                binding.toolbarBack.visibility = View.VISIBLE
                toast("Device Disconnected")
            }
        })
    }

    /**
     * Connects straight to the MAC address, with no scan, and reports through ConnectGattCallback.
     */
    private fun connect(device: Device) {
        BleManager.getInstance().connect(device.macAddress, ConnectGattCallback(device, this))
    }

    /**
     * Splits device.command on commas, drops the first two characters of each token and joins the
     * rest into one hex string; for example "0xA1,0x02" becomes "A102" and then the bytes A1 02. A
     * token shorter than two characters makes removeRange throw, and a null command throws at the
     * !!.
     */
    fun writeCommand(bleDevice: BleDevice, device: Device) {
        val commandArray: List<String> = device.command!!.split(",")
        val readCommand: StringBuilder = StringBuilder()
        for (i in commandArray.indices) {
            Timber.e("i=$i  ${commandArray[i].removeRange(0, 2)}")
            readCommand.append((commandArray[i].removeRange(0, 2)))
        }

        Timber.e("HEXX = $readCommand")
        Timber.e("HEXX = ${HexUtil.hexStringToBytes(readCommand.toString())}")
        BleManager.getInstance().write(
            bleDevice, device.serviceId, device.writeId,
            HexUtil.hexStringToBytes(readCommand.toString()), WriteCommandCallback(bleDevice, this)
        )
    }

    private fun clearScanDevice() {
        Timber.e("clearScanDevice()")
        val bleDeviceSize = bleDeviceList.size
        for (i in 0 until bleDeviceSize) {
            val bleDevice = bleDeviceList[i]
            val connected: Boolean = BleManager.getInstance().isConnected(bleDevice)
            if (!connected) {
                bleDeviceList.toMutableList().removeAt(i)
            }
        }
    }

    /**
     * Shows the end section with the exit button as the only action button, and stops the flow
     * that cancelCollectFlow controls in the view model. The "unable to connect" button keeps its
     * current visibility.
     */
    fun showPhaseEnd(mPaidAmount: BigDecimal?) {
        Timber.d("======showPhaseEnd======")
        binding.accessSessionStartPhase.visibility = View.GONE
        binding.accessSessionEndPhase.visibility = View.VISIBLE
        binding.accessSessionGracePeriodPhase.visibility = View.GONE
        binding.payAccessPayAndExitButton.visibility = View.GONE
        binding.payAccessExitButton.visibility = View.VISIBLE
        binding.payAccessCallNowButton.visibility = View.GONE
        binding.payAccessPayAndExitGracePeriodButton.visibility = View.GONE
        binding.currentSessionEndSuccessTv.text =
            "You have successfully paid $$mPaidAmount, please try to exit again."
        this.accessViewModel.cancelCollectFlow()
    }

    /**
     * Leaves the grace-period pay button as the only action button visible.
     */
    fun showGracePeriodPhase() {
        Timber.d("======showGracePeriodPhase======")
        binding.accessSessionStartPhase.visibility = View.GONE
        binding.accessSessionEndPhase.visibility = View.GONE
        binding.accessSessionGracePeriodPhase.visibility = View.VISIBLE
        binding.payAccessPayAndExitButton.visibility = View.GONE
        binding.payAccessUnableToConnect.visibility = View.GONE
        binding.payAccessExitButton.visibility = View.GONE
        binding.payAccessCallNowButton.visibility = View.GONE
        binding.payAccessPayAndExitGracePeriodButton.visibility = View.VISIBLE
    }

    /**
     * The back button is hidden so the user cannot leave mid-connect. ImageDecoder exists only
     * from API 28 (P), so older devices decode the animated drawable with GifDecoder, and a new
     * loader is built on each call.
     */
    private fun bluetoothLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.toolbarBack.visibility = View.GONE
        val imageLoader = ImageLoader.Builder(binding.loading.context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            imageLoader.components {
                add(ImageDecoderDecoder.Factory())
            }
        } else {
            imageLoader.components {
                add(GifDecoder.Factory())
            }
        }
        val imageReq = ImageRequest.Builder(binding.loading.context)
            .data(R.drawable.access_loading)
            .target(binding.loading)
            .build()
        imageLoader
            .build()
            .enqueue(imageReq)
    }

    /**
     * The ticket parameter is not read; the view model runs the timer.
     */
    private fun timerForTicketTime(ticket: Ticket) {
        Timber.e("======timerForTicketTime======")
        accessViewModel.firstTicketTimerEvent()
    }

    /**
     * The invoice request is sent first. The end phase is shown here only when the ticket carries
     * no paidAmount, and then uses calculatedAmount. The payment time is taken as now, and the
     * grace period starts from it.
     */
    fun paymentSuccess() {
        Timber.d("======paymentSuccess======")
        this.accessViewModel.onSendAccessTicketInvoiceEvent(mTicket?.ticketType, mTicket?.id)
        Timber.e("mTicket?.paidAmount = ${mTicket?.paidAmount.toString()}")
        if (mTicket?.paidAmount == null) {
            paidAmount = calculatedAmount
            Timber.d("update paid amount $paidAmount")
            showPhaseEnd(paidAmount)
        }
        paymentDate = DateTime()
        paymentDate = paymentDate!!.toDateTime(DateTimeZone.UTC)
        initiateGracePeriod(paymentDate)
    }

    /**
     * Refreshes the overstay display, and any top-up fee, once before the after-grace timer
     * starts.
     */
    fun timerForTicketOverGracePeriodTime() {
        Timber.e("=============timerForTicketOverGracePeriodTime==============")
        reCalculateOverStay()
        accessViewModel.afterGracePeriodTimerEvent()
    }

    /**
     * Counts time from sessionStartDateTime, or from paymentDate when that is null; both must be
     * set in their case or !! throws. The top-up asks for the full minutes since the start, not
     * just the overstay. Example: 75 minutes elapsed with 10 grace gives overstay 65 > 0, a top-up
     * for 75 and "1 : 15" shown. With 10.5 minutes elapsed the overstay rounds down to 0 and
     * nothing is requested.
     */
    fun reCalculateOverStay() {
        var millisDateTimeNow: Long
        var millisStartTime: Long
        if (mTicket?.sessionStartDateTime == null) {
            Timber.e("paymentDate used for reCalculateOverStay")
            millisDateTimeNow = DateTime().toDateTime(DateTimeZone.UTC).millis
            millisStartTime =  paymentDate!!.millis
        } else {
            Timber.e("sessionStartDateTime used for reCalculateOverStay")
            millisDateTimeNow = DateTime().toDateTime(DateTimeZone.UTC).millis
            millisStartTime =  mTicket?.sessionStartDateTime!!.millis
        }

        val millisDiff = millisDateTimeNow - millisStartTime
        Timber.e("GRACE PERIOD = ${mTicket?.zone?.ticketExitGracePeriod}")
        val overStayDurationMinutes = (millisDiff - (mTicket?.zone?.ticketExitGracePeriod?.times(60000)!!)) / (60000)
        Timber.d("overStayDuration  = $overStayDurationMinutes")
        val calculatedOverstayTimeMinutes = (millisDiff / 60000)
        Timber.d("calculatedOverstayTime  = $calculatedOverstayTimeMinutes")
        if (overStayDurationMinutes > 0) {
            calculateFeeTopUpApi(calculatedOverstayTimeMinutes.toInt())
        }
        if (calculatedOverstayTimeMinutes >= 60) {
            val divHours = 60
            val hourDuration = calculatedOverstayTimeMinutes / divHours
            val minuteDuration = calculatedOverstayTimeMinutes % divHours

            // This log prints the fields hours and minutes, not the overstay split computed just
            // above.
            Timber.d("updateExtraTimeGracePeriod Hours %d, Mins %d", hours, minutes)
            binding.currentSessionGracePeriodAdditionalTime.text = "Additional Time: ${String.format("%d : %02d", hourDuration, minuteDuration)}"
        } else {
            Timber.d("updateExtraTimeGracePeriod Mins %d", overStayDurationMinutes)
            binding.currentSessionGracePeriodAdditionalTime.text = "Additional Time: ${String.format("%d : %02d", 0, calculatedOverstayTimeMinutes)}"
        }
    }

    /**
     * The cost shown is the absolute gap between the two amounts: paid 5.00 against calculated
     * 8.50 shows 3.50, as does paid 8.50 against calculated 5.00. Either one being null throws.
     */
    fun updateGracePeriodCost() {
        Timber.d("=====updateGracePeriodCost=====")
        binding.currentSessionGracePeriodSuccessTv.text = "You have successfully paid $${paidAmount!!}"
        if (paidAmount!! < calculatedAmount) {
            binding.currentSessionGracePeriodAdditionalAmount.text = "Cost: $${calculatedAmount!! - paidAmount!!}"
        } else {
            binding.currentSessionGracePeriodAdditionalAmount.text = "Cost: $${paidAmount!! - calculatedAmount!!}"
        }
    }

    /**
     * paymentDate must be reset before initiateGracePeriod, which starts a new grace window from
     * it. The invoice is sent as a TOPUP for recentTicketID, and the ticket list is then refreshed
     * for that id.
     */
    fun overStaySuccess() {
        Timber.d("======overStaySuccess======")
            showPhaseEnd(calculatedAmount)
        this.accessViewModel.onSendAccessTicketInvoiceEvent(TicketType.TOPUP.toString(), recentTicketID)
            paymentDate = DateTime()
            Timber.d("======update for paymentdate ======")
            paymentDate = paymentDate!!.toDateTime(DateTimeZone.UTC)
            initiateGracePeriod(paymentDate)
            allAccessTicketApi(recentTicketID)
    }

    /**
     * With fine location granted, only the Bluetooth step runs. Without it, location is requested
     * unless a rationale is due, and the Bluetooth step follows straight away. That step asks for
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT on Android 12+, or shows the system prompt to turn
     * Bluetooth on before that.
     */
    private fun requestPermissionBluetooth() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestMultiplePermissions.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                } else {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    requestBluetooth.launch(intent)
                }
            }

            else -> {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestMultiplePermissions.launch(
                        arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    )
                } else {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    requestBluetooth.launch(intent) // app needs to request bluetooth
                }
            }
        }
    }

    /**
     * Does nothing on devices with no Bluetooth adapter. A disabled adapter gets a dialog and the
     * overlay is hidden. Otherwise, if no attempt is running, it shows the overlay, sets the
     * guard, drops every existing BLE link and scans for selectedDevice.
     */
    fun blueToothOpen() {
        Timber.e("=====blueToothOpen=====")
        val defaultAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter != null) {
            if (!defaultAdapter.isEnabled) {
                dialog("Bluetooth is disabled", "Please turn on your bluetooth to proceed.")
                binding.loadingLayout.visibility = View.GONE
                return
            } else {
                if(!hasBleConnecting) {
                    bluetoothLoading()
                    hasBleConnecting = true
                    BleManager.getInstance().disconnectAllDevice()
                    selectedDevice?.let { setScanRule(it) }
                }
            }
        }
    }

    /**
     * Does nothing once fine location is granted. If Android says a rationale is due, the activity
     * shows it instead of asking again.
     */
    private fun locationRequest() {
        Timber.e("=======locationRequest=======")
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
                (activity as NavigationActivity?)?.rationaleAccess()
            else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

    /**
     * Clears every section, plays the gate frame animation, and refreshes the active-ticket list
     * in SessionViewModel while afterSelectedLane counts down to leaving the screen.
     */
    fun openGateExitAnimation() {
        hideAllPhases()
        binding.loadingLayout.visibility = View.GONE
        binding.toolbarViewCurrentAccessTitle.text = getString(R.string.stop_session)
        binding.syrenixAccessEnterGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)
        loadingFrameAnimation = binding.syrenixAccessEnterGif.background as AnimationDrawable
        loadingFrameAnimation!!.start()
        binding.syrenixAccessExitGifHolder.visibility = View.VISIBLE
        afterSelectedLane()
        sessionViewModel.onGetActiveTicketsEvent()
    }

    /**
     * After 4000 ms this stops the animation and navigates back to sessions. The _binding check
     * skips that if the view was already destroyed, since the timer is not tied to the view
     * lifecycle.
     */
    private fun afterSelectedLane() {
        secondGif()
        val timer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // not used
            }

            override fun onFinish() {
                if (_binding == null) return
                loadingFrameAnimation!!.stop()
                findNavController().navigateUp()
                (activity as NavigationActivity?)?.switchToSession()
            }
        }
        timer.start()
    }

    /**
     * AnimationDrawable.start() has no effect while the animation runs, so stop() comes first to
     * replay it from the first frame after 2000 ms.
     */
    private fun secondGif() {
        val timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // not used
            }

            override fun onFinish() {
                Timber.e("RUN SECOND GIF")
                loadingFrameAnimation!!.stop()
                loadingFrameAnimation!!.start()
            }
        }
        timer.start()
    }

    /**
     * The back button is hidden too, so the user stays on the gate animation until the timer
     * leaves the screen.
     */
    private fun hideAllPhases() {
        binding.accessSessionStartPhase.visibility = View.GONE
        binding.accessSessionEndPhase.visibility = View.GONE
        binding.accessSessionGracePeriodPhase.visibility = View.GONE
        binding.currentSessionZoneName.visibility = View.GONE
        binding.payAccessPayAndExitButton.visibility = View.GONE
        binding.payAccessUnableToConnect.visibility = View.GONE
        binding.payAccessExitButton.visibility = View.GONE
        binding.payAccessCallNowButton.visibility = View.GONE
        binding.payAccessPayAndExitGracePeriodButton.visibility = View.GONE
        binding.payAccessButtonHolder.visibility = View.GONE
        binding.llGates.visibility = View.GONE
        binding.toolbarBack.visibility = View.GONE
    }

    /**
     * The visibility check keeps repeated calls from restarting the animation.
     */
    private fun showProgressBar() {
        if (context == null)
            return
        if (binding.progressBar.holder.visibility != View.VISIBLE) {
            binding.progressBar.holder.visibility = View.VISIBLE
            startAnim()
        }
    }

    fun hideProgressBar() {
        if (context == null)
            return
        if (binding.progressBar.holder.visibility == View.VISIBLE) {
            binding.progressBar.holder.visibility = View.GONE
            stopAnim()
        }
    }

    private fun startAnim() {
        binding.progressBar.loadingBar.visibility = View.VISIBLE
    }

    fun stopAnim() {
        binding.progressBar.loadingBar.visibility = View.GONE
    }

    fun toast(message: String) {
        Timber.e("Toast")
    }

    /**
     * The three view-model timers and flows are cancelled so they do not keep ticking with no
     * view. _binding is cleared last, after which the delayed exit callback returns early.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.accessViewModel.cancelCollectFlow()
        this.accessViewModel.cancelGracePeriodFlow()
        this.accessViewModel.cancelAfterGracePeriodTimerFlow()
        if (snack != null && snack!!.isShown)
            snack?.dismiss()
        _binding = null
    }
}
