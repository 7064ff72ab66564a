/*
 * Runs a top-up screen over three event flows of PayTicketViewModel: the quote, the promo code and
 * the payment. The ticket comes from the arguments or from the view model. Each duration pick or
 * accepted promo code sends a quote request, and the quote that comes back is stored in
 * lastCalculatedFee and shown. Confirming needs that stored quote and rebuilds the request from
 * the current inputs. It also disables the start button until an error re-enables it or a success
 * leaves the screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils.convertDurationToDisplayText
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils.convertHoursAndMinutesToDuration
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.data.datasource.model.SyrenixLocation
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.databinding.FragmentTopUpBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.PickerSupport
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tops up the running meter ticket passed as "selectedActiveTicket" (from CurrentTicketFragment in
 * the pay graph, ViewCurrentTicketFragment in the session graph): a duration is picked, its fee is
 * quoted by POST api/ticket/v4/calculate/topup, then paid for the same ticket.
 */
@AndroidEntryPoint
class TopUpFragment : Hilt_TopUpFragment() {

    /**
     * Nulled in onDestroyView. The collectors below touch binding only while the view is at least
     * STARTED, which lies inside that window.
     */
    private var _binding: FragmentTopUpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so its flows and selected ticket outlive this screen and are shared
     * with the activity's other fragments.
     */
    private val payTicketViewModel: PayTicketViewModel by activityViewModels()

    /**
     * Null when neither source gives a ticket. In that case initData returns early and leaves the
     * labels blank, and requests carry null ids.
     */
    private var mTicket: Ticket? = null
    /**
     * The picked duration, which is replaced by the capped duration when a quote reports the zone
     * maximum.
     */
    private var selectedHours = 0
    private var selectedMinutes = 0
    /**
     * Cleared whenever a new quote is requested and set when one arrives, so confirmTopUp refuses
     * to run while a newer quote is still pending.
     */
    private var lastCalculatedFee: Fee? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTopUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavigationActivity)?.hideNavigation()
        // The argument is preferred; the shared view model's selected ticket is the fallback.
        mTicket = arguments?.getParcelable<Ticket>("selectedActiveTicket")
            ?: payTicketViewModel.mTicketFlow.value.takeIf { it.id != null }
        // mTicket must be set first, because initData and every later request read it.
        observers()
        initData()
        onClicks()
    }

    /**
     * Each collector runs only while the view is STARTED and restarts when it returns to that
     * state, so dialogs and navigation happen only on a visible screen.
     */
    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Errors without a body are dropped silently. A quote becomes the stored fee and
                // fills the labels.
                payTicketViewModel.calculateTopUpFeeFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.CalculateTopUpFee -> updateFeeAndExpiry(event.calculateTopUpFee)
                        else -> Unit
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.promoCodeFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.PromoCode -> {
                            val promo = event.promoCode
                            binding.topupPromoAwardedTv.visibility = View.VISIBLE
                            // valid is nullable, so null counts as invalid. The field is cleared
                            // so the rejected code is not sent with the next quote or payment.
                            if (promo.valid != true) {
                                binding.topupPromoAwardedTv.text = promo.responseText ?: getString(R.string.invalid_promo_code)
                                binding.topupPromoCode.setText("")
                            } else {
                                // type is compared ignoring case. For example, type PERCENTAGE
                                // with value 10 shows 10% awarded, and any other type with value
                                // 10 shows $10 awarded. If no duration has been picked yet, the
                                // re-quote below returns early and only the message changes.
                                binding.topupPromoAwardedTv.text = if (promo.type.equals("percentage", true))
                                    "Promo Code Applied. ${promo.value}% awarded" else "Promo Code Applied. $${promo.value} awarded"
                                // The quote is asked again with the code in the request.
                                calculateTopUpFeeApi()
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.topUpMeterTicketFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            // This is the only place the button is enabled again after
                            // confirmTopUp disables it, and a success leaves the screen instead.
                            binding.topupStartButton.isEnabled = true
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.PayTicket -> {
                            Timber.d("Topped up = ${event.payTicket.id}")
                            // The ticket screen shows the topped-up ticket and its success message
                            // (eventUiState OnTopUpMeterTicketSuccess).
                            if (findNavController().currentDestination?.id == R.id.topUpFragment) {
                                findNavController().navigate(
                                    R.id.action_topUpFragment_to_currentTicketFragment,
                                    bundleOf("selectedActiveTicket" to event.payTicket)
                                )
                            } else {
                                // Taken when another destination is already current, so navigateUp
                                // acts on that destination.
                                findNavController().navigateUp()
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun initData() {
        val ticket = mTicket ?: return
        val util = TimeDateManager()
        binding.topupZone.text = ticket.zone?.zoneId ?: ""
        // Locale.ROOT keeps the case mapping independent of the device language.
        binding.topupVehicle.text = ticket.vehicle?.registration?.uppercase(Locale.ROOT) ?: ""
        // Rounded half up to cents. For example, a paid amount of 3.455 shows $3.46, and a null
        // amount shows $0.00.
        binding.topupPreviousFee.text = "$" + (ticket.paidAmount?.setScale(2, RoundingMode.HALF_UP) ?: "0.00")
        // The extra time starts where the ticket now ends.
        ticket.exited?.let {
            binding.topupStartDate.text = util.getDate(it)
            binding.topupStartTime.text = util.getHourAndMins(it)
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener { findNavController().navigateUp() }
        binding.topupTime.setOnClickListener {
            PickerSupport.showDurationPicker(requireContext(), MAX_TOP_UP_HOURS, 59, selectedHours, selectedMinutes,
                object : PickerSupport.OnDurationChangeListener {
                    // Each change stores the duration, updates its label and asks for a fresh
                    // quote, which clears the stored fee first.
                    override fun pickerChanged(hours: Int, minutes: Int) {
                        selectedHours = hours
                        selectedMinutes = minutes
                        binding.topupTime.text = convertDurationToDisplayText(hours, minutes, requireContext())
                        calculateTopUpFeeApi()
                    }
                })
        }
        binding.topupValidatePromoCodeButton.setOnClickListener { validatePromoCodeApi() }
        binding.topupStartButton.setOnClickListener { confirmTopUp() }
    }

    /**
     * Shows the no-connectivity dialog itself, so callers only need to return on false.
     */
    private fun isOnline(): Boolean {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return false
        }
        return true
    }

    private fun calculateTopUpFeeApi() {
        // Cleared before the checks, so a duration that converts to zero or less, or a missing
        // network, still leaves confirm blocked until a quote comes back.
        lastCalculatedFee = null
        if (convertHoursAndMinutesToDuration(selectedHours, selectedMinutes) <= 0 || !isOnline()) return
        payTicketViewModel.onCalculateTopUpFeeEvent(generateTopUpRequest())
    }

    private fun validatePromoCodeApi() {
        val code = binding.topupPromoCode.text.toString()
        if (code.isEmpty()) {
            dialog(getString(R.string.promo_code), getString(R.string.please_enter_a_valid_promo_code))
            return
        }
        if (!isOnline()) return
        val util = TimeDateManager()
        // The zone id is sent as text. The period runs from the current quote's start to its
        // expiry, and both fall back to the ticket's end time when there is no quote yet.
        payTicketViewModel.onPromoCodeEvent(
            code,
            "" + mTicket?.zone?.id,
            util.getDateAndTimeNoConversion(lastCalculatedFee?.startDateTime ?: mTicket?.exited),
            util.getDateAndTimeNoConversion(lastCalculatedFee?.expiryDateTime ?: mTicket?.exited)
        )
    }

    private fun confirmTopUp() {
        // A picker change or an accepted promo code clears the fee, so confirming right after
        // either one asks for a duration until the new quote arrives.
        if (lastCalculatedFee == null) {
            dialog(getString(R.string.select_duration), getString(R.string.please_select_a_duration))
            return
        }
        MaterialDialog(requireContext()).show {
            title(R.string.confirm_top_up)
            message(R.string.press_ok_to_confirm_paymment)
            positiveButton(R.string.action_ok) {
                if (isOnline()) {
                    // Disabled so a second tap cannot send another payment while this one is
                    // pending.
                    binding.topupStartButton.isEnabled = false
                    // The request is rebuilt from the current duration and promo field, and the
                    // stored quote only decides whether this call is allowed.
                    payTicketViewModel.onTopUpMeterTicketEvent(generateTopUpRequest())
                }
            }
            negativeButton(R.string.cancel_action)
        }
    }

    /**
     * The running ticket's id marks the request as a top-up of that ticket; the promo code is sent
     * only when the field holds one.
     */
    private fun generateTopUpRequest() = TicketRequest(
        "" + currentDateTime(),
        mTicket?.zone?.id,
        mTicket?.vehicle?.id,
        SyrenixLocation(0.0, 0.0),
        convertHoursAndMinutesToDuration(selectedHours, selectedMinutes),
        mTicket?.id,
        binding.topupPromoCode.text.toString().ifEmpty { null }
    )

    private fun updateFeeAndExpiry(fee: Fee) {
        // Stored first, which makes this quote the one confirmTopUp accepts.
        lastCalculatedFee = fee
        val util = TimeDateManager()
        binding.topupNewFee.text = "$" + fee.amount.setScale(2, RoundingMode.HALF_UP)
        // compareTo ignores scale, so 0.00 counts as zero where equals would not. INVISIBLE keeps
        // the label's space in the layout.
        if (fee.surcharge.compareTo(BigDecimal.ZERO) == 0) {
            binding.topupNewSurcharges.visibility = View.INVISIBLE
        } else {
            binding.topupNewSurcharges.visibility = View.VISIBLE
            binding.topupNewSurcharges.text = "includes $" + fee.surcharge.setScale(2, RoundingMode.HALF_UP) + " surcharge"
        }
        binding.topupStartDate.text = util.getDate(fee.startDateTime)
        binding.topupStartTime.text = util.getHourAndMins(fee.startDateTime)
        binding.topupEndDate.text = util.getDate(fee.expiryDateTime)
        binding.topupEndTime.text = util.getHourAndMins(fee.expiryDateTime)
        // The zone caps the stay: the quoted duration replaces the picked one.
        if (fee.maximumDurationReached) {
            // Split as minutes, so a calculatedDuration of 150 gives 2 h and 30 min. No new quote
            // is requested, because this quote already holds the capped duration.
            selectedHours = fee.calculatedDuration.toInt() / 60
            selectedMinutes = fee.calculatedDuration.toInt() % 60
            binding.topupTime.text = convertDurationToDisplayText(selectedHours, selectedMinutes, requireContext())
            dialog(getString(R.string.duration_adjusted), getString(R.string.you_have_automatically_updated_to_maximum))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private companion object {
        /** The picker's upper bound; the quote itself caps the stay at the zone's maximum. */
        const val MAX_TOP_UP_HOURS = 24
    }
}
