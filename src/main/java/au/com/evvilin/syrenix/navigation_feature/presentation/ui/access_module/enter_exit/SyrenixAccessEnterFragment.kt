/*
 * Shows a zone's gates as a two-column grid, requests a beacon ticket for the tapped gate, then
 * plays a boom-gate frame animation before moving on. initData picks one of three starts from the
 * navigation arguments: animation only, a gate and ticket passed in ready-made, or fetching the
 * gate counts from the view model. Four view-model flows are collected while the view is STARTED;
 * ticket results land in beaconTicketResponse and both ticket branches call afterSelectedLane. Its
 * timers then either show a reminder dialog that leads to the pop-up fragment, or, in
 * animation-only mode, navigate back to the access fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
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
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.data.datasource.model.Gates
import au.com.evvilin.syrenix.databinding.FragmentSyrenixAccessEnterBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.domain.request.BeaconTicketRequest
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.AccessViewModel
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SyrenixAccessEnterFragment : Hilt_SyrenixAccessEnterFragment() {
    private var _binding: FragmentSyrenixAccessEnterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding get() = _binding!!
    internal val accessViewModel: AccessViewModel by viewModels()
    /**
     * Set by either ticket flow or by the skip-gate-selection arguments, then forwarded to the
     * pop-up fragment by goToPopup.
     */
    internal var beaconTicketResponse: BeaconTicketResponse? = null
    /**
     * Holds the zone name, gate list and permit flag; selectGate reads isPermit from it to choose
     * which ticket request to send.
     */
    internal var getGateCountResponse: GateCountResponse? = null
    /**
     * Stays null when the fragment has no arguments, and is 0 when the key is missing; either
     * value is passed as is into every request.
     */
    private var selectedMajor: Int? = null
    /**
     * Read with !! when the four-second timer finishes, so it must have been set by initData
     * before any ticket result arrives.
     */
    private var openOnly: Boolean? = null
    internal var loadingFrameAnimation: AnimationDrawable? = null
    internal lateinit var gateListAdapter: GateListAdapter
    /**
     * Only the four-second timer is kept here so onDestroyView can cancel it.
     */
    private var gateTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSyrenixAccessEnterBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * observers runs before setupRecyclerView, but collection only begins once the view lifecycle
     * reaches STARTED, after onViewCreated returns, so gateListAdapter is initialised before any
     * gate list is submitted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observers()
        initData()
        setupRecyclerView()
        binding.toolbarBack.setOnClickListener {
            val actv = activity as NavigationActivity?
            actv?.switchToSession()
        }
    }

    private fun observers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished handler when a newer event arrives, and
                // repeatOnLifecycle stops collecting below STARTED and restarts on return.
                accessViewModel.activeBeaconFlow.collectLatest { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $uiEvent.errorString")
                            // Error events with a null body are logged but show no dialog.
                            uiEvent.body?.let {
                                dialog(
                                    uiEvent.header,
                                    it
                                )
                            }
                        }
                        is UiEvent.GetActiveBeacon -> {
                            Timber.e("UiEvent.GetActiveBeacon = ${uiEvent.activeBeaconsList}")
                            uiEvent.activeBeaconsList.isEmpty()
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.startGateCountsFlow.collectLatest { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $uiEvent.errorString")
                            uiEvent.body?.let {
                                dialog(
                                    uiEvent.header,
                                    it
                                )
                            }
                        }
                        is UiEvent.StartGateCounts -> {
                            Timber.e("UiEvent.StartGateCounts = ${uiEvent.gateCountResponse}")
                            // Stored before submitting so a later gate tap can read its isPermit
                            // flag.
                            getGateCountResponse = uiEvent.gateCountResponse
                            gateListAdapter.submitList(getGateCountResponse!!.gates)
                            // The zone name is appended straight onto the welcome string with no
                            // separator added here.
                            binding.syrenixAccessEnterWelcomeText.text = getString(R.string.welcome_to) + getGateCountResponse!!.zoneName
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.startBeaconTicketFlow.collectLatest { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $uiEvent.errorString")
                            uiEvent.body?.let {
                                dialog(
                                    uiEvent.header,
                                    it
                                )
                            }
                        }
                        is UiEvent.StartBeaconTicket -> {
                            Timber.e("UiEvent.StartBeaconTicket = ${uiEvent.startBeaconTicket}")
                            // Remove the welcome and show the gif
                            binding.syrenixAccessEnterWelcomeHolder.visibility = View.GONE
                            binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE
                            // The !! assumes initData already set the drawable; initData runs
                            // synchronously in onViewCreated, before any collection starts.
                            loadingFrameAnimation!!.start()

                            beaconTicketResponse = uiEvent.startBeaconTicket
                            afterSelectedLane()
                        }
                        is UiEvent.ErrorCode -> {
                            // Only an ErrorCode of 417 is acted on, returning to the session
                            // through the activity; every other code is ignored.
                            if (uiEvent.code == 417) {
                                val actv = activity as NavigationActivity?
                                actv?.switchToSession()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                accessViewModel.startBeaconPermitTicketFlow.collectLatest { uiEvent ->
                    when (uiEvent) {
                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $uiEvent.errorString")
                            uiEvent.body?.let {
                                dialog(
                                    uiEvent.header,
                                    it
                                )
                            }
                        }
                        is UiEvent.StartBeaconPermitTicket -> {
                            Timber.e("UiEvent.startBeaconPermitTicketFlow = ${uiEvent.startBeaconPermitTicket}")
                            // Remove the welcome and show the gif
                            binding.syrenixAccessEnterWelcomeHolder.visibility = View.GONE
                            binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE
                            loadingFrameAnimation!!.start()

                            // Like the standard ticket branch, this one stores the response
                            // and then calls afterSelectedLane.
                            beaconTicketResponse = uiEvent.startBeaconPermitTicket
                            afterSelectedLane()
                        }
                        is UiEvent.ErrorCode -> {
                            if (uiEvent.code == 417) {
                                val actv = activity as NavigationActivity?
                                actv?.switchToSession()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun initData() {
        // GIF instructions
        binding.syrenixAccessEnterGif.setBackgroundResource(R.drawable.car_boom_gate_animation_list)
        // The background must be the animation-list drawable set on the line above, or every later
        // !! on this field throws.
        loadingFrameAnimation = binding.syrenixAccessEnterGif.background as AnimationDrawable?

        // Read the navigation arguments
        arguments?.let {
            selectedMajor = it.getInt("selected_major", 0)
        }
        arguments?.let {
            openOnly = it.getBoolean("open_animation_only", false)
        }
        // Animation-only mode skips the gate list and any request, going straight to the animation
        // and the timed exit.
        if (openOnly == true) {
            Timber.e("301 is Open Only? = $openOnly")
            // Now call the gate open animation and pop out
            binding.syrenixAccessEnterWelcomeText.text = getString(R.string.welcome_to)
            binding.syrenixAccessEnterWelcomeHolder.visibility = View.GONE
            binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE
            loadingFrameAnimation!!.start()
            afterSelectedLane()
        } else {
            val skipGateSelection = arguments?.getBoolean("skip_gate_selection", false)
            if (skipGateSelection == true) {
                // Now call the gate open animation and pop out
                getGateCountResponse = arguments?.getParcelable<GateCountResponse>("gate_selected")!!
                binding.syrenixAccessEnterWelcomeText.text = getString(R.string.welcome_to) + getGateCountResponse!!.zoneName
                binding.syrenixAccessEnterWelcomeHolder.visibility = View.GONE
                binding.syrenixAccessEnterGifHolder.visibility = View.VISIBLE
                loadingFrameAnimation!!.start()
                beaconTicketResponse = arguments?.getParcelable<BeaconTicketResponse>("beacon_response")!!
                afterSelectedLane()
            }
            else {
                // First get the gate counts
                getGateCountApi()
            }
        }
        binding.syrenixAccessEnterWelcomeText.visibility = View.GONE
    }

    private fun setupRecyclerView() {
        // Each grid cell tap calls selectGate with that cell's Gates item.
        gateListAdapter = GateListAdapter(::selectGate)
        binding.syrenixAccessEnterRecyclerList.setHasFixedSize(true)
        binding.syrenixAccessEnterRecyclerList.adapter = gateListAdapter
        val manager = GridLayoutManager(requireContext(), 2)
        binding.syrenixAccessEnterRecyclerList.layoutManager = manager
        binding.syrenixAccessEnterRecyclerList.setRecycledViewPool(RecyclerView.RecycledViewPool())
    }

    /**
     * If getGateCountResponse is null or its isPermit is false, a standard ticket is requested.
     */
    internal fun selectGate (gates: Gates) {
        Timber.d("gates = ${gates.stationNumber}")
        // Request a ticket for the selected gate
        if (getGateCountResponse?.isPermit == true) {
            // Permit zones request a permit ticket
            startPermitBeaconTicketApi(gates)
        } else {
            startBeaconTicketApi(gates)
        }
    }

    /**
     * Timeline: at 2000 ms secondGif restarts the animation from its first frame; at 4000 ms both
     * holders are hidden and the fragment moves on. onTick is empty, so the 1000 ms interval has
     * no visible effect.
     */
    internal fun afterSelectedLane () {
        // Restart the animation after two seconds
        secondGif()

        // Assigning a new timer overwrites the reference to any earlier one without cancelling it.
        gateTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                clearAll()
                // false shows the reminder dialog, which leads to the pop-up; true returns to the
                // access fragment.
                if (!openOnly!!) {
                    showRemainder()
                } else {
                    // Go back to the scan one fragment
                    val backTo = bundleOf("back_to" to "back-to-scan-one")
                    // The result is written to the previous entry's savedStateHandle before
                    // navigating, so it is there when that entry is shown again; the value is a
                    // Bundle nested under the same "back_to" key.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("back_to", backTo)
                    findNavController().navigate(R.id.action_syrenixAccessEnterFragment_to_accessFragment)
                }
            }
        }.start()
    }

    fun clearAll () {
        binding.syrenixAccessEnterWelcomeHolder.visibility = View.GONE
        binding.syrenixAccessEnterGifHolder.visibility = View.GONE
    }

    private fun secondGif () {
        // This timer is not stored, so nothing cancels it; its onFinish stops and then starts the
        // drawable so playback restarts from the first frame.
        object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                Timber.e("RUN SECOND GIF")
                // Restart the animation
                loadingFrameAnimation!!.stop()
                loadingFrameAnimation!!.start()
            }
        }.start()
    }

    fun showRemainder() {
        MaterialDialog(requireContext()).show {
            title(text = getString(R.string.just_a_remainder))
            message(text = getString(R.string.just_a_remainder_msg))
            positiveButton()
            // Only the OK button leads on to the pop-up; the dialog argument is not used.
            positiveButton(R.string.action_ok) { dialog ->
                goToPopup()
            }
        }
    }

    private fun goToPopup() {
        // Pass across the API response
        val bundle = Bundle().apply {
            // Either value may be null here, for example in animation-only mode, where neither
            // response is set.
            putParcelable("selected_beacon", beaconTicketResponse)
            putParcelable("gate_selected", getGateCountResponse)
        }
        this.findNavController().navigate(R.id.action_syrenixAccessEnterFragment_to_syrenixAccessPopUpFragment, bundle)
    }

    // This goes and gets the available gates
    private fun getGateCountApi() {
        // Without a network only a dialog is shown; the request is not retried automatically.
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        else {
            accessViewModel.onStartGateCountsEvent(selectedMajor)
        }
    }

    private fun startBeaconTicketApi(gates: Gates) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        else {
            // The request pairs the major read from the arguments with the tapped gate's id; the
            // result arrives on startBeaconTicketFlow.
            accessViewModel.onStartBeaconTicketEvent(BeaconTicketRequest(selectedMajor, gates.id))
        }
    }

    private fun startPermitBeaconTicketApi(gates: Gates) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            dialog(getString(R.string.no_connectivity_title), getString(R.string.no_connectivity_msg))
            return
        }
        else {
            // Same request shape as the standard ticket, but sent through the permit event, so the
            // result arrives on startBeaconPermitTicketFlow.
            accessViewModel.onStartBeaconPermitTicketEvent(BeaconTicketRequest(selectedMajor, gates.id))
        }
    }

    /**
     * Not an override, so it only runs where other code calls it; it leaves through the activity's
     * session switch, as the toolbar back button does.
     */
    fun onBackPressed() {
        // Any back press goes back to the session
        val actv = activity as NavigationActivity?
        actv?.switchToSession()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is cleared so its onFinish cannot reach the view or
        // navigate after the view is destroyed.
        gateTimer?.cancel()

        _binding = null
    }
}
