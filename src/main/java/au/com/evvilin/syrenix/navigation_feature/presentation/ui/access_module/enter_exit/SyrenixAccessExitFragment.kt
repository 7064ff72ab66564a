/*
 * Runs the exit step for a car park zone and picks one of three paths from its arguments. It can
 * send an exit request for the first gate of a passed-in gate response, play only the boom-gate
 * animation, or request the zone's gate counts and show them in a two-column grid for the user to
 * pick from. A gate tap sends a permit or plain stop request, chosen by isPermit on the stored
 * response. Answers arrive on two view-model flows that are collected while the view is started. A
 * successful stop starts the animation and a three-second timer, which either shows the farewell
 * and schedules the switch to the session screen or navigates back to the access screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit

import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Gates
import au.com.evvilin.syrenix.databinding.FragmentSyrenixAccessExitBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.ExitBeaconRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SyrenixAccessExitFragment : Hilt_SyrenixAccessExitFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentSyrenixAccessExitBinding? = null
    private val binding get() = _binding!!
    private val accessViewModel by viewModels<AccessViewModel>()

    /**
     * Assigned only in setupRecyclerView, after observers() and initData(); the collectors that
     * use it start once the view reaches STARTED, which is after onViewCreated has returned.
     */
    lateinit var gateListAdapter: GateListAdapter

    /**
     * Taken from the animation view's background in initData; started on a successful stop or in
     * open-only mode, and replayed by secondGif.
     */
    var loadingFrameAnimation : AnimationDrawable? = null
    /**
     * Null when the fragment has no arguments bundle, 0 when the bundle lacks the key; passed
     * unchanged to the gate-count request.
     */
    private var selectedMajor: Int? = null

    /**
     * Zone data, set from the "gate_selected" argument or from a gate-count event; selectGate
     * reads isPermit from it to choose the stop call.
     */
    var getGateCountResponse : GateCountResponse? = null
    /**
     * Decides whether the timer in afterSelectedLane shows the farewell or navigates back to the
     * access screen.
     */
    private var openOnly : Boolean? = null
    /**
     * Held so onDestroyView can cancel it.
     */
    private var gateTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSyrenixAccessExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Collectors are set up before initData may send requests whose answers they receive.
        observers()
        initData()
        setupRecyclerView()
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.stopGateCountsFlow.collectLatest { events ->
                    when {

                        events is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $events.errorString")
                            events.body?.let {
                                dialog(events.header, it)
                            }
                        }

                        events is UiEvent.StopGateCounts -> {
                            Timber.e("UiEvent.StopGateCounts = ${events.stopGateCounts}")
                            // Stored so that a later gate tap knows whether the zone uses permits.
                            getGateCountResponse = events.stopGateCounts


                            // A null gate list leaves the grid as it was, but the zone name below
                            // is still updated.
                            if (getGateCountResponse!!.gates != null) {
                                gateListAdapter.submitList(getGateCountResponse!!.gates)
                            }

                            binding.syrenixAccessExitText.text = "${getString(R.string.farewell_from)}${getGateCountResponse!!.zoneName}\n"


                        }
                    }
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Both stop calls answer on this flow; the event type tells which one it was.
                accessViewModel.stopBeaconTicketFlow.collectLatest { events ->
                    when {
                        events is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $events.errorString")
                            events.body?.let {
                                dialog(events.header, it)
                            }
                        }

                        // Both kinds of answer lead to the same animation and exit sequence.
                        events is UiEvent.StopPermitBeaconTicket || events is UiEvent.StopBeaconTicket -> {
                            Timber.e("UiEvent.StopBeaconTicket = $events")

                            binding.syrenixAccessExitWelcomeHolder.visibility = View.GONE
                            binding.syrenixAccessExitGifHolder.visibility = View.VISIBLE
                            // Non-null here, because initData assigns it before any request is
                            // sent.
                            loadingFrameAnimation!!.start()

                            afterSelectedLane()
                        }

                        // Other codes are ignored; code 417 switches the activity to its session
                        // screen.
                        events is UiEvent.ErrorCode -> {
                            if (events.code == 417) {
                                (activity as NavigationActivity?)?.switchToSession()
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {

        // The animation-list resource makes the background an AnimationDrawable, which the cast on
        // the next line relies on.
        binding.syrenixAccessExitGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)
        loadingFrameAnimation = binding.syrenixAccessExitGif.background as AnimationDrawable

        selectedMajor = arguments?.getInt("selected_major", 0)

        val showFarewell = arguments?.getBoolean("show_farewell", false)
        openOnly = arguments?.getBoolean("open_animation_only", false)
        // showFarewell means a gate response was passed in, so the zone text is set and a stop
        // request is sent without showing the picker.
        if (showFarewell!!) {
            getGateCountResponse = arguments?.getParcelable<GateCountResponse>("gate_selected")!!
            binding.syrenixAccessExitText.text = "${getString(R.string.farewell_from)}${getGateCountResponse!!.zoneName}\n"

            // A car park may have many gates; only the first one is sent
            if (getGateCountResponse!!.isPermit == true) {
                stopPermitBeaconTicketApi(getGateCountResponse!!.gates?.get(0))
            } else {
                stopBeaconTicketApi(getGateCountResponse!!.gates?.get(0))
            }

        }else {
          // Open-only mode sends no request and goes straight to the animation and timer.
          if (openOnly!!) {
              Timber.e("404 is Open Only? = $openOnly")
              binding.syrenixAccessExitWelcomeHolder.visibility = View.GONE
              binding.syrenixAccessExitGifHolder.visibility = View.VISIBLE
              loadingFrameAnimation!!.start()

              afterSelectedLane()

          } else {
              // Picker mode, where the stopGateCounts observer fills the grid with the answer.
              getStopGateCountApi()
          }

        }
    }

    private fun getStopGateCountApi() {
        // With no network a dialog is shown and no request is made; the screen stays as it is.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)

            return
        }

        accessViewModel.onStopGateCountsEvent(
            selectedMajor
        )
    }


    private fun stopBeaconTicketApi(stopGates: Gates?) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)

            return
        }

        // A null gate, as when the response has no gate list, sends nothing and shows nothing.
        stopGates?.let {
            accessViewModel.onStopBeaconTicketEvent(
                ExitBeaconRequest(
                    gate = it.id
                )
            )
        }
    }

    /**
     * Mirrors stopBeaconTicketApi but raises the permit event on the view model.
     */
    private fun stopPermitBeaconTicketApi(stopGates: Gates?) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val msg = getString(R.string.no_connectivity_msg)
            dialog(title, msg)

            return
        }

        stopGates?.let {
            accessViewModel.onStopPermitBeaconTicketEvent(
                ExitBeaconRequest(
                    gate = it.id
                )
            )
        }
    }

    private fun setupRecyclerView() {
        // A tap on a grid item passes that item's gate to selectGate.
        gateListAdapter = GateListAdapter(::selectGate)

        binding.syrenixAccessExitRecyclerList.apply {
            setHasFixedSize(true)
            this.adapter = gateListAdapter

            layoutManager = GridLayoutManager(requireContext(), 2)
            // Gives this list its own view pool instead of a shared one.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
    }


    private fun selectGate(stopGates: Gates) {
        Timber.d("gates = ${stopGates.stationNumber}")

        // With no stored response, the safe call yields null, which is not true, so the plain stop
        // call is used.
        if (getGateCountResponse?.isPermit == true) {
            stopPermitBeaconTicketApi(stopGates)
        } else {
            stopBeaconTicketApi(stopGates)
        }

    }

    private fun afterSelectedLane() {
        // Replays the animation two seconds in, while this timer is still running.
        secondGif()

        // Ticks arrive at about 3000, 1990 and 990 ms left. (3000+500)/1000*1000 = 3000 matches no
        // branch, (1990+500)/1000*1000 = 2000 calls clearAll, and (990+500)/1000*1000 = 1000 shows
        // the farewell and schedules the switch.
        gateTimer = object: CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (!openOnly!!)
                    // Only the ticks with about 2 s and 1 s left act here (a tick comes a little
                    // after its second). At 2 s the welcome and animation views are replaced by
                    // the farewell view. At 1 s the session switch is scheduled.
                    when ((millisUntilFinished + 500) / 1000 * 1000) {
                        2000L -> {
                            clearAll()
                        }

                        1000L -> {

                            // Already made visible by clearAll at the 2 s tick; set again here.
                            binding.syrenixAccessExitFarewellHolder.visibility = View.VISIBLE

                            // Runs 3 s after the 1 s tick, so about 5 s after the timer started; a
                            // null activity makes the call do nothing.
                            Handler(Looper.getMainLooper()).postDelayed({
                                (activity as NavigationActivity?)?.switchToSession()
                            }, 3000L)
                        }
                    }

                else {
                    // Puts a bundle under "back_to" in the previous back-stack entry's saved state
                    // so that screen can read it after this navigation.
                    val bundle = bundleOf("back_to" to "back-to-scan-two")
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("back_to", bundle)

                    findNavController().navigate(R.id.action_syrenixAccessExitFragment_to_accessFragment)
                    // Once is enough: a later tick would run this action from the access screen.
                    cancel()
                }
            }
            // All work happens in onTick, so nothing is left for the end.
            override fun onFinish() {}
        }.start()

    }


    /**
     * Called at the 2 s tick; hides the welcome and animation views and shows only the farewell.
     */
    fun clearAll() {
        binding.syrenixAccessExitWelcomeHolder.visibility = View.GONE
        binding.syrenixAccessExitGifHolder.visibility = View.GONE

        binding.syrenixAccessExitFarewellHolder.visibility = View.VISIBLE
    }


    private fun secondGif() {
        // Not kept in a field; its ticks do nothing and only onFinish acts, 2 s after start.
        object: CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Stopping first makes start run the frame animation again from its first frame.
                loadingFrameAnimation!!.stop()
                loadingFrameAnimation!!.start()
            }

        }.start()

    }

    /**
     * Sends the activity to its session screen; with no activity attached the call does nothing.
     */
    fun onBackPressed() {
        (activity as NavigationActivity?)?.switchToSession()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is cleared so that later ticks cannot reach a view that is
        // gone.
        gateTimer?.cancel()
        _binding = null
    }

}
