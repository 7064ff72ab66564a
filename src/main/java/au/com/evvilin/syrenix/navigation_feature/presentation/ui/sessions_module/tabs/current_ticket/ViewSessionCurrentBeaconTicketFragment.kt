/*
 * Shows a running beacon session from the arguments and can open the zone's exit gate. The ticket
 * is drawn once in onViewCreated. Each resume asks SessionViewModel whether the gate button
 * applies, and the answer shows or hides it. A gate tap runs a chain through AccessViewModel: the
 * stop request's answer supplies the first gate id, that id is sent to the open-gate request, and
 * the open-gate answer shows a toast. All three answers are collected while the view is at least
 * STARTED, and an error with a non-null body shows a dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.TicketType
import au.com.evvilin.syrenix.databinding.FragmentViewSessionCurrentBeaconTicketBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Interval

/**
 * A running beacon (casual or permit) session from the session list, passed as "selected_beacon":
 * zone, access type, time spent and amount, as the access pop-up shows them. The gate button is
 * shown only when GET api/ipark/show/hide/gate/access/{zoneId} answers "true"; it opens the zone's
 * exit gate (api/ipark/beacon/stop/gate, then api/ipark/open/gate/mobile).
 */
@AndroidEntryPoint
class ViewSessionCurrentBeaconTicketFragment : Hilt_ViewSessionCurrentBeaconTicketFragment() {

    private var _binding: FragmentViewSessionCurrentBeaconTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val sessionViewModel: SessionViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the session view model, which is shared with the activity.
     */
    private val accessViewModel: AccessViewModel by viewModels()
    private var mTicket: Ticket? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentViewSessionCurrentBeaconTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? NavigationActivity)?.hideNavigation()
        // The "selected_beacon" argument wins; "selectedActiveTicket" is used only when it is
        // absent.
        mTicket = arguments?.getParcelable("selected_beacon") ?: arguments?.getParcelable("selectedActiveTicket")
        // Hidden until a show/hide answer says "true", so it stays hidden when offline or on
        // error.
        binding.syrenixAccessPopupEndGateDoor.visibility = View.GONE
        // Drawn once, so the time spent does not advance while the screen stays open.
        mTicket?.let { showTicket(it) }
        observers()
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_viewSessionCurrentBeaconTicketFragment_to_sessionFragment)
        }
        binding.syrenixAccessPopupEndGateDoor.setOnClickListener {
            // The zone id is converted to Int; a ticket without a zone sends null.
            if (isOnline()) accessViewModel.onStopGateCountsEvent(mTicket?.zone?.id?.toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, so the button follows the server's latest answer.
        if (isOnline()) sessionViewModel.onShowHideGateEvent(mTicket?.zone?.id)
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.showHideGateFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.ShowHideGate -> binding.syrenixAccessPopupEndGateDoor.visibility =
                            if (event.showHideGate.trim().equals("true", true)) View.VISIBLE else View.GONE
                        else -> Unit
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.stopGateCountsFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.StopGateCounts -> event.stopGateCounts.gates?.firstOrNull()?.id?.let {
                            accessViewModel.onOpenGateEvent(mTicket?.zone?.id?.toInt(), it.toInt())
                        }
                        else -> Unit
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.openGateFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> event.body?.let { dialog(event.header, it) }
                        is UiEvent.OpenGate -> showToast(getString(R.string.when_gate_opens_please_proceed))
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun isOnline(): Boolean {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return false
        }
        return true
    }

    private fun showTicket(ticket: Ticket) {
        binding.syrenixAccessZoneName.text = ticket.zone?.zoneId ?: ""
        binding.syrenixAccessEnterPopupAccessType.text = getString(
            if (ticket.ticketType == TicketType.BEACON_PERMIT.toString()) R.string.access_type_permit
            else R.string.access_type_casual
        )
        // Time spent since entry, "hh : mm", with whole days ahead of it.
        val spent = ticket.entered?.takeIf { it.isBeforeNow }?.let { Interval(it, DateTime()).toDuration() }
        // standardMinutes is the total, so whole hours are taken out of it to get the minutes.
        val hours = spent?.standardHours ?: 0L
        val minutes = (spent?.standardMinutes ?: 0L) - hours * 60
        // Above 24 hours the days are split out. 50 h 5 min shows "2 day(s) 02 : 05", while
        // exactly 24 h shows "24 : 00".
        binding.syrenixAccessEnterPopupAccessTime.text = if (hours > 24) {
            String.format("%d day(s) %02d : %02d", hours / 24, hours % 24, minutes)
        } else {
            String.format("%02d : %02d", hours, minutes)
        }
        // A null amount shows "$0.00"; other amounts are rounded half up to cents.
        binding.syrenixAccessEnterPopupAccessAmount.text = "$${ticket.paidAmount?.setScale(2, RoundingMode.HALF_UP) ?: "0.00"}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must not be used after this until onCreateView runs again.
        _binding = null
    }
}
