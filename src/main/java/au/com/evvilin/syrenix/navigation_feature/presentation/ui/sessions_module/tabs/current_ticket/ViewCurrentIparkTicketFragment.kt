/*
 * Shows one pay-on-exit ticket taken from the "selectedActiveTicket" argument and lets the user
 * check a promo code, pay, or find the car. Each resume asks SessionViewModel for the current fee.
 * The fee result arrives on calculateByTicketIdFlow, goes through updateFee, and is kept in
 * iParkCalcDTO. That stored result is what the rest of the screen depends on: it enables the
 * complete button, sets the time window for a promo check, and fills every field of the payment
 * request sent through PayTicketViewModel. Three collectors handle the fee, promo and payment
 * answers, so each request only starts a call and its result is drawn later.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.databinding.FragmentViewCurrentIparkTicketBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.PoeRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

/**
 * A running pay-on-exit (iPark) ticket from the session list: its fee so far (GET
 * api/ipark/calculate/{tId}), an optional promo code (couponCodePOE), payment, and find my car.
 */
@AndroidEntryPoint
class ViewCurrentIparkTicketFragment : Hilt_ViewCurrentIparkTicketFragment() {

    private var _binding: FragmentViewCurrentIparkTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the hosting activity rather than to this fragment.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val payTicketViewModel: PayTicketViewModel by activityViewModels()
    /**
     * Null when the argument is missing, in which case registration, zone and find-car values fall
     * back to empty text or 0.0.
     */
    private var mTicket: Ticket? = null
    /**
     * The latest fee result, null until the first CalculateByTicketId event. The complete button
     * ignores taps while it is null.
     */
    private var iParkCalcDTO: IparkCalculateDTO? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentViewCurrentIparkTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavigationActivity)?.hideNavigation()
        // The registration shown here is only a first value; updateFee replaces it when the
        // calculation carries a non-empty one.
        mTicket = arguments?.getParcelable("selectedActiveTicket")
        binding.viewCurrentIparkTicketRegistration.text = mTicket?.vehicle?.registration?.uppercase(Locale.ROOT) ?: ""
        observers()
        onClicks()
    }

    /**
     * The fee runs on while the car is parked, so it is asked again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        // When offline, isOnline shows a dialog and no request is made, so the last fee shown
        // stays on screen.
        if (isOnline()) sessionViewModel.onCalculateByTicketIdEvent(mTicket?.id)
    }

    private fun observers() {
        // Each collector runs only while the view is at least STARTED, so binding is never touched
        // after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.calculateByTicketIdFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.CalculateByTicketId -> updateFee(event.calculateByTicketId)
                        else -> Unit
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.couponCodePOEFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.CouponCodePOE -> {
                            val promo = event.couponCodePOE
                            binding.viewCurrentIparkTicketPromoCodeAwardedTv.visibility = View.VISIBLE
                            // valid must be exactly true; a null valid counts as invalid. For
                            // example, a valid code of type "PERCENTAGE" with value 10 reads
                            // "Promo Code Applied. 10% awarded", and any other type with value 5
                            // reads "$5 awarded".
                            binding.viewCurrentIparkTicketPromoCodeAwardedTv.text = when {
                                promo.valid != true -> promo.responseText ?: getString(R.string.invalid_promo_code)
                                promo.type.equals("percentage", true) -> "Promo Code Applied. ${promo.value}% awarded"
                                else -> "Promo Code Applied. $${promo.value} awarded"
                            }
                            // An invalid code is not sent with the payment.
                            if (promo.valid != true) binding.viewCurrentIparkTicketPromoCode.setText("")
                        }
                        else -> Unit
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.payPOEFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.PayForPOE -> if (event.payForPOE) {
                            MaterialDialog(requireContext()).show {
                                title(R.string.success)
                                message(R.string.press_ok_to_confirm_paymment)
                                // The dialog cannot be dismissed, so the only way out is OK, which
                                // returns to the session list.
                                cancelable(false)
                                positiveButton(R.string.action_ok) {
                                    findNavController().navigate(R.id.action_viewCurrentIparkTicketFragment_to_sessionFragment)
                                }
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_viewCurrentIparkTicketFragment_to_sessionFragment)
        }
        // Only the Done key starts a check; returning false for other actions leaves them to the
        // default handling.
        binding.viewCurrentIparkTicketPromoCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            validateCouponCodeApi()
            true
        }
        binding.viewCurrentIparkTicketCompleteButton.setOnClickListener {
            // Taps before the first fee result are ignored, because a payment needs every field of
            // the calculation.
            if (iParkCalcDTO == null) return@setOnClickListener
            MaterialDialog(requireContext()).show {
                title(R.string.payment)
                message(R.string.press_ok_to_confirm_paymment)
                // Payment starts only after the user confirms with OK; cancel does nothing.
                positiveButton(R.string.action_ok) { payPoeApi() }
                negativeButton(R.string.cancel_action)
            }
        }
        binding.viewCurrentIparkTicketFindMyCarButton.setOnClickListener {
            val centre = mTicket?.zone?.region?.centre
            // A ticket without a region centre opens the map at latitude 0.0 and longitude 0.0.
            findNavController().navigate(
                R.id.findMyCarSecondFragment,
                bundleOf(
                    "lat" to (centre?.latitude ?: 0.0),
                    "long" to (centre?.longitude ?: 0.0),
                    "toolbar_title" to mTicket?.zone?.zoneId
                )
            )
        }
    }

    /**
     * Shows the no-connectivity dialog itself, so callers only need to return when this gives
     * false.
     */
    private fun isOnline(): Boolean {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return false
        }
        return true
    }

    /**
     * Stores the result before drawing it, which is what lets the complete button and the promo
     * check use it.
     */
    private fun updateFee(dto: IparkCalculateDTO) {
        iParkCalcDTO = dto
        binding.poePhase2Ll.visibility = View.VISIBLE
        // Rounded half up to cents; an amount of 3.456 shows "$3.46".
        binding.viewCurrentIparkTicketFee.text = "$${dto.amount?.setScale(2, RoundingMode.HALF_UP)}"
        binding.viewCurrentIparkTicketSurcharge.text =
            dto.surcharge?.let { "includes $" + it.setScale(2, RoundingMode.HALF_UP) + " surcharge" } ?: ""
        if (!dto.registration.isNullOrEmpty()) binding.viewCurrentIparkTicketRegistration.text = dto.registration
        // Time spent since entry, from the calculation's start (or the ticket's entry).
        val entered = dto.startDateTime?.let { Utils.stringToDateTimeUTC(it) } ?: mTicket?.entered
        // A null entry time, or one still in the future, gives no duration, so 0 hours and 0
        // minutes are shown.
        val spent = entered?.takeIf { it.isBeforeNow }?.let { Interval(it, DateTime()).toDuration() }
        val hours = spent?.standardHours?.toInt() ?: 0
        // standardMinutes is the total count, so hours are taken out of it. For example, 125
        // minutes spent gives 2 hours and 5 minutes.
        binding.viewCurrentIparkTicketDuration.text = Utils.convertDurationToDisplayText(
            hours, (spent?.standardMinutes?.toInt() ?: 0) - hours * 60, requireContext()
        )
    }

    /**
     * The code is checked for the stay from now to the calculation's expiry, to the minute, as the
     * pay-on-exit screen does.
     */
    private fun validateCouponCodeApi() {
        if (!isOnline()) return
        // Minute precision, so seconds are dropped from both ends of the window.
        val pattern = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm")
        // The expiry is read as UTC. Without an expiry the end is now, so start and end fall in
        // the same minute.
        val exit = iParkCalcDTO?.expiryDateTime?.let { DateTime(Utils.stringToDateTimeUTC(it), DateTimeZone.UTC) }
            ?: DateTime(DateTimeZone.UTC)
        sessionViewModel.onCouponCodePOEEvent(
            binding.viewCurrentIparkTicketPromoCode.text.toString(),
            (iParkCalcDTO?.zoneId ?: mTicket?.zone?.id).toString(),
            DateTime(DateTimeZone.UTC).toString(pattern),
            exit.toString(pattern)
        )
    }

    private fun payPoeApi() {
        // Returns quietly when no fee is known; it does this before the network check, so no
        // dialog appears.
        val dto = iParkCalcDTO ?: return
        if (!isOnline()) return
        // The promo text is sent as typed and may be empty. A code the server rejected has already
        // been cleared by the promo collector.
        payTicketViewModel.onPayPoeFlowEvent(
            zoneId = dto.zoneId ?: mTicket?.zone?.id,
            poeRequest = PoeRequest(
                dto.amount, dto.startDateTime, dto.expiryDateTime, dto.flag, dto.shopperAmount, dto.seq,
                binding.viewCurrentIparkTicketPromoCode.text.toString(), dto.ticketFee, dto.surcharge
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding, which from here on is valid again only after the next
        // onCreateView.
        _binding = null
    }
}
