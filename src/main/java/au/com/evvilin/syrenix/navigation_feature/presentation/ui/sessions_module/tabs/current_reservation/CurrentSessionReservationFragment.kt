/*
 * Lists the user's active reservations in a pull-to-refresh list and sends taps either to a
 * reservation detail screen or through a start-session check. Loading follows
 * checkExistingReservation, then the shared SessionViewModel, then getActiveReservationsFlow, and
 * ends in the adapter or the empty view. Starting a session follows startSessionListener, then
 * getReservationStatusFlow, and ends in a dialog or in navigation to the payment screen. The
 * listener and the status collector share two fields: selectedReservationResponseDTO carries the
 * chosen reservation across the request, and isEnableStartSession acts as a busy flag.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentCurrentSessionReservationBinding
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * With the base class given in the annotation, Hilt generates
 * Hilt_CurrentSessionReservationFragment as a subclass of BaseFragment, and this class extends
 * that generated class.
 */
@AndroidEntryPoint(BaseFragment::class)
class CurrentSessionReservationFragment : Hilt_CurrentSessionReservationFragment() {

    /**
     * This field holds the binding only between onCreateView and onDestroyView. The getter on the
     * next line throws if it is read outside that window, so any code that touches views must be
     * scoped to the view lifecycle.
     */
    private var _binding: FragmentCurrentSessionReservationBinding? = null
    private val binding get() = _binding!!

    /**
     * The instance is scoped to the hosting activity, so it outlives this view and is shared with
     * other fragments in the same activity.
     */
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * This stays null until setupRecyclerView runs, so the submitList call in the collector uses a
     * safe call.
     */
    internal var currentSessionReservationAdapter: CurrentSessionReservationAdapter? = null
    /**
     * This field is written just before a status request and read when a canStartSession result
     * arrives.
     */
    internal var selectedReservationResponseDTO: ReservationResponseDTO? = null
    // Set while a reservation status request is pending, so it is not requested twice
    internal var isEnableStartSession: Boolean? = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment attaches the returned view itself, so attachToRoot is false.
        _binding = FragmentCurrentSessionReservationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The collectors are launched first but only begin collecting at STARTED, which comes after
     * setupRecyclerView has created the adapter. The first load is then requested by initData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        observers()
        setupRecyclerView()
        initData()
        onClicks()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Because the scope belongs to viewLifecycleOwner, it never reads the binding after
            // onDestroyView.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.getActiveReservationsFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            // A failed load also has to stop the spinner that a pull-to-refresh
                            // started.
                            binding.currentReservationSwipe.isRefreshing = false
                            Timber.e("Error = $event.errorString")
                            // The dialog is shown only when the error carries a body.
                            event.body?.let { dialog(event.header, it) }
                        }

                        is UiEvent.GetActiveReservations -> {
                            binding.currentReservationSwipe.isRefreshing = false
                            Timber.e("UiEvent.GetActiveReservations")
                            when {
                                // An empty list shows the empty view and hides the swipe layout.
                                // Any non-empty list, even one with a single item, goes to the
                                // else branch.
                                event.getActiveReservations.isEmpty() -> {
                                    Timber.e("Zero Ticket")
                                    binding.currentReservationEmpty.visibility = View.VISIBLE
                                    binding.currentReservationSwipe.visibility = View.GONE
                                    binding.currentReservationEmpty.visibility = View.VISIBLE
                                }
                                else -> {
                                    Timber.e("Multiple Ticket")
                                    currentSessionReservationAdapter?.submitList(event.getActiveReservations)
                                    binding.currentReservationSwipe.visibility = View.VISIBLE
                                    binding.currentReservationEmpty.visibility = View.GONE
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sessionViewModel.getReservationStatusFlow.collect { event ->
                    when (event) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                            // Clearing the flag on error lets a later tap send the status request
                            // again.
                            isEnableStartSession = false
                        }
                        is UiEvent.ReservationStatus -> {
                            Timber.e("UiEvent.GetActiveReservations")
                            isEnableStartSession = false
                            // The checks run in this order, so an existing session takes priority.
                            // If hasCurrentSession and canStartSession are both true, only the
                            // "already active" dialog appears. If hasCurrentSession is not true
                            // and canStartSession is null, nothing happens beyond clearing the
                            // flag.
                            if (event.reservationStatus.hasCurrentSession == true) {
                                Timber.e("hasCurrentSession")
                                val header: String = getString(R.string.already_have_active_session)
                                val body: String = getString(R.string.goto_active_session_to_manage)
                                dialog(header, body)
                            }
                            else if (event.reservationStatus.canStartSession == false) {
                                Timber.e("cantStartSession")
                                val header: String = getString(R.string.cannot_start_session)
                                val body: String = getString(R.string.reservation_not_yet_valid)
                                dialog(header, body)
                            }
                            else if (event.reservationStatus.canStartSession == true) {
                                Timber.e("canStartSession")
                                val arg = Bundle().apply {
                                    // The bundle key here matches the one selectReservation uses
                                    // for the detail screen.
                                    putParcelable("selected_reservation_response", selectedReservationResponseDTO)
                                }
                                findNavController().navigate(R.id.action_sessionFragment_to_payReservationAccessFragment, arg)

                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter receives two callbacks: the first goes to selectReservation and the second
        // to startSessionListener. The adapter decides when each one fires.
        currentSessionReservationAdapter = CurrentSessionReservationAdapter(
            ::selectReservation,
            ::startSessionListener
        )
        binding.currentReservationRecyclerList.apply {
            setHasFixedSize(true)
            adapter = currentSessionReservationAdapter
            // The list gets its own view pool rather than sharing one with other lists.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }

        // The same colour is passed three times, so the refresh spinner shows a single colour.
        binding.currentReservationSwipe.setColorSchemeColors(
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent),
            ContextCompat.getColor(requireActivity().applicationContext, R.color.colorAccent)
        )

        // A pull-to-refresh runs the same connectivity check and reload as the first load.
        binding.currentReservationSwipe.setOnRefreshListener {
            checkExistingReservation()
        }
    }

    private fun onClicks() {
        binding.currentReservationClickHere.setOnClickListener {
        }
    }

    private fun initData() {
        val content = SpannableString("Click here to buy")
        // The span covers the whole text, from index 0 to its length, so every character is
        // underlined.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.currentReservationClickHere.text = content
        // The reservations are requested again every time the view is created.
        checkExistingReservation()
    }

    private fun checkExistingReservation() {
        // When offline, the code shows a dialog, stops the spinner and returns without sending a
        // request, so the list keeps whatever it showed before.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val header: String = getString(R.string.no_connectivity_title)
            val body: String = getString(R.string.no_connectivity_msg)
            dialog(header, body)
            binding.currentReservationSwipe.isRefreshing = false

            return
        }
        // The result of this call arrives through getActiveReservationsFlow in observers.
        sessionViewModel.onGetActiveReservationsEvent()
    }

    /**
     * A reservation whose zone, car park type or type id is null skips the let block and still
     * navigates to the detail screen.
     */
    internal fun selectReservation(reservationResponseDTO: ReservationResponseDTO) {
        Timber.d("reservationResponseDTO = ${reservationResponseDTO.id}")
        val arg = Bundle()

        // Reservations with car park type 3 are not opened from the list
        reservationResponseDTO.zone?.carParkType?.id?.let {
            if (it == 3L) {
                return
            }
        }

        arg.putParcelable("selected_reservation_response", reservationResponseDTO)
        findNavController().navigate(R.id.action_sessionFragment_to_viewSessionCurrentReservationFragment, arg)
    }

    internal fun startSessionListener(reservationResponseDTO: ReservationResponseDTO) {
        Timber.d("reservationResponseDTO = ${reservationResponseDTO.id}")
        // Only type id 3 can start a session. A null anywhere in the chain, or any other id, makes
        // a tap do nothing.
        reservationResponseDTO.zone?.carParkType?.id?.let {
            if (it == 3L) {
                // This is stored before the request so that the canStartSession branch can pass it
                // to the payment screen once the status comes back.
                // The status request is sent only when the flag is false, and both result branches
                // reset it to false, so one request is in flight at a time. A null flag also
                // blocks requests.
                if (isEnableStartSession == false) {
                    selectedReservationResponseDTO = reservationResponseDTO
                    isEnableStartSession = true
                    sessionViewModel.onGetReservationStatusEvent(reservationResponseDTO.id)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super.onDestroyView so the fragment does not hold views
        // once its view is gone.
        _binding = null
    }

}
