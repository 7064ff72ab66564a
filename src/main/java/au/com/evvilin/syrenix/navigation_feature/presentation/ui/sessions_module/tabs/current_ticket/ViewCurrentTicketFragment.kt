/*
 * Shows a running meter ticket and keeps its time left current. The ticket comes from the shared
 * PayTicketViewModel if it holds one with an id, otherwise from the arguments. showTicket draws
 * the ticket once and arms a lifecycle-aware timer, whose ticks call showTime to redraw the
 * circle, the countdown and which buttons are shown. Stop and top-up results come back through
 * eventUiState while the screen is resumed. A stop success returns to the session list, and a
 * top-up success replaces mTicket and redraws the whole ticket. Top up opens TopUpFragment with
 * the current mTicket, and stop asks for confirmation before calling the view model.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.library.LifecycleAwareTimer
import au.com.evvilin.syrenix.databinding.FragmentCurrentTicketBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.EventUiState
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Interval

/**
 * A running meter ticket (SESSION, PREPAID or TOPUP) opened from the session list, on the pay
 * screen's current ticket layout (FragmentCurrentTicketBinding, as CurrentTicketFragment shows it):
 * expiry, amount, zone, vehicle, time left on the progress circle, and top up, find car and stop.
 */
@AndroidEntryPoint
class ViewCurrentTicketFragment : Hilt_ViewCurrentTicketFragment() {

    private var _binding: FragmentCurrentTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val payTicketViewModel: PayTicketViewModel by activityViewModels()
    private var mTicket: Ticket? = null
    /**
     * Tied to the fragment lifecycle, not the view's. It is created on first use in onViewCreated,
     * and its milliseconds LiveData only triggers redraws.
     */
    private val currentTicketTimer by lazy { LifecycleAwareTimer.getInstance(lifecycle) }
    /**
     * Registered as a property so it exists before the fragment starts, as the result API
     * requires. The result is ignored, so after granting the user taps find car again.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCurrentTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavigationActivity)?.hideNavigation()
        // The session list stores the selected ticket in the shared view model and passes it as
        // "selectedActiveTicket"; a top-up replaces the view model's copy.
        mTicket = payTicketViewModel.mTicketFlow.value.takeIf { it.id != null }
            ?: arguments?.getParcelable("selectedActiveTicket")
        observers()
        onClicks()
        // Draws once right away, so the screen is filled before the first timer tick.
        mTicket?.let { showTicket(it) }
        // Observed with the view lifecycle, so ticks stop updating after the view is destroyed.
        currentTicketTimer.milliseconds.observe(viewLifecycleOwner) {
            mTicket?.let { showTime(it) }
        }
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The view model emits a string resource id, not text.
                payTicketViewModel.currentTicketTitleTextID.collect { binding.currentTicketTitleId.text = getString(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // RESUMED rather than STARTED, so navigation and dialogs only happen while the screen
            // is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                payTicketViewModel.eventUiState.collect { state ->
                    // Each result is handled once, then the state goes back to EventNone.
                    if (state != EventUiState.EventNone) payTicketViewModel.eventUiState.value = EventUiState.EventNone
                    when (state) {
                        is EventUiState.OnStopMeterTicketSuccess -> toSession()
                        is EventUiState.OnTopUpMeterTicketSuccess -> {
                            // Later ticks, top up and stop all use the returned ticket from here
                            // on.
                            mTicket = state.ticket
                            showTicket(state.ticket)
                            showToast(getString(R.string.successfully_top_up))
                        }
                        // All three failure kinds show the same generic dialog.
                        EventUiState.NetworkError, EventUiState.ApiError, EventUiState.AuthFailure ->
                            dialog(getString(R.string.notify_title), getString(R.string.something_went_wrong_message))
                        EventUiState.EventNone -> Unit
                    }
                }
            }
        }
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener { toSession() }
        binding.viewCurrentTopupIc.setOnClickListener {
            findNavController().navigate(
                R.id.action_viewCurrentTicketFragment_to_topUpFragment2,
                bundleOf("selectedActiveTicket" to mTicket)
            )
        }
        binding.viewCurrentFindCarIc.setOnClickListener { findMyCar() }
        binding.viewCurrentStopIc.setOnClickListener {
            // Only a ticket that has not ended yet can be stopped.
            if (mTicket?.exited?.isBeforeNow == false) {
                MaterialDialog(requireActivity()).show {
                    title(text = getString(R.string.confirm_stop))
                    message(text = getString(R.string.confirm_stop_message))
                    positiveButton(R.string.action_yes) { stopTicketApi() }
                    negativeButton(R.string.cancel_action)
                }
            }
        }
    }

    private fun toSession() {
        findNavController().navigate(R.id.action_viewCurrentTicketFragment_to_sessionFragment)
    }

    private fun stopTicketApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
        } else {
            // The id may be null if no ticket was found.
            payTicketViewModel.onStopMeterTicketEvent(mTicket?.id)
        }
    }

    private fun findMyCar() {
        // Only fine location is checked. If it is missing, both permissions are requested and
        // nothing else happens on this tap.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        } else if (!Utils.isGPSenabled(requireActivity().applicationContext)) {
            // With GPS off, a dialog is shown instead of the map.
            dialog(getString(R.string.location_is_disabled), getString(R.string.please_turn_on_your_location_service_to_proceed))
        } else {
            val centre = mTicket?.zone?.region?.centre
            findNavController().navigate(
                R.id.action_viewCurrentTicketFragment_to_findMyCarSecondFragment,
                bundleOf(
                    "lat" to (centre?.latitude ?: 0.0),
                    "long" to (centre?.longitude ?: 0.0),
                    "toolbar_title" to mTicket?.zone?.zoneId
                )
            )
        }
    }

    private fun showTicket(ticket: Ticket) {
        val util = TimeDateManager()
        binding.viewCurrentTicketSingleHolder.visibility = View.VISIBLE
        // A ticket without an end shows "Expires: " with no date and an empty time.
        binding.viewCurrentTicketExpires.text = "Expires: ${ticket.exited?.let { util.getDateWithDay(it) } ?: ""}"
        binding.viewCurrentTicketExpiresTime.text = ticket.exited?.let { util.getHourAndMins(it) }
        // Half-up to cents; a null amount leaves just "$".
        binding.viewCurrentTicketAmount.text = "$${ticket.paidAmount?.setScale(2, RoundingMode.HALF_UP) ?: ""}"
        binding.viewCurrentTicketZoneid.text = ticket.zone?.zoneId
        binding.viewCurrentTicketRegistration.text = ticket.vehicle?.registration?.uppercase(Locale.ROOT)
        binding.viewCurrentTicketLocation.text = ticket.zone?.streetName
        // A null or empty promo code shows "-".
        binding.viewCurrentTicketPromocode.text = ticket.promocode?.takeIf { it.isNotEmpty() } ?: "-"
        // Paid minutes come from paidDuration first, then duration, then 0. For example, 90 shows
        // as 1 hour and 30 minutes.
        val paid = (ticket.paidDuration?.toLong() ?: ticket.duration ?: 0L).toInt()
        binding.viewCurrentTicketDuration.text =
            Utils.convertDurationToDisplayText(paid / 60, paid % 60, requireContext())
        // The timer only paces the refresh: time left is read from the clock on every tick.
        ticket.duration?.let { currentTicketTimer.setTimeLeftOnActiveTimer(it) }
        showTime(ticket)
    }

    /**
     * Time left and the share of the ticket used (degrees of the circle); top up and stop are
     * offered only while the ticket runs (an access session, with no end yet, never does here).
     */
    private fun showTime(ticket: Ticket) {
        val exited = ticket.exited
        // null means the ticket has no end or has already ended.
        val left = if (exited != null && exited.isAfterNow) Interval(DateTime(), exited).toDuration() else null
        if (left != null) {
            // duration is in minutes. For example, duration 60 with 15 minutes left gives a total
            // of 3,600,000 ms and 2,700,000 ms used, so the circle shows 270 degrees.
            val total = (ticket.duration ?: 0L) * 60000
            binding.circularProgressBar.progress =
                if (total > 0) ((total - left.millis).coerceAtLeast(0) * 360f / total) else 0f
            val hours = left.standardHours
            val minutes = left.standardMinutes - hours * 60
            // More than 24 hours switches to days. 50 h 10 min shows "02d 02hr", while exactly 24
            // h stays "24hr 00mn".
            binding.progressText.text = if (hours > 24) {
                String.format("%02dd %02dhr", left.standardDays, hours - left.standardDays * 24)
            } else {
                String.format("%02dhr %02dmn", hours, minutes)
            }
            binding.progressStopExit.text = ""
            // The small label always shows hours and minutes, so hours can go above 24 here.
            binding.viewCurrentTicketDurationMinimized.text = String.format("%02dh %02dm", hours, minutes)
        } else {
            // An ended ticket, or one with no end, shows a full circle and "expired".
            binding.circularProgressBar.progress = 360f
            binding.progressText.text = "00hr 00mn"
            binding.progressStopExit.text = "expired"
            binding.viewCurrentTicketDurationMinimized.text = "00h 00m"
            // Stops the timer, since time left can no longer change.
            currentTicketTimer.cancelTimer()
        }
        // The quote extends the ticket from its current end, so top up needs a few minutes left.
        binding.viewCurrentTopupIc.visibility = if ((left?.standardMinutes ?: 0L) >= 5) View.VISIBLE else View.INVISIBLE
        // Stop is offered whenever some time is left.
        binding.viewCurrentStopIc.visibility = if (left != null) View.VISIBLE else View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must not be used after this until onCreateView runs again.
        _binding = null
    }
}
