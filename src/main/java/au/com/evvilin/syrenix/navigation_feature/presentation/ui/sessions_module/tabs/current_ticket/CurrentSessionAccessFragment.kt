/*
 * Shows one active access parking ticket and takes the user from paying it to opening an exit gate
 * over Bluetooth Low Energy. The ticket arrives as a fragment argument. initializeTicket then
 * shows one of two states: the paid state with a grace-period countdown, or the running timer with
 * a fee request. Requests go out through three activity-scoped view models. Results come back
 * through flows collected in observers, some handled here and some by observer objects that are
 * given this fragment. When called, blueToothOpen scans for the selected gate's MAC, connects,
 * writes the gate's command bytes and then stops the ticket, and openGateExitAnimation plays the
 * exit and leaves the screen. Shared mutable fields (paymentDate, paidAmount, calculatedAmount,
 * recentTicketID and the BLE flags) tie these steps together, so the order of calls matters.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.Manifest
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
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.data.datasource.model.SyrenixLocation
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.TicketType
import au.com.evvilin.syrenix.databinding.FragmentCurrentSessionAccessBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.MacAddressListAdapter
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import au.com.evvilin.syrenix.R
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import timber.log.Timber

@AndroidEntryPoint
class CurrentSessionAccessFragment : Hilt_CurrentSessionAccessFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment holds no views after its view is gone.
     */
    private var _binding: FragmentCurrentSessionAccessBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The BLE callbacks check _binding
     * first for that reason.
     */
    internal val binding get() = _binding!!
    /**
     * Shared with the host activity. It carries the selected ticket, fee calculation, stop-ticket
     * requests, the notification time and the purchase-count preferences.
     */
    internal val payTicketViewModel: PayTicketViewModel by activityViewModels()
    /**
     * Activity-scoped. It owns the gate list, pay, overstay, ticket-details, invoice and timer
     * flows, plus the cancel methods used in showPhaseEnd and onDestroyView.
     */
    internal val accessViewModel: AccessViewModel by activityViewModels()
    /**
     * Used only to refresh the active tickets once the gate opens.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    /**
     * Built in setupRecyclerView. It is lateinit, so reading it earlier throws.
     */
    internal lateinit var macAddressListAdapter: MacAddressListAdapter
    /**
     * The ticket from the "selectedActiveTicket" argument. It is set once in initializeTicket and
     * read with !! in many places, so those methods need initializeTicket to have run first.
     */
    private var mTicket: Ticket? = null
    /**
     * Instant the grace period counts from. It is the ticket's payment date when the ticket is
     * already paid, or the current UTC time after a payment or overstay payment succeeds.
     * reCalculateOverStay needs it non-null when the ticket has no sessionStartDateTime.
     */
    private var paymentDate: DateTime? = null
    private var snack: Snackbar? = null
    /**
     * Latest fee amount. It is internal, so observer objects built with this fragment can reach
     * it. paymentSuccess uses it as the paid amount, and updateGracePeriodCost compares it with
     * paidAmount.
     */
    internal var calculatedAmount: BigDecimal? = null
    /**
     * Amount already paid. It holds the ticket's totalPaid, else its paidAmount, or
     * calculatedAmount after a payment made on this screen.
     */
    internal var paidAmount: BigDecimal? = null
    /**
     * Id of the latest top-up (overstay) ticket. When set, the stop, overstay and details requests
     * target it instead of mTicket, and a successful web payment counts as an overstay payment.
     */
    internal var recentTicketID: Long? = null
    /**
     * Exit gates of the zone. It must be filled before a gate tap reaches toggleGateStatus, which
     * reads it with !!.
     */
    internal var mExitDeviceList: List<Device>? = null
    /**
     * Gate chosen in the list. While it is null, the Pay and exit button does nothing and
     * blueToothOpen does not scan.
     */
    internal var selectedDevice: Device? = null
    /**
     * Set to true by calculateFeeTopUpApi before a top-up request. No method in this class sets it
     * back.
     */
    internal var isCalculateTopUp: Boolean? = false
    /**
     * Whole hours of the session, written by updateFirstTimer together with minutes. Both stay
     * null until then, which makes generateTicketRequest send no duration.
     */
    private var hours: Int? = null
    private var minutes: Int? = null
    /**
     * True once a stop request has been sent. onWriteSuccess only calls stopTicketApi while this
     * is false, so after one stop request goes out, later write successes send no more. It is
     * reset to false at the end of onViewCreated.
     */
    internal var isStopTicketApi: Boolean? = null
    /**
     * True while the payment web page is in use. The back button then asks before cancelling.
     */
    internal var isPaymentCcInputShown = false
    /**
     * Frame animation of the boom gate. openGateExitAnimation starts it, and the two exit timers
     * restart and stop it.
     */
    private var loadingFrameAnimation: AnimationDrawable? = null
    /**
     * Last non-null fee passed to updateFeeAndExpiry.
     */
    private var lastCalculatedFee: Fee? = null
    /**
     * Kept, like secondGifTimer, so onDestroyView can cancel the timer before its onFinish touches
     * a destroyed view or navigates.
     */
    private var exitTimer: CountDownTimer? = null
    private var secondGifTimer: CountDownTimer? = null

    /** GATE SYSTEM VARIABLES */

    private var mTicketList: List<Ticket>? = null
    private var bleDeviceList: List<BleDevice> = ArrayList()
    /**
     * Stops blueToothOpen from starting a second scan while one is running. It is cleared on a
     * failed scan, a failed connect, a disconnect and in onResume.
     */
    internal var hasBleConnecting = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCurrentSessionAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order of steps matters. Collectors start first. permissionLauncher is registered next,
     * while the fragment has not yet reached STARTED, as registerForActivityResult requires, and
     * before requestPermissionBluetooth uses it. The list adapter and BLE are set up before
     * initializeTicket starts any requests.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observers()
        (activity as NavigationActivity?)?.hideNavigation()
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        Timber.d("payTicketViewModel.getPrefPurchaseCount() = ${payTicketViewModel.getPrefPurchaseCount()}")
        Timber.d("payTicketViewModel.getPrefNotNow() = ${payTicketViewModel.getPrefNotNow()}")
        Timber.d("payTicketViewModel.getRememberLastSession() = ${payTicketViewModel.getRememberLastSession()}")
        // Adds one to the stored purchase count each time this screen's view is created.
        payTicketViewModel.setPrefPurchaseCount(payTicketViewModel.getPrefPurchaseCount() + 1)
        setupRecyclerView()
        initBle()
        onClicks()
        initializeTicket()
        requestPermissionBluetooth()
        // Cleared last, after initializeTicket, so the first successful gate write can send the
        // stop request.
        isStopTicketApi = false
    }

    /**
     * Each collector runs in its own coroutine tied to the view lifecycle. repeatOnLifecycle
     * starts the block when the view reaches the given state, cancels it when the view drops below
     * that state, and starts it again on return.
     */
    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Result flows are collected from STARTED on, so a result is handled whenever the view
            // is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                //calculated fee result
                collectCalculateFeeUi()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                //stop ticket result
                collectStopTicketUi()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                //pay ticket result, open the payment page
                PayAccessTicketObserver(this@CurrentSessionAccessFragment)()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                //exit gates of the zone
                PayAccessGatesExitObserver(this@CurrentSessionAccessFragment)()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                //exit gates request failed
                accessViewModel.payAccessGatesErrorFlow.collect { error -> error.body?.let { dialog(error.header, it) } }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                //overstay ticket result, open the payment page
                OverStayAccessTicketObserver(this@CurrentSessionAccessFragment)()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED)
            {
                //ticket details result, open the selected gate
                collectTicketDetailsUi()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The timer-tick flows are collected only from RESUMED on, so no tick is handled while
            // the screen is paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED)
            {
                //ticket timer tick
                collectFirstTimerCountDown()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED)
            {
                //grace period timer tick
                collectGracePeriodCountDown()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED)
            {
                //timer tick after the grace period
                collectAfterGracePeriodTimer()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED)
            {
                //tickets after an overstay payment
                collectAllAccessTickets()
            }
        }
    }

    /**
     * Resuming clears the BLE busy flag. The user can then try to open a gate again after leaving
     * and coming back, even if an earlier attempt never reported back.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("=====onResume=====")
        hasBleConnecting = false
    }

    /**
     * Initialises the FastBle singleton with the application context; the safe cast gives null if
     * the fragment has no activity. A failed connection is retried twice, 1000 ms apart. A
     * connection gets 10 s and each operation 1 s. These settings are applied to the shared
     * singleton each time the view is created.
     */
    private fun initBle() {
        BleManager.getInstance().init(activity?.applicationContext as Application?)
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(2, 1000)
            .setConnectOverTime(10000)
            .setOperateTimeout(1000)
    }

    /**
     * Wires the buttons. with(binding) reads binding once, so this must run after onCreateView.
     */
    private fun onClicks() = with(binding) {
        toolbarBack.setOnClickListener {
            // While the payment page is in use, back first asks. OK stops the ticket, clears the
            // flag and leaves; Cancel only closes the dialog.
            if (isPaymentCcInputShown) {
                MaterialDialog(requireContext()).show {
                    message(text = getString(R.string.do_you_want_to_cancel_the_payment))
                    positiveButton()
                    positiveButton(R.string.action_ok) {
                        stopTicketApi()
                        isPaymentCcInputShown = false
                        findNavController().navigate(R.id.action_currentSessionAccessFragment_to_sessionFragment)
                        Timber.e("===========ACTION_OK==========")
                    }
                    negativeButton()
                    negativeButton(R.string.cancel_action) {
                        it.dismiss()
                    }
                }
            } else {
                findNavController().navigate(R.id.action_currentSessionAccessFragment_to_sessionFragment)
            }
        }
        // With no selected gate the tap does nothing. With one, a fee calculation and the pay
        // request are sent back to back, without waiting for each other.
        payAccessPayAndExitButton.setOnClickListener {
            if (selectedDevice != null) {
                calculateFeeApi()
                payTicketApi()
            }
        }
        payAccessExitButton.setOnClickListener {
            // Asks for the ticket details again; the details collector handles the result.
            getTicketDetailsApi()
        }
        payAccessUnableToConnect.setOnClickListener {
            // Retry asks again for location and then for the Bluetooth permissions.
            locationRequest()
            requestPermissionBluetooth()
        }
        payAccessCallNowButton.setOnClickListener {
        }
        payAccessPayAndExitGracePeriodButton.setOnClickListener {
            // Pays the overstay once the grace period is over.
            payOverStayTicketApi()
        }
    }

    /**
     * Each tap on a gate row goes to toggleGateStatus. setHasFixedSize tells RecyclerView that
     * changes to its content do not change the list's own size.
     */
    private fun setupRecyclerView() {
        macAddressListAdapter = MacAddressListAdapter {
            toggleGateStatus(it)
        }
        binding.rvMacAddress.apply {
            setHasFixedSize(true)
            adapter = macAddressListAdapter
        }
    }

    /**
     * Selects the tapped gate when its deviceRef matches one in mExitDeviceList, ignoring case.
     * For example, a tap on "GATE-1" with "gate-1" in the list makes the tapped device
     * selectedDevice and has the view model mark it as selected. With no match nothing changes. A
     * null deviceRef in the list throws.
     */
    internal fun toggleGateStatus(device: Device) {
        Timber.d("deviceRef = ${device.deviceRef}")
        for (i in mExitDeviceList!!.indices) {
            val deviceRef = mExitDeviceList!![i].deviceRef!!
            if (deviceRef.equals(device.deviceRef, true)) {
                Timber.e("selected deviceRef $deviceRef")
                selectedDevice = device
                device.deviceRef?.let { accessViewModel.toggleSelectedExitGate(it, true) }
            }
        }
        Timber.d("macAddress = ${device.macAddress}")
    }

    /**
     * Reads the required "selectedActiveTicket" argument (a missing one throws) into the view
     * model and into mTicket. It then sets up the payment WebView, requests the zone's exit gates
     * and picks the starting state.
     */
    private fun initializeTicket() {
        payTicketViewModel.setSelectedTicket(arguments?.getParcelable<Ticket>("selectedActiveTicket")!!)
        mTicket = arguments?.getParcelable<Ticket>("selectedActiveTicket")!!
        Timber.d("SELECTED_ACTIVE_TICKET = $mTicket")
        binding.payAccessWebView.webChromeClient = WebChromeClient()
        // The client checks the URL of every page that finishes loading. Any page marks the
        // payment input as shown. A URL containing "success" closes the page and completes the
        // payment. A URL containing "failure" shows a snackbar.
        binding.payAccessWebView.webViewClient = object : WebViewClient() {
            //Callback method to be invoked when the page has finished loading
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Timber.d("Url is $url")
                //update toolbar title to update payment method
                binding.toolbarViewCurrentAccessTitle.text =
                    getString(R.string.update_payment_method)
                //flag for back button update method
                isPaymentCcInputShown = true
                //trap the success and failure url
                val successUrl = "success"
                val failureUrl = "failure"
                if (url.contains(successUrl)) {
                    //hide webView
                    binding.payAccessWebViewLayout.visibility = View.GONE
                    Timber.d("Notif Time = ${payTicketViewModel.getNotificationTime()}")
                    //update toolbar title
                    binding.toolbarViewCurrentAccessTitle.text =
                        getString(R.string.stop_session)
                    //update back button method
                    isPaymentCcInputShown = false
                    // With a top-up id, this is an overstay payment. Otherwise it is the ticket's
                    // first payment, and its fresh details are fetched afterwards.
                    if (recentTicketID != null) {
                        overStaySuccess()
                    } else {
                        paymentSuccess()
                        //get new ticket details
                        getTicketDetailsApi()
                    }
                } else if (url.contains(failureUrl)) {
                    Timber.d("failure on purchasing ticket to PXPAY 2")

                    //update toolbar title
                    binding.toolbarViewCurrentAccessTitle.text = getString(R.string.stop_session)

                    //update back button method
                    isPaymentCcInputShown = false

                    //display error dialog
                    snack = Snackbar.make(view, getString(R.string.failure_on_paying), Snackbar.LENGTH_INDEFINITE)
                    // The snackbar stays until acted on. Its action only hides the payment page,
                    // and onDestroyView dismisses it if it is still shown.
                    snack?.setAction(R.string.action_yes) {
                        binding.payAccessWebViewLayout.visibility = View.GONE
                    }
                    snack?.show()
                }
            }
        }
        val webSettings = binding.payAccessWebView.settings
        // JavaScript is turned on for the pages loaded into the payment WebView.
        webSettings.javaScriptEnabled = true
        Timber.d("One Ticket")
        val ticket = mTicket
        //update zone name
        binding.currentSessionZoneName.text = mTicket!!.zone?.zoneId ?: ""
        // get exit gates associated to the zone id
        getAccessExitGatesApi()
        //check if ticket is already paid
        if (mTicket?.alreadyPaid == true) {
            //get total paid amount
            binding.currentSessionAmount.text = "Cost: $" + mTicket!!.paidAmount
            // totalPaid wins over paidAmount when present. For example, paidAmount 10 and
            // totalPaid 14 show "Cost: $10", but the paidAmount field becomes 14.
            if (mTicket!!.totalPaid == null) {
                Timber.e("Use paidAmount = mTicket!!.paidAmount")
                paidAmount = mTicket!!.paidAmount
            } else {
                Timber.e("Use paidAmount = mTicket!!.totalPaid")
                paidAmount = mTicket!!.totalPaid
            }
            //phase end
            showPhaseEnd(paidAmount)
            //get mTicket payment date
            paymentDate = mTicket?.paymentDate
            Timber.d("paymentDate date time = $paymentDate")
            //initiate grace period
            initiateGracePeriod(paymentDate)
        } else {
            //update remaining time
            if (ticket != null) {
                updateRemainingTime(ticket)
            }
            //calculate ticket amount
            calculateFeeApi()
        }
    }

    /**
     * Only a session with no exit time (exited null) gets the running display and timer.
     */
    private fun updateRemainingTime(ticket: Ticket) {
        //ticket is not yet exited or session is not yet ended
        if (ticket.exited == null) {
            //update the duration shown
            updateFirstTimer()
            //start the ticket timer
            timerForTicketTime(ticket)
        }
    }

    /**
     * Splits the time since entry into hours and leftover minutes. For example, entry 2 h 15 min
     * ago gives standardHours 2 and standardMinutes 135, so minutes becomes 135 - 120 = 15 and the
     * text reads "2 : 15". Both values are truncated, and they also feed the duration in
     * generateTicketRequest.
     */
    internal fun updateFirstTimer() {
        val entered = mTicket!!.entered
        val now = DateTime()
        val duration = Interval(entered, now).toDuration()
        hours = duration.standardHours.toInt()
        minutes = duration.standardMinutes.toInt()
        minutes = minutes!! - (hours!! * 60)
        Timber.d("update current Hours %d, Mins %d", hours, minutes)
        binding.currentSessionDuration.text = String.format("%d : %02d", hours, minutes)
    }

    /**
     * Ignores a null fee. Otherwise it remembers the fee and shows its amount rounded half up to
     * cents, so 12.345 shows as "Amount : $12.35".
     */
    internal fun updateFeeAndExpiry(fee: Fee?) {
        //return here if fee is null
        fee ?: return
        lastCalculatedFee = fee
        binding.currentSessionAmount.text = "Amount : $" + fee.amount.setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Like every *Api method here, it checks the network first and shows a dialog instead of
     * sending when offline. When online, it asks the view model for the fee of the time used so
     * far.
     */
    internal fun calculateFeeApi() {
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        Timber.e("calculateFeeApi()")
        payTicketViewModel.onCalculateFlowEvent(ticketRequest = generateTicketRequest())
    }

    /**
     * Duration is sent only when both hours and minutes are set, converted by Utils. The start
     * time is the ticket's entry time as text. The location is zeros, and vehicle, ticket id and
     * promo code are left empty.
     */
    private fun generateTicketRequest(): TicketRequest {
        val ticketRequest = TicketRequest(
            zoneId = mTicket?.zone?.id,
            vehicleId = null,
            syrenixLocation = SyrenixLocation(0.0, 0.0),
            duration = hours?.let { h ->
                minutes?.let { m -> Utils.convertHoursAndMinutesToDuration(h, m) }
            },
            currentTime = mTicket?.entered.toString(),
            ticketId = null,
            promocode = null
        )
        return ticketRequest
    }

    /**
     * Asks for the fee of a given number of minutes, as used for overstays. It sets the top-up
     * flag before sending, so the flag is already true when the result arrives.
     */
    private fun calculateFeeTopUpApi(duration: Int?) {
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        Timber.e("calculateFeeTopUpApi()")
        isCalculateTopUp = true
        payTicketViewModel.onCalculateFlowEvent(ticketRequest = generateTicketTopUpRequest(duration))
    }

    private fun generateTicketTopUpRequest(duration: Int?): TicketRequest {
        // The start time is sessionStartDateTime when the ticket has one, else the entry time. The
        // two branches build the same request otherwise.
        return if (mTicket?.sessionStartDateTime == null) {
            Timber.e("mTicket?.entered used for calculation")
            TicketRequest(
                zoneId = mTicket?.zone?.id,
                vehicleId = null,
                syrenixLocation = SyrenixLocation(0.0, 0.0),
                duration = duration,
                currentTime = mTicket?.entered.toString(),
                ticketId = null,
                promocode = null
            )
        } else {
            Timber.e("sessionStartDateTime used for calculation")
            TicketRequest(
                zoneId = mTicket?.zone?.id,
                vehicleId = null,
                syrenixLocation = SyrenixLocation(0.0, 0.0),
                duration = duration,
                currentTime = mTicket?.sessionStartDateTime.toString(),
                ticketId = null,
                promocode = null
            )
        }
    }

    /**
     * Sends one stop request, for the latest top-up ticket if there is one, else for the original
     * ticket. It sets isStopTicketApi first so onWriteSuccess will not send another.
     */
    internal fun stopTicketApi() {
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        isStopTicketApi = true
        if (recentTicketID != null) {
            payTicketViewModel.onStopTicketEvent(recentTicketID)
        } else {
            payTicketViewModel.onStopTicketEvent(mTicket?.id)
        }
    }

    private fun payTicketApi() {
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        // The button is disabled before the request so repeated taps send nothing more. This
        // method never enables it again.
        binding.payAccessPayAndExitButton.isEnabled = false
        //pay ticket
        accessViewModel.onPayAccessTicketFlowEvent(id = mTicket?.id)
    }

    /**
     * Asks for the zone's exit gates without showing the progress bar.
     */
    private fun getAccessExitGatesApi() {
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        //1. no progress bar
        //2. get exit gates associated to the zone id
        accessViewModel.onPayAccessGatesExitEvent(zoneId = mTicket?.zone?.id)
    }


    private fun payOverStayTicketApi() {
        Timber.e("=====payOverStayTicketApi=====")
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        // Disables the grace-period button before paying the overstay, for the latest top-up
        // ticket or else the original.
        binding.payAccessPayAndExitGracePeriodButton.isEnabled = false
        //pay ticket
        if (recentTicketID != null) {
            accessViewModel.onOverStayAccessTicketEvent(ticketId = recentTicketID)
        } else {
            accessViewModel.onOverStayAccessTicketEvent(ticketId = mTicket?.id)
        }
    }

    internal fun getTicketDetailsApi() {
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        // Shows the progress bar before the request. hideProgressBar is internal, so the handling
        // of the result can close it.
        showProgressBar()
        if (recentTicketID != null) {
            accessViewModel.onGetTicketDetailsEvent(ticketId = recentTicketID)
        } else {
            accessViewModel.onGetTicketDetailsEvent(ticketId = mTicket?.id)
        }
    }

    /**
     * The parameter has the same name as the field and hides it here. The caller passes the
     * field's value.
     */
    private fun allAccessTicketApi(recentTicketID: Long?) {
        Timber.e("=====allAccessTicketApi=====")
        //1. check Internet
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        accessViewModel.onAllAccessTicketEvent(recentTicketID)
    }

    /**
     * The grace period ends at the payment instant plus the zone's grace minutes times 60,000 ms
     * (0 when unknown). If that end is still ahead, the remaining whole minutes start the grace
     * countdown: with 10 grace minutes and payment 3.5 min ago, 6.5 min remain, truncated to 6.
     * Otherwise the overstay timer starts and the grace-period phase shows. mPaymentDate must not
     * be null.
     */
    private fun initiateGracePeriod(mPaymentDate: DateTime?) {
        Timber.d("=====initiateGracePeriod=====")
        //millis = Payment Date + grace period in milliseconds
        val gracePeriodToMilliSeconds = mTicket?.zone?.ticketExitGracePeriod?.times(1000 * 60) ?: 0
        Timber.d("grace period to milliseconds =$gracePeriodToMilliSeconds")
        val exitPeriodPlusGracePeriod =
            mPaymentDate!!.millis + gracePeriodToMilliSeconds
        Timber.d("exitPeriodPlusGracePeriod Millis = $exitPeriodPlusGracePeriod")
        //Get current date time to utc and milliseconds
        val dateTimeNow = DateTime().toDateTime(DateTimeZone.UTC).millis
        Timber.d("dateTimeNow Millis = $dateTimeNow")
        Timber.d("exitPeriodPlusGracePeriod > dateTimeNow = ${exitPeriodPlusGracePeriod > dateTimeNow}")
        //if exited plus grace period > date now call method, update timer start grace period timer
        if (exitPeriodPlusGracePeriod > dateTimeNow) {
            val diffMillis = exitPeriodPlusGracePeriod - dateTimeNow
            //convert millis to minutes by dividing by 60000 millis (1 minutes)
            val diffMillisInMinutes = diffMillis / (1000 * 60)
            val timed = diffMillisInMinutes.toInt()
            Timber.d("timed = $timed") //update timer start grace period timer
            accessViewModel.gracePeriodTimerEvent(timed)
        }
        //else no time remaining to extend time for exit
        else {
            //1. beyond grace period (calculate fee)
            timerForTicketOverGracePeriodTime()

            //2. phase final
            showGracePeriodPhase()
        }
    }

    //SCAN AND CONNECT TO BLUETOOTH DEVICE
    private fun setScanRule(device: Device) {
        // Limits the scan to the gate's MAC, with a 2 s timeout and no auto-connect. It then runs
        // clearScanDevice and starts scan-and-connect. The rule is stored on the BleManager
        // singleton, so it also applies to later scans.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(device.macAddress)
            .setAutoConnect(false)// auto connect or not
            .setScanTimeOut(2000)// scanning timeout in ms
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        clearScanDevice()
        scanAndConnect(device)
    }

    /**
     * One call scans with the rule from setScanRule and connects to the matching device. Callbacks
     * can arrive after the view is gone, hence the _binding checks before any view is touched.
     */
    private fun scanAndConnect(device: Device) {
        //progress bar scanning and connecting
        BleManager.getInstance().scanAndConnect(object : BleScanAndConnectCallback() {
            override fun onScanStarted(success: Boolean) {
                Timber.e("onScanStarted success = $success")
                toast("Scan onScanStarted")
            }

            override fun onScanning(bleDevice: BleDevice?) {
                Timber.e("onScanning")
            }

            override fun onScanFinished(scanResult: BleDevice?) {
                Timber.e("onScanFinished")
                if (_binding == null) return
                // A null result means no device matched before the timeout. The scan is cancelled,
                // and the busy flag and loading overlay are cleared so the user can try again.
                if (scanResult == null) {
                    toast("Failed to scan to bluetooth device")
                    BleManager.getInstance().cancelScan()
                    hasBleConnecting = false
                    binding.loadingLayout.visibility = View.GONE
                }
            }

            override fun onStartConnect() {
                Timber.e("onStartConnect device = ${device.deviceFriendlyName}")
                toast("Device onStartConnect = ${ { device.deviceFriendlyName } }")
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                Timber.e("onConnectFail bleDevice = $bleDevice")
                hasBleConnecting = false
                if (_binding == null) return
                binding.loadingLayout.visibility = View.GONE
                toast("Device onConnectFail")
            }

            //called after onStartConnect is finished
            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                // update toast, you are connected to bluetooth
                Timber.e("onConnectSuccess bleDevice = $bleDevice")
                toast("Device onConnectSuccess")
                // Once the link is up, the gate command is written right away.
                writeCommand(bleDevice, device)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                Timber.e("onDisConnected bleDevice = ${bleDevice.mac}")
                Timber.e("onDisConnected gatt = ${gatt.device.address}")
                if (_binding == null) return
                // From Android 12, gatt.disconnect needs BLUETOOTH_CONNECT. Without that
                // permission the handler returns before touching the GATT or the views, and the
                // busy flag stays set until onResume.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                Timber.e("gatt.device.address = ${gatt.device.address}")
                Timber.e("bleDevice.mac = ${bleDevice.mac}")
                // Closes the link, clears the busy flag and brings back the back button hidden by
                // bluetoothLoading.
                gatt.disconnect()
                hasBleConnecting = false
                binding.loadingLayout.visibility = View.GONE
                binding.toolbarBack.visibility = View.VISIBLE
                toast("Device Disconnected")
            }
        })
    }

    /**
     * Connects straight to a known MAC with no scan and writes the command on success. Unlike
     * scanAndConnect, it only resets the busy flag and touches no views.
     */
    private fun connect(device: Device) {
        BleManager.getInstance().connect(device.macAddress, object : BleGattCallback() {
            override fun onStartConnect() {
                Timber.e("onStartConnect device = ${device.deviceFriendlyName}")
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                Timber.e("onConnectFail bleDevice = $bleDevice")
                hasBleConnecting = false
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                Timber.e("onConnectSuccess bleDevice = $bleDevice")
                writeCommand(bleDevice, device)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                Timber.e("onDisConnected bleDevice = ${bleDevice.mac}")
                hasBleConnecting = false
            }
        })
    }

    /**
     * Builds the payload from the comma-separated command. It drops the first two characters of
     * each part and joins the rest, so "0xA5,0x01" gives "A501", which HexUtil turns into the
     * bytes A5 01. A command is required. The bytes go to the device's writeId characteristic
     * under its serviceId.
     */
    internal fun writeCommand(bleDevice: BleDevice, device: Device) {
        val list = device.command!!.split(",")
        val commandHex = StringBuilder()
        for (i in list.indices) {
            Timber.e("i=$i  " + list[i].removeRange(0, 2))
            commandHex.append(list[i].removeRange(0, 2))
        }
        Timber.e("HEXX = $commandHex")
        Timber.e("HEXX = ${HexUtil.hexStringToBytes(commandHex.toString())}")

        BleManager.getInstance().write(
            bleDevice,
            device.serviceId,
            device.writeId,
            HexUtil.hexStringToBytes(commandHex.toString()),
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    Timber.e("onWriteSuccess current = $current, total = $total, justWrite $justWrite")
                    //the exit gate is open: end the session
                    if (isStopTicketApi == false) {
                        stopTicketApi()
                    }
                }

                override fun onWriteFailure(exception: BleException?) {
                    Timber.e("onWriteFailure exception = $exception")
                }
            }
        )
    }

    /**
     * Goes through the remembered BLE devices and checks each one's connection state with
     * BleManager.
     */
    private fun clearScanDevice() {
        Timber.e("clearScanDevice()")
        for (i in bleDeviceList.indices) {
            val device = bleDeviceList[i]
            val isConnected =
                BleManager.getInstance().isConnected(device)
            if (!isConnected) {
                bleDeviceList.toMutableList().removeAt(i)
            }
        }
    }

    private fun requestPermissionBluetooth() {
        // Location counts as needed only when it is missing and no rationale is due;
        // locationRequest handles the rationale case.
        val locationNeeded = (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION))
        // Before Android 12, location is asked through permissionLauncher, and then the user is
        // asked to turn Bluetooth on.
        if (locationNeeded && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
        // From Android 12, scan and connect, plus location when needed, are asked in one request,
        // and no turn-on prompt is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //Check permission for bluetooth devices scan
            val bluetoothPermissions = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            requestMultiplePermissions.launch(
                if (locationNeeded) bluetoothPermissions + arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) else bluetoothPermissions
            )
        } else {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            requestBluetooth.launch(intent)
        }
    }

    /**
     * Opens a gate only when an adapter exists, it is on and no attempt is running. It then shows
     * the loading overlay, sets the busy flag, drops all existing BLE links and scans for the
     * selected gate. With Bluetooth off, the user gets a dialog. With no adapter, nothing happens.
     */
    internal fun blueToothOpen() {
        Timber.e("=====blueToothOpen=====")
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled) {
                dialog("Bluetooth is disabled", "Please turn on your bluetooth to proceed.")
                binding.loadingLayout.visibility = View.GONE
            } else {
                if (!hasBleConnecting) {
                    //bluetooth animation
                    bluetoothLoading()
                    hasBleConnecting = true
                    //disconnect all device
                    BleManager.getInstance().disconnectAllDevice()
                    if (selectedDevice != null) {
                        setScanRule(selectedDevice!!)
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initialiser, so it exists before the fragment is created. A result
     * other than RESULT_OK means Bluetooth was not turned on.
     */
    private val requestBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                toast(requireActivity(), "please open the bluetooth", false)
            }
        }


    /**
     * Shows nothing on screen. It only logs a fixed line, so every toast(...) call in the BLE
     * callbacks ends up as that log entry.
     */
    fun toast(message: String) {
        Timber.e("Toast")
    }

    /**
     * Assigned in onViewCreated. Calling requestPermissionBluetooth or locationRequest before that
     * throws.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * The permission results are only logged.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
            for (item in map) {
                Timber.d("test req permission ${item.key} = ${item.value}")
            }
        }

    /**
     * When fine location is missing, it either shows the activity's rationale or asks for fine and
     * coarse location.
     */
    private fun locationRequest() {
        Timber.e("=======locationRequest=======")
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                (activity as NavigationActivity?)?.rationaleAccess()
            } else {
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
     * Plays the exit. It hides every phase and control, including back, starts the boom-gate frame
     * animation, schedules the restart and leave timers, and asks for fresh active tickets.
     */
    internal fun openGateExitAnimation() {
        //1. hide view
        hideAllPhases()
        //bluetooth loading view
        binding.loadingLayout.visibility = View.GONE
        //exit texts
        binding.toolbarViewCurrentAccessTitle.text = getString(R.string.stop_session)
        //2. get gif set in imageview
        //gate boom animation
        binding.syrenixAccessEnterGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)
        // The background set on the line above is an animation-list drawable, which is why this
        // cast holds.
        loadingFrameAnimation = binding.syrenixAccessEnterGif.background as AnimationDrawable
        loadingFrameAnimation!!.start()
        //show exit animation
        binding.syrenixAccessExitGifHolder.visibility = View.VISIBLE
        //3. show gif view as
        afterSelectedLane()
        //update ticket
        sessionViewModel.onGetActiveTicketsEvent()
    }

    /**
     * Leaves the screen 4 s after the gate opens; the 1 s ticks do nothing. onFinish uses the
     * animation with !!, so it must have been set before.
     */
    private fun afterSelectedLane(){
        secondGif()
        exitTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                loadingFrameAnimation!!.stop()
                findNavController().navigateUp()
            }
        }.start()
    }
    /**
     * At 2 s the frame animation is stopped and started again from its first frame, so it plays
     * once more before the 4 s exit.
     */
    private fun secondGif(){
        secondGifTimer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                Timber.e("RUN SECOND GIF")
                loadingFrameAnimation!!.stop()
                loadingFrameAnimation!!.start()
            }
        }.start()
    }

    /**
     * Hides all three phases, every button, the gate list, the zone name and the back button.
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
     * Paid state: among the action buttons only Exit shows. An amount of 12.50 reads "You have
     * successfully paid $12.50, please try to exit again." It also cancels the running-ticket
     * timer flow.
     */
    internal fun showPhaseEnd(mPaidAmount: BigDecimal?) {
        Timber.d("======showPhaseEnd======")
        //1. hide phase start
        binding.accessSessionStartPhase.visibility = View.GONE
        //2. show phase end
        binding.accessSessionEndPhase.visibility = View.VISIBLE
        //3. hide phase grace period
        binding.accessSessionGracePeriodPhase.visibility = View.GONE
        //1&2. hide pay and exit button
        binding.payAccessPayAndExitButton.visibility = View.GONE
        //3. show exit button
        binding.payAccessExitButton.visibility = View.VISIBLE
        //4. hide call now button
        binding.payAccessCallNowButton.visibility = View.GONE
        //5. hide pay and exit grace period button
        binding.payAccessPayAndExitGracePeriodButton.visibility = View.GONE
        //update text for payment success
        binding.currentSessionEndSuccessTv.text =
            "You have successfully paid $$mPaidAmount, please try to exit again."
        //cancel timer ticket timer after payment success
        accessViewModel.cancelCollectFlow()
    }

    /**
     * Overstay state: the grace-period phase shows, and among the action buttons only the
     * grace-period pay and exit button shows.
     */
    internal fun showGracePeriodPhase() {
        Timber.d("======showGracePeriodPhase======")
        //1. hide phase start
        binding.accessSessionStartPhase.visibility = View.GONE
        //2. hide phase end
        binding.accessSessionEndPhase.visibility = View.GONE
        //3. show phase grace period
        binding.accessSessionGracePeriodPhase.visibility = View.VISIBLE
        //1. hide pay and exit button
        binding.payAccessPayAndExitButton.visibility = View.GONE
        //2. hide unable connect button
        binding.payAccessUnableToConnect.visibility = View.GONE
        //2. hide exit button
        binding.payAccessExitButton.visibility = View.GONE
        //3. hide call now button
        binding.payAccessCallNowButton.visibility = View.GONE
        //4. show pay and exit grace period button
        binding.payAccessPayAndExitGracePeriodButton.visibility = View.VISIBLE
    }

    /**
     * Shows the loading overlay, hides back, and loads the access_loading animation into the view
     * with Coil. ImageDecoder handles animated images from Android 9 on, and GifDecoder does below
     * that. A new ImageLoader is built on each call.
     */
    private fun bluetoothLoading() {
        binding.loadingLayout.visibility = View.VISIBLE
        binding.toolbarBack.visibility = View.GONE
        val imageLoader = ImageLoader.Builder(binding.loading.context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        val request = ImageRequest.Builder(binding.loading.context)
            .data(R.drawable.access_loading)
            .target(binding.loading)
            .build()
        imageLoader.enqueue(request)
    }

    //start the ticket timer
    private fun timerForTicketTime(ticket: Ticket) {
        // Starts the view model's ticket timer. Its ticks reach this screen through the RESUMED
        // collector.
        Timber.e("======timerForTicketTime======")
        accessViewModel.firstTicketTimerEvent()
    }

    /**
     * Runs after the first payment and sends the invoice. If the ticket had no paid amount, the
     * calculated fee is taken as paid and the paid state shows. In every case the grace period
     * starts again from now.
     */
    internal fun paymentSuccess() {
        Timber.d("======paymentSuccess======")
        accessViewModel.onSendAccessTicketInvoiceEvent(mTicket?.ticketType, mTicket?.id)
        Timber.e("mTicket?.paidAmount = ${mTicket?.paidAmount}")
        if (mTicket?.paidAmount == null) {
            paidAmount = calculatedAmount
            Timber.d("update paid amount $paidAmount")
            //update paid amount
            showPhaseEnd(paidAmount)
        }
        paymentDate = DateTime().toDateTime(DateTimeZone.UTC)
        initiateGracePeriod(paymentDate)
    }


    //Use timer to get ticket per minute
    internal fun timerForTicketOverGracePeriodTime() {
        Timber.e("=============timerForTicketOverGracePeriodTime==============")
        reCalculateOverStay()
        accessViewModel.afterGracePeriodTimerEvent()
    }

    /**
     * Elapsed time counts from sessionStartDateTime if set, else from paymentDate, and the excess
     * is elapsed minus grace. A positive excess asks for a top-up fee for the whole elapsed
     * minutes. With 10 grace minutes and 75 min elapsed, the excess is 65, the fee is asked for 75
     * min and the label reads "Additional Time: 1 : 15". At 25 min it reads "0 : 25".
     */
    internal fun reCalculateOverStay() {
        //Elapsed time since payment or session start
        val now = if (mTicket?.sessionStartDateTime == null) {
            Timber.e("paymentDate used for reCalculateOverStay")
            DateTime().toDateTime(DateTimeZone.UTC).millis - paymentDate!!.millis
        } else {
            Timber.e("sessionStartDateTime used for reCalculateOverStay")
            DateTime().toDateTime(DateTimeZone.UTC).millis - mTicket?.sessionStartDateTime!!.millis
        }
        Timber.e("GRACE PERIOD = ${mTicket?.zone?.ticketExitGracePeriod}")
        //Excess Time
        val difference = now - (mTicket?.zone?.ticketExitGracePeriod?.times(1000 * 60) ?: 0)
        //Excess time in minutes
        val overStayDuration = difference / (1000 * 60)
        Timber.d("overStayDuration  = $overStayDuration")
        //Diff / (1000ms * 60s)
        val calculatedOverstayTime = now / (1000 * 60)
        Timber.d("calculatedOverstayTime  = $calculatedOverstayTime")
        val oT = calculatedOverstayTime.toInt()
        if (overStayDuration > 0) {
            calculateFeeTopUpApi(oT) //call method for app to wait cost and update purchase time for ui
        }
        // The label shows elapsed time, not the excess, as hours and two-digit minutes.
        if (calculatedOverstayTime >= 60) { //Binding the timer value to timer text view
            val hh = calculatedOverstayTime / 60
            val mm = calculatedOverstayTime % 60
            Timber.d("updateExtraTimeGracePeriod Hours %d, Mins %d", hours, minutes)
            binding.currentSessionGracePeriodAdditionalTime.text =
                "Additional Time: ${String.format("%d : %02d", hh, mm)}"
        } else {
            Timber.d("updateExtraTimeGracePeriod Mins %d", overStayDuration)
            binding.currentSessionGracePeriodAdditionalTime.text =
                "Additional Time: ${String.format("%d : %02d", 0, calculatedOverstayTime)}"
        }

    }

    /**
     * Shows the gap between the calculated fee and the paid amount, whichever is larger. Paid 10
     * and calculated 14 give "Cost: $4", and so do paid 14 and calculated 10. Both amounts must be
     * set.
     */
    internal fun updateGracePeriodCost() {
        Timber.d("=====updateGracePeriodCost=====")
        binding.currentSessionGracePeriodSuccessTv.text =
            "You have successfully paid $$paidAmount"
        //1. paid amount is less than calculated fee
        if (paidAmount!! < calculatedAmount) {
            //update purchase cost
            binding.currentSessionGracePeriodAdditionalAmount.text =
                "Cost: $${(calculatedAmount!! - paidAmount!!)}"
        } else {
            //update purchase cost
            binding.currentSessionGracePeriodAdditionalAmount.text =
                "Cost: $${(paidAmount!! - calculatedAmount!!)}"
        }
    }

    /**
     * Runs after an overstay payment. It shows the paid state with the calculated amount and sends
     * a TOPUP invoice for the top-up ticket. It then starts the grace period again from now and
     * fetches all access tickets again.
     */
    internal fun overStaySuccess() {
        Timber.d("======overStaySuccess======")
        //show phase end
        showPhaseEnd(calculatedAmount)
        //SEND RECEIPT
        accessViewModel.onSendAccessTicketInvoiceEvent(
            TicketType.TOPUP.toString(),
            recentTicketID
        )
        //UPDATE paymentDate for total calculated time of ticket
        paymentDate = DateTime().toDateTime(DateTimeZone.UTC)
        Timber.d("======update for paymentdate ======")
        //Start initiate grace period
        initiateGracePeriod(paymentDate)
        //get new ticket details
        allAccessTicketApi(recentTicketID)
    }

    /**
     * Does nothing without a context. It only acts when the state changes, so repeated calls do
     * not restart the animation.
     */
    private fun showProgressBar() {
        if (context == null) {
            return
        }
        if (binding.progressBar.holder.visibility != View.VISIBLE) {
            binding.progressBar.holder.visibility = View.VISIBLE
            startAnim()
        }
    }

    /**
     * Mirrors showProgressBar, and is internal so result handling outside this class can close the
     * bar.
     */
    internal fun hideProgressBar() {
        if (context == null) {
            return
        }
        if (binding.progressBar.holder.visibility == View.VISIBLE) {
            binding.progressBar.holder.visibility = View.GONE
            stopAnim()
        }
    }

    private fun startAnim() {
        binding.progressBar.loadingBar.visibility = View.VISIBLE
    }

    private fun stopAnim() {
        binding.progressBar.loadingBar.visibility = View.GONE
    }

    /**
     * The view models outlive this view, so their ticket, grace and after-grace timer flows are
     * cancelled here. The local timers and the snackbar are stopped as well, all before the
     * binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        accessViewModel.cancelCollectFlow()
        accessViewModel.cancelGracePeriodFlow()
        accessViewModel.cancelAfterGracePeriodTimerFlow()
        exitTimer?.cancel()
        secondGifTimer?.cancel()
        if (snack != null && snack!!.isShown) {
            snack!!.dismiss()
        }
        _binding = null
    }
}
