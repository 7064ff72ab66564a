/*
 * Shows the current access session for a selected beacon ticket and gate: zone, access type,
 * elapsed time and amount. Both objects arrive as fragment arguments in initData, which fills in
 * the elapsed time and amount once. onResume then sets the fixed texts and, for non-permit gates,
 * starts a 30-minute countdown whose end asks AccessViewModel for the active beacons. Those
 * results come back through activeBeaconFlow, collected in observers while the view is started,
 * and refresh the amount. A LifecycleAwareTimer is given 60000 ms on each resume, and its onFinish
 * recomputes the elapsed time.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.data.datasource.model.GateCountResponse
import au.com.evvilin.syrenix.core.library.LifecycleAwareTimer
import au.com.evvilin.syrenix.databinding.FragmentSyrenixAccessPopUpBinding
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Interval
import timber.log.Timber

@AndroidEntryPoint
class SyrenixAccessPopUpFragment : Hilt_SyrenixAccessPopUpFragment() {

    private var mBeaconTicketResponse: BeaconTicketResponse? = null
    /**
     * Only isPermit is read, in onResume, to choose between the permit and casual display.
     */
    private var gateCountResponse: GateCountResponse? = null

    private var _binding: FragmentSyrenixAccessPopUpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which clears _binding; access outside
     * that window throws.
     */
    private val binding get() = _binding!!
    private val accessViewModel: AccessViewModel by viewModels()

    /**
     * Held so that onPause can cancel the countdown, and so that a new countdown replaces the old
     * one rather than running beside it.
     */
    private var activeBeaconTimer: CountDownTimer? = null

    private val timer: LifecycleAwareTimer by lazy {
        LifecycleAwareTimer.getInstance(lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSyrenixAccessPopUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observers()
        initData()
        onClicks()
    }

    private fun observers() {

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops the handling of an older event when a newer one arrives;
                // collection stops below STARTED and resumes on return.
                accessViewModel.activeBeaconFlow.collectLatest { event ->
                    when (event) {

                        is UiEvent.ErrorDialog -> {
                            Timber.e("Error = $event.errorString")
                            event.body?.let { dialog(event.header, it) }
                        }
                        is UiEvent.GetActiveBeacon -> {
                            Timber.e("UiEvent.GetActiveBeacon = ${event.activeBeaconsList}")
                            // Only the first beacon's amount is shown, and a null amount leaves
                            // the previous text in place.
                            event.activeBeaconsList[0].amount?.let {
                                displayAmount(it)
                            }

                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun initData() {
        // Both arguments are required: the !! throws if either one is absent.
        mBeaconTicketResponse = arguments?.getParcelable("selected_beacon")!!
        gateCountResponse = arguments?.getParcelable("gate_selected")!!
        updateRemainingTime(mBeaconTicketResponse)
        mBeaconTicketResponse?.amount?.let {
            displayAmount(it)
        }

    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            findNavController().navigate(R.id.action_syrenixAccessPopUpFragment_to_accessFragment)
        }

        binding.syrenixAccessPopupEndSessionText.setOnClickListener {
            findNavController().navigate(R.id.action_syrenixAccessPopUpFragment_to_accessFragment)
        }
    }

    override fun onResume() {
        super.onResume()

        val spanText =
            SpannableString("To end session simply proceed to the exit and ensure the ACCESS menu is displayed")
        val underlineSpan = UnderlineSpan()
        // Offsets are end-exclusive: 56 to 63 covers the space before ACCESS and the word itself,
        // so any change to the text means recounting them.
        spanText.setSpan(underlineSpan, 56, 63, 0)
        binding.syrenixAccessPopupEndSessionText.text = spanText
        binding.syrenixAccessZoneName.text = mBeaconTicketResponse?.zone!!.zoneId

        if (gateCountResponse?.isPermit == true) {
            binding.syrenixAccessEnterPopupAccessType.text = getString(R.string.access_type_permit)
        } else {
            binding.syrenixAccessEnterPopupAccessType.text = getString(R.string.access_type_casual)
            // Only casual access polls for an updated amount; permit access keeps the amount taken
            // from the argument.
            updateActiveBeaconAmount()
        }

        timer.setTimeLeftOnActiveTimer(60000)

        // onResume runs on every return to the screen, so old observers are removed first;
        // otherwise each resume would add another call to updateRemainingTime.
        timer.milliseconds.removeObservers(viewLifecycleOwner)
        timer.milliseconds.observe(viewLifecycleOwner) {
        }

        timer.onFinish.removeObservers(viewLifecycleOwner)
        timer.onFinish.observe(viewLifecycleOwner) {
            Timber.d("timer FINISHED")
            updateRemainingTime(mBeaconTicketResponse)
        }
    }

    private fun updateActiveBeaconAmount() {

        activeBeaconTimer?.cancel()
        // onTick is unused; the timer acts once, 30 minutes after it starts, and onPause cancels
        // it, so every resume starts the wait over.
        activeBeaconTimer = object : CountDownTimer(1800000 /* 30 min */, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                getActiveBeaconApi()
            }
        }.start()
    }

    private fun getActiveBeaconApi() {
        // Neither branch starts another countdown, so after one poll the next one waits for the
        // next resume.
        if (!Utils.isNetworkAvailable(requireContext())) {
            val header: String? = getString(R.string.no_connectivity_title)
            val errorMsg: String = getString(R.string.no_connectivity_msg)
            dialog(header, errorMsg)
        } else {
            // The result arrives later as a UiEvent on activeBeaconFlow and is handled in
            // observers.
            accessViewModel.onActiveBeaconEvent()
        }
    }
    private fun updateRemainingTime(mBeaconTicketResponse: BeaconTicketResponse?) {
        mBeaconTicketResponse?.let {
            // Joda Interval throws if startDate is later than the current time, so a ticket start
            // in the future is taken as now.
            val now = DateTime()
            val duration = Interval(
                if (mBeaconTicketResponse.startDate?.isAfter(now) == true) now else mBeaconTicketResponse.startDate,
                now
            ).toDuration()

            // Minutes are the remainder after whole hours: 90 minutes elapsed gives hours 1 and
            // minutes 30, shown as 01 : 30.
            val hours = duration.standardHours.toInt()
            val minutes = duration.standardMinutes.toInt() - (hours * 60)

            Timber.d("updateRemainingTime Hours %d, Mins %d", hours, minutes)

            val mins = String.format("%02d", minutes)
            val hour = String.format("%02d", hours)

            when {
                // Example: 50 h 5 min gives standardDays 2 and 50 % 24 = 2, shown as 2 day(s) 02 :
                // 05; exactly 24 hours falls through to the plain form, 24 : mm.
                hours > 24 -> {
                    // Days are shown separately, so only the hours within the current day follow them
                    binding.syrenixAccessEnterPopupAccessTime.text = "${String.format("%d day(s) ", duration.standardDays)}${String.format("%02d", hours % 24)} : $mins"
                }
                else -> {
                    when {
                        hours > 1 -> {
                            binding.syrenixAccessEnterPopupAccessTime.text = "$hour : $mins"
                        }
                        minutes > 0 -> {
                            binding.syrenixAccessEnterPopupAccessTime.text = "$hour : $mins"
                        }
                        else -> {
                            // Reached only when hours is 0 or 1 and minutes is 0; for example, a
                            // future start clamped to now shows 00 : 00.
                            binding.syrenixAccessEnterPopupAccessTime.text = "$hour : 00"
                        }
                    }
                }
            }
        } ?:run {
            // A missing ticket shows zero elapsed time.
            binding.syrenixAccessEnterPopupAccessTime.text = "00 : 00"
        }
    }

    fun displayAmount(amount: BigDecimal) {
        // BigDecimal equals also compares scale, so only a zero with scale 0 takes this branch;
        // 0.00 goes to the else branch, whose toString gives the same text.
        if (amount == BigDecimal.ZERO) {
            binding.syrenixAccessEnterPopupAccessAmount.text = "Amount : $0.00"
        } else {
            // $$amount is a literal dollar sign followed by the amount's toString, so the scale
            // the amount carries sets the decimals shown.
            binding.syrenixAccessEnterPopupAccessAmount.text =
                "Amount : $$amount"
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelled and cleared so that no poll fires while paused; onResume starts a fresh
        // countdown for casual access.
        activeBeaconTimer?.cancel()
        activeBeaconTimer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
