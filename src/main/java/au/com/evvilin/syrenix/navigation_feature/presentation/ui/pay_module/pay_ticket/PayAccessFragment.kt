/*
 * Runs the pay-and-enter screen for one parking zone: it reads the chosen zone from the fragment
 * arguments, asks the activity-scoped view models for the user's vehicles, the zone's entry gates
 * and its favourite state, and collects their results in lifecycle-bound coroutines. The user
 * picks a vehicle and a gate, and the start button then checks the network, vehicle, gate and
 * Bluetooth permission before scanning for the gate's MAC address, connecting and writing the
 * gate's hex command over BLE. openGateEnterAnimation plays the boom-gate animation, refreshes
 * active tickets and navigates to the current ticket after four seconds. The zone, vehicle, device
 * and the hasBleConnecting guard are shared between these steps, so initData must run before any
 * gate, ticket or favourite call.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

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
import android.widget.Toast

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
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.SyrenixLocation
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.databinding.FragmentPayAccessBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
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

import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

/**
 * The view models are obtained with activityViewModels, so their state and flows belong to the
 * hosting activity and outlive this fragment's view.
 */
@AndroidEntryPoint
class PayAccessFragment : Hilt_PayAccessFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView;
     * binding throws IllegalStateException through checkNotNull outside that window, which is why
     * the BLE callbacks use _binding?.
     */
    private var _binding: FragmentPayAccessBinding? = null
    internal val binding get() = checkNotNull(_binding)
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    internal val accessViewModel by activityViewModels<AccessViewModel>()
    internal val payTicketViewModel by activityViewModels<PayTicketViewModel>()
    internal val zonesViewModel by activityViewModels<ZonesViewModel>()

    private val sessionViewModel by activityViewModels<SessionViewModel>()

    /**
     * Filled by initData from the fragment arguments; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedZoneResponse: FindZoneResponse
    /**
     * Null until onViewCreated finishes, then false, and set to true by startTicketApi just before
     * the start-ticket event is sent.
     */
    var isStartingTicketApi: Boolean? = null

    /**
     * Entry gates for the zone; toggleGateStatus requires this list to be loaded, because it
     * dereferences it with !!.
     */
    var mEntryDeviceList: List<Device>? = null
    var mVehicleList     : List<Vehicle>? = null
    lateinit var macAddressListAdapter: MacAddressListAdapter

    var selectedVehicle: Vehicle? = null
    private var bleDeviceList: List<BleDevice> = ArrayList()
    /**
     * Gate chosen in the list; the start button refuses to open anything while this is null.
     */
    var selectedDevice : Device? = null
    private var startTicket : Ticket? = null
    private var snack: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        _binding = FragmentPayAccessBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as NavigationActivity?)?.hideNavigation()
        // Registered in onViewCreated with an empty result handler, before the fragment reaches
        // STARTED.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {

        }
        // The collectors start first so they are already running when the requests made by
        // initData, loadInitial and getAccessEntryGates produce results.
        observers()
        // Must run before getAccessEntryGates and the click handlers, because it sets
        // selectedZoneResponse, which they all read.
        initData()

        initBle()
        setupRecyclerView()
        getAccessEntryGates()
        onClicks()
        // Asks for Bluetooth access each time the view is created; the payAccessUnableToConnect
        // button repeats the same request.
        bluetoothPermission()
        isStartingTicketApi = false
    }

    /**
     * Guards blueToothOpen so a second scan-and-connect cannot start while one is running; it is
     * set there and cleared on a scan miss, a connect failure, a disconnect or onResume.
     */
    internal var hasBleConnecting = false
    override fun onResume() {
        super.onResume()
        Timber.e("=====onResume=====")
        // Clearing the guard on resume means an attempt left flagged while the fragment was paused
        // does not block the start button when the user returns.
        hasBleConnecting = false
    }

    /**
     * True while the payment web page is showing; the toolbar back button then asks for
     * confirmation instead of navigating up.
     */
    var isPaymentCcInputShown: Boolean = false

    private var loadingFrameAnimation :AnimationDrawable? = null

    private fun initData() {
        // The fragment must be opened with a FindZoneResponse under "find_zone_response"; if it is
        // missing, the !! throws NullPointerException.
        selectedZoneResponse = arguments?.getParcelable<FindZoneResponse>("find_zone_response")!!
        loadInitial()

        // Uses the zone's numeric id, not zoneId; a null id sends no request.
        loadSavedFavoriteZones(selectedZoneResponse.zone?.id)

        val infoData = JSONObject()
        infoData.put("Zone Id", selectedZoneResponse.zone?.zoneId)
        infoData.put("Zone Type", selectedZoneResponse.zone?.carParkType?.name)
        sendToMixpanel("Pay Screen",infoData)
    }

    private fun initBle(){
        // The manager is initialised with the application context; if the fragment is detached,
        // the cast yields null.
        BleManager.getInstance().init(activity?.applicationContext as Application?);
        // The manager retries a connection up to 2 times, 1000 ms apart, gives up on a connect
        // after 10 000 ms and times out each read or write after 1000 ms.
        BleManager.getInstance()
            .enableLog(true)
            .enableLog(true)
            .setReConnectCount(2, 1000)
            .setConnectOverTime(10*1000)
            .setOperateTimeout(1000);
    }

    private fun loadInitial() {
        binding.payAccessRemoveFavZone.visibility = View.GONE
        binding.payAccessAddToFavZone.visibility = View.GONE

        binding.payAccessWebView.webChromeClient = WebChromeClient()
        binding.payAccessWebView.webViewClient = object  : WebViewClient() {
            // Every finished page first switches the title to the payment-method text and sets
            // isPaymentCcInputShown; only URLs containing "success" or "failure" undo that.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)


                Timber.d( "Url is $url")

                binding.toolbarPayAccessTitle.text = getString(R.string.update_payment_method)

                isPaymentCcInputShown = true
                // For example, a redirect URL containing "success" hides the web view layout and
                // restores the purchase title, while any other URL leaves the payment page up.
                if (url.contains("success")) {
                    binding.payAccessWebViewLayout.visibility = View.GONE

                    Timber.d("Notif Time = "+payTicketViewModel.notificationTime)

                    binding.toolbarPayAccessTitle.text = getString(R.string.purchase_ticket)
                    isPaymentCcInputShown = false
                } else if (url.contains("failure")) {

                    Timber.d("failure on purchasing ticket to PXPAY 2")

                    binding.toolbarPayAccessTitle.text = getString(R.string.purchase_ticket)

                    isPaymentCcInputShown = false

                    // The snackbar stays until its action is pressed, and it is kept in snack so
                    // onDestroyView can dismiss it if it is still showing.
                    snack = Snackbar.make(view, getString(R.string.failure_on_paying), Snackbar.LENGTH_INDEFINITE);
                    snack?.setAction(R.string.action_yes) {
                        binding.payAccessWebViewLayout.visibility = View.GONE
                    }
                    snack?.show()

                }
            }

        }
        val webSettings = binding.payAccessWebView.settings
        webSettings.javaScriptEnabled = true

        //Vehicle api
        loadVehicleApi()

    }

    private fun observers() {
        // Each collector gets its own launch because collect suspends; repeatOnLifecycle cancels
        // the collectors when the view stops and restarts them on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PayVehicleObserver(this@PayAccessFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFindZoneById()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeFavoriteZones()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSaveFavouriteZone()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeDeleteFavouriteZone()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PayAccessGatesObserver(this@PayAccessFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Gate errors with a null body are ignored; otherwise a dialog shows the header
                // and body.
                accessViewModel.payAccessGatesErrorFlow.collect { error -> error.body?.let { dialog(error.header, it) } }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectStartTickets()
            }
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            // Leaving while the payment page is open needs confirmation; otherwise the back button
            // just pops this destination.
            if (isPaymentCcInputShown) {
                MaterialDialog(requireContext()).show {
                    message(text = getString(R.string.do_you_want_to_cancel_the_payment))
                    positiveButton()
                    positiveButton(R.string.action_ok, click = ResetPayAccessTitleAction(this@PayAccessFragment))
                    negativeButton()
                    negativeButton(R.string.cancel_action, click = DismissDialogAction(this))
                }
            } else {
                this@PayAccessFragment.findNavController().navigateUp()
            }
        }

        //Bluetooth permission
        binding.payAccessUnableToConnect.setOnClickListener{
            // Lets the user repeat the permission or enable request after refusing it.
            bluetoothPermission()
        }

        binding.payAccessStartButton.setOnClickListener{
            Timber.e("======payAccessStartButton======")
            // Checks run in order: network, then vehicle, then gate, then permission, and the
            // first one that fails stops the rest.
            if (!Utils.isNetworkAvailable(requireContext())){
                val title = getString(R.string.no_connectivity_title)
                val msg = getString(R.string.no_connectivity_msg)
                dialog(title,msg)

            }else{
                // Tests the displayed registration text rather than selectedVehicle, so a vehicle
                // counts as chosen only after updateSelectedVehicle has written its text.
                if(binding.payAccessVehicle.text.toString() == ""){
                    Toast.makeText(requireContext(), getString(R.string.please_select_a_vehicle_reg), Toast.LENGTH_LONG).show()

                }else{

                    // BLUE TOOTH IS HERE
                    if(selectedDevice == null){
                        Toast.makeText(requireContext(), "Please select a gate", Toast.LENGTH_LONG).show()
                    }else{
                        Timber.e("======To Open======")

                        // On API 31 and later BLUETOOTH_CONNECT is a runtime permission; if it is
                        // missing, the request is launched and the user must press start again,
                        // because the result handler only logs.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                                blueToothOpen()
                            } else {


                                requestMultiplePermissions.launch(arrayOf(
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT
                                ))
                            }
                        } else {
                            // Below API 31 no runtime Bluetooth check is made here, and
                            // blueToothOpen itself checks whether the adapter is enabled.
                            blueToothOpen()
                        }
                    }
                }

            }


        }

        binding.payAccessAddToFavZone.setOnClickListener{
            Timber.d("addZoneToFav()")
            // The favourite entry copies the zone's id, zoneId, reference, street name and image
            // from the selected zone.
            payTicketViewModel.onSaveFavouriteZoneEvent(
                EntityCacheZone(
                    selectedZoneResponse.zone?.id,
                    selectedZoneResponse.zone?.zoneId,
                    selectedZoneResponse.zone?.zoneReference,
                    selectedZoneResponse.zone?.streetName,
                    selectedZoneResponse.zone?.carparkImage
                )
            )

        }

        binding.payAccessRemoveFavZone.setOnClickListener{
            Timber.d("removeZoneToFav()")

            // Deletes the favourite by the zone's numeric id, the same key loadSavedFavoriteZones
            // uses.
            payTicketViewModel.onDeleteFavouriteZoneEvent(selectedZoneResponse.zone?.id)
        }

    }

    internal fun checkForSession(){
        Timber.e("=======checkForSession======")
        Timber.e("selectedZoneResponse = "+selectedZoneResponse)

        // Re-shows the selected zone and then enables the time control.
        updateSelectedZone()
        binding.payAccessTime.isEnabled = true
    }

    internal fun updateSelectedZone() {
        Timber.e("SELECTED ZONE = "+selectedZoneResponse)
        // The zone label and favourites refresh only when zoneId is non-null and non-empty; an
        // empty string leaves the label unchanged.
        if(selectedZoneResponse.zone?.zoneId != null && checkNotNull(selectedZoneResponse.zone?.zoneId).isNotEmpty()) {
            binding.payAccessZone.text = selectedZoneResponse.zone?.zoneId
            zonesViewModel.onGetFavoriteZonesEvent()
        }
    }

    private fun setupRecyclerView() {
        // Row events from the gate list reach this fragment through a ToggleGateStatusHandler that
        // holds a reference to it.
        macAddressListAdapter = MacAddressListAdapter(ToggleGateStatusHandler(this@PayAccessFragment))
        binding.rvMacAddress.apply {
            setHasFixedSize(true)
            adapter = macAddressListAdapter
        }
    }

    /**
     * Compares the tapped device against every loaded entry gate ignoring case, so "ab12" matches
     * "AB12"; on a match it stores the tapped object as selectedDevice and marks its ref selected
     * in the view model. Every entry must have a non-null deviceRef, since each one is read with
     * !!.
     */
    internal fun toggleGateStatus(mMacAddress: Device) {

        Timber.d("deviceRef = "+mMacAddress.deviceRef)

        for (i in  mEntryDeviceList!!.indices) {
            val deviceRef = mEntryDeviceList!![i].deviceRef!!

            if (deviceRef.equals(mMacAddress.deviceRef, true)) {
                Timber.e("selected deviceRef "+deviceRef)
                selectedDevice = mMacAddress
                mMacAddress.deviceRef?.let { accessViewModel.toggleSelectedEntryGate(it, true) }
            }

        }

        Timber.d("macAddress = "+mMacAddress.macAddress)
    }



    private fun getAccessEntryGates(){
        if (!Utils.isNetworkAvailable(requireContext())){
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title,msg)

        }else {
            // The zone id is passed as it stands, even when it is null.
            accessViewModel.onPayAccessGatesEntryEvent(selectedZoneResponse.zone?.id)
        }
    }

    internal fun startTicketApi(){
        if(!Utils.isNetworkAvailable(requireContext())){
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title,msg)

        }else {
            // The flag is set before the event is sent, so anything reading it sees true from the
            // moment the request starts.
            isStartingTicketApi = true
            payTicketViewModel.onStartTicketEvent(generateTicketRequest())
        }
    }

    // USER VEHICLES
    private fun loadVehicleApi() {
        Timber.e("loadVehicleApi()")

        if (!Utils.isNetworkAvailable(requireContext())){
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title,msg)

        }else {
            payTicketViewModel.onUsersVehicleFlowEvent()
        }
    }



    private fun loadLastSessionApi(prefLastZone: Long){
        Timber.e("loadLastSessionApi()")
        if (!Utils.isNetworkAvailable(requireContext())){
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title,msg)

        }else {
            // Requests the zone with the given id through the zones view model; the result arrives
            // on a flow collected elsewhere.
            zonesViewModel.onFindZoneByIdEvent(prefLastZone)
        }
    }


    private fun loadSavedFavoriteZones(zoneId: Long?) {
        if(zoneId !=null) zonesViewModel.onGetFavoriteZonesByZoneIdEvent(zoneId)
    }


    /**
     * Builds the request from the current time, the zone id and the selected vehicle's id, with a
     * 0.0/0.0 location, 0, null and an empty string in the remaining fields; a vehicle must
     * already be selected or the !! throws.
     */
    private fun generateTicketRequest(): TicketRequest {
        return TicketRequest(
            currentDateTime().toString(),
            selectedZoneResponse.zone?.id,
            selectedVehicle!!.id,
            SyrenixLocation(0.0, 0.0),
            0,
            null,
            ""
        )
    }

    internal fun updateSelectedVehicle(vehicle: Vehicle?) {
        Timber.d("updateSelectedVehicle()")

        //Check to avoid loading the same already loaded
        if (selectedVehicle != null && selectedVehicle == vehicle ) {
            return
        }
        selectedVehicle = vehicle
        // vehicle must be non-null here; for example registration "abc123" is shown as "ABC123",
        // and a null registration clears the text.
        binding.payAccessVehicle.text = selectedVehicle!!.registration?.uppercase() ?: ""


    }

    private fun setScanRule(pSelectedDevice: Device) {

        Timber.e("=====setScanRule=====")

        Timber.e("Selected Device = $pSelectedDevice")
        // The rule is stored in the manager before scanAndConnect is called, so the scan only
        // matches the selected gate's MAC and stops after 2000 ms.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(pSelectedDevice.macAddress) // Only scan devices with the specified mac
            .setAutoConnect(false)      // Whether to automatically connect after matching
            .setScanTimeOut(2000)     // Scan timeout time
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)

        clearScanDevice()

        scanAndConnect(pSelectedDevice)
    }

    private fun scanAndConnect(pSelectedDevice: Device){

        // The scan finishes first, then the connection is made; on success the command is written
        // at once, and every failure or disconnect path clears hasBleConnecting and hides the
        // loading overlay.
        BleManager.getInstance().scanAndConnect(object : BleScanAndConnectCallback() {
            override fun onScanStarted(success: Boolean) {
                // 开始扫描

                Timber.e("onScanStarted success = "+success)

            }

            override fun onScanning(bleDevice: BleDevice) {
                // 扫描到一个符合扫描规则的BLE设备

                Timber.e("onScanning")

            }

            override fun onScanFinished(scanResult: BleDevice?) {
                // 扫描结束，结果即为扫描到的第一个符合扫描规则的BLE设备，若为空表示未搜索到
                Timber.e("onScanFinished")
                // A null result means no device with the gate's MAC was found within the 2000 ms
                // timeout, so the guard and the overlay are reset to allow another attempt.
                if (scanResult == null){
                    toast("Failed to scan to bluetooth device")
                    BleManager.getInstance().cancelScan()
                    hasBleConnecting = false
                    _binding?.loadingLayout?.visibility = View.GONE
                }
            }

            override fun onStartConnect() {
                // 开始连接

                Timber.e("onStartConnect device = "+pSelectedDevice.deviceFriendlyName)


                toast("Device onStartConnect = "+DeviceFriendlyNameProvider(pSelectedDevice)())
            }

            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                // 连接失败
                Timber.e("onConnectFail bleDevice = "+bleDevice)
                hasBleConnecting = false
                _binding?.loadingLayout?.visibility = View.GONE

                toast("Device onConnectFail")
            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                // 连接成功BleDevice即为所连接的BLE设备

                Timber.e("onConnectSuccess bleDevice = "+bleDevice)
                toast("Device onConnectSuccess")
                // The gate command is written as soon as the GATT connection is up, and its
                // outcome goes to PayAccessWriteCallback.
                writeCommand(bleDevice, pSelectedDevice)
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                // 连接中断，isActiveDisConnected表示是否是主动调用了断开连接方法
                Timber.e("onDisConnected bleDevice = "+bleDevice.mac)
                Timber.e("onDisConnected gatt = "+gatt.device.address)
                // On API 31 and later, gatt.disconnect needs BLUETOOTH_CONNECT. Without that
                // permission the handler returns before disconnecting or resetting the guard and
                // the loading view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }

                Timber.e("gatt.device.address = "+gatt.device.address)
                Timber.e("bleDevice.mac = "+bleDevice.mac)
                // The GATT link is closed before the guard is cleared, so a new attempt does not
                // start while the old link is still open.
                gatt.disconnect()
                hasBleConnecting = false
                binding.loadingLayout.visibility = View.GONE

                toast("Device Disconnected")

            }
        })
    }

    private fun connect(selectedDevice: Device){
        BleManager.getInstance().connect(selectedDevice.macAddress, PayAccessFragmentConnectCallback(selectedDevice, this@PayAccessFragment))
    }

    internal fun writeCommand(bleDevice: BleDevice, selectedDevice: Device){


        // The gate must have a command; checkNotNull throws IllegalStateException if it is null.
        val originalCommand = checkNotNull(selectedDevice.command)
        // Splits the command on commas and drops the first two characters of each piece, so
        // "0x01,0x02" becomes "0102"; a piece shorter than two characters makes removeRange throw.
        val split = originalCommand.split(",")


        var hexBuilder = StringBuilder()
        for (i in split.indices) {
            Timber.e("i=$i  "+split[i].removeRange(0, 2))
            hexBuilder.append(split[i].removeRange(0, 2))
        }

        Timber.e("HEXX = $hexBuilder")
        // The joined hex text is converted to bytes; the write below converts it again rather than
        // reusing decode.
        val decode = HexUtil.hexStringToBytes(hexBuilder.toString())

        Timber.e("HEXX = $decode")

        // Writes to the service and characteristic named by the selected gate.
        BleManager.getInstance().write(
            bleDevice,
            selectedDevice.serviceId,
            selectedDevice.writeId,
            HexUtil.hexStringToBytes(hexBuilder.toString()), PayAccessWriteCallback(bleDevice,this@PayAccessFragment)
        )

    }
    private fun clearScanDevice() {

        Timber.e("clearScanDevice()")

        for (i in 0 until bleDeviceList.size) {
            val bleDevice: BleDevice = bleDeviceList[i]
            if (!BleManager.getInstance().isConnected(bleDevice)) {
                bleDeviceList.toMutableList().removeAt(i)
            }
        }
    }


    /**
     * Hides the loading, toolbar back button, button holder and gate list, plays the boom-gate
     * frame animation, starts the timed navigation and asks for the active tickets.
     */
    internal fun openGateEnterAnimation(startTicket: Ticket) {

        binding.loadingLayout.visibility = View.GONE
        binding.toolbarBack.visibility = View.GONE

        binding.toolbarPayAccessTitle.text = getString(R.string.syrenix_access)

        binding.loadingLayout.visibility = View.GONE
        binding.payAccessButtonHolder.visibility = View.GONE
        binding.payAccessFindL1.visibility = View.GONE
        binding.llGates.visibility = View.GONE

        // The animation-list drawable is set as the background so it can be read back as an
        // AnimationDrawable and started by hand.
        binding.syrenixAccessEnterGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)
        loadingFrameAnimation = binding.syrenixAccessEnterGif.background as AnimationDrawable
        loadingFrameAnimation!!.start()

        binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE


        afterSelectedLane(startTicket)

        sessionViewModel.onGetActiveTicketsEvent()
    }

    /**
     * Kept so onDestroyView can cancel it before its onFinish tries to navigate.
     */
    private var enterGateTimer: CountDownTimer? = null

    private fun afterSelectedLane(startTicket: Ticket) {

        secondGif()
        // onTick does nothing; after 4000 ms the animation stops and the ticket is passed under
        // "selectedActiveTicket" to the current-access screen.
        enterGateTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {

                //stop
                loadingFrameAnimation!!.stop()
                //navigate to current access

                val bundle = Bundle()
                bundle.putParcelable("selectedActiveTicket", startTicket)
                findNavController().navigate(R.id.action_payAccessFragment_to_currentAccessTicketFragment, bundle)
            }
        }.start()
    }


    private fun secondGif(){
        // Fires 2000 ms in, halfway through the 4000 ms entry timer, and stops and restarts the
        // frame animation.
        object : CountDownTimer(2000, 1000) {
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
     * Shows the loading overlay and hides the back button; a new Coil ImageLoader is built on each
     * call, decoding the GIF with ImageDecoder on API 28 and later and with GifDecoder before
     * that.
     */
    private fun bluetoothLoading(){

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

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, which the Activity Result API requires; any result other than RESULT_OK shows a
     * dialog.
     */
    private val requestBluetooth: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                dialog("Bluetooth permission is disabled", "Please enable your bluetooth permission to proceed. Go to App info > App permissions > Bluetooth")
            }
        }

    /**
     * On API 31 and later it asks for the scan and connect runtime permissions; on earlier
     * versions it shows the system request to turn Bluetooth on.
     */
    private fun bluetoothPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            requestMultiplePermissions.launch(arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            ))

        }else{
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            requestBluetooth.launch(intent)
        }
    }

    /**
     * Results are only written to the log, so granting or denying a permission starts no further
     * action.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            permissions.entries.forEach {

                Timber.d("test006 ${it.key} = ${it.value}")
            }

        }

    private fun blueToothOpen(){

        Timber.e("=====blueToothOpen=====")
        // blueToothOpen
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // On a device with no Bluetooth adapter the start button has no effect.
        if (mBluetoothAdapter != null) {

            // With Bluetooth off, a dialog is shown and the overlay hidden, and no scan starts.
            if (!mBluetoothAdapter.isEnabled) {
                dialog("Bluetooth is disabled", "Please turn on your bluetooth to proceed.")

                binding.loadingLayout.visibility = View.GONE
            } else {

                if(!hasBleConnecting){

                    bluetoothLoading()

                    // The guard is set before existing connections are dropped and the scan
                    // starts, so repeated taps during the attempt do nothing.
                    hasBleConnecting = true
                    // disconnect all
                    BleManager.getInstance().disconnectAllDevice()

                    if(selectedDevice != null) {

                        setScanRule(selectedDevice!!)

                    }
                }

            }
        }

    }



    /**
     * Writes a fixed Timber error entry; the message text is neither logged nor displayed.
     */
    fun toast(message: String){
        Timber.e("Toast")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a snackbar that is still showing, cancels the entry timer and any running
        // scan, and only then releases the binding; callbacks arriving later read _binding as
        // null.
        if (snack != null && snack!!.isShown){
            snack?.dismiss()
        }
        enterGateTimer?.cancel()
        BleManager.getInstance().cancelScan()

        _binding = null
    }
}
