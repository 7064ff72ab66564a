/*
 * Runs the car park access screen. It shows the member's QR code, checks whether a beacon session
 * is already running, and scans Bluetooth for an iBeacon. What the scan finds becomes gate
 * requests on AccessViewModel. Control runs from onViewCreated (initData, then observers) to
 * onResume, which asks for the active sessions. Each answer returns on a view-model flow collected
 * in observers, which picks the entry or exit side, starts a scan and at last navigates to the
 * enter or exit screen. The fields major, isEntry and mGateCountResponse carry state between these
 * steps, because the scan result, the gate counts and the ticket arrive in separate callbacks;
 * every view-model request is preceded by a connectivity check.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.data.datasource.model.PermitBeaconTicketResponse
import au.com.evvilin.syrenix.databinding.FragmentAccessBinding
import au.com.evvilin.syrenix.navigation_feature.domain.request.BeaconTicketRequest

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig

import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.Interval

import timber.log.Timber

@AndroidEntryPoint
class AccessFragment : Hilt_AccessFragment() {

    private val accessViewModel: AccessViewModel by viewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is then null and the getter uses !!.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAccessBinding? = null

    private val REQUEST_CODE = 2020
    /**
     * Request code for the Bluetooth enable prompt started in onResume.
     */
    private val REQUEST_ENABLE_BLUETOOTH = 100
    /**
     * Overwritten by each gate-count, ticket and gate-open call that passes the connectivity
     * check, and read again when a later flow answer navigates, so it holds the zone of the latest
     * such request.
     */
    private var major: Int? = null
    private var minor: Int? = null

    var bitmap: Bitmap? = null
    private var scanAnimation: AnimationDrawable? = null
    /**
     * While this is 0, as initData sets it, onResume refreshes the active sessions and a scan
     * result is routed by isEntry; a non-zero value makes the scan look only for that minor and
     * open its gate.
     */
    private var toScanMinor = 0
    /**
     * True when no session is running, which makes a scanned beacon ask for start gate counts;
     * false or null leads to stop gate counts, since only true selects the entry branch.
     */
    private var isEntry: Boolean? = null
    /**
     * The gate counts last used for a ticket request, sent on as gate_selected when the ticket
     * answer arrives.
     */
    private var mGateCountResponse: GateCountResponse? = null
    private var activeBeaconSessionList: List<BeaconTicketResponse>? = null

    /**
     * Built on first use, which is in qrDialog during initData, and reused afterwards; it needs
     * the fragment attached because it reads resources and requireActivity.
     */
    private val options by lazy {
        createQrVectorOptions {
            padding = 0.0f
            fourthEyeEnabled = true

            background {
                color = QrVectorColor.Solid(resources.getColor(android.R.color.white))
            }

            logo {
                drawable =
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_logo_color_white_bg)
                size = 0.25f
                padding = QrVectorLogoPadding.Natural(.2f)
                shape = QrVectorLogoShape.Default
            }

            colors {
                dark = QrVectorColor.Solid(resources.getColor(R.color.colorPrimary))
            }
            shapes {
                darkPixel = QrVectorPixelShape.RoundCorners(.5f)
                ball = QrVectorBallShape.RoundCorners(.25f)
                frame = QrVectorFrameShape.RoundCorners(.25f)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before observers so that scanAnimation, isEntry and BleManager are ready
        // before any flow answer can start a scan.
        initData()
        observers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation is the view's background drawable, so it is released together with the
        // binding.
        scanAnimation = null
        _binding = null
    }

    /**
     * A running beacon session, casual or permit, turns the screen to the exit side. A found gate
     * (the start or stop gate counts asked for the beacon's major) hands on to the enter or exit
     * screen: entry first starts the beacon ticket at the first gate, then shows the gate opening
     * with it.
     */
    private fun observers() {
        // Each collector runs only while the view is at least STARTED and is cancelled when it
        // stops, so no collector touches binding after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.activeBeaconFlow.collect { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> uiEvent.body?.let { dialog(uiEvent.header, it) }
                        is UiEvent.GetActiveBeacon -> {
                            activeBeaconSessionList = uiEvent.activeBeaconsList
                            // An empty list means no casual session, so the entry side is shown;
                            // the permit check below can still switch the screen to exit.
                            isEntry = uiEvent.activeBeaconsList.isEmpty()
                            binding.fragmentAccessSyrenixEnterHolder.visibility = if (isEntry == true) View.VISIBLE else View.GONE
                            binding.fragmentAccessSyrenixExitHolder.visibility = if (isEntry == true) View.GONE else View.VISIBLE
                            // Only the first session drives the time and amount shown.
                            uiEvent.activeBeaconsList.firstOrNull()?.let {
                                updateRemainingTime(it)
                                displayAmount(it.amount)
                            }
                            // The scan starts at once, without waiting for the permit answer, so
                            // onScanning uses whatever isEntry holds when a beacon is found.
                            if (isEntry == true) getActivePermitBeaconApi()
                            scanForBeacon()
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.activePermitBeaconFlow.collect { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> uiEvent.body?.let { dialog(uiEvent.header, it) }
                        is UiEvent.GetActivePermitBeacon -> {
                            // A permit answer always means exit, overriding the isEntry = true set
                            // for an empty casual list.
                            isEntry = false
                            binding.fragmentAccessSyrenixEnterHolder.visibility = View.GONE
                            binding.fragmentAccessSyrenixExitHolder.visibility = View.VISIBLE
                            updateRemainingTime(uiEvent.activePermitBeacons)
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // isPermit is nullable, so only an explicit true picks the permit ticket, and
                // false or null starts a casual one; the major passed is the one stored by
                // getStartGateCountApi.
                accessViewModel.startGateCountsFlow.collect { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> uiEvent.body?.let { dialog(uiEvent.header, it) }
                        is UiEvent.StartGateCounts ->
                            if (uiEvent.gateCountResponse.isPermit == true) startPermitBeaconTicketApi(uiEvent.gateCountResponse, major)
                            else startBeaconTicketApi(uiEvent.gateCountResponse, major)
                        else -> {}
                    }
                }
            }
        }
        // Casual and permit ticket answers share one collector body. Either ticket is pulled out;
        // an error shows its dialog and yields null, and any null ends that emission before
        // navigation.
        for (flow in listOf(accessViewModel.startBeaconTicketFlow, accessViewModel.startBeaconPermitTicketFlow)) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { uiEvent ->
                        val ticket = when (uiEvent) {
                            is UiEvent.StartBeaconTicket -> uiEvent.startBeaconTicket
                            is UiEvent.StartBeaconPermitTicket -> uiEvent.startBeaconPermitTicket
                            is UiEvent.ErrorDialog -> { uiEvent.body?.let { dialog(uiEvent.header, it) }; null }
                            else -> null
                        } ?: return@collect
                        // The event carries only the ticket, so the bundle adds the stored major
                        // and mGateCountResponse from the ticket request.
                        findNavController().navigate(R.id.action_accessFragment_to_syrenixAccessEnterFragment, bundleOf(
                            "skip_gate_selection" to true, "selected_major" to major, "gate_selected" to mGateCountResponse, "beacon_response" to ticket))
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Stop gate counts go straight to the exit screen, with the event's own counts as
                // gate_selected rather than a stored field.
                accessViewModel.stopGateCountsFlow.collect { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> uiEvent.body?.let { dialog(uiEvent.header, it) }
                        is UiEvent.StopGateCounts -> findNavController().navigate(R.id.action_accessFragment_to_syrenixAccessExitFragment,
                            bundleOf("show_farewell" to true, "selected_major" to major, "gate_selected" to uiEvent.stopGateCounts))
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.e("=====onResume()=====")
        // While toScanMinor is 0, each resume refreshes the sessions, which in turn starts a new
        // scan through activeBeaconFlow.
        if (toScanMinor == 0) {
            getActiveBeaconApi()
        }
        val mBluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // With Bluetooth off, the system enable prompt is shown, tagged with
        // REQUEST_ENABLE_BLUETOOTH; the session request above has already gone out either way.
        if (mBluetoothAdapter.isEnabled == false) {
            val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(enableBluetoothIntent, REQUEST_ENABLE_BLUETOOTH)
        }
    }

    private fun initData() {
        qrDialog()
        binding.syrenixScanGif.setBackgroundResource(R.drawable.syrenix_scan_animation_list)
        // The cast needs the background to be an animation-list drawable; the scan callbacks start
        // and stop it.
        scanAnimation = binding.syrenixScanGif.background as AnimationDrawable
        toScanMinor = 0
        isEntry = true
        // BleManager must be initialised before scanForBeacon sets scan rules or scans.
        BleManager.getInstance().init(activity?.applicationContext as Application?)
        // Both rescan buttons run the same scan; the request it leads to still depends on isEntry
        // and toScanMinor.
        binding.fragmentAccessRescanEnter.setOnClickListener { scanForBeacon() }
        binding.fragmentAccessRescanExit.setOnClickListener { scanForBeacon() }
    }

    /**
     * Scans for the car park's beacon while the scan animation plays. The first iBeacon found
     * gives the zone (major) and gate (minor): the entry side asks for the start gate counts, the
     * exit side for the stop gate counts. No beacon leaves the screen scanning, with Rescan.
     */
    private fun scanForBeacon() {
        // Each scan stops after 10000 ms, and onScanFinished then stops the animation.
        BleManager.getInstance().initScanRule(BleScanRuleConfig.Builder().setScanTimeOut(10000).build())
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                if (success) scanAnimation?.start()
            }

            override fun onScanning(bleDevice: BleDevice) {
                // Devices whose record is not an iBeacon are skipped, and scanning continues.
                val (beaconMajor, beaconMinor) = iBeacon(bleDevice.scanRecord) ?: return
                // The first iBeacon ends the scan, whatever its major or minor.
                BleManager.getInstance().cancelScan()
                when {
                    // With a target minor set, a beacon with another minor ends the scan without
                    // any request.
                    toScanMinor != 0 -> if (beaconMinor == toScanMinor) openGateApi(beaconMajor, beaconMinor)
                    isEntry == true -> getStartGateCountApi(beaconMajor)
                    else -> getStopGateCountApi(beaconMajor)
                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                scanAnimation?.stop()
            }
        })
    }

    /**
     * Major and minor of an iBeacon advertisement: the manufacturer data (type 0xFF) whose beacon
     * prefix 0x02 0x15 is followed by a 16-byte UUID, then major and minor, big-endian.
     */
    private fun iBeacon(record: ByteArray?): Pair<Int, Int>? {
        // Walks the advertisement's length-prefixed structures: record[at] is a structure's length
        // and record[at + 1] its type, and the two bytes at +2 and +3 are not checked.
        var at = 0
        // at + 25 < size keeps every index read below in range; a zero length byte (padding) or a
        // negative one ends the walk.
        while (record != null && at + 25 < record.size && record[at] > 0) {
            if (record[at + 1] == 0xFF.toByte() && record[at + 4] == 0x02.toByte() && record[at + 5] == 0x15.toByte()) {
                // Infix and and shl bind left to right, so this is (byte and 0xFF) shl 8 or'd with
                // the low byte: bytes 0x01, 0x2C give 300, and a byte 0xFF counts as 255, not -1.
                return Pair((record[at + 22].toInt() and 0xFF shl 8) or (record[at + 23].toInt() and 0xFF),
                    (record[at + 24].toInt() and 0xFF shl 8) or (record[at + 25].toInt() and 0xFF))
            }
            // Skips the length byte and its content: a flags structure 02 01 06 at 0 moves at to
            // 3.
            at += record[at] + 1
        }
        return null
    }

    private fun getActiveBeaconApi() {
        // Each request helper has this shape: offline shows the connectivity dialog and returns
        // with no request and no retry, and online hands the call to AccessViewModel, whose answer
        // returns on a flow collected in observers.
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        accessViewModel.onActiveBeaconEvent()

    }

    private fun getActivePermitBeaconApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        // Its answer arrives on activePermitBeaconFlow and switches the screen to exit.
        accessViewModel.onActivePermitBeaconEvent()

    }

    private fun getStartGateCountApi(myMajor: Int) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        // Stored before the request so the StartGateCounts handler can pass it on to the ticket
        // call.
        major = myMajor
        accessViewModel.onStartGateCountsEvent(major)

    }

    private fun startBeaconTicketApi(gateCountResponse: GateCountResponse, myMajor: Int?) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        major = myMajor
        // The ticket is asked for the first gate in the counts; a null gates list sends a null
        // gate id.
        accessViewModel.onStartBeaconTicketEvent(
            BeaconTicketRequest(
                major,
                gateCountResponse.gates?.get(0)?.id
            )
        )
        // Kept for the ticket collector, which sends it on as gate_selected.
        mGateCountResponse = gateCountResponse

    }

    private fun startPermitBeaconTicketApi(gateCountResponse: GateCountResponse, myMajor: Int?) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        major = myMajor
        // Same request shape as the casual ticket, answered on startBeaconPermitTicketFlow.
        accessViewModel.onStartBeaconPermitTicketEvent(
            BeaconTicketRequest(
                myMajor,
                gateCountResponse.gates?.get(0)?.id
            )
        )
        mGateCountResponse = gateCountResponse

    }

    private fun openGateApi(myMajor: Int, myMinor: Int) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        major = myMajor
        minor = myMinor
        // Both ids are stored before the gate-open request is sent.
        accessViewModel.onOpenGateEvent(myMajor, myMinor)

    }

    private fun getStopGateCountApi(myMajor: Int) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        major = myMajor
        // major is read again as selected_major when stopGateCountsFlow navigates to the exit
        // screen.
        accessViewModel.onStopGateCountsEvent(myMajor)

    }

    private fun qrDialog() {
        // The QR payload is the literal "Syrenix" followed by the membership id. The !! throws if
        // there is no profile or customer.
        val qrCodeData =
            "Syrenix" + (navigationViewModel.getProfile?.customer)!!.membershipId
        // The code is drawn once, at 512 by 512 pixels, when the view is set up.
        binding.fragmentAccessSyrenixCode.setImageBitmap(
            QrCodeDrawable(
                { qrCodeData },
                options
            ).toBitmap(512, 512)
        )
    }

    private fun showNotification(title: String, desc: String) {
        Timber.d("showNotification")
        val notificationManager =
            requireActivity().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O; creating one that already exists with the same
        // settings does nothing, so repeated calls keep one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel("task_channel", "task_name", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val notificationBuilder = NotificationCompat.Builder(requireActivity().applicationContext, "task_channel")
            .setContentTitle(title)
            .setContentText(desc)
            .setSmallIcon(R.mipmap.ab_icon_logo)

        // The fixed id 1 makes each notification replace the previous one.
        notificationManager.notify(1, notificationBuilder.build())
    }

    /**
     * Shows the time elapsed from the ticket's startDate to now.
     */
    private fun updateRemainingTime(beaconTicketResponse: BeaconTicketResponse?) {
        var days: Long
        var hours: Int
        var minutes: Int

        if (null != beaconTicketResponse) {
            // Joda's Interval rejects an end before its start, so a startDate later than the
            // device clock is taken as now.
            val now = DateTime()
            val duration = Interval(if (beaconTicketResponse.startDate?.isAfter(now) == true) now else beaconTicketResponse.startDate, now).toDuration()

            // hours is the whole duration in hours and minutes is the remainder: 26 h 5 min gives
            // hours 26 and minutes 5.
            hours = duration.standardHours.toInt()
            minutes = duration.standardMinutes.toInt() - (hours * 60)

            Timber.d("updateRemainingTime Hours %d, Mins %d", hours, minutes)

            val formatterMinutes = String.format("%02d", minutes)
            val formatterHours = String.format("%02d", hours)

            // Over 24 hours the days and the leftover hours are shown, so 26 h 5 min reads "1
            // day(s) 02 : 05"; exactly 24 hours falls to the next branch and reads "24 : mm".
            if (hours > 24) {
                days = duration.standardDays
                binding.fragmentAccessTimeRemaining.text = (String.format("%d day(s) ", days)
                        + String.format("%02d", hours % 24) + " : " + formatterMinutes)
            } else if (hours > 1) {
                binding.fragmentAccessTimeRemaining.text = "$formatterHours : $formatterMinutes"
            } else if (minutes > 0) {
                // Under two hours with some minutes, for example 45 min reads "00 : 45".
                binding.fragmentAccessTimeRemaining.text = "$formatterHours : $formatterMinutes"
            } else {
                // Reached only with hours 0 or 1 and minutes 0, so the minute field is written as
                // 00 directly.
                binding.fragmentAccessTimeRemaining.text = "$formatterHours : 00"
            }
        } else {
            // Without a ticket the time shows as zero.
            binding.fragmentAccessTimeRemaining.text = "00 : 00"
        }
    }

    /**
     * Same elapsed-time layout as the casual version, measured from the permit's start.
     */
    private fun updateRemainingTime(permitBeaconTicketResponse: PermitBeaconTicketResponse?) {
        var days: Long
        var hours: Int
        var minutes: Int

        if (null != permitBeaconTicketResponse) {

            val now = DateTime()
            // A start later than the device clock is taken as now, which gives a zero duration and
            // "00 : 00".
            val duration = Interval(if (permitBeaconTicketResponse.start?.isAfter(now) == true) now else permitBeaconTicketResponse.start, now).toDuration()
            hours = duration.standardHours.toInt()
            minutes = duration.standardMinutes.toInt() - (hours * 60)

            Timber.d("updateRemainingTime Hours %d, Mins %d", hours, minutes)

            val formatterMinutes = String.format("%02d", minutes)
            val formatterHours = String.format("%02d", hours)

            if (hours > 24) {
                days = duration.standardDays
                binding.fragmentAccessTimeRemaining.text = (String.format("%d day(s) ", days)
                        + String.format("%02d", hours % 24) + " : " + formatterMinutes)
            } else if (hours > 1) {
                binding.fragmentAccessTimeRemaining.text = "$formatterHours : $formatterMinutes"
            } else if (minutes > 0) {
                binding.fragmentAccessTimeRemaining.text = "$formatterHours : $formatterMinutes"
            } else {
                binding.fragmentAccessTimeRemaining.text = "$formatterHours : 00"
            }
        } else {
            binding.fragmentAccessTimeRemaining.text = "00 : 00"
        }
    }

    /*
     * Updating Remaining Time local only
     */
    @SuppressLint("SetTextI18n")
    private fun localTimeUpdate(beaconTicketResponse: BeaconTicketResponse?) {
        // Refreshes the time once, 60 s after start; onTick does nothing and the timer does not
        // restart, so each call gives a single refresh.
        val counter = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() { // Called when finish
                updateRemainingTime(beaconTicketResponse)
            }
        }
        counter.start()

    }

    /*
     * Updating Remaining Time local only
     */
    @SuppressLint("SetTextI18n")
    private fun localTimeUpdate(permitBeaconTicketResponse: PermitBeaconTicketResponse?) {
        // Permit counterpart of the timer above, with the same single refresh after 60 s.
        val counter = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() { // Called when finish
                updateRemainingTime(permitBeaconTicketResponse)
            }
        }
        counter.start()

    }

    @SuppressLint("SetTextI18n")
    private fun displayAmount(amount: BigDecimal?) {
        // BigDecimal == uses equals, which also compares scale, so 0.00 is not equal to ZERO; it
        // reaches the else branch, which also prints $0.00.
        if (amount == BigDecimal.ZERO) {
            binding.fragmentAccessAmount.text = "Amount : $0.00"
        } else {
            // The first $ stays literal because another $ follows, and $amount is the template; a
            // null amount prints as "$null".
            binding.fragmentAccessAmount.text = "Amount : $$amount"
        }
    }

}
