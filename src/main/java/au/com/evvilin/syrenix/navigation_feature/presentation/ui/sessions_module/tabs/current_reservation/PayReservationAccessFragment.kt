/*
 * Runs the screen where a user with a reservation picks a vehicle and an entry gate, opens that
 * gate over Bluetooth Low Energy and starts a ticket for the reservation. On view creation the
 * fragment reads the reservation from its arguments. It starts coroutines that collect flows from
 * four activity-scoped view models while the view is at least STARTED. It then asks for the user's
 * vehicles, this zone's favourite status and the zone's entry gates, and requests Bluetooth
 * access. Pressing start checks network, vehicle and gate, then connects to the chosen gate's MAC
 * through BleManager. A connect callback leads on to writeCommand, which sends the gate's command
 * bytes. When a ticket comes back, openGateEnterAnimation plays the boom-gate animation and a
 * timer navigates to the current-session screen with that ticket. Internal members stay visible to
 * the helper observer and callback classes that receive this fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.Manifest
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
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.data.datasource.model.SyrenixLocation
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.presentation.currentDateTime
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.databinding.FragmentPayAccessBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.MacAddressListAdapter
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.utils.HexUtil
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

@AndroidEntryPoint
class PayReservationAccessFragment : Hilt_PayReservationAccessFragment() {

    /**
     * The backing field is set only between onCreateView and onDestroyView, so binding may be read
     * only while the view exists; outside that window the !! throws.
     */
    private var _binding: FragmentPayAccessBinding? = null
    internal val binding get() = _binding!!

    /**
     * Activity-scoped, so these view models and their flows are shared with other fragments hosted
     * by the same activity rather than recreated with this fragment.
     */
    internal val accessViewModel: AccessViewModel by activityViewModels()
    internal val payTicketViewModel: PayTicketViewModel by activityViewModels()
    internal val zonesViewModel: ZonesViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * Assigned in initData from the fragment arguments; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reservationResponseDTO: ReservationResponseDTO
    internal var mVehicleList: List<Vehicle>? = null
    private var startTicket: Ticket? = null
    /**
     * True while the card-payment web page is showing; the back button then asks for confirmation
     * instead of navigating up.
     */
    internal var isPaymentCcInputShown = false
    private var loadingFrameAnimation: AnimationDrawable? = null
    private var navigateTimer: CountDownTimer? = null

    internal var mEntryDeviceList: List<Device>? = null
    internal var selectedVehicle: Vehicle? = null
    internal var selectedDevice: Device? = null
    internal lateinit var macAddressListAdapter: MacAddressListAdapter
    /**
     * Stays null until the end of onViewCreated, becomes false there and becomes true once
     * startTicketApi sends a request.
     */
    internal var isStartingTicketApi: Boolean? = null

    /**
     * Holds the results of the last finished scan; clearScanDevice prunes entries that are no
     * longer connected.
     */
    private var bleDeviceList: List<BleDevice> = arrayListOf()
    /**
     * Guards against overlapping connection attempts. blueToothOpen sets it, and it is cleared on
     * scan finish, connect failure, disconnect and onResume.
     */
    internal var hasBleConnecting: Boolean = false
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    private var snack: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentPayAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        (activity as NavigationActivity?)?.hideNavigation()

        // The result callback is empty, so whatever the user grants through this launcher is
        // ignored here.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

        // Each observer coroutine starts collecting only at STARTED, after onViewCreated returns,
        // so the adapter created in setupRecyclerView already exists when gate lists arrive.
        observers()
        // initData must run before getAccessEntryGates and onClicks, because both read
        // reservationResponseDTO and initData assigns it.
        initData()
        initBle()
        setupRecyclerView()
        getAccessEntryGates()

        onClicks()

        // Runs on every view creation. On Android 12 and later it asks for scan and connect
        // permissions; below that it asks the user to switch Bluetooth on.
        bluetoothPermission()

        // This must stay at the end of onViewCreated. The write callback compares it with false,
        // so it cannot be left null.
        isStartingTicketApi = false
    }

    override fun onResume() {
        super.onResume()
        Timber.e("=====onResume=====")
        // Clears the connecting guard whenever the screen returns to the foreground, for example
        // from a permission or Bluetooth-enable screen, so the start button can begin a new
        // attempt.
        hasBleConnecting = false
    }

    private fun initData() {
        // Requires the caller to pass the reservation under this key; a missing argument makes the
        // !! throw before anything else loads.
        reservationResponseDTO =
            arguments?.getParcelable<ReservationResponseDTO>("selected_reservation_response")!!
        loadInitial()
        reservationResponseDTO.zone?.id
        // The favourite lookup runs only when the zone has a non-null id; its result arrives
        // through favouriteZonePaid and sets which favourite button is visible.
        reservationResponseDTO.zone?.id?.let { loadSavedFavoriteZones(it) }

    }

    private fun initBle() {
        // The application context is passed as a nullable cast, so with no attached activity
        // BleManager receives null.
        BleManager.getInstance().init(activity?.applicationContext as Application?)
        // No automatic reconnects (count 0, so the 10 s interval has no effect), a 10 s limit for
        // each connect and a 1 s limit for each operation such as the gate write.
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(0, 10000)
            .setConnectOverTime(10000)
            .setOperateTimeout(1000)
    }

    private fun loadInitial() {

        binding.payAccessRemoveFavZone.visibility = View.GONE
        binding.payAccessAddToFavZone.visibility = View.GONE
        binding.payAccessWebView.webChromeClient = WebChromeClient()
        binding.payAccessWebView.webViewClient = object : WebViewClient() {
            // Every finished page first marks the payment input as shown. A URL containing
            // "success" then hides the web layout and restores the title. A URL containing
            // "failure" restores the title but leaves the page visible behind an indefinite
            // snackbar. "success" is tested first, so a URL containing both words is handled as a
            // success.
            override fun onPageFinished(view: WebView, url: String) {

                super.onPageFinished(view, url)
                Timber.d("Url is $url")
                binding.toolbarPayAccessTitle.text =
                    getString(R.string.update_payment_method)
                isPaymentCcInputShown = true


                if (url.contains("success")) {

                    binding.payAccessWebViewLayout.visibility = View.GONE
                    Timber.d("Notif Time = ${payTicketViewModel.getNotificationTime()}")

                    binding.toolbarPayAccessTitle.text =
                        getString(R.string.purchase_ticket)
                    isPaymentCcInputShown = false
                } else if (url.contains("failure")) {
                    Timber.d("failure on purchasing ticket to PXPAY 2")
                    binding.toolbarPayAccessTitle.text =
                        getString(R.string.purchase_ticket)
                    isPaymentCcInputShown = false
                    // Kept in a field so onDestroyView can dismiss it, since LENGTH_INDEFINITE
                    // never hides on its own.
                    snack = Snackbar.make(
                        view,
                        getString(R.string.failure_on_paying),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // The action hides the payment web layout, which the failure branch otherwise
                    // leaves visible.
                    snack?.setAction(R.string.action_yes) {
                        binding.payAccessWebViewLayout.visibility = View.GONE
                    }
                    snack?.show()
                }


            }
        }
        val webSettings = binding.payAccessWebView.settings
        // The payment page loaded into this WebView relies on JavaScript being enabled.
        webSettings.javaScriptEnabled = true

        // The vehicle request is sent from within initData, so vehicles load alongside the
        // reservation setup rather than waiting for user input.
        loadVehicleApi()
    }

    private fun observers() {

        // Each flow gets its own coroutine because collect suspends for as long as it runs.
        // repeatOnLifecycle cancels collection at STOPPED and starts it again at STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUsersVehicle()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DeleteFavouriteZoneObserver(this@PayReservationAccessFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePayAccessGates()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Errors whose body is null produce no dialog; only those with a body are shown,
                // using the header as the title.
                accessViewModel.payAccessGatesErrorFlow.collect { error -> error.body?.let { dialog(error.header, it) } }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                StartTicketObserver(this@PayReservationAccessFragment).observe()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeZoneFindEvents()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Only the exact string "1" switches the buttons to the remove state; any other
                // value leaves them unchanged.
                zonesViewModel.insertFavouriteZonePaid.collect { value ->
                    if (value == "1") {
                        binding.payAccessAddToFavZone.visibility = View.GONE
                        binding.payAccessRemoveFavZone.visibility = View.VISIBLE
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // A non-empty list means the zone is already a favourite, so only the remove
                // button shows; a null or empty list shows only the add button.
                zonesViewModel.favouriteZonePaid.collect { list ->

                    if (!list.isNullOrEmpty()) {
                        binding.payAccessAddToFavZone.visibility = View.GONE
                        binding.payAccessRemoveFavZone.visibility = View.VISIBLE
                    } else {
                        binding.payAccessAddToFavZone.visibility = View.VISIBLE
                        binding.payAccessRemoveFavZone.visibility = View.GONE
                    }


                }
            }
        }
    }

    private fun onClicks() {

        binding.toolbarBack.setOnClickListener {
            // While the payment page is up, leaving asks for confirmation; OK is handled by
            // PurchaseTicketTitleReset with this fragment, and cancel only closes the dialog.
            if (isPaymentCcInputShown) {
                MaterialDialog(requireContext()).show {
                    message(text = getString(R.string.do_you_want_to_cancel_the_payment))
                    positiveButton()
                    positiveButton(R.string.action_ok, click = PurchaseTicketTitleReset(this@PayReservationAccessFragment))
                    negativeButton()
                    negativeButton(R.string.cancel_action) { dismiss() }
                }
            } else {
                findNavController().navigateUp()

            }
        }

        // Lets the user repeat the permission or enable-Bluetooth request after an earlier
        // refusal.
        binding.payAccessUnableToConnect.setOnClickListener {
            bluetoothPermission()
        }
        // Checks in this order and stops at the first failure: network, a displayed vehicle
        // registration, a selected gate, then on Android 12 and later the connect permission.
        binding.payAccessStartButton.setOnClickListener {
            Timber.e("======payAccessStartButton======")
            if (!Utils.isNetworkAvailable(requireContext())) {
                val title = getString(R.string.no_connectivity_title)
                val msg = getString(R.string.no_connectivity_msg)
                dialog(title, msg)
            } else if (binding.payAccessVehicle.text.toString() == "") {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.please_select_a_vehicle_reg),
                    Toast.LENGTH_LONG
                )
                    .show()
            } else if (selectedDevice == null) {
                Toast.makeText(requireContext(), "Please select a gate", Toast.LENGTH_LONG).show()
            } else {
                Timber.e("======To Open======")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.BLUETOOTH_CONNECT
                        ) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        blueToothOpen()

                    } else {
                        // When connect permission is missing, this only requests it;
                        // requestMultiplePermissions just logs the result, so the user has to
                        // press start again to connect.
                        requestMultiplePermissions.launch(
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        )
                    }
                } else {
                    blueToothOpen()
                }
            }

        }


        binding.payAccessAddToFavZone.setOnClickListener {
            Timber.d("addZoneToFav()")
            // Builds the cache entry from the reservation's zone fields; each value is null when
            // the reservation has no zone.
            payTicketViewModel.onSaveFavouriteZoneEvent(
                EntityCacheZone(
                    reservationResponseDTO.zone?.id,
                    reservationResponseDTO.zone?.zoneId,
                    reservationResponseDTO.zone?.zoneReference,
                    reservationResponseDTO.zone?.streetName,
                    reservationResponseDTO.zone?.carparkImage
                )
            )
        }

        binding.payAccessRemoveFavZone.setOnClickListener {

            Timber.d("removeZoneToFav()")
            payTicketViewModel.onDeleteFavouriteZoneEvent(reservationResponseDTO.zone?.id)
        }
    }

    /**
     * Shows the reservation's zone and enables the time field.
     */
    internal fun checkForSession() {
        Timber.e("=======checkForSession======")
        Timber.e("selectedZoneResponse = $reservationResponseDTO")
        updateSelectedZone()
        binding.payAccessTime.isEnabled = true


    }

    internal fun updateSelectedZone() {
        Timber.e("SELECTED ZONE = ${reservationResponseDTO.zone}")
        // The zone is written to the field, and favourites are fetched again, only when zoneId is
        // both non-null and non-empty.
        if (reservationResponseDTO.zone?.zoneId != null) {
            if (reservationResponseDTO.zone?.zoneId!!.isNotEmpty()) {
                binding.payAccessZone.setText(reservationResponseDTO.zone?.zoneId)

                zonesViewModel.onGetFavoriteZonesEvent()
            }
        }
    }

    private fun setupRecyclerView() {
        // A gate tapped in the list is passed to toggleGateStatus.
        macAddressListAdapter =
            MacAddressListAdapter(::toggleGateStatus)
        binding.rvMacAddress.apply {
            setHasFixedSize(true)
            adapter = macAddressListAdapter
        }
    }

    /**
     * Selects a gate by comparing its deviceRef, ignoring case, with every loaded entry gate. For
     * example, "GATE-A" matches "gate-a". Needs mEntryDeviceList to be loaded and every entry to
     * have a non-null deviceRef, or the !! throws. Two entries with the same reference make it run
     * the selection twice.
     */
    internal fun toggleGateStatus(device: Device) {
        Timber.d("deviceRef = ${device.deviceRef}")
        for (i in mEntryDeviceList!!.indices) {
            if (mEntryDeviceList!![i].deviceRef!!.equals(device.deviceRef, ignoreCase = true)) {
                Timber.e("selected deviceRef " + mEntryDeviceList!![i].deviceRef)
                selectedDevice = device
                device.deviceRef?.let {
                    accessViewModel.toggleSelectedEntryGate(it, true)
                }
            }
        }
        Timber.d("macAddress = ${device.macAddress}")
    }

    private fun getAccessEntryGates() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
        } else {
            // Asks for the entry gates of the reservation's zone; the id is passed through even
            // when null.
            accessViewModel.onPayAccessGatesEntryEvent(reservationResponseDTO.zone?.id)
        }
    }

    internal fun startTicketApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
        } else {
            // Set before the request goes out, so anything reading the flag while the call is in
            // flight sees true.
            isStartingTicketApi = true
            payTicketViewModel.onStartTicketEvent(generateTicketRequest())

        }
    }

    private fun loadVehicleApi() {
        Timber.e("loadVehicleApi()")
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
        } else {
            payTicketViewModel.onUsersVehicleFlowEvent()
        }
    }


    /**
     * Looks up a zone by the given id through zonesViewModel, after the same network check the
     * other calls use.
     */
    private fun loadLastSessionApi(prefLastZone: Long) {
        Timber.e("loadLastSessionApi()")
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
        } else {
            zonesViewModel.onFindZoneByIdEvent(prefLastZone)

        }
    }

    private fun loadSavedFavoriteZones(zoneId: Long) {
        zonesViewModel.onGetFavoriteZonesByZoneIdEvent(zoneId)
    }

    /**
     * Stamps the request with currentDateTime as text and sends the zone, vehicle and reservation
     * ids, a zero location and fixed trailing values. A vehicle must already be selected, or
     * selectedVehicle!! throws.
     */
    private fun generateTicketRequest(): TicketRequest {
        val timeStamp = currentDateTime().toString()
        return TicketRequest(
            timeStamp,
            reservationResponseDTO.zone?.id,
            selectedVehicle!!.id,
            SyrenixLocation(0.0, 0.0),
            0,
            reservationResponseDTO.id,
            ""
        )
    }

    internal fun updateSelectedVehicle(vehicle: Vehicle) {
        Timber.d("updateSelectedVehicle()")
        // Re-selecting a vehicle equal to the current one returns early, leaving the displayed
        // registration untouched.
        if (selectedVehicle != null && selectedVehicle == vehicle) {
            return
        }
        selectedVehicle = vehicle
        binding.payAccessVehicle.text =
            selectedVehicle!!.registration?.uppercase(Locale.getDefault()) ?: ""
    }

    /**
     * Limits scanning to the gate's MAC with a 10 s timeout and no auto-connect, drops stale
     * entries, then scans. The start button itself connects by MAC through connect(Device) without
     * scanning.
     */
    private fun setScanRule(device: Device) {
        Timber.e("=====setScanRule=====")
        Timber.e("Selected Device = $device")

        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(device.macAddress)                  // Only scan for the gate's MAC.
            .setAutoConnect(false)
            .setScanTimeOut(10000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        clearScanDevice()
        startScan(device)
    }

    private fun startScan(device: Device) {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                Timber.e("onScanStarted success = $success")
                toast("Scan onScanStarted")
                // Dropping every existing connection as the scan begins means the gate connection
                // does not compete with earlier ones.
                BleManager.getInstance().disconnectAllDevice()
            }

            override fun onLeScan(bleDevice: BleDevice) {
                super.onLeScan(bleDevice)
                Timber.e("onLeScan bleDevice = $bleDevice")

            }

            override fun onScanning(bleDevice: BleDevice) {
                Timber.e("onScanning bleDevice = $bleDevice")
                // Plain string equality, so a MAC stored in different letter case from the one the
                // scanner reports will not match.
                if (bleDevice.mac == device.macAddress) {
                    toast("onScanning device detected = ${device.deviceName}")
                    // Connects on the first matching result and then stops the scan, so later
                    // sightings of the same gate are ignored.
                    connect(bleDevice, device)
                    BleManager.getInstance().cancelScan()
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                Timber.e("onScanFinished")
                // Keeps the final results, clears the guard and hides the loading overlay, whether
                // or not the gate was found.
                bleDeviceList = scanResultList

                BleManager.getInstance().cancelScan()
                hasBleConnecting = false
                binding.loadingLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Connects to a device found by scanning; a successful connection goes straight to
     * writeCommand, and a failure clears the guard and hides the loading overlay.
     */
    private fun connect(bleDevice: BleDevice, device: Device) {
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
                Timber.e("onStartConnect")
            }

            override fun onConnectFail(failedDevice: BleDevice?, exception: BleException?) {
                Timber.e("onConnectFail exception = $exception")
                hasBleConnecting = false
                binding.loadingLayout.visibility = View.GONE
            }

            override fun onConnectSuccess(connectedDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                Timber.e("onConnectSuccess")
                writeCommand(bleDevice, device)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                disconnectedDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Timber.e("onDisConnected")
                hasBleConnecting = false
            }
        })
    }

    /**
     * Connects by MAC string without scanning; connection events go to
     * PayReservationAccessFragmentConnectCallbackWithDialog, which is given the gate and this
     * fragment.
     */
    private fun connect(device: Device) {
        BleManager.getInstance()
            .connect(device.macAddress, PayReservationAccessFragmentConnectCallbackWithDialog(device, this))
    }

    /**
     * Turns the gate's comma-separated command into bytes. For example, "0x01,0xA2" splits into
     * "0x01" and "0xA2", keeps "01" and "A2", and joins them into "01A2" before conversion. A null
     * command throws. A part shorter than two characters makes removeRange throw. A space after a
     * comma leaves its first character in place, so " 0x01" contributes "x01".
     */
    internal fun writeCommand(bleDevice: BleDevice, device: Device) {
        val parts = device.command!!.split(",")

        val hexBuilder = StringBuilder()

        // Each comma-separated part is prefixed with two characters (e.g. "0x") that are dropped.
        for (i in parts.indices) {
            Timber.e("i=$i  ${parts[i].removeRange(0, 2)}")
            hexBuilder.append(parts[i].removeRange(0, 2))
        }
        Timber.e("HEXX = $hexBuilder")
        Timber.e("HEXX = ${HexUtil.hexStringToBytes(hexBuilder.toString())}")

        // Writes to the service and characteristic ids stored on the gate; the outcome goes to
        // PayReservationWriteCallback, which receives the device and this fragment.
        BleManager.getInstance().write(
            bleDevice,
            device.serviceId,
            device.writeId,
            HexUtil.hexStringToBytes(hexBuilder.toString()),
            PayReservationWriteCallback(bleDevice, this)
        )

    }

    private fun clearScanDevice() {
        Timber.e("clearScanDevice()")
        // Walks the indices from the end so that removing one entry does not shift the entries
        // still to be visited; each removal builds a new list.
        for (i in bleDeviceList.indices.reversed()) {
            val device = bleDeviceList[i]
            if (!BleManager.getInstance().isConnected(device)) {
                bleDeviceList = bleDeviceList.toMutableList().apply { removeAt(i) }
            }
        }
    }

    /**
     * Hides the selection controls, plays the frame animation, arranges the timed navigation and
     * asks sessionViewModel to refresh active tickets.
     */
    internal fun openGateEnterAnimation(startTicket: Ticket) {
        binding.loadingLayout.visibility = View.GONE
        binding.toolbarBack.visibility = View.GONE
        binding.toolbarPayAccessTitle.text = getString(R.string.syrenix_access)
        binding.loadingLayout.visibility = View.GONE
        binding.payAccessButtonHolder.visibility = View.GONE
        binding.payAccessFindL1.visibility = View.GONE
        binding.llGates.visibility = View.GONE

        binding.syrenixAccessEnterGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)
        loadingFrameAnimation =
            binding.syrenixAccessEnterGif.background as AnimationDrawable
        loadingFrameAnimation?.start()
        binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE

        afterSelectedLane(startTicket)
        sessionViewModel.onGetActiveTicketsEvent()

    }

    /**
     * Two timers run from the moment the animation starts: at 2 s secondGif restarts it, and at 4
     * s the animation stops and the app navigates to the current-session screen with the started
     * ticket.
     */
    private fun afterSelectedLane(startTicket: Ticket) {
        secondGif()


        // Kept in navigateTimer so onDestroyView can cancel it and stop the navigation firing once
        // the view is gone.
        navigateTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {

                loadingFrameAnimation!!.stop()
                val bundle = Bundle()
                bundle.putParcelable(
                    "selectedActiveTicket",
                    startTicket
                )
                findNavController().navigate(
                    R.id.action_payReservationAccessFragment_to_currentSessionAccessFragment,
                    bundle
                )

            }
        }.start()


    }

    private fun secondGif() {
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Timber.e("RUN SECOND GIF")
                // Stopping before starting makes the animation list play again from its first
                // frame.
                loadingFrameAnimation!!.stop()
                loadingFrameAnimation!!.start()
            }
        }.start()
    }

    /**
     * Shows the loading overlay, hides back and plays the loading GIF through Coil. It uses
     * ImageDecoderDecoder on Android 9 and later and GifDecoder below that, with a new ImageLoader
     * built on each call.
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

        val imageUrl = R.drawable.access_loading

        val imageRequest = ImageRequest.Builder(binding.loading.context)
            .data(imageUrl)
            .target(binding.loading)
            .build()

        imageLoader.enqueue(imageRequest)

    }

    private fun bluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        } else {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            requestBluetooth.launch(enableBtIntent)
        }
    }

    /**
     * Declared as property initializers so registration happens while the fragment is constructed,
     * since the Activity Result API requires launchers to be registered before the fragment
     * reaches STARTED.
     */
    private val requestBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode != AppCompatActivity.RESULT_OK) {
                dialog(
                    "Bluetooth permission is disabled",
                    "Please enable your bluetooth permission to proceed. Go to App info > App permissions > Bluetooth"
                )
            }
        }

    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissions.entries.forEach {
                Timber.d("test006 ${it.key} = ${it.value}")
            }
        }

    /**
     * Does nothing when the device has no Bluetooth adapter. If Bluetooth is off it shows a
     * dialog. Otherwise, unless an attempt is already running, it shows loading, sets the guard,
     * drops old connections and connects to the selected gate by MAC.
     */
    private fun blueToothOpen() {
        Timber.e("=====blueToothOpen=====")
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled) {
                dialog("Bluetooth is disabled", "Please turn on your bluetooth to proceed.")
                binding.loadingLayout.visibility = View.GONE
            } else {
                // Repeated taps while an attempt is running are ignored until a callback or
                // onResume clears the flag.
                if (!hasBleConnecting) {
                    bluetoothLoading()
                    hasBleConnecting = true
                    BleManager.getInstance().disconnectAllDevice()
                    if (selectedDevice != null) {
                        connect(selectedDevice!!)
                    }
                }
            }
        }
    }

    /**
     * Writes only a fixed log line; the message argument is not displayed.
     */
    fun toast(message: String) {
        Timber.e("Toast")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the pending navigation from running against a destroyed view.
        navigateTimer?.cancel()
        if (snack?.isShown == true) {
            snack?.dismiss()
        }
        // Cleared last, after the timer and snackbar that could still touch the view have been
        // stopped.
        _binding = null
    }
}
