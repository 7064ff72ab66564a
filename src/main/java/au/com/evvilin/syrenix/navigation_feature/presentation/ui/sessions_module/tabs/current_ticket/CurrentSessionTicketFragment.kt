/*
 * Shows the user's current parking tickets in a list that is reloaded from the shared
 * SessionViewModel each time the fragment resumes or the user pulls to refresh. onViewCreated
 * starts collecting the view model's active-ticket events and builds the adapter, and onResume
 * then requests the tickets. Each GetActiveTickets event is filtered and then either handed to the
 * adapter or replaced by an empty-state view. Tapping a ticket picks a detail screen from its
 * ticket type and car park type and passes the ticket as a Parcelable; for some types it also
 * stores the ticket in PayTicketViewModel.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.TicketType
import au.com.evvilin.syrenix.core.presentation.dialog
import au.com.evvilin.syrenix.databinding.FragmentCurrentSessionTicketBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import org.joda.time.DateTime

import timber.log.Timber

@Suppress("DEPRECATION")
@AndroidEntryPoint
class CurrentSessionTicketFragment : Hilt_CurrentSessionTicketFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so the fragment does not keep
     * its view hierarchy after the view is destroyed; the binding getter throws if it is used
     * outside that window.
     */
    private var _binding : FragmentCurrentSessionTicketBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Scoped to the activity, so this fragment shares its ticket events and selected ticket with
     * the other fragments in the same activity.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()
    private val payTicketViewModel: PayTicketViewModel by activityViewModels()
    /**
     * Assigned in setupRecyclerView; the observer can use it safely because collection only runs
     * once the fragment is RESUMED, which is after onViewCreated has returned.
     */
    private lateinit var currentSessionTicketAdapter: CurrentSessionTicketAdapter
    /**
     * Latest unfiltered list from the most recent GetActiveTickets event; the adapter gets only
     * the filtered copy.
     */
    private var mTicketList: List<Ticket>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCurrentSessionTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        // Calling observers before setupRecyclerView is fine, because the collector does not start
        // until the RESUMED state.
        observers()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Requesting on every resume reloads the list when the user comes back from a detail
        // screen.
        initData()
    }

    private fun observers(){
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and restarts on the
            // next resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                sessionViewModel.getActiveTicketsFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = ${event}.errorString")
                            // The dialog appears only when the event has a body, but the refresh
                            // spinner is stopped in every case.
                            event.body?.let { dialog(event.header, it) }
                            if (binding.currentTicketSwipe.isRefreshing) binding.currentTicketSwipe.isRefreshing = false
                        }
                        is UiEvent.GetActiveTickets -> {
                            Timber.e("UiEvent.GetActiveTickets")

                            if (binding.currentTicketSwipe.isRefreshing) binding.currentTicketSwipe.isRefreshing = false

                            mTicketList = event.getActiveTickets
                            val tempTicketList: MutableList<Ticket> = mutableListOf()

                            // Example: a ticket with carParkType id 3 that has expired is kept; a
                            // SESSION ticket exiting in an hour is kept; a SESSION ticket that
                            // exited an hour ago is dropped; an expired BEACON ticket is kept.
                            for (i in mTicketList?.indices!!) {
                                // Access car park tickets are always shown; others only while active or of a kept type
                                if (mTicketList!![i].zone?.carParkType?.id?.equals(3L) == true) {
                                    tempTicketList.add(mTicketList!![i])
                                } else {
                                    Timber.d("i = $i")
                                    Timber.i("Expired = ${mTicketList!![i].id}  ---  ${hasExpired(mTicketList!![i].exited!!)}")
                                    Timber.i("tempTicketList[i].ticketType = ${mTicketList!![i].ticketType}")
                                    // Every ticket that reaches this branch must have a non-null
                                    // exited time. isBeforeNow compares it with the device's
                                    // current time.
                                    if(!mTicketList!![i].exited!!.isBeforeNow
                                        || mTicketList!![i].ticketType.equals(TicketType.IPARK.toString())
                                        || mTicketList!![i].ticketType.equals(TicketType.BEACON.toString())
                                        || mTicketList!![i].ticketType.equals(TicketType.BEACON_PERMIT.toString())) {
                                        Timber.i("ADDED TO TEMPTICKET = ${mTicketList!![i].id}")
                                        tempTicketList.add(mTicketList!![i])
                                    }
                                }



                            }
                            // An empty list hides both holders and shows only the empty-state
                            // view.
                            if (tempTicketList.isEmpty()){
                                Timber.d("Zero Temp Ticket")
                                binding.currentTicketSingleHolder.visibility = View.GONE
                                binding.currentTicketListHolder.visibility = View.GONE
                                binding.currentTicketEmpty.visibility = View.VISIBLE
                            } else {
                                Timber.d("Multiple Temp Ticket")
                                // In this branch the single-ticket holder stays hidden, so every
                                // non-empty result is shown through the recycler list.
                                currentSessionTicketAdapter.submitList(tempTicketList)
                                binding.currentTicketRecyclerList.visibility = View.VISIBLE
                                binding.currentTicketEmpty.visibility = View.GONE
                                binding.currentTicketListHolder.visibility = View.VISIBLE
                                binding.currentTicketSingleHolder.visibility = View.GONE
                                binding.currentTicketEmpty.visibility = View.GONE
                            }
                        }
                        else -> Unit /*Do nothing if no match with event objects*/
                    }
                }
            }
        }
    }

    private fun initData() {
        loadActiveTicketsApi()
    }

    private fun setupRecyclerView() {
        currentSessionTicketAdapter = CurrentSessionTicketAdapter { ticket ->
            selectTicket(ticket)
        }
        binding.currentTicketRecyclerList.apply {
            setHasFixedSize(true)
            adapter = currentSessionTicketAdapter
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        binding.currentTicketSwipe.setColorSchemeColors(ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent))

        // Pull-to-refresh uses the same request path as onResume; the spinner is stopped when an
        // event arrives, or immediately when the device is offline.
        binding.currentTicketSwipe.setOnRefreshListener {
            loadActiveTicketsApi()
        }
    }

    private fun loadActiveTicketsApi() {
        // The connectivity check runs before the view model is called, so an offline device gets a
        // local dialog and no request is made.
        if(!Utils.isNetworkAvailable(requireContext())){
            val errorString = getString(R.string.no_connectivity_title)
            val errorBody = getString(R.string.no_connectivity_msg)
            dialog(errorString, errorBody)
            binding.currentTicketSwipe.isRefreshing = false
        } else {
            sessionViewModel.onGetActiveTicketsEvent()
        }
    }

    /**
     * Routes by type: SESSION, PREPAID and TOPUP tickets are stored as the selected ticket and
     * opened in the access screen or the current-ticket screen; BEACON and BEACON_PERMIT tickets
     * go to the beacon screen; any other type, such as IPARK, goes to the iPark screen. ticketType
     * must be non-null when this runs.
     */
    private fun selectTicket(ticket: Ticket) {
        Timber.d("ticket = ${ticket.id}")
        if ((ticket.ticketType!! == TicketType.SESSION.toString()
                    || ticket.ticketType!! == TicketType.PREPAID.toString()
                    || ticket.ticketType!! == TicketType.TOPUP.toString())) {
            payTicketViewModel.setSelectedTicket(ticket)

            // Example: a PREPAID ticket whose zone has carParkType id 3 opens the access screen,
            // while the same ticket in any other zone opens the current-ticket screen.
            if (ticket.zone?.carParkType?.id?.equals(3L) == true) {
                val bundle = Bundle()
                bundle.putParcelable("selectedActiveTicket", ticket)
                findNavController().navigate(R.id.action_sessionFragment_to_currentSessionAccessFragment, bundle)
            } else {
                val bundle = Bundle()
                bundle.putParcelable("selectedActiveTicket", ticket)
                findNavController().navigate(R.id.action_sessionFragment_to_viewCurrentTicketFragment, bundle)
            }
        } else {
            if (ticket.ticketType.equals(TicketType.BEACON.toString()) || ticket.ticketType.equals(TicketType.BEACON_PERMIT.toString())) {
                val bundle = Bundle()
                // The beacon screen reads the ticket under a different argument key from the other
                // destinations.
                bundle.putParcelable("selected_beacon", ticket)
                findNavController().navigate(R.id.action_sessionFragment_to_viewSessionCurrentBeaconTicketFragment, bundle)

            } else {
                val bundle = Bundle()
                bundle.putParcelable("selectedActiveTicket", ticket)
                findNavController().navigate(
                    R.id.action_sessionFragment_to_viewCurrentIparkTicketFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Returns true once the exited time is earlier than the current time.
     */
    private fun hasExpired(exited: DateTime) : Boolean{
        return exited.isBeforeNow
    }

    /* clear the memory of the fragment */
    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here releases the view references while the fragment instance
        // itself may be kept on the back stack.
        if (_binding != null) {
            _binding = null
        }
    }
}
