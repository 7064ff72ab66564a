/*
 * Runs the screen where a user books a parking reservation for one zone: pick entry and exit
 * times, get a fee, optionally apply a promo code, choose a vehicle, confirm, and pay through an
 * embedded web page. Shared ViewModels are observed in observers(); their results fill the fee,
 * vehicle and favourite-zone views and move the screen between a selection phase and a
 * confirmation phase. The stage number stored in PayBookingViewModel (1 = selection, 2 =
 * confirmation) is what onResume and the back button read to restore or step back a phase. A
 * successful reservation schedules an AlarmManager reminder before its end date and navigates to
 * the current-reservation screen, either straight away or only after the payment page reports
 * success.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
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
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationFeeDTO
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.databinding.FragmentPayBookingBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.ReservationRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.services.TimerExpiredReceiver
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager

import com.afollestad.materialdialogs.MaterialDialog
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * Keeps the user's picks (dates, fee parts, vehicle, zone) in fields so that the fee call, the
 * confirm step and the reservation request can all read them later; the three ViewModels are
 * activity-scoped, so their state, including the reservation stage, outlives this fragment's view.
 */
@AndroidEntryPoint
class PayBookingFragment : Hilt_PayBookingFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window, which is why every collector below runs on viewLifecycleOwner.
     */
    private var _binding: FragmentPayBookingBinding? = null
    internal val binding: FragmentPayBookingBinding get() = _binding!!
    /**
     * Scoped to the activity, so other fragments using the same ViewModel see the same promo-code,
     * vehicle and favourite-zone flows.
     */
    internal val payTicketViewModel: PayTicketViewModel by activityViewModels()
    internal val payBookingViewModel: PayBookingViewModel by activityViewModels()
    internal val zonesViewModel: ZonesViewModel by activityViewModels()

    /**
     * Read from the profile in initData; its membershipId goes with the fee request and may be
     * null.
     */
    private var mCustomer: Customer? = null
    /**
     * Wall-clock times chosen in the pickers, held as instants in the device's zone; the API
     * methods reinterpret their clock fields in the organisation's zone, so both must be non-null
     * before any fee, promo or reservation call.
     */
    private var mDateFrom: Date? = null
    private var mDateTo: Date? = null
    /**
     * These four values are copied from the fee response (or reset to zero when a new entry time
     * is picked) and sent back unchanged in ReservationRequest.
     */
    internal var specialFeeId: Long? = null
    internal var groupId: Long? = null
    internal var ticketFee: BigDecimal? = null
    internal var surcharge: BigDecimal? = null
    internal var discountedPrice: BigDecimal? = null
    /**
     * Kept so onDestroyView can dismiss the indefinite payment-failure snackbar, which would
     * otherwise stay on screen.
     */
    private var snack: Snackbar? = null
    internal var mVehicleList: List<Vehicle>? = null
    internal var selectedVehicle: Vehicle? = null
    /**
     * Set from the add-reservation response and used later for the alarm, the receipt email and
     * navigation once the payment page finishes.
     */
    internal var activeReservation: ReservationResponseDTO? = null
    /**
     * Comes from the "find_zone_response" argument in initData; reading it before initData throws
     * because it is lateinit.
     */
    private lateinit var selectedZone: FindZoneResponse
    /**
     * Latest fee response; onResume uses it to rebuild the confirmation phase when the stage is 2.
     */
    internal var reservationFee: ReservationFeeDTO? = null
    /**
     * Twelve-hour display format used for the picker fields and the confirmation summary, in the
     * device's default zone.
     */
    private var myDateFormat: SimpleDateFormat? = null
    /**
     * These two UTC formats appear only in the exit-date log lines.
     */
    private var dateFormat: SimpleDateFormat? = null
    private var timeFormat: SimpleDateFormat? = null
    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the fragment is created; the result is ignored, so nothing reruns when the settings page
     * closes.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the root view to the container
        // itself.
        _binding = FragmentPayBookingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * observers() runs before initData() so the collectors are in place when initData triggers the
     * vehicle and favourite-zone requests, and onClicks() comes last because its listeners read
     * selectedZone, which initData sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as NavigationActivity?)?.hideNavigation()
        observers()
        initData()
        onClicks()
    }

    /**
     * Restores the phase from the stored stage: 1 shows selection; 2 rebuilds the confirmation
     * view from reservationFee when one is held, otherwise falls back to selection; any other
     * stage, including null, leaves the view as it is.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("=======OnResume======")
        Timber.e("payBookingViewModel = " + payBookingViewModel.reservationStage)
        if (payBookingViewModel.reservationStage == 1) {
            selectionPhase()
        } else if (payBookingViewModel.reservationStage != null && payBookingViewModel.reservationStage == 2) {
            Timber.e("reservationFee = $reservationFee")
            if (reservationFee != null) {
                confirmationPhase()
                specialFeeId = reservationFee!!.specialFeeId
                ticketFee = reservationFee!!.ticketFee
                surcharge = reservationFee!!.surcharge
                groupId = reservationFee!!.groupId
                // Shows ticket fee plus surcharge rounded half-up to cents, e.g. 12.345 + 1.5 =
                // 13.845 shows "$ 13.85"; if ticketFee is null the safe calls yield null and the
                // text reads "$ null".
                binding.newBookingFee.text =
                    "$ " + reservationFee!!.ticketFee?.add(reservationFee!!.surcharge)
                        ?.setScale(2, RoundingMode.HALF_UP)

                // The purchase button only comes back for a positive fee; a zero fee leaves it as
                // it was.
                if (reservationFee!!.ticketFee!!.compareTo(ZERO) > 0) {
                    binding.purchaseTicketNextButton.visibility = View.VISIBLE
                }
                binding.newBookingPromoCodeHolder.visibility = View.VISIBLE
                binding.newBookingPromoCodeAwardedTv.visibility = View.VISIBLE
                // With a single vehicle it is chosen automatically so the user can confirm without
                // opening the vehicle picker.
                if (mVehicleList!!.size == 1) {
                    selectedVehicle = mVehicleList!![0]
                }
                // Refills the confirmation summary from the current dates and fee, then the next
                // line shows the confirm button that reservationFee() hid.
                reservationFee()
                binding.newBookingConfirmButton.visibility = View.VISIBLE
            } else {
                selectionPhase()
            }
        }

    }

    /**
     * Each collector runs inside repeatOnLifecycle(STARTED), so it is cancelled when the view
     * stops and restarted, re-collecting from the flow's current state, when it starts again;
     * binding is therefore only touched while the view exists.
     */
    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payBookingViewModel.loading.collect {
                    if (it) binding.progressBar.visibility =
                        View.VISIBLE else binding.progressBar.visibility = View.GONE

                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The receipt flow only informs the user; no state changes on success or error.
                payBookingViewModel.reservationReceiptResponse.collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            Timber.d("=======Resource.Success NavZoneActivity=====")
                            Toast.makeText(
                                this@PayBookingFragment.requireContext(),
                                "Reservation receipt sent to your email",
                                Toast.LENGTH_LONG
                            ).show()
                            Timber.d("Email Sent to User!")
                        }
                        is Resource.Error -> {
                            Timber.e("Reservation receipt not sent.")
                        }
                        Resource.Loading -> {
                            Timber.d("Resource.Loading")
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Handles the result of addReservationApi: stores the reservation, then either
                // opens the payment page or goes straight to alarm scheduling and navigation.
                payBookingViewModel.addReservationResponse.collect { resource ->
                    when (resource) {
                        Resource.Loading -> Timber.d("Resource.Loading")
                        is Resource.Success -> {
                            Timber.d("=======Resource.Success NavZoneActivity=====")
                            Toast.makeText(
                                this@PayBookingFragment.requireContext(),
                                "Reservation Success.",
                                Toast.LENGTH_LONG
                            ).show()
                            Timber.d("Reservation Success!")
                            navigationViewModel.updateReservationExistence(true)
                            activeReservation = resource.data
                            // A payment URL means payment is still owed, so the collector stops
                            // here; the alarm, receipt email and navigation then happen in the
                            // WebViewClient once the page URL contains "success".
                            if (resource.data?.url != null) {
                                binding.newBookingWebViewLayout.visibility = View.VISIBLE
                                binding.newBookingWebView.loadUrl(resource.data.url!!)
                                return@collect
                            }
                            // With the exact-alarm permission already held the alarm is set
                            // directly; otherwise alarmPermissionCheck decides, which on versions
                            // before Android 12 sets it anyway and on later versions may open the
                            // settings page.
                            if (ContextCompat.checkSelfPermission(
                                    requireContext(),
                                    Manifest.permission.SCHEDULE_EXACT_ALARM
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                activeReservation?.let { setAlarm(it) }
                            } else {
                                alarmPermissionCheck(activeReservation)
                            }
                            // Navigation runs right after the alarm step, without waiting for the
                            // settings page to return.
                            gotoCurrentReservationOrBooking(activeReservation!!)
                        }
                        is Resource.Error -> {
                            Timber.e("Reservation Failed.")
                            dialog(getString(R.string.error), "Reservation Failed!")
                        }
                        else -> {}
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A fee result fills the fee fields and the displayed price; the same four values
                // later go back in the reservation request.
                payBookingViewModel.reservationFeeResponse.collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            Timber.d("=======Resource.Success NavZoneActivity=====")
                            reservationFee = resource.data
                            specialFeeId = resource.data!!.specialFeeId
                            ticketFee = resource.data.ticketFee
                            surcharge = resource.data.surcharge
                            groupId = resource.data.groupId

                            // Same rounding as onResume: ticketFee + surcharge, scaled to two
                            // decimals half-up, e.g. 7.50 + 0.375 = 7.875 shows "$ 7.88".
                            binding.newBookingFee.text =
                                "$ " + resource.data.ticketFee!!.add(resource.data.surcharge)
                                    .setScale(
                                        2,
                                        RoundingMode.HALF_UP
                                    )
                            // A zero fee keeps the purchase button hidden, so a free booking
                            // cannot go on from here unless a promo path shows it.
                            if (resource.data.ticketFee.compareTo(ZERO) > 0) {
                                binding.purchaseTicketNextButton.visibility = View.VISIBLE
                            }
                            binding.newBookingPromoCodeHolder.visibility = View.VISIBLE

                        }
                        is Resource.Error -> {
                            Timber.e("Reservation Fee Error.")
                            Toast.makeText(
                                requireContext(),
                                "Reservation Fee Error",
                                Toast.LENGTH_LONG
                            ).show()
                            // On a fee error all time, promo, fee and purchase views are made
                            // visible so the user can change the input and retry.
                            hideOrShowTimeAndPromoCode()
                        }
                        Resource.Loading ->
                            Timber.d("Resource.Loading")
                        else -> {}
                    }
                }
            }
        }
        // Promo-code, vehicle and favourite-zone save/delete results are handled by helper
        // observer classes that receive this fragment and act on its internal fields and views.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PayBookingFragmentPromoCodeObserver(this@PayBookingFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                PayBookingFragmentUsersVehicleObserver(this@PayBookingFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A non-null favourite for this zone shows the remove button; null shows the add
                // button, so exactly one of the two is visible.
                zonesViewModel.favoriteZone.collect { alreadyFavoriteZone ->
                    if (alreadyFavoriteZone != null) {
                        binding.newBookingTicketRemoveFavZone.visibility = View.VISIBLE
                        binding.newBookingTicketAddToFavZone.visibility = View.GONE
                    } else {
                        binding.newBookingTicketRemoveFavZone.visibility = View.GONE
                        binding.newBookingTicketAddToFavZone.visibility = View.VISIBLE
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                SaveFavouriteZoneObserver(this@PayBookingFragment).observe()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                DeleteFavouriteZoneObserver(this@PayBookingFragment).observe()
            }
        }
    }

    /**
     * Reads the profile and zone, shows the selection phase, requests the user's vehicles, builds
     * the formats and wires the promo field and payment WebView, then sets the start state of the
     * selection views.
     */
    private fun initData() {
        mCustomer = navigationViewModel.getProfile?.customer
        // The fragment cannot run without this argument; a missing one fails here with a
        // NullPointerException.
        selectedZone = arguments?.getParcelable<FindZoneResponse>("find_zone_response")!!
        Timber.e("selected zone ${selectedZone.zone}")
        selectionPhase()
        //get user vehicles
        loadVehicleApi()
        // Pattern without a zone set, so it formats in the device's default zone, matching the
        // pickers.
        myDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a")
        dateFormat = SimpleDateFormat("yyyy-MM-dd")
        dateFormat!!.timeZone = TimeZone.getTimeZone("UTC")
        timeFormat = SimpleDateFormat("HH:mm")
        timeFormat!!.timeZone = TimeZone.getTimeZone("UTC")
        mCustomer = navigationViewModel.getProfile?.customer
        // Pressing Done on the keyboard runs the same promo validation as the validate button,
        // after a connectivity check; returning true consumes the action so the keyboard's default
        // handling does not run.
        binding.newBookingPromoCode.setOnEditorActionListener(OnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!Utils.isNetworkAvailable(requireContext())) {
                    val title = getString(R.string.no_connectivity_title)
                    val msg = getString(R.string.no_connectivity_msg)
                    dialog(title, msg)
                    return@OnEditorActionListener true
                }
                validatePromoCodeApi()
                return@OnEditorActionListener true
            }
            false
        })
        // Clearing the promo field asks for the fee again without a promo so the plain price comes
        // back; it needs both dates set, because calculateReservationFeeApi reads them with !!.
        binding.newBookingPromoCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isEmpty()) {
                    calculateReservationFeeApi()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
        // Starts at zero; this fragment does not change it further.
        discountedPrice = ZERO
        binding.newBookingWebView.webChromeClient = WebChromeClient()
        // The payment page's result is read from the URL of each finished page: a URL containing
        // "success" completes the booking, one containing "failure" shows a snackbar, and any
        // other page is left alone.
        binding.newBookingWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Timber.d("Url is $url")
                if (url.contains("success")) {
                    Toast.makeText(
                        this@PayBookingFragment.requireContext(),
                        getString(R.string.you_successfully_bought_reservation_ticket),
                        Toast.LENGTH_LONG
                    ).show()
                    binding.newBookingWebViewLayout.visibility = View.GONE
                    // This mirrors the non-payment path: alarm (or permission request), receipt
                    // email, then navigation to the reservation.
                    alarmPermissionCheck(activeReservation)
                    emailReservationReceiptApi()
                    gotoCurrentReservationOrBooking(activeReservation!!)
                } else if (url.contains("failure")) {
                    Timber.d("failure on purchasing ticket to PXPAY 2")
                    snack = Snackbar.make(
                        view,
                        getString(R.string.failure_on_paying),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // The snackbar is indefinite; its action hides the payment page so the user is
                    // back on the confirmation view.
                    snack?.setAction(R.string.action_yes) { binding.newBookingWebViewLayout.visibility = View.GONE }
                    snack?.show()
                }
            }
        }
        // JavaScript is switched on for the payment page loaded from the reservation response.
        binding.newBookingWebView.settings.javaScriptEnabled = true
        // initial state of the selection fields
        binding.newBookingTicketTimeStart.visibility = View.VISIBLE
        // Only the entry field is visible at first; the exit field appears after an entry time is
        // picked, and promo, fee and purchase appear after an exit time.
        binding.newBookingTicketTimeStart.text = ""
        binding.newBookingTicketTimeEnd.visibility = View.GONE
        binding.newBookingTicketTimeEnd.text = ""
        binding.newBookingPromoCode.visibility = View.GONE
        binding.newBookingFeeAmountText.visibility = View.GONE
        binding.newBookingFee.visibility = View.GONE
        binding.newBookingFeeAmountText.visibility = View.GONE
        binding.purchaseTicketNextButton.visibility = View.GONE
        // Shows the zone code and asks whether this zone is already a favourite, which drives the
        // add/remove buttons through the favoriteZone collector.
        selectedZone.let {
            val streetSelected = it.zone
            streetSelected?.let { zone ->
                Timber.e("*******LOAD SELECTED ZONE********" + zone.zoneId)
                binding.newBookingTicketZone.text= zone.zoneId
                loadSavedFavoriteZones(zone.id)
            }
        }
    }

    /**
     * Click handlers: back steps through the stages, the two time fields open pickers, and
     * purchase, confirm and favourite buttons act on the current selection.
     */
    private fun onClicks() {
        // From stage 2 back returns to selection and stores stage 1; from stage 1 it leaves the
        // screen; with no stored stage it does nothing.
        binding.toolbarBack.setOnClickListener {
            if (payBookingViewModel.reservationStage == 2) {
                selectionPhase()
                payBookingViewModel.saveReservationStage(1)
            } else if (payBookingViewModel.reservationStage != null && payBookingViewModel.reservationStage == 1) {
                Timber.e("reservationFee = $reservationFee")
                findNavController().navigateUp()
            }
        }
        binding.newBookingTicketTimeStart.setOnClickListener {start()}
        binding.newBookingTicketTimeEnd.setOnClickListener {end()}
        binding.newBookingValidatePromoCodeButton.setOnClickListener {validatePromoCodeApi()}
        // Each guard silently ignores the tap unless the zone text, both date texts and both Date
        // fields are set.
        binding.purchaseTicketNextButton.setOnClickListener {
            if (binding.newBookingTicketZone.text.toString()=="") {
                return@setOnClickListener
            }
            if (binding.newBookingTicketTimeStart.text.toString() == "" || mDateFrom == null) {
                return@setOnClickListener
            }
            if (binding.newBookingTicketTimeEnd.text.toString() == "" || mDateTo == null) {
                return@setOnClickListener
            }
            // Fills the confirmation summary and hides the confirm button; the lines below show it
            // again only when a vehicle is known.
            reservationFee()
            if (mVehicleList?.size == 1) {
                selectedVehicle = mVehicleList!![0]
            }
            if (selectedVehicle != null) binding.newBookingConfirmButton.visibility = View.VISIBLE
            // Stage 2 is stored before switching the view so onResume can restore the confirmation
            // phase after the fragment is paused.
            payBookingViewModel.saveReservationStage(2)
            confirmationPhase()
        }
        binding.newBookingConfirmButton.setOnClickListener { confirm() }
        // Saves the zone into the local favourite cache; the result arrives through
        // SaveFavouriteZoneObserver.
        binding.newBookingTicketAddToFavZone.setOnClickListener {
            Timber.d("addZoneToFav()")
            payTicketViewModel.onSaveFavouriteZoneEvent(
                EntityCacheZone(
                    selectedZone.zone?.id ?: null,
                    selectedZone.zone?.zoneId ?: null,
                    selectedZone.zone?.zoneReference ?: null,
                    selectedZone.zone?.streetName ?: null,
                    selectedZone.zone?.carparkImage ?: null
                )
            )
        }
        // The delete result arrives through DeleteFavouriteZoneObserver.
        binding.newBookingTicketRemoveFavZone.setOnClickListener {
            Timber.d("removeZoneToFav()")
            payTicketViewModel.onDeleteFavouriteZoneEvent(selectedZone.zone?.id)
        }
    }

    /**
     * Called by the vehicle observer; choosing the vehicle already selected returns early,
     * otherwise the registration is shown upper-cased and the confirm button is shown.
     */
    internal fun updateSelectedVehicle(vehicle: Vehicle?) {
        Timber.d("updateSelectedVehicle()")
        selectedVehicle?.let {
            if (selectedVehicle == vehicle) return
        }
        selectedVehicle = vehicle
        binding.newBookingTicketSelectVehicle.text=
            selectedVehicle!!.registration?.uppercase(Locale.ROOT) ?: ""
        binding.newBookingConfirmButton.visibility = View.VISIBLE
    }

    /**
     * A null zone id skips the lookup, so both favourite buttons stay as the layout left them.
     */
    private fun loadSavedFavoriteZones(zoneId: Long?) {
        zoneId?.let { zonesViewModel.onGetFavoriteZonesByZoneIdEvent(it) }

    }

    /**
     * Checks in order: zone, entry time, exit time, non-empty promo code, network; the first
     * failing check shows a message and stops, and only when all pass is the promo request sent.
     */
    private fun validatePromoCodeApi() {
        if (binding.newBookingTicketZone.text.toString()=="") {
            Toast.makeText(requireContext(), "Please select a Zone Location", Toast.LENGTH_LONG).show()
            return
        }
        if (binding.newBookingTicketTimeStart.text.toString()=="" || mDateFrom == null) {
            Toast.makeText(requireActivity(), "Please select a entry time", Toast.LENGTH_LONG).show()
            return
        }
        if (binding.newBookingTicketTimeEnd.text.toString()=="" || mDateTo == null) {
            Toast.makeText(requireActivity(), "Please select a exit time", Toast.LENGTH_LONG).show()
            return
        }
        if (binding.newBookingPromoCode.text.toString().isEmpty()) {
            Toast.makeText(requireActivity(), "Please enter a promo code", Toast.LENGTH_LONG).show()
            return
        }
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }
        couponCodeApi()
    }

    /**
     * Sends the promo code with the zone id and the entry and exit times converted to UTC in the
     * organisation's zone; the result comes back through the promo-code observer.
     */
    private fun couponCodeApi() {
        val organisation = selectedZone.zone?.organisation
        val orgTimeZone = organisation?.timezone ?: ""
        // An organisation without a timezone passes an empty ID here.
        val dateTimezoneFound = DateTimeZone.forID(orgTimeZone)
        Timber.e("mDateFrom = $mDateFrom")
        val dateTimeEntry = mDateFrom!!.time
        // LocalDateTime takes the picked clock fields in the device's zone and toDateTime reads
        // those same fields in the organisation's zone, e.g. 10:00 picked on a UTC device becomes
        // 10:00 in a zone ten hours ahead, which the next step writes as 00:00 UTC.
        val dateTimeEntryConvertedToFixedUTC =
            LocalDateTime(dateTimeEntry).toDateTime(dateTimezoneFound)
        Timber.e("mDateFrom Same Time but diff Time Zone = $dateTimeEntryConvertedToFixedUTC")
        val dateTimeEntryToUTC =
            DateTime(dateTimeEntryConvertedToFixedUTC, DateTimeZone.UTC)
        Timber.e("dateTimeEntryToUTC = $dateTimeEntryToUTC")
        Timber.e("mDateTo = $mDateTo")
        val dateTimeExit = mDateTo!!.time
        val dateTimeExitConvertedToFixedUTC =
            LocalDateTime(dateTimeExit).toDateTime(dateTimezoneFound)
        Timber.e("mDateTo Same Time but diff Time Zone = $dateTimeExitConvertedToFixedUTC")
        val dateTimeExitToUTC =
            DateTime(dateTimeExitConvertedToFixedUTC, DateTimeZone.UTC)
        Timber.e("dateTimeExitToUTC: $dateTimeExitToUTC")
        val timeDateManager = TimeDateManager()
        // The promo code text sent to the server, taken as typed.
        val json = binding.newBookingPromoCode.text.toString()
        payTicketViewModel.onPromoCodeEvent(
            json,
            selectedZone.zone?.id.toString(),
            timeDateManager.getDateAndTimeNoConversion(dateTimeEntryToUTC),
            timeDateManager.getDateAndTimeNoConversion(dateTimeExitToUTC)
        )
    }

    /**
     * Requests a fee for the chosen window; the server gets dates as yyyy-MM-dd and times as
     * HH:mm, both printed from the UTC instants, so an entry of 09:30 in a zone ten hours ahead
     * goes as the previous day at 23:30.
     */
    private fun calculateReservationFeeApi() {
        val organisation = selectedZone.zone?.organisation
        // Needs the zone's organisation; unlike couponCodeApi there is no empty-ID fallback here.
        val timezoneFound = DateTimeZone.forID(organisation!!.timezone)
        Timber.e("mDateFrom = $mDateFrom")
        val dateTimeEntry = mDateFrom!!.time
        val dateTimeEntryConvertedToFixedUTC = LocalDateTime(dateTimeEntry).toDateTime(timezoneFound)
        Timber.e("mDateFrom Same Time but diff Time Zone = $dateTimeEntryConvertedToFixedUTC")
        val dateTimeEntryToUTC = DateTime(dateTimeEntryConvertedToFixedUTC, DateTimeZone.UTC)
        Timber.e("dateTimeEntryToUTC = $dateTimeEntryToUTC")
        Timber.e("mDateTo = $mDateTo")
        val dateTimeExit = mDateTo!!.time
        val dateTimeExitConvertedToFixedUTC = LocalDateTime(dateTimeExit).toDateTime(timezoneFound)
        Timber.e("mDateTo Same Time but diff Time Zone = " + dateTimeExitConvertedToFixedUTC)
        val dateTimeExitToUTC = DateTime(dateTimeExitConvertedToFixedUTC, DateTimeZone.UTC)
        Timber.e("dateTimeExitToUTC: $dateTimeExitToUTC")
        val dateTimeFormatterCache = DateTimeFormat.forPattern("yyyy-MM-dd")
        val dateTimeFormatterTime = DateTimeFormat.forPattern("HH:mm")

        // The fee result arrives through reservationFeeResponse and fills the fee fields.
        payBookingViewModel.onReservationFeeEvent(
            selectedZone.zone?.id.toString(),
            dateTimeFormatterCache.print(dateTimeEntryToUTC),
            dateTimeFormatterTime.print(dateTimeEntryToUTC),
            dateTimeFormatterCache.print(dateTimeExitToUTC),
            dateTimeFormatterTime.print(dateTimeExitToUTC),
            mCustomer?.membershipId
        )
    }

    /**
     * Asks for the receipt of the stored reservation to be emailed; offline it shows the
     * connectivity dialog and sends nothing.
     */
    private fun emailReservationReceiptApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }
        payBookingViewModel.onReservationReceiptEvent(activeReservation?.id)
    }

    /**
     * Builds and sends the reservation; entry and exit go as ISO strings of the UTC instants,
     * converted the same way as in the fee call.
     */
    private fun addReservationApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }
        val organisation = selectedZone.zone?.organisation
        val timezoneFound = DateTimeZone.forID(organisation!!.timezone)
        Timber.e("mDateFrom = $mDateFrom")
        val dateTimeEntry = mDateFrom!!.time
        val dateTimeEntryConvertedToFixedUTC = LocalDateTime(dateTimeEntry).toDateTime(timezoneFound)
        Timber.e("mDateFrom Same Time but diff Time Zone = $dateTimeEntryConvertedToFixedUTC")
        val dateTimeEntryToUTC = DateTime(dateTimeEntryConvertedToFixedUTC, DateTimeZone.UTC)
        Timber.e("dateTimeEntryToUTC = $dateTimeEntryToUTC")
        Timber.e("mDateTo = $mDateTo")
        val dateTimeExit = mDateTo!!.time
        val dateTimeExitConvertedToFixedUTC = LocalDateTime(dateTimeExit).toDateTime(timezoneFound)
        Timber.e("mDateTo Same Time but diff Time Zone = " + dateTimeExitConvertedToFixedUTC)
        val dateTimeExitToUTC = DateTime(dateTimeExitConvertedToFixedUTC, DateTimeZone.UTC)
        Timber.e("dateTimeExitToUTC: $dateTimeExitToUTC")
        // Uses whichever promo field is filled: if the first is empty the second is sent, if only
        // the second is empty the first is sent, and if both are filled an empty code is sent;
        // both empty also gives an empty code.
        val promoCode =
            when {
                binding.newBookingPromoCode.text.toString().isEmpty() -> {
                    binding.newBookingPromoCode2.text.toString()
                }
                binding.newBookingPromoCode2.text.toString().isEmpty() -> {
                    binding.newBookingPromoCode.text.toString()
                }
                else -> ""
            }
        // The fee parts are the ones last received, so they must belong to the same dates; picking
        // a new entry time resets them to zero.
        payBookingViewModel.onAddReservationEvent(
            ReservationRequest(
                dateTimeEntryToUTC.toString(),
                dateTimeExitToUTC.toString(),
                selectedZone.zone?.id,
                selectedVehicle?.id,
                promoCode,
                specialFeeId,
                ticketFee,
                surcharge,
                groupId
            )
        )
    }

    /**
     * The vehicle list comes back through PayBookingFragmentUsersVehicleObserver, which fills
     * mVehicleList.
     */
    private fun loadVehicleApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)
            return
        }
        payTicketViewModel.onUsersVehicleFlowEvent()

    }

    /**
     * These two methods switch between the phases; the details phase stays hidden in both.
     */
    private fun selectionPhase() {
        binding.newBookingConfirmPhase.visibility = View.GONE
        binding.newBookingSelectionPhase.visibility = View.VISIBLE
        binding.newBookingDetailsPhase.visibility = View.GONE
    }

    private fun confirmationPhase() {
        binding.newBookingConfirmPhase.visibility = View.VISIBLE
        binding.newBookingSelectionPhase.visibility = View.GONE
        binding.newBookingDetailsPhase.visibility = View.GONE
    }

    /**
     * Makes all selection inputs and the purchase button visible, used after a fee error.
     */
    private fun hideOrShowTimeAndPromoCode() {
        Timber.e("===hideOrShowTimeAndPromoCode===")
        binding.newBookingTicketTimeStart.visibility = View.VISIBLE
        binding.newBookingTicketTimeEnd.visibility = View.VISIBLE
        binding.newBookingPromoCode.visibility = View.VISIBLE
        binding.newBookingFee.visibility = View.VISIBLE
        binding.newBookingFeeAmountText.visibility = View.VISIBLE
        binding.purchaseTicketNextButton.visibility = View.VISIBLE
    }

    /**
     * Schedules an exact RTC wake-up alarm a chosen number of minutes before the reservation's end
     * date, delivered to TimerExpiredReceiver with a reminder message; the reservation id is used
     * as the request code.
     */
    fun setAlarm(mTicket: ReservationResponseDTO?) {
        if (activeReservation != null) {
            Timber.d("Setting Alarm on %d", activeReservation!!.id)
        }
        // The user's reminder setting, compared below as a string of minutes.
        val notifTime = payTicketViewModel.notificationTime
        Timber.d("notifTime %s", notifTime)
        val timeDateManager = TimeDateManager()
        val timeExited = mTicket?.endDate?.let { timeDateManager.getDTMillis(it) }
        Timber.d("Time Exited %d", timeExited)
        // Wake-up time is the end date in milliseconds minus the setting in minutes: "1" to "5",
        // "10" and "15" subtract that many minutes, e.g. an end time of 12:00 with "5" fires at
        // 11:55.
        val wakeUpTime: Long =
            when {
                notifTime.equals("1", ignoreCase = true) -> mTicket?.endDate.let {
                    it?.let { it1 ->
                        timeDateManager.getDTMillis(
                            it1
                        )
                    }
                }!! - 1 * 60 * 1000
                notifTime.equals("2", ignoreCase = true) -> mTicket?.endDate.let {
                    it?.let { it1 ->
                        timeDateManager.getDTMillis(
                            it1
                        )
                    }
                }!! - 2 * 60 * 1000
                notifTime.equals("3", ignoreCase = true) -> mTicket?.endDate.let {
                    it?.let { it1 ->
                        timeDateManager.getDTMillis(
                            it1
                        )
                    }
                }!! - 3 * 60 * 1000
                notifTime.equals("4", ignoreCase = true) -> mTicket?.endDate.let {
                    it?.let { it1 ->
                        timeDateManager.getDTMillis(
                            it1
                        )
                    }
                }!! - 4 * 60 * 1000
                notifTime.equals("5", ignoreCase = true) -> mTicket?.endDate.let {
                    it?.let { it1 ->
                        timeDateManager.getDTMillis(
                            it1
                        )
                    }
                }!! - 5 * 60 * 1000
                // An empty setting is treated the same as "10".
                notifTime.equals("10", ignoreCase = true) or notifTime.equals(
                    "",
                    ignoreCase = true
                ) -> mTicket?.endDate.let {
                    it?.let { it1 ->
                        timeDateManager.getDTMillis(
                            it1
                        )
                    }
                }!! - 10 * 60 * 1000
                notifTime.equals("15", ignoreCase = true) -> mTicket?.endDate.let {
                    it?.let { it1 ->
                        timeDateManager.getDTMillis(
                            it1
                        )
                    }
                }!! - 15 * 60 * 1000
                else ->
                    3
            }
        Timber.d("Notification time = %s", payTicketViewModel.notificationTime)

        Timber.d("mTicket.getExited().getMillis() = %d", mTicket?.endDate?.millis)
        Timber.d(
            "mTicket.getExited().getMillis() - 10mins = %d",
            mTicket?.endDate!!.millis - 10 * 60 * 1000
        )
        Timber.d("wakeUpTime = %d", wakeUpTime)
        // Uses the activity's AlarmManager; the reminder text and the raw setting travel as extras
        // named "alarm_in" and "notifMessage".
        val alarmManager =
            requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireActivity(), TimerExpiredReceiver::class.java)
        val msg =
            "Just a reminder your reservation at " + mTicket?.zone?.zoneId + " is about to expire in " + notifTime + " min(s)."
        intent.putExtra("alarm_in", payTicketViewModel.notificationTime)
        intent.putExtra("notifMessage", msg)

        // One request code per reservation, so with FLAG_CANCEL_CURRENT a second call for the same
        // reservation replaces the earlier pending intent instead of adding another alarm; a null
        // id throws here.
        val notifId: Int = mTicket!!.id!!.toInt()
        Timber.d("notifId , %d", notifId)
        // Android 12 and later require a mutability flag on PendingIntent, so the flag is chosen
        // by version.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                requireContext(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )!!
        } else {
            PendingIntent.getBroadcast(
                requireContext(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!
        }
        // setExact fires at that instant even in idle-free states; on Android 12+ it needs the
        // exact-alarm permission checked by the callers.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, wakeUpTime, pendingIntent)
    }

    /**
     * Opens the entry picker, starting at the next quarter hour at least 31 minutes ahead of now
     * in the organisation's zone; a pick replaces the entry time and clears everything chosen
     * after it.
     */
    protected fun start() {
        Timber.e("======START======")
        binding.newBookingTicketTimeStart.isEnabled = true
        // Current time in the organisation's timezone
        val today = Calendar.getInstance()
        // The organisation's timezone is needed here; the zone must have one.
        val organisation = selectedZone.zone?.organisation
        val orgTimeZone = organisation!!.timezone
        val orgTimeZoneFound = TimeZone.getTimeZone(orgTimeZone)
        today.timeZone = orgTimeZoneFound
        val unroundedMinutes = today[Calendar.MINUTE]
        Timber.e("unroundedMinutes = $unroundedMinutes")
        // mod is minus the minutes past the last quarter hour, from -14 to 0; e.g. 7 minutes past
        // gives 0 - 7 = -7.
        val mod = unroundedMinutes / 15 * 15 - unroundedMinutes
        Timber.e("Modulo = $mod")
        var numberToAddBaseOn15Diff = 15 - if (mod < 0) -mod else mod
        Timber.e("number number to add $numberToAddBaseOn15Diff")
        // Adds 45 minus that remainder, so 7 past adds 38 and lands on :45, 22 past adds 38 and
        // lands on the next hour, and an exact quarter adds 45.
        numberToAddBaseOn15Diff = 45 - (if (mod < 0) -mod else mod)
        Timber.e("Finals Minutes to add $numberToAddBaseOn15Diff")
        today.add(Calendar.MINUTE, numberToAddBaseOn15Diff)
        // Rebuilt from the organisation-zone fields in the device's default zone, so the picker
        // shows the organisation's clock time.
        val grégorianCalendar = GregorianCalendar(
            today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH],
            today[Calendar.HOUR_OF_DAY], today[Calendar.MINUTE]
        )
        val min = grégorianCalendar.time
        Timber.e("MIN  = $min")
        val max =
            GregorianCalendar(today[Calendar.YEAR] + 1, 12, 31).time

        // The picker steps in 15-minute slots between min and max and starts at min.
        SingleDateAndTimePickerDialog.Builder(requireActivity())
            .defaultDate(min)
            .minutesStep(15)
            .backgroundColor(resources.getColor(android.R.color.white))
            .mainColor(resources.getColor(R.color.status_bar))
            .titleTextColor(resources.getColor(android.R.color.white))
            .minDateRange(min)
            .maxDateRange(max)
            .title(getString(R.string.entry_date))
            .listener { date: Date ->
                if (date.before(min)) {
                    // A pick earlier than min shows an error and leaves all fields unchanged.
                    val msg = getString(R.string.entry_date_must_be_after_30_min)
                    val title = getString(R.string.error)
                    dialog(title, msg)
                    return@listener
                }
                binding.newBookingTicketTimeStart.text =
                    myDateFormat!!.format(date)
                mDateFrom = date
                Timber.e("mDateFrom = $mDateFrom")
                // The exit time is cleared because it must follow the new entry time, and the
                // promo, fee and purchase views are hidden until a new exit time brings a new fee.
                mDateTo = null
                binding.newBookingTicketTimeEnd.text = ""
                binding.newBookingTicketTimeStart.isEnabled = true
                binding.newBookingTicketTimeEnd.visibility = View.VISIBLE
                binding.newBookingPromoCode.visibility = View.GONE
                binding.newBookingPromoCodeAwardedTv.visibility = View.GONE
                binding.purchaseTicketNextButton.visibility = View.GONE
                binding.newBookingFee.visibility = View.GONE
                binding.newBookingFeeAmountText.visibility = View.GONE
                // Zeroing the fee parts means confirm's zero check and the request carry no fee
                // from the previous window.
                specialFeeId = 0L
                ticketFee = ZERO
                surcharge = ZERO
            }.display()
    }

    /**
     * Opens the exit picker starting 30 minutes after the entry time; a valid pick requests the
     * fee, an invalid one shows an error.
     */
    protected fun end() {
        Timber.e("======END======")
        binding.newBookingTicketTimeEnd.isEnabled = true
        // Without an entry time there is nothing to measure from, so an error is shown and no
        // picker opens.
        if (mDateFrom == null) {
            val msg = getString(R.string.please_select_an_entry_date_first)
            val title = getString(R.string.error)
            dialog(title, msg)
            binding.newBookingTicketTimeEnd.isEnabled = true
            return
        }
        Timber.e("mDateFrom = $mDateFrom")
        val c = Calendar.getInstance()
        c.time = mDateFrom
        // min date exit time is entry time + 30 minutes.
        c.add(Calendar.MINUTE, 30)
        // e.g. an entry of 10:45 gives a minimum exit of 11:15 on the same day.
        val predefinedExitTimeHour = c[Calendar.HOUR_OF_DAY]
        val predefinedExitTimeMinutes = c[Calendar.MINUTE]
        val grégorianCalendar = GregorianCalendar(
            c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH],
            predefinedExitTimeHour, predefinedExitTimeMinutes, 0
        )
        val min = grégorianCalendar.time
        val max =
            GregorianCalendar(c[Calendar.YEAR] + 1, 12, 31).time

        // Same picker settings as entry, bounded below by entry + 30 minutes.
        SingleDateAndTimePickerDialog.Builder(requireActivity())
            .defaultDate(min)
            .minutesStep(15)
            .backgroundColor(resources.getColor(android.R.color.white))
            .mainColor(resources.getColor(R.color.status_bar))
            .titleTextColor(resources.getColor(android.R.color.white))
            .minDateRange(min)
            .maxDateRange(max)
            .title("Exit Date")
            .listener { date: Date ->
                binding.newBookingTicketTimeEnd.text =
                    myDateFormat!!.format(date)
                // Only an exit strictly after entry is stored and priced; otherwise the text shows
                // the pick but mDateTo keeps its previous value, which start() has set to null.
                if (date.after(mDateFrom)) {
                    mDateTo = date
                    Timber.e("mLDateTo = " + dateFormat!!.format(mDateTo))
                    Timber.e("mLTimeTo = " + timeFormat!!.format(mDateTo))
                    calculateReservationFeeApi()
                } else {
                    val msg = getString(R.string.exit_date_must_be_after_entry_date)
                    val title = getString(R.string.error)
                    dialog(title, msg)
                }
                // The promo and fee views are shown after either outcome, before the fee result
                // has arrived.
                binding.newBookingTicketTimeEnd.isEnabled = true
                binding.newBookingPromoCode.visibility = View.VISIBLE
                binding.newBookingPromoCodeAwardedTv.visibility = View.VISIBLE
                binding.newBookingFee.visibility = View.VISIBLE
                binding.newBookingFeeAmountText.visibility = View.VISIBLE
            }.display()
    }

    /**
     * Fills the confirmation summary from the current zone, dates and fee; needs both dates, the
     * display format and a non-null surcharge, so it must follow a fee response.
     */
    protected fun reservationFee() {
        Timber.e("=======reservationFee======")
        binding.newBookingZoneSelected.text = selectedZone.zone?.streetName ?: ""
        // INVISIBLE keeps the second promo field's space in the layout while hiding it.
        binding.newBookingPromoCode2.visibility = View.INVISIBLE
        binding.newBookingConfirmEntryDate.text = myDateFormat!!.format(mDateFrom)
        binding.newBookingConfirmExitDate.text = myDateFormat!!.format(mDateTo)
        // The total copies the already formatted fee text instead of recomputing it.
        binding.newBookingTotalFee.text = binding.newBookingFee.text.toString()
        // e.g. a surcharge of 0.375 reads "includes $0.38 surcharge".
        binding.newBookingTotalSurchargeText.text = "includes $" + surcharge!!
            .setScale(2, RoundingMode.HALF_UP) + " surcharge"
        // The confirm button is hidden here; callers show it again once a vehicle is chosen.
        binding.newBookingConfirmButton.visibility = View.GONE
        binding.newBookingTotalSurchargeText.visibility = View.VISIBLE
        binding.newBookingTotalFeeLl.visibility = View.VISIBLE
    }

    /**
     * Blocks confirmation when the fee is zero and no promo code was typed; otherwise asks for
     * confirmation and sends the reservation on OK.
     */
    private fun confirm() {
        Timber.e("confirm")
        // == on BigDecimal calls equals, which also compares scale, so the check matches the ZERO
        // set in start() but not a value such as 0.00.
        if (ticketFee == ZERO && binding.newBookingPromoCode.text.toString().isEmpty()) {
            dialog(
                getString(R.string.attention),
                getString(R.string.calculated_ticket_must_be_greater)
            )
            return
        }
        val zoneId = selectedZone.zone?.zoneId ?: ""
        val msg = "Press OK to confirm your reservation on " + zoneId + "?"
        // The dialog only sends the request; the outcome arrives through addReservationResponse.
        MaterialDialog(requireActivity()).show {
            title(R.string.confirmation_required)
            message(text = msg)
            positiveButton()
            positiveButton(R.string.action_ok) {
                addReservationApi()
            }
            negativeButton(R.string.cancel_action) { }
        }
    }

    /**
     * Passes the reservation under "selected_reservation_response" to the current-reservation
     * screen through the navigation action.
     */
    internal fun gotoCurrentReservationOrBooking(reservationResponseDTO: ReservationResponseDTO) {
        val args = Bundle()
        args.putParcelable("selected_reservation_response", reservationResponseDTO)
        findNavController().navigate(
            R.id.action_payBookingFragment_to_viewCurrentReservationFragment,
            args
        )
    }

    /**
     * On Android 12 and later the alarm is set only when the exact-alarm permission is held;
     * otherwise, when no rationale is due, the app's exact-alarm settings page opens and no alarm
     * is set on this call.
     */
    internal fun alarmPermissionCheck(payTicket: ReservationResponseDTO?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            if (ContextCompat.checkSelfPermission(requireActivity().applicationContext,
                    Manifest.permission.SCHEDULE_EXACT_ALARM
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // We can schedule exact alarms
                setAlarm(payTicket)
                return
            }
            // When a rationale is due, neither the alarm nor the settings page is triggered.
            val shouldProvideRationale = shouldShowRequestPermissionRationale(Manifest.permission.SCHEDULE_EXACT_ALARM)

            if (!shouldProvideRationale) {
                // Permission not granted: it is special access, which only the settings page grants
                permissionLauncher.launch(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + requireContext().packageName))
                )
            }
        } else {
            // Before Android 12 exact alarms need no permission
            setAlarm(payTicket)
        }
    }

    /**
     * Runs before the binding is dropped so the snackbar is dismissed while the view still exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (snack != null && snack!!.isShown) {
            snack?.dismiss()
        }
        // Releases the view hierarchy; binding must not be used after this point.
        _binding = null
    }
}
