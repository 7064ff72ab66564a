/*
 * Shows the fee calculated from a scanned parking barcode and lets the user apply a promo code,
 * see the vehicle that matches the scan and confirm payment. The calculation and barcode arrive as
 * fragment arguments. onViewCreated launches the flow collectors, then fills the screen and sends
 * the first requests, then wires the clicks. Each request checks connectivity first and goes
 * through the activity-scoped PayTicketViewModel, and the fragment reacts through the flows it
 * collects. A five-minute timer marks the shown fee as stale, and after that payment is refused
 * until the user recalculates from the same barcode.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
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
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.databinding.FragmentSkipPayOnExitBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.PayPoeRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.PoeRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * Class representing the fragment for the pay on exit process in the Syrenix app.
 */
@AndroidEntryPoint
class SkipPayOnExitFragment: Hilt_SkipPayOnExitFragment() {

    /**
     * Backing field for binding: set in onCreateView and set back to null in onDestroyView, so the
     * fragment holds no views after they are destroyed.
     */
    private var _binding: FragmentSkipPayOnExitBinding? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    /**
     * activityViewModels gives the instance scoped to the host activity, so these ViewModels and
     * their flow state are shared with other fragments of that activity.
     */
    internal val payTicketViewModel: PayTicketViewModel by activityViewModels()
    internal val zonesViewModel: ZonesViewModel by activityViewModels()

    /**
     * Changed only through updateSelectedVehicle; its id goes into the calculate and track-my-stay
     * requests.
     */
    var selectedVehicle: Vehicle? = null
    /**
     * Taken from the arguments in initData and dereferenced with !! by the vehicle and promo
     * collectors, so it must be set before they receive anything.
     */
    var iParkCalcDTOresponse: IparkCalculateDTO? = null
    /**
     * Set to zero in initData and replaced by the value of each successful promo validation.
     */
    private var discountedPrice: BigDecimal? = null
    /**
     * Becomes true when the five-minute timer finishes; payPOEapi checks it before paying, and
     * confirming the recalculation dialog sets it back to false.
     */
    private var threshold = false
    /**
     * Created by startThreshold during initData and cancelled in onDestroyView.
     */
    private lateinit var timer: CountDownTimer
    /**
     * Barcode the current fee was calculated from; it is sent again when a stale fee has to be
     * recalculated.
     */
    private lateinit var lastBarcode: String

    // Handler for permission request result
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Holds the user's vehicles from the latest non-null vehicle-list emission.
     */
    var mVehicleList: List<Vehicle>? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    internal val binding get() = _binding!!

    /**
     * The full pattern is used only in log output; the minute-precision pattern below formats the
     * entry and exit times sent with a promo code, with seconds and zone dropped.
     */
    val DATE_TIME_PATTERN_FULL = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    val DATE_TIME_PATTERN_NO_SECONDS = "yyyy-MM-dd'T'HH:mm"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSkipPayOnExitBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nullable cast skips hiding when there is no activity, but a host of another type
        // throws ClassCastException.
        val activity = activity as NavigationActivity?
        activity?.hideNavigation()

        fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireContext().applicationContext)

        // The result callback ignores the outcome, so nothing further happens here whatever the
        // user grants.
        permissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { _ ->  }

        // The collectors are launched first, but they only start collecting once the view reaches
        // STARTED. By then initData has set iParkCalcDTOresponse, which they dereference.
        observers()
        initData()
        onClicks()
    }

    private fun initData() {
        // Both arguments are required: a missing ipark_calculate here or selected_barcode below
        // throws a NullPointerException through !!.
        val iParkCalcDTO = arguments?.getParcelable<IparkCalculateDTO>("ipark_calculate")!!
        iParkCalcDTOresponse = iParkCalcDTO
        Timber.e("IParkCalcDTO = ${iParkCalcDTO.amount}${iParkCalcDTO.expiryDateTime}")

        // The screen opens straight on phase two.
        showPhase2()

        updateFee(iParkCalcDTOresponse!!)
        // The scanned calculation is shown first, and the five-minute staleness window starts from
        // this moment.
        startThreshold()

        // The surcharge is rounded half-up to cents, so 0.125 shows as 0.13.
        binding.poeTicketTotalSurchargeText.text = "includes $${iParkCalcDTO.surcharge?.setScale(2, RoundingMode.HALF_UP)} surcharge"

        lastBarcode = arguments?.getString("selected_barcode")!!

        binding.poeTicketNext.visibility = View.VISIBLE
        binding.poeTicketZoneNameSkip.text = iParkCalcDTO.zoneName

        // Pressing Done on the keyboard submits the code; returning false for other actions leaves
        // them to the default handling.
        binding.poeTicketPromoCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateCouponCodeApi()
                true
            } else {
                false
            }
        }
        discountedPrice = BigDecimal.ZERO
        // When the vehicle list arrives, the collector below selects the vehicle whose
        // registration matches the scan, and that selection triggers a recalculation.
        loadVehicleApi()
    }

    /**
     * Sets up observers for the fragment's ViewModel flows.
     */
    private fun observers() {
        // Each collector runs only while the view is at least STARTED, is cancelled when it drops
        // below that, and is restarted when it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.flowShowApiProgressDialog.collect {
                    if (it) showProgressDialog()
                    else hideProgressDialog()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are ignored. A match goes through updateSelectedVehicle, which
                // requests a new calculation for that vehicle.
                payTicketViewModel.flowLoadUsersVehicleSuccess.collect {
                    if (it != null) {
                        mVehicleList = it

                        // Registrations are compared ignoring case, and a vehicle with no
                        // registration never matches. When nothing matches, the scanned fee stays.
                        mVehicleList?.find { vehicle ->
                            vehicle.registration?.equals(iParkCalcDTOresponse!!.registration, ignoreCase = true) == true
                        }?.let { updateSelectedVehicle(it) }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.flowOnFailure.collect {
                    if (it != null) {
                        onFailure(it)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCalculatePoe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.flowValidateUserPromoSuccess.collect { iParkCalculate ->
                    if (iParkCalculate != null) {
                        Timber.e("Enter PromoCode ")

                        // The promo value is stored, and the fee label is redrawn from the scanned
                        // calculation.
                        discountedPrice = iParkCalculate.value
                        updateFee(iParkCalcDTOresponse!!)

                        // The field is disabled after a successful code, so no further code can be
                        // entered on this screen.
                        binding.poeTicketPromoCode.isEnabled = false
                        Toast.makeText(requireContext(), "Successfully applied", Toast.LENGTH_SHORT)
                            .show()

                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observePayPoe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCalculatePoeBarcode()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeTrackByZoneAndVehicle()
            }
        }
    }

    /**
     * Shows a failed call's error as an information dialog: its header as the title and its body,
     * when there is one, as the message.
     */
    private fun onFailure(error: UiEvent.ErrorDialog) {
        dialog(error.header, error.body)
    }

    /**
     * Sets up click listeners for various views in the UI.
     */
    fun onClicks() {

        binding.toolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Replaces the identical listener set in initData, so Done still triggers a single
        // validation.
        binding.poeTicketPromoCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateCouponCodeApi()
                true
            } else {
                false
            }
        }

        // Next only switches to phase two; it sends no request.
        binding.poeTicketNext.setOnClickListener {
            showPhase2()
        }

        // Payment is sent only after OK in this confirmation dialog; Cancel just closes it.
        binding.poeTicketCompleteButton.setOnClickListener {
            var dialog: MaterialDialog
            dialog = MaterialDialog(requireContext())
            dialog.title(R.string.payment)
            dialog.message(R.string.press_ok_to_confirm_paymment)
            dialog.positiveButton(R.string.action_ok) {
                payPOEapi()
            }
            dialog.negativeButton(R.string.cancel_action) { }
            dialog.show()
        }

        // This button is made visible by updateSelectedVehicle and hidden again when a stale fee
        // is recalculated.
        binding.poeTicketTrackMyStay.setOnClickListener {
            trackMyStayApi()
        }
    }

    /**
     * Shows the first phase of the pay process in the UI.
     */
    fun showPhase1() {
        binding.poePhase1Ll.visibility = View.VISIBLE
        binding.poePhase2Ll.visibility = View.GONE
    }

    /**
     * Shows the second phase of the pay process in the UI.
     */
    fun showPhase2() {
        binding.poePhase1Ll.visibility = View.GONE
        binding.poePhase2Ll.visibility = View.VISIBLE
    }

    /**
     * Starts a countdown timer for a threshold period.
     */
    fun startThreshold() {
        Timber.e("=====startThreshold=====")

        // Reset first, so the fee counts as fresh until this new timer ends.
        threshold = false

        // 300000 ms is five minutes; the one-second ticks do nothing, and only onFinish has an
        // effect.
        timer = object : CountDownTimer(300000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                threshold = true
                Timber.e("threshold TO %s", threshold)
            }
        }
        timer.start()
    }

    /**
     * Updates the fee information in the UI.
     * @param item IparkCalculateDTO object containing fee information
     */
    fun updateFee(item: IparkCalculateDTO) {
        // The amount is rounded half-up to cents, so 12.345 is shown as $12.35.
        binding.poeTicketFee.text = "$" + item.amount?.setScale(2, RoundingMode.HALF_UP)

        // String?.equals is false for a null registration, so a null still shows the label, with
        // empty text; only an empty string hides it.
        if (!item.registration.equals("", ignoreCase = true)) {
            binding.poeTicketRegHolderRegistrationIpark.visibility = View.VISIBLE
            binding.poeTicketRegHolderRegistrationIpark.text = item.registration
        } else {
            binding.poeTicketRegHolderRegistrationIpark.visibility = View.GONE
        }
    }

    /**
     * Updates the selected vehicle and initiates calculation.
     * @param vehicle Selected vehicle information
     */
    fun updateSelectedVehicle(vehicle: Vehicle?) {
        Timber.d("updateSelectedVehicle()")

        // Selecting the same vehicle again, compared with equals, returns early so no duplicate
        // calculation is sent.
        if (selectedVehicle != null && selectedVehicle == vehicle) {
            return
        }

        selectedVehicle = vehicle

        // The !! holds for any non-null argument because the field was just set; passing null
        // throws here.
        binding.poeTicketVehicle.text = selectedVehicle!!.registration?.uppercase() ?: ""

        binding.poeTicketTrackMyStay.visibility = View.VISIBLE
        calculatePOEapi()
    }

    private fun loadVehicleApi() {
        if(!Utils.isNetworkAvailable(requireContext())){
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        payTicketViewModel.onUsersVehicleFlowEvent()
    }

    private fun calculatePOEapi(){
        if(!Utils.isNetworkAvailable(requireContext())){
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        Timber.e("calculatePOEapi()")
        // Sends the zone of the scanned calculation and the selected vehicle's id; either may be
        // null.
        payTicketViewModel.onCalculatePoeFlowEvent(iParkCalcDTOresponse?.zoneId, selectedVehicle?.id)
    }

    private fun validateCouponCodeApi(){
        if(!Utils.isNetworkAvailable(requireContext())){
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        // The exit time is the scanned expiry parsed as UTC, and the entry time below is the
        // current moment in UTC, not the calculation's start time.
        val zoneId = iParkCalcDTOresponse?.zoneId?.toString()
        val exitDateTime = DateTime(Utils.stringToDateTimeUTC(iParkCalcDTOresponse?.expiryDateTime), DateTimeZone.UTC)

        Timber.e("exitDateTime: ${exitDateTime.toString(DateTimeFormat.forPattern(DATE_TIME_PATTERN_FULL))}")

        val entryDateTime = DateTime(DateTimeZone.UTC)

        Timber.e("UTILS ENTRY DATE = ${entryDateTime.toString(DateTimeFormat.forPattern(DATE_TIME_PATTERN_FULL))}")

        val promoCode = binding.poeTicketPromoCode.text.toString()
        payTicketViewModel.onPromoCodeEvent(promoCode, zoneId, entryDateTime.toString(DateTimeFormat.forPattern(DATE_TIME_PATTERN_NO_SECONDS)), exitDateTime.toString(
            DateTimeFormat.forPattern(DATE_TIME_PATTERN_NO_SECONDS)))
    }

    /**
     * Executes a payment process for POE.
     * Checks threshold condition and initiates payment based on user input.
     */
    fun payPOEapi() {
        if(!Utils.isNetworkAvailable(requireContext())){
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        // Once the five minutes have passed, the stale fee is not paid. The user is told to
        // recalculate from the last scanned barcode instead, and the flag is cleared once they
        // confirm.
        if (threshold) {
            Toast.makeText(requireContext(), "Please refresh the calculate", Toast.LENGTH_SHORT)
                .show()

            var dialog: MaterialDialog
            dialog = MaterialDialog(requireContext())
            dialog.title(R.string.fee_out_of_sync)
            dialog.message(R.string.press_ok_to_recalculate)
            dialog.positiveButton(R.string.action_ok) {
                threshold = false
                calculatePOEbarcodeApi(lastBarcode)
                binding.poeTicketTrackMyStay.visibility = View.GONE
            }
            dialog.show()
            return
        }
        // Pays for the scanned calculation as it stands; if there is no calculation, the request
        // argument is null.
        payTicketViewModel.onPayPoeFlowEvent(iParkCalcDTOresponse?.zoneId, iParkCalcDTOresponse?.let { generateTicketRequest(it) })
    }

    private fun calculatePOEbarcodeApi(lastBarcode: String){
        if(!Utils.isNetworkAvailable(requireContext())){
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        // Sends the original barcode again, so the fee is calculated afresh from the same ticket.
        payTicketViewModel.onCalculatePoeBarcodeFlowEvent(iParkCalcDTOresponse?.zoneId, lastBarcode)
    }

    private fun trackMyStayApi(){
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        // Uses the same zone and vehicle id as calculatePOEapi, so it needs a selected vehicle to
        // send a non-null id.
        payTicketViewModel.onTrackByZoneAndVehicleFlowEvent(iParkCalcDTOresponse?.zoneId, selectedVehicle?.id)
    }

    /**
     * Util method to create poe request
     * @param iparkCalculateDTO - IparkCalculateDTO
     * @return PoeRequest return poe request
     */
    private fun generateTicketRequest(iparkCalculateDTO: IparkCalculateDTO): PoeRequest {

        Timber.e("Body = ${iparkCalculateDTO.amount}")
        Timber.e("GENERATE ${DateTime().toDateTime()}")

        if (binding.poeTicketPromoCode.text.toString().length == 0) {
            binding.poeTicketPromoCode.setText("")
        }

        Timber.e("Body Entry${iparkCalculateDTO.startDateTime}")
        Timber.e("Body Entry${iparkCalculateDTO.expiryDateTime}")
        // The promo field's text is sent as it is, and it is empty when no code was entered.
        return PoeRequest(amount = iparkCalculateDTO.amount,
                             startDateTime = iparkCalculateDTO.startDateTime,
                             expiryDateTime = iparkCalculateDTO.expiryDateTime,
                             flag = iparkCalculateDTO.flag,
                             shopperAmount = iparkCalculateDTO.shopperAmount,
                             seq = iparkCalculateDTO.seq,
                             promocode = binding.poeTicketPromoCode.text.toString(),
                             ticketFee = iparkCalculateDTO.ticketFee,
                             surcharge = iparkCalculateDTO.surcharge,
                             )
    }

    /**
     * Get permission from the user for posting notifications.
     *
     * If the device's SDK version is Android 13 or higher, this method checks if
     * the app has been granted the `POST_NOTIFICATIONS` permission. If not, and no
     * rationale should be shown, it requests the permission from the user using the
     * [permissionLauncher] object.
     */
    fun notificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The launcher registered in onViewCreated is used: registering again once the
            // fragment is created throws.
            // The request is launched only when permission is missing and no rationale should be
            // shown. In every other case nothing is asked.
            if ((ContextCompat.checkSelfPermission(
                    requireActivity().applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED) && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancelling stops onFinish from setting threshold after the view is gone.
        timer.cancel()
    }
}
