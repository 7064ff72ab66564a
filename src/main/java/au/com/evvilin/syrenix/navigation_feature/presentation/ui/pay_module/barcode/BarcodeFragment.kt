/*
 * Scans a ticket barcode or QR code with the quickie scanner, sorts the scanned text into one of
 * three kinds, hands it to a view model, and reacts to the results that come back as UiEvent
 * flows. Text that parses as a Long goes to BarcodeViewModel for a pay-on-exit calculation. Text
 * holding the zone URL prefix has that prefix stripped, and the remainder goes to ZonesViewModel
 * as a zone id. Any other text is rejected when the scan arrives. Both view models are scoped to
 * the activity, and four coroutines collect their flows on the view lifecycle, turning each event
 * into a dialog or a navigation. barcodeResult carries the last scanned text from the scanner
 * callback to the button handlers.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.databinding.FragmentBarcodeBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel

import com.afollestad.materialdialogs.MaterialDialog

import dagger.hilt.android.AndroidEntryPoint

import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.config.BarcodeFormat
import io.github.g00fy2.quickie.config.ScannerConfig

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Gets its two view models from the hosting activity, and launches the scanner again each time its
 * view is created.
 */
@AndroidEntryPoint
class  BarcodeFragment : Hilt_BarcodeFragment() {
    /**
     * Backing field for binding: it is null before onCreateView and after onDestroyView, so any
     * access through binding outside that window throws.
     */
    private var _binding: FragmentBarcodeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Last scanned raw text. It is reset to empty when the view is created, filled by
     * handleResult, and read by the confirm and track buttons; an empty value makes confirm ask
     * for a rescan.
     */
    private var barcodeResult: String? = null
    /**
     * Activity-scoped, so the same instance is returned to any fragment of this activity that asks
     * for it, and its flows outlive this fragment's view.
     */
    private val zonesViewModel: ZonesViewModel by activityViewModels()
    private val barcodeViewModel: BarcodeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBarcodeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as NavigationActivity?)?.hideNavigation()
        // Launches the camera scanner at once; its outcome arrives later in handleResult, so
        // clearing barcodeResult on the next line still happens before any result is stored.
        scan()
        barcodeResult = ""
        observers()
        onClicks()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("======onResume=====")
    }

    /**
     * Starts one collector per result flow on the view lifecycle, so each collector ends when the
     * view is destroyed. repeatOnLifecycle cancels collection when the view drops below the given
     * state and restarts it on return, so events emitted in between are handled only if the flow
     * replays them.
     */
    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Result of a barcode tracking request: success shows a dialog whose OK button
            // dismisses it and pops back one destination.
            barcodeViewModel.trackByBarCodeFlow.collectLatest { event ->
                when (event) {
                    is UiEvent.TrackByBarcode -> {
                        Timber.e("UiEvent.TrackByBarcode = ${event.trackByBarcode}")
                        MaterialDialog(requireContext()).show {
                            title(text = "Ticket successfully tracked")
                            message(text = "")
                            positiveButton()
                            positiveButton(R.string.action_ok) { dialogPositive ->
                                dialogPositive.dismiss()
                                findNavController().navigateUp()
                            }
                            negativeButton(R.string.cancel_action) { dialog ->
                                dialog.dismiss()
                            }
                        }
                    }
                    is UiEvent.ErrorDialog -> {
                        Timber.e("Error = $event.errorString")

                        // A null body suppresses the dialog entirely, so an error carrying only a
                        // header is just logged.
                        event.body?.let {
                            dialog(event.header, it)
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Result of the pay-on-exit calculation that calculatePOEbarcodeApi starts for a
                // numeric barcode.
                barcodeViewModel.calculatePoeBarcodeFromPayFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.CalculatePoeBarcodeFromPay -> {
                            Timber.e("UiEvent.TrackByBarcode = ${event.calculatePoeBarcodeFromPay}")

                            val extras = Bundle()
                            extras.putParcelable("ipark_calculate", event.calculatePoeBarcodeFromPay)
                            // barcodeResult is read when the event is delivered, so it is the
                            // scanned text only if no later scan replaced it while the request was
                            // running.
                            extras.putString("selected_barcode", barcodeResult)

                            findNavController().navigate(
                                R.id.action_barcodeFragment_to_skipPayOnExitFragment,
                                extras
                            )
                        }
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")

                            event.body?.let {
                                dialog(event.header, it)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                zonesViewModel.eventFindZoneByIdFlow.collectLatest { event ->
                    when (event) {
                        is UiEvent.FindZoneById -> {
                            Timber.e("UiEvent.FindZoneById")
                            // Picks the payment screen from the zone's car park type: 1 goes to
                            // pay ticket and 3 to pay access. Every other value goes to pay on
                            // exit, and that includes a null zone, type or id; for example, type 2
                            // lands on payOnExit.
                            when (event.findZoneByIdResponse.zone?.carParkType?.id) {
                                1L -> {
                                    val extras = Bundle()
                                    extras.putParcelable("find_zone_response", event.findZoneByIdResponse)
                                    findNavController().navigate(
                                        R.id.action_barcodeFragment_to_payTicketFragment,
                                        extras
                                    )
                                }
                                3L -> {
                                    val extras = Bundle()
                                    extras.putParcelable("find_zone_response", event.findZoneByIdResponse)
                                    findNavController().navigate(
                                        R.id.action_barcodeFragment_to_payAccessFragment,
                                        extras
                                    )
                                }
                                else -> {
                                    val extras = Bundle()
                                    extras.putParcelable("find_zone_response", event.findZoneByIdResponse)
                                    findNavController().navigate(
                                        R.id.action_barcodeFragment_to_payOnExitFragment,
                                        extras
                                    )
                                }
                            }

                        }
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")

                            event.body?.let {
                                dialog(event.header, it)
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Unlike the other three collectors, this one runs from STARTED, so tracking results
            // are also handled while the fragment is visible but not resumed.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                zonesViewModel.trackBarCodeFromPayFlow.collectLatest { event ->
                    Timber.e("EVENT = $event")
                        when(event) {
                            is UiEvent.TrackBarCodeFromPay -> {
                                // Hides the progress bar that the track button showed, before the
                                // dialog appears.
                                hideProgressBar()
                                MaterialDialog(requireContext()).show {
                                    title(text = "Ticket successfully tracked")
                                    message(text = "")
                                    positiveButton()
                                    positiveButton(R.string.action_ok) { dialogPositive ->
                                        dialogPositive.dismiss()
                                        findNavController().navigateUp()
                                    }
                                    negativeButton(R.string.cancel_action) { dialog ->
                                        dialog.dismiss()
                                    }
                                }
                            }
                            is UiEvent.ErrorDialog -> {
                                Timber.e("Error = ${event.header}")
                                Timber.e("Error = ${event.body}")
                                // The error path also hides the progress bar, so a failed track
                                // does not leave the spinner running.
                                hideProgressBar()

                                event.body?.let {
                                    dialog(event.header, it)
                                }
                            }
                            else -> {
                            }
                        }
                    }
        }
    }
    }

    /**
     * Wires the toolbar and the three scan action buttons; the confirm and track buttons read
     * barcodeResult as the latest scan left it.
     */
    private fun onClicks() {

        binding.toolbarBack.setOnClickListener {
            Timber.e("BACK")
            findNavController().navigateUp()
        }

        binding.barcodeScannerConfirmButton.setOnClickListener {

            when {
                // Catches confirm pressed before any successful scan, since onViewCreated reset
                // the value to empty; ignoreCase makes no difference against an empty string.
                barcodeResult.equals("", true) -> {
                    dialog(
                        getString(R.string.error),
                        getString(R.string.please_rescan_barcode)
                    )
                }
                // Numeric text such as 1234567890 is treated as a pay-on-exit ticket: confirm is
                // hidden, track stays, and the calculation request is sent.
                isNumericToX(barcodeResult!!) -> {
                    binding.barcodeSuccessHolder.weightSum = 2F
                    binding.barcodeScannerConfirmButton.visibility = GONE
                    binding.barcodeScannerTrackButton.visibility = VISIBLE
                    calculatePOEbarcodeApi(barcodeResult!!)
                }
                else -> {
                    // Unlike handleResult, this branch does not reject text without the zone URL
                    // prefix; it sends that text to the calculation request anyway and hides
                    // track.
                    val indexOf = barcodeResult!!.indexOf("https://tickets.paystation.example/meter/zone/")
                    if (indexOf == -1) {
                        Timber.e("https://tickets.paystation.example/meter/zone/ not found")
                        binding.barcodeSuccessHolder.weightSum = 3F
                        binding.barcodeScannerTrackButton.visibility = GONE
                        calculatePOEbarcodeApi(barcodeResult!!)
                    }else{
                        Timber.e("Found https://tickets.paystation.example/meter/zone/ at index $indexOf")
                        // replace removes every occurrence of the prefix, not only a leading one.
                        // The prefix followed by 42 gives 42, but text with characters before the
                        // prefix keeps them and then fails the number check in getZoneByIdApi.
                        val zoneId = barcodeResult!!.replace("https://tickets.paystation.example/meter/zone/", "")
                        binding.barcodeSuccessHolder.weightSum = 2F
                        binding.barcodeScannerTrackButton.visibility = GONE
                        getZoneByIdApi(zoneId, false)
                    }
                }
            }
        }

        // Cancel relaunches the scanner instead of leaving the screen; the new result overwrites
        // barcodeResult.
        binding.barcodeScannerCancelButton.setOnClickListener {
            scan()
        }
        // Tracking sends whatever barcodeResult holds, and its outcome arrives on
        // trackBarCodeFromPayFlow, whose handler hides the progress bar shown here.
        binding.barcodeScannerTrackButton.setOnClickListener {
            if (!Utils.isNetworkAvailable(requireContext())) {
                dialog(
                    getString(R.string.no_connectivity_title),
                    getString(R.string.no_connectivity_msg)
                )
                return@setOnClickListener
            }
            showProgressBar()
            zonesViewModel.onTrackBarCodeFromPayEvent(barcodeResult)
        }
    }


    /**
     * Checks connectivity, then parses the zone id and asks ZonesViewModel for the zone; the
     * answer returns on eventFindZoneByIdFlow, which picks the payment screen.
     */
    private fun getZoneByIdApi(zoneId: String, autoStart: Boolean) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }
        // zoneId must be a whole decimal number. Anything else, including an empty string, shows
        // an error dialog instead.
        val id = zoneId.toLongOrNull()
        if (id == null) {
            dialog(
                getString(R.string.error),
                getString(R.string.please_rescan_barcode)
            )
            return
        }
        // The parse drops leading zeros, so zone text 007 is looked up as 7.
        zonesViewModel.onFindZoneByIdEvent(id)

    }

    /**
     * Returns without a request when offline; otherwise the result is delivered on
     * calculatePoeBarcodeFromPayFlow, which navigates to the skip pay on exit screen.
     */
    private fun calculatePOEbarcodeApi(barcode: String) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(
                getString(R.string.no_connectivity_title),
                getString(R.string.no_connectivity_msg)
            )
            return
        }

        barcodeViewModel.onCalculatePoeBarcodeFromPayEvent(barcode)
    }

    /**
     * Limits recognition to QR codes and Code 128 barcodes, so other formats are not returned, and
     * sets the scan frame's width-to-height ratio to 2.2.
     */
    private fun scan() {
        scanCustomCode.launch(
            ScannerConfig.build {
                setBarcodeFormats(listOf(BarcodeFormat.FORMAT_QR_CODE, BarcodeFormat.FORMAT_CODE_128))
                setOverlayStringRes(R.string.scan_barcode)
                setOverlayDrawableRes(R.drawable.ic_scan_barcode)
                setHapticSuccessFeedback(false)
                setShowTorchToggle(true)
                setShowCloseButton(true)
                setHorizontalFrameRatio(2.2F)
                setUseFrontCamera(false)
            }
        )
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is started; scan can then launch it at any later point.
     */
    private val scanCustomCode = registerForActivityResult(ScanCustomCode()) { result ->
        // handle QRResult
        handleResult(result)
    }

    /**
     * Reconfigures the result holder for each scanner outcome. On success it routes the text the
     * way the confirm button does, except that text without the zone prefix is rejected with an
     * error dialog.
     */
    private fun handleResult(result: QRResult) {
        when (result) {
            is QRResult.QRSuccess -> {
                showHolder()
                // weightSum drops by one for each button hidden: 3 with confirm and track both
                // shown, 2 after hiding one, 1 after hiding both.
                binding.barcodeSuccessHolder.weightSum = 3F
                binding.barcodeScannerSuccessHolderPay.visibility = VISIBLE
                binding.barcodeScannerConfirmButton.visibility = VISIBLE
                binding.barcodeScannerTrackButton.visibility = VISIBLE
                binding.barcodeText.visibility = VISIBLE

                Timber.e("RESULT = ${result.content.rawValue}")
                barcodeResult = result.content.rawValue
                Timber.e("Contents = %s", barcodeResult)

                when {
                    isNumericToX(barcodeResult!!) -> {
                        binding.barcodeSuccessHolder.weightSum = 2F
                        binding.barcodeScannerConfirmButton.visibility = GONE
                        binding.barcodeScannerTrackButton.visibility = VISIBLE
                        calculatePOEbarcodeApi(barcodeResult!!)
                    }
                    else -> {
                        val indexOf = barcodeResult!!.indexOf("https://tickets.paystation.example/meter/zone/")
                        if (indexOf == -1) {
                            Timber.e("https://tickets.paystation.example/meter/zone/ not found")

                            val title = getString(R.string.error)
                            dialog(title, "Incorrect or Not an iPark Bar Code")

                            // Collapses to the same layout used for a cancelled or failed scan,
                            // with confirm, track and the text all hidden.
                            binding.barcodeSuccessHolder.weightSum = 1F
                            binding.barcodeScannerConfirmButton.visibility = GONE
                            binding.barcodeScannerTrackButton.visibility = GONE
                            binding.barcodeText.visibility = INVISIBLE
                        }else{
                            Timber.e("Found https://tickets.paystation.example/meter/zone/ at index $indexOf")
                            val zoneId = barcodeResult!!.replace("https://tickets.paystation.example/meter/zone/", "")
                            binding.barcodeSuccessHolder.weightSum = 2F
                            binding.barcodeScannerTrackButton.visibility = GONE
                            getZoneByIdApi(zoneId, false)
                        }
                    }
                }

            }
            is QRResult.QRUserCanceled -> {
                showHolder()
                // A cancelled scan still shows the holder but hides confirm, track and the text,
                // so neither button can act on the stale barcodeResult.
                binding.barcodeSuccessHolder.weightSum = 1F
                binding.barcodeScannerConfirmButton.visibility = GONE
                binding.barcodeScannerTrackButton.visibility = GONE
                binding.barcodeText.visibility = INVISIBLE
            }
            is QRResult.QRMissingPermission -> {

            }
            is QRResult.QRError -> {
                showHolder()
                binding.barcodeSuccessHolder.weightSum = 1F
                binding.barcodeScannerConfirmButton.visibility = GONE
                binding.barcodeScannerTrackButton.visibility = GONE
                binding.barcodeText.visibility = INVISIBLE
            }
        }
    }

    private fun showHolder() {
            binding.barcodeScannerSuccessHolderPay.visibility = VISIBLE
    }

    private fun showRescan() {
        binding.barcodeSuccessHolder.visibility = VISIBLE
    }

    /**
     * True for any text that parses as a signed 64-bit integer. 123 and -5 pass; 12a, an empty
     * string and a 20-digit value that overflows Long all fail and fall through to the URL check.
     */
    private fun isNumericToX(toCheck: String): Boolean {
        return toCheck.toLongOrNull() != null
    }

    private fun showProgressBar() {
        // Skips the update once the fragment has no context, that is, once it is detached.
        if (context == null) {
            return
        }
        // The visibility check makes repeated calls harmless and starts the animation only once.
        if (binding.progressBar.holder.visibility != VISIBLE) {
            binding.progressBar.holder.visibility = VISIBLE
            startAnim()
        }
    }

    private fun hideProgressBar() {
        if (context == null) {
            return
        }
        // Only a visible bar is hidden, so calls from both the success and error paths never stop
        // an animation that was not started.
        if (binding.progressBar.holder.visibility == VISIBLE) {
            binding.progressBar.holder.visibility = GONE
            stopAnim()
        }
    }

    private fun startAnim() {
        binding.progressBar.loadingBar.visibility = VISIBLE
    }

    fun stopAnim() {
        binding.progressBar.loadingBar.visibility = GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // instance remains, for example on the back stack.
        _binding = null
    }
}
