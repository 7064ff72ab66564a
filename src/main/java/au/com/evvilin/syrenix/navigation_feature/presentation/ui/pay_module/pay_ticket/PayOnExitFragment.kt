package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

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
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentPayOnExitBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.PoeRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class PayOnExitFragment : Hilt_PayOnExitFragment() {

  /**
   * Binding
   */
  private var _binding: FragmentPayOnExitBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws
   * because _binding is null.
   */
  internal val binding get() = _binding!!
  /**
   * Both view models are scoped to the host activity, so their state outlives this fragment's
   * view.
   */
  internal val zonesViewModel: ZonesViewModel by activityViewModels()
  internal val payTicketViewModel: PayTicketViewModel by activityViewModels()
  internal var selectedVehicle: Vehicle? = null
  var mVehicleList: List<Vehicle>? = null
  private var discountedPrice: BigDecimal? = null
  var iParkCalcDTOresponse: IparkCalculateDTO? = null
  var timer: CountDownTimer? = null

  /**
   * True once the five-minute fee timer has finished.
   */
  var threshold = false
  private lateinit var selectedZoneResponse: FindZoneResponse
  private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
  private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
  private var barcodeScannerOpened = false

  /**
   * The full pattern, with milliseconds and offset, is used only for logging. Requests use the
   * pattern without seconds.
   */
  val DATE_TIME_PATTERN_FULL = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
  val DATE_TIME_PATTERN_NO_SECONDS = "yyyy-MM-dd'T'HH:mm"

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentPayOnExitBinding.inflate(inflater, container, false)
    val view = binding.root
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (activity as NavigationActivity?)?.hideNavigation()

    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext().applicationContext)
    // The permission result is ignored; the empty callback only satisfies the launcher contract.
    permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
    }

    val idToProcess = arguments?.getInt("id")?.toString() ?: "Aid"

    Timber.e("ID to search = $idToProcess")
    observers()
    initData()
    onClicks()
  } // end onViewCreated()

  private fun observers() {
    // Each collector gets its own launch because collecting suspends, so collectors in one block
    // would run one after another and only the first would ever run. repeatOnLifecycle cancels
    // them below STARTED and restarts them on return.
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectUsersVehicle(this@PayOnExitFragment)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeCalculatePoe()
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCalculatePoeBarcode(this@PayOnExitFragment)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        observePayForPoe()
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeTrackByZone()
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectFavoriteZones(this@PayOnExitFragment)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSaveFavouriteZone(this@PayOnExitFragment)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeDeleteFavouriteZone()
      }
    }
  }

  private fun initData() {

    // The caller must pass "find_zone_response"; without it this throws.
    selectedZoneResponse = arguments?.getParcelable<FindZoneResponse>("find_zone_response")!!
    // This runs before updateSelectedZone because barcode zones navigate away inside that call.
    zonesViewModel.setSelectedZoneResponse(selectedZoneResponse)
    updateSelectedZone(selectedZoneResponse)

    loadVehicleApi()
    // The discount is reset to zero each time the view is created.
    discountedPrice = BigDecimal.ZERO
    val navBackStackEntry = findNavController().currentBackStackEntry
    val savedStateHandle = navBackStackEntry?.savedStateHandle

    // The barcode screen returns its result through this entry's saved state. Tying the observer
    // to viewLifecycleOwner removes it in onDestroyView.
    savedStateHandle?.getLiveData<String>("selected_barcode")?.observe(viewLifecycleOwner) { barcode ->
      Timber.e("yayyyy barcode received == $barcode")
      lastBarcode = barcode
      calculatePOEbarcodeApi(barcode)
    }
    val json = JSONObject().apply {
      put("Zone Id", selectedZoneResponse.zone?.zoneId)
      put("Zone Type", selectedZoneResponse.zone?.carParkType?.name)
    }
    sendToMixpanel("Pay Screen", json)


  }

  /**
   * Reused when a barcode zone's fee is recalculated after the threshold expires.
   */
  private var lastBarcode: String? = null

  private fun onClicks() {
    binding.toolbarBack.setOnClickListener {
      findNavController().navigateUp()
    }

    binding.poeTicketPromoCode.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        validateCouponCodeApi()
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }

    binding.poeTicketScanBarcodeButton.setOnClickListener {
      findNavController().navigate(R.id.action_payOnExitFragment_to_barcodeFragment)
    }

    binding.poeTicketNext.setOnClickListener {
      showPhase2()
    }

    binding.poeTicketCompleteButton.setOnClickListener {
      MaterialDialog(requireContext()).show {
        title(R.string.payment)
        message(R.string.press_ok_to_confirm_paymment)
        // Payment is sent only after the user confirms.
        positiveButton(R.string.action_ok) { payPOEapi() }
        negativeButton(R.string.cancel_action) { it.dismiss() }
      }
    }


    binding.poeTicketAddToFavZone.setOnClickListener {
      addZoneAsFavorite(selectedZoneResponse)
    }


    binding.poeTicketRemoveFavZone.setOnClickListener {
      Timber.d("removeZoneToFav()")
      payTicketViewModel.onDeleteFavouriteZoneEvent(selectedZoneResponse.zone?.id)
    }

    binding.poeTicketTrackMyStay.setOnClickListener { trackMyStayApi() }
  }

  private fun loadVehicleApi() {
    if (!Utils.isNetworkAvailable(requireContext())) {
      dialog(
          title = getString(R.string.no_connectivity_title),
          msg = getString(R.string.no_connectivity_msg)
      )
      return
    }
    payTicketViewModel.onUsersVehicleFlowEvent()
  }

  private fun loadSavedFavoriteZones() {
    zonesViewModel.onGetFavoriteZonesEvent()
  }

  private fun calculatePOEapi() {
    if (!Utils.isNetworkAvailable(requireContext())) {
      dialog(
          title = getString(R.string.no_connectivity_title),
          msg = getString(R.string.no_connectivity_msg)
      )
      return
    }
    Timber.e("calculatePOEapi()")
    payTicketViewModel.onCalculatePoeFlowEvent(selectedZoneResponse.zone?.id, selectedVehicle?.id)
  }

  internal fun payPOEapi() {
    if (!Utils.isNetworkAvailable(requireContext())) {
      dialog(
          title = getString(R.string.no_connectivity_title),
          msg = getString(R.string.no_connectivity_msg)
      )
      return
    }
    // Set once five minutes have passed since startThreshold. It is cleared when the user
    // confirms the recalculation, so the stale fee is never paid.
    if (threshold) {
      Toast.makeText(requireContext(), "Please refresh the calculate", Toast.LENGTH_SHORT).show()
      MaterialDialog(requireContext())
          .show {
            title(R.string.fee_out_of_sync)
            message(R.string.press_ok_to_recalculate)
            positiveButton(R.string.action_ok) { // Calculate
                  threshold = false

                  // Barcode zones recalculate with the last scanned barcode and hide Track My
                  // Stay. Other zones recalculate by vehicle and show it.
                  if (selectedZoneResponse.zone?.allowIparkBarcode == true) {
                    calculatePOEbarcodeApi(lastBarcode)
                    binding.poeTicketTrackMyStay.visibility = View.GONE
                  } else {
                    calculatePOEapi()
                    binding.poeTicketTrackMyStay.visibility = View.VISIBLE
                  }

                } // end positiveButton(R.string.action_ok)
          }
      return
    }

    payTicketViewModel.onPayPoeFlowEvent(
        zoneId = selectedZoneResponse.zone?.id,
        poeRequest = iParkCalcDTOresponse?.let { generateTicketRequest(it) }
    )
  }


  private fun validateCouponCodeApi() {

    if (!Utils.isNetworkAvailable(requireContext())) {
      dialog(
          title = getString(R.string.no_connectivity_title),
          msg = getString(R.string.no_connectivity_msg)
      )
      return
    }

    // The expiry of the last calculation becomes the exit time, and the entry time is now in UTC.
    // Both are sent to minute precision, so seconds are cut rather than rounded: 10:15:59 is sent
    // as 10:15.
    val exitDateTime = Utils.stringToDateTimeUTC(iParkCalcDTOresponse?.expiryDateTime)
    val endTime = DateTime(exitDateTime, DateTimeZone.UTC)

    Timber.e("exitDateTime: " + endTime.toString(DateTimeFormat.forPattern(DATE_TIME_PATTERN_FULL)))
    val entryDate = DateTime(DateTimeZone.UTC)
    Timber.e(
        "UTILS ENTRY DATE = " + entryDate.toString(
            DateTimeFormat.forPattern(DATE_TIME_PATTERN_FULL)
        )
    )

    payTicketViewModel.onPromoCodeEvent(
        promoCode = binding.poeTicketPromoCode.text.toString(),
        zoneId = selectedZoneResponse.zone?.id.toString(),
        entryDateTime = entryDate.toString(
            DateTimeFormat.forPattern(DATE_TIME_PATTERN_NO_SECONDS)
        ),
        exitDateTime = endTime.toString(
            DateTimeFormat.forPattern(DATE_TIME_PATTERN_NO_SECONDS)
        )
    )
  }

  private fun trackMyStayApi() {
    if (!Utils.isNetworkAvailable(requireContext())) {
      dialog(
          title = getString(R.string.no_connectivity_title),
          msg = getString(R.string.no_connectivity_msg)
      )
      return
    }
    payTicketViewModel.onTrackByZoneAndVehicleFlowEvent(selectedZoneResponse.zone?.id, selectedVehicle?.id)
  }


  private fun calculatePOEbarcodeApi(barcode: String?) {
    if (!Utils.isNetworkAvailable(requireContext())) {
      dialog(
          title = getString(R.string.no_connectivity_title),
          msg = getString(R.string.no_connectivity_msg)
      )
      return
    }
    payTicketViewModel.onCalculatePoeBarcodeFlowEvent(selectedZoneResponse.zone?.id, barcode)
  }

  private fun updateSelectedZone(selectedZone: FindZoneResponse) {
    Timber.e("===updateSelectedZone=== $selectedZone")
    if (selectedZone.zone?.allowIparkBarcode == true) {
      binding.poeTicketVehicle.visibility = View.GONE
      binding.poeTicketScanBarcodeButton.visibility = View.VISIBLE
      binding.poeTicketZone.text = selectedZone.zone?.zoneId ?: ""
      loadSavedFavoriteZones()
      binding.poeTicketFee.text = "$0.00"
      // Barcode zones go straight to the scanner the first time, and the fee stays at $0.00 until
      // a calculation arrives.
      if (!barcodeScannerOpened) {
        barcodeScannerOpened = true
        findNavController().navigate(R.id.action_payOnExitFragment_to_barcodeFragment)
      }
    } else {
      binding.poeTicketVehicle.visibility = View.VISIBLE
      binding.poeTicketScanBarcodeButton.visibility = View.GONE
      binding.poeTicketZone.text = selectedZone.zone?.zoneId ?: ""
      binding.poeTicketFee.text = "$0.00"
    }
  }


  internal fun updateSelectedVehicle(vehicle: Vehicle?) {
    Timber.d("updateSelectedVehicle()")
    // Choosing the same vehicle again skips recalculation. The vehicle must not be null, or the !!
    // below throws.
    if (selectedVehicle != null && selectedVehicle == vehicle) {
      return
    }
    selectedVehicle = vehicle
    binding.poeTicketVehicle.text = selectedVehicle!!.registration?.uppercase(Locale.getDefault()) ?: ""
    binding.poeTicketTrackMyStay.visibility = View.VISIBLE
    calculatePOEapi()
  }

  internal fun updateFee(iParkCalcDTO: IparkCalculateDTO) {
    // Rounds half up to two places, so 4.125 shows as $4.13. A null amount prints as "$null".
    binding.poeTicketFee.text = "$${iParkCalcDTO.amount?.setScale(2, RoundingMode.HALF_UP)}"
    // Only an empty registration hides the holder. A null registration is not equal to "", so the
    // holder is shown.
    if (!iParkCalcDTO.registration.equals("", true)) {
      binding.poeTicketRegistrationIparkHolder.visibility = View.VISIBLE
      binding.poeTicketRegHolderRegistrationIpark.text = iParkCalcDTO.registration
    } else {
      binding.poeTicketRegistrationIparkHolder.visibility = View.GONE
    }
  }


  internal fun startThreshold() {
    Timber.e("=====startThreshold=====")
    threshold = false

    // After five minutes the calculated fee is considered out of sync
    timer = object : CountDownTimer(300000L, 1000) {
      override fun onTick(millisUntilFinished: Long) {}

      override fun onFinish() {
        threshold = true
        Timber.e("threshold TO %s", threshold)
      }
    }
    timer?.start()
  }

  internal fun showPhase1() {
    binding.poePhase1Ll.visibility = View.VISIBLE
    binding.poePhase2Ll.visibility = View.GONE
  }

  internal fun showPhase2() {
    binding.poePhase1Ll.visibility = View.GONE
    binding.poePhase2Ll.visibility = View.VISIBLE
  }

  private fun generateTicketRequest(iparkCalculateDTO: IparkCalculateDTO): PoeRequest {
    Timber.e("GENERATE ${DateTime().toDateTime()}")

    if (binding.poeTicketPromoCode.text.toString().isEmpty()) {
      binding.poeTicketPromoCode.setText("")
    }
    Timber.e("iparkCalculateDTO Entry${iparkCalculateDTO.startDateTime}")
    Timber.e("iparkCalculateDTO Entry${iparkCalculateDTO.expiryDateTime}")
    // Arguments are positional and must follow PoeRequest's constructor order. The promo code is
    // read from the field at pay time, not when it was validated.
    return PoeRequest(
        iparkCalculateDTO.amount,
        iparkCalculateDTO.startDateTime,
        iparkCalculateDTO.expiryDateTime,
        iparkCalculateDTO.flag,
        iparkCalculateDTO.shopperAmount,
        iparkCalculateDTO.seq,
        binding.poeTicketPromoCode.text.toString(),
        iparkCalculateDTO.ticketFee,
        iparkCalculateDTO.surcharge
    )
  }

  private fun addZoneAsFavorite(selectedZone: FindZoneResponse) {
    Timber.d("addZoneToFav()")
    // Each name takes the zone field of the same name; the row's id is the zone's id.
    payTicketViewModel.onSaveFavouriteZoneEvent(
        EntityCacheZone(
            id = selectedZone.zone?.id,
            zoneId = selectedZone.zone?.zoneId,
            zoneReference = selectedZone.zone?.zoneReference,
            streetName = selectedZone.zone?.streetName,
            carparkImage = selectedZone.zone?.carparkImage
        )
    )
  }


  internal fun notificationPermission() {
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
    // request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      // The launcher registered in onViewCreated is used: registering again once the fragment is
      // created throws.
      val isNotificationAllowed = ContextCompat.checkSelfPermission(
          requireActivity().applicationContext,
          Manifest.permission.POST_NOTIFICATIONS
      ) == PackageManager.PERMISSION_GRANTED

      // Requests only when the permission is not granted and no rationale is due. That is the case
      // before the first request and after a permanent denial.
      if (!(isNotificationAllowed || shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS))) {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.POST_NOTIFICATIONS,
            )
        )
      }
    }
  }

  /**
   * Clean up
   */
  override fun onDestroyView() {
    super.onDestroyView()
    // The fragment can outlive its view, so the binding is dropped to release the view hierarchy.
    _binding = null
  }
}
