/*
 * Shows one active parking ticket and drives its countdown, top-up, stop and find-car actions. The
 * ticket comes from the shared PayTicketViewModel flow, or from the "selectedActiveTicket"
 * argument when the flow is empty. initializeTicket fills the views and starts a lifecycle timer
 * whose ticks recompute the progress circle, remaining time and duration from mTicket. Stop and
 * top-up results come back through eventUiState, and each handled event is reset to EventNone.
 * Purchase-count preferences decide when to offer remembering the last session or rating the app.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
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
import au.com.evvilin.syrenix.core.data.datasource.model.TicketType
import au.com.evvilin.syrenix.core.library.LifecycleAwareTimer
import au.com.evvilin.syrenix.core.presentation.BaseFragment
import au.com.evvilin.syrenix.databinding.FragmentCurrentTicketBinding
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.ZonesViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket.PayTicketViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.services.TimerExpiredReceiver
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.SessionViewModel
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.utils.TimeDateManager
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import java.math.RoundingMode
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Interval
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class CurrentTicketFragment : Hilt_CurrentTicketFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so view work must be tied to viewLifecycleOwner.
     */
    private var _binding: FragmentCurrentTicketBinding? = null
    private val binding get() = _binding!!
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set to true at the end of initData.
     */
    private var flagAskPermission: Boolean? = null
    val payTicketViewModel: PayTicketViewModel by activityViewModels()
    val zonesViewModel: ZonesViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()
    /**
     * The ticket on screen. It is reassigned on every onResume, and timer ticks read it rather
     * than the ticket passed to initializeTicket.
     */
    internal var mTicket: Ticket? = null
    internal var oneShot: Int = 1
    /**
     * Created on first use, which is the first updateProgressCircle call, and bound to the
     * fragment lifecycle rather than the view lifecycle.
     */
    private val currentTicketTimer by lazy { LifecycleAwareTimer.getInstance(lifecycle) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // While enabled, this callback takes every back press and returns to the session screen
        // instead of popping the back stack.
        val callback: OnBackPressedCallback = object :
            OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                val activity: NavigationActivity? = activity as NavigationActivity?
                activity?.switchToSession()
            }
        }
        // Registering with this fragment as lifecycle owner removes the callback when the fragment
        // is destroyed, so it does not outlive the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            callback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created fresh for each view; onDestroyView nulls it again.
        _binding = FragmentCurrentTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: NavigationActivity? = activity as NavigationActivity?
        activity?.hideNavigation()

        // Registered on every view creation. The permission result is ignored, so a grant only
        // takes effect on the next find-car tap.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }

        // Collectors are started before the ticket is loaded. Their coroutines are scoped to
        // viewLifecycleOwner, so they stop before the binding is nulled.
        observers()
        Timber.d("payTicketViewModel.getPrefPurchaseCount() = ${payTicketViewModel.prefPurchaseCount}")
        Timber.d("payTicketViewModel.getPrefNotNow() = ${payTicketViewModel.prefNotNow}")
        Timber.d("payTicketViewModel.getRememberLastSession() = ${payTicketViewModel.rememberLastSession}")
        // The count is incremented before initData, so its checks see this visit. For example, the
        // third visit makes the count 3, which triggers the remember-last-session prompt.
        payTicketViewModel.prefPurchaseCount += 1
        initData()

        Timber.e("onViewCreated payTicketViewModel.mTicketFlow.value  = ${payTicketViewModel.mTicketFlow.value}")
        // This runs after initData, so the rememberLastSession call inside initData reads mTicket
        // before it is set here.
        mTicket = payTicketViewModel.mTicketFlow.value as Ticket?
        onClicks()
    }

    override fun onResume() {
        super.onResume()
        Timber.e("=====onResume=====")
        // The view-model flow takes priority. The fragment arguments are used only when the flow
        // holds no ticket.
        mTicket = payTicketViewModel.mTicketFlow.value as Ticket?
        if (mTicket != null) {
            Timber.e("payTicketViewModel.mTicketFlow.value  = $mTicket")
            initializeTicket(mTicket)
        } else {
            // The argument must be present in that case; otherwise the non-null assertion throws.
            mTicket = arguments?.getParcelable<Ticket>("selectedActiveTicket")!!
            val ticketData = arguments?.getParcelable<Parcelable>("selectedActiveTicket")!!
            Timber.e("BUNDLE SELECTED_ACTIVE_TICKET  = $ticketData")
            initializeTicket(mTicket)
        }
    }

    fun observers() {
        // Each collector is restarted whenever the view returns to the given state. The StateFlow
        // then redelivers its latest value, which is why handled events are reset to EventNone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                payTicketViewModel.currentTicketTitleTextID.collectLatest { textId ->
                    Timber.e("collectLatest textId = $textId")
                    textId.let {
                        binding.currentTicketTitleId.text =
                            getString(textId)  //Converting an Int id into String
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The collector gets this fragment and is re-run each time the view reaches
                // STARTED.
                StopMeterTicketCollector(this@CurrentTicketFragment).invokeSuspend()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Events are collected only while RESUMED, so dialogs and navigation triggered by them
            // happen on a visible screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                payTicketViewModel.eventUiState.collectLatest { data ->
                    Timber.i("payTicketViewModel.eventUiState : $data")
                    when (data) {
                        is EventUiState.OnStopMeterTicketSuccess -> {
                            Timber.e("=====OnStopMeterTicketSuccess=====")
                            Timber.e("stopTicketSuccess = ${data.ticket}")
                            //Update Event Ux
                            payTicketViewModel.eventUiState.update {
                                EventUiState.EventNone
                            }
                        }
                        is EventUiState.OnTopUpMeterTicketSuccess -> {
                            Timber.e("=====OnTopUpMeterTicketSuccess=====")
                            Timber.e("topUpTicketSuccess = ${data.ticket}")
                            //Update Event Ux
                            payTicketViewModel.eventUiState.update {
                                EventUiState.EventNone
                            }
                            // Analytics are sent before the delayed cleanup runs.
                            sendEvents()
                            // Posted to the main looper with a 500 ms delay. The body runs later
                            // and calls requireArguments and requireActivity at that point.
                            Handler(Looper.getMainLooper()).postDelayed({
                                // This cancels the expiry alarm keyed by the topped-up ticket's id.
                                removeAlarm(data.ticket.id!!)

                                // Clearing the arguments means a later onResume with an empty flow
                                // finds no "selectedActiveTicket" entry.
                                requireArguments().clear()
                                // Active tickets are refreshed and the returned ticket is stored
                                // as the selected ticket before control returns to the session
                                // screen.
                                sessionViewModel.onGetActiveTicketsEvent()
                                payTicketViewModel.setSelectedTicket(
                                    data.ticket
                                )
                                Timber.e("setActiveTicketQPoints = From current ticket, after topup ticket successfully")
                                showToast(getString(R.string.successfully_top_up))
                                val activity: NavigationActivity? = activity as NavigationActivity?
                                activity?.switchToSession()

                            }, 500)
                        }
                        is EventUiState.EventNone -> {
                            // Setting EventNone again is a no-op for a StateFlow, because equal
                            // values are not re-emitted.
                            payTicketViewModel.eventUiState.update {
                                EventUiState.EventNone
                            }
                        }
                        is EventUiState.NetworkError -> {
                            Timber.d("NetworkError = true")
                            //Update Event Ux
                            payTicketViewModel.eventUiState.update {
                                EventUiState.EventNone
                            }
                            // Network, API and auth failures all show the same generic dialog
                            // after the event is reset.
                            dialog(
                                getString(R.string.notify_title),
                                getString(R.string.something_went_wrong_message)
                            )
                        }
                        is EventUiState.ApiError -> {
                            Timber.d("API ERROR = true")
                            //Update Event Ux
                            payTicketViewModel.eventUiState.update {
                                EventUiState.EventNone
                            }
                            dialog(
                                getString(R.string.notify_title),
                                getString(R.string.something_went_wrong_message)
                            )
                        }
                        is EventUiState.AuthFailure -> {
                            Timber.d("AuthFailure = true")
                            //Update Event Ux
                            payTicketViewModel.eventUiState.update {
                                EventUiState.EventNone
                            }
                            dialog(
                                getString(R.string.notify_title),
                                getString(R.string.something_went_wrong_message)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The prompts are keyed to exact purchase counts. If remember-last-session is on, the values
     * are saved on every visit. Otherwise the prompt appears only at count 3 when "not now" was
     * never chosen.
     */
    private fun initData() {
        if (payTicketViewModel.rememberLastSession) {
            rememberLastSession()
        } else if (payTicketViewModel.prefPurchaseCount == 3 && !payTicketViewModel.prefNotNow) {
            askRememberLastSession() // Ask to Remember last session
        }

        // Until the user has rated, the rate prompt appears at count 4. It appears again at count
        // 6 only if "remind me later" was picked; counts 5 and 7 and above show nothing.
        if (!payTicketViewModel.prefRated) {
            if (payTicketViewModel.prefPurchaseCount == 4) {
                askToRate() // Ask for rate
            } else if (payTicketViewModel.prefRemindMeLater) {
                if (payTicketViewModel.prefPurchaseCount == 6) {
                    askToRate() // Ask for rate
                }
            }
        }

        flagAskPermission = true
    }

    private fun onClicks() {
        binding.toolbarBack.setOnClickListener {
            val activity: NavigationActivity? = activity as NavigationActivity?
            activity?.switchToSession()
        }
        // The current ticket is passed to the top-up screen under the same "selectedActiveTicket"
        // key that onResume reads.
        binding.viewCurrentTopupIc.setOnClickListener {
            Timber.e("Zone = ${zonesViewModel.getSelectedZoneResponse}")
            val bundle = bundleOf(
                "selectedActiveTicket" to mTicket
            )
            findNavController().navigate(
                R.id.action_currentTicketFragment_to_topUpFragment,
                bundle
            )
        }

        binding.viewCurrentFindCarIc.setOnClickListener {
            Timber.d("Find Car Ticket = $mTicket")
            // Fine location permission is checked first, then whether GPS is on. Only when both
            // hold does navigation to the find-car screen happen.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (Utils.isGPSenabled(requireActivity().applicationContext)) {
                    // The zone centre latitude and longitude must be present; otherwise the
                    // non-null assertions throw before navigating.
                    val bundle = bundleOf(
                        "lat" to mTicket?.zone?.region?.centre?.latitude!!,             //Getting the latitude from selected zone
                        "long" to mTicket?.zone?.region?.centre?.longitude!!,            //Getting the longitude from selected zone
                        "toolbar_title" to mTicket?.zone?.zoneId                            //Getting the zone_id from selected zone
                    )
                    findNavController().navigate(
                        R.id.action_currentTicketFragment_to_findMyCarFragment,
                        bundle
                    )
                } else {
                    val title = getString(R.string.location_is_disabled)
                    val message = getString(R.string.please_turn_on_your_location_service_to_proceed)
                    dialog(title, message)
                }
            } else {
                // Without the permission, the request or rationale is started; the user must tap
                // again after granting.
                locationRequest()
            }
        }

        binding.viewCurrentStopIc.setOnClickListener {
            stopButton()
        }
    }

    /**
     * Builds the analytics payload from the profile and selected zone. Calling toString on a null
     * email or id yields the text "null". The event is sent under the name "StopTicket".
     */
    internal fun sendEvents() {
        val jsonObject = JSONObject()
        jsonObject.put("Email", navigationViewModel.getProfile?.customer?.email.toString())
        jsonObject.put("UserId", navigationViewModel.getProfile?.customer?.id.toString())
        jsonObject.put(
            "Zone",
            zonesViewModel.getSelectedZoneResponse?.zone?.zoneId
        )
        sendToMixpanel("StopTicket", jsonObject)
        // The analytics identity is set from the profile email after the event is sent.
        mixPanelIdentify("Email", navigationViewModel.getProfile?.customer?.email)
    }

    private fun initializeTicket(ticket: Ticket?) {
        Timber.d("=====initializeTicket=====")
        // The ticket's fields are copied into the views, then the timer, duration and remaining
        // time are started or refreshed.
        if (ticket != null) {
            showOrHidePromocode()
            binding.viewCurrentTicketSingleHolder.visibility = View.VISIBLE
            binding.progressStopExit.text = ""
            binding.progressText.text = ""

            val managerDate = TimeDateManager()
            binding.viewCurrentTicketExpires.text =
                "Expires: ${ticket.exited?.let { managerDate.getDateWithDay(it) }}"
            binding.viewCurrentTicketExpiresTime.text =
                ticket.exited?.let { managerDate.getHourAndMins(it) }
            binding.viewCurrentTicketAmount.text =
                "${'$'}${ticket.paidAmount?.setScale(2, RoundingMode.HALF_UP) ?: ""}"
            binding.viewCurrentTicketZoneid.text = ticket.zone?.zoneId
            binding.viewCurrentTicketRegistration.text =
                ticket.vehicle?.registration?.uppercase(Locale.ROOT)
            binding.viewCurrentTicketLocation.text = ticket.zone?.streetName
            // updateRemainingTime runs here and also sets top-up visibility. The block below runs
            // afterwards, so at load time its result wins; later timer ticks override it again.
            updateProgressCircle(ticket)
            updateDuration(ticket)
            updateRemainingTime(ticket)

            val isTicketExpired = ticket.exited?.isAfterNow

            // isAfterNow true means the exit time is still in the future. Any ticket type other
            // than PREPAID then shows top-up; a null type throws at the non-null assertion.
            if (isTicketExpired != null && isTicketExpired) {  // Ticket is not expired
                if (!ticket.ticketType?.equals(
                        TicketType.PREPAID.toString(),
                        ignoreCase = true
                    )!!
                ) { //IsEligible for topup
                    Timber.e("TICKET IS NOT EXPIRED ELIGIBLE FOR TOPUP")
                    binding.viewCurrentTopupIc.visibility = View.VISIBLE
                } else {
                    Timber.e("TICKET IS EXPIRED NOT ELIGIBLE FOR TOPUP")
                    binding.viewCurrentTopupIc.visibility = View.INVISIBLE
                }
            } else {
                Timber.e("TICKET IS EXPIRED NOT ELIGIBLE FOR TOPUP")
                binding.viewCurrentTopupIc.visibility = View.INVISIBLE
            }

            // Stop visibility is changed only when the exit time is not in the future. For a
            // still-running ticket the icon keeps its current visibility.
            if (ticket.exited?.isAfterNow == false) {
                if (ticket.ticketType?.equals(
                        TicketType.SESSION.toString(),
                        ignoreCase = true
                    )!!
                ) {
                    binding.viewCurrentStopIc.visibility = View.VISIBLE
                } else {
                    binding.viewCurrentStopIc.visibility = View.INVISIBLE
                }
            }
        } else {
            // With a null argument, initialization falls back to the view-model ticket.
            initializeTicket(payTicketViewModel.mTicketFlow.value as Ticket?)
        }
    }

    /**
     * Sets the timer's remaining time from the ticket duration, then observes ticks to redraw.
     * Each call adds new observers tied to viewLifecycleOwner.
     */
    private fun updateProgressCircle(ticket: Ticket) {
        Timber.d("ticket = $ticket")
        ticket.duration?.let {
            currentTicketTimer.setTimeLeftOnActiveTimer(minutes = it)
        }
        currentTicketTimer.milliseconds.observe(viewLifecycleOwner) {
            Timber.d("onTick = updateProgressCircle")
            // Ticks recompute everything from mTicket and the current clock; the tick value itself
            // is not used.
            binding.circularProgressBar.progress = computeProgress(mTicket!!).toFloat()
            updateRemainingTime(mTicket!!)
            updateDuration(mTicket!!)
            // Once 360 degrees are reached the ticket has fully elapsed, so the timer is cancelled
            // and no further ticks redraw.
            if (computeProgress(mTicket!!) >= 360.0) {
                Timber.d("Unsubscribe Timer")
                currentTicketTimer.cancelTimer()
            }
        }

        currentTicketTimer.onFinish.observe(viewLifecycleOwner) {
            Timber.e("===========observer onChanged=====")
        }
    }

    // Elapsed share of the ticket duration, expressed in degrees of the progress circle
    private fun computeProgress(ticket: Ticket): Double {
        // The result is (total ms − remaining ms) ÷ total ms × 360. For a 60-minute ticket with 15
        // minutes left: (3,600,000 − 900,000) ÷ 3,600,000 × 360 = 270 degrees.
        var burnedValue: Double? = null
        if (ticket.exited != null && ticket.exited?.isAfterNow!!) {
            val itrDuration = Interval(DateTime(), ticket.exited).toDurationMillis()
            Timber.d("Remaining Millis = $itrDuration")
            Timber.d("ticket duration Millis  = ${ticket.duration}")

            burnedValue =
                ((ticket.duration!!.toDouble()
                    .times(60000) - itrDuration) / (ticket.duration!!.toDouble()
                    .times(
                        60000
                    ))).times(
                    360
                )

            Timber.d("burnedValue = ${(ticket.duration!!.toDouble().times(60000) - itrDuration)}")
            Timber.d(
                "burnedValueDivide = ${
                    ((ticket.duration!!.toDouble()
                        .times(60000) - itrDuration) / (ticket.duration!!.toDouble()
                        .times(
                            60000
                        )))
                }"
            )

            Timber.d("burnedFinal = $burnedValue")
        } else {
            Timber.d("Exited date is already passed, Ticket should be expired.")
            // A missing or past exit time counts as fully elapsed.
            burnedValue = 360.0
        }
        return burnedValue
    }

    /**
     * Shows remaining time as hours and minutes, or as days and hours above 24 hours. It also sets
     * top-up visibility for session tickets from the remaining minute part.
     */
    private fun updateRemainingTime(ticket: Ticket) {
        var diffMinutes: Int
        if (ticket.exited != null && ticket.exited?.isAfterNow!!) {
            val itrDuration = Interval(DateTime(), ticket.exited).toDuration()
            var diffHours = itrDuration.standardHours.toInt()
            // Only the minute part within the hour is kept. For example, 2h35m left gives
            // standardHours 2 and standardMinutes 155, so 155 − 120 = 35 and the text is "02hr
            // 35mn".
            diffMinutes = (itrDuration.standardMinutes.toInt() - (diffHours * 60))
            Timber.d("updateRemainingTime Hours %d, Mins %d", diffHours, diffMinutes)
            val mins = String.format("%02d", diffMinutes)
            val hours = String.format("%02d", diffHours)

            if (diffHours > 0 || diffHours < 24) {
                binding.progressText.text = "${hours}hr ${mins}mn"
                if (ticket.ticketType != null && ticket.ticketType!!.equals(TicketType.PREPAID)) {
                    binding.progressStopExit.text = ""
                } else {
                    binding.progressStopExit.text = ""
                }
            }

            // Above 24 hours the text switches to days and hours. For example, 50 hours left gives
            // standardDays 2 and diffHours 50 − 48 = 2, shown as "  02d 02hr ". Exactly 24 hours
            // stays in the hour-and-minute branch.
            if (diffHours > 24) {
                Timber.d("Should Show standard days.")
                diffHours -= itrDuration.standardDays.toInt() * 24
                binding.progressText.text =
                    "  ${String.format("%02d", itrDuration.standardDays)}d ${
                        String.format(
                            "%02d",
                            diffHours
                        )
                    }hr "
                if (ticket.ticketType != null && ticket.ticketType!!.equals(
                        TicketType.PREPAID.toString(),
                        ignoreCase = true
                    )
                ) {
                    binding.progressStopExit.text = ""
                } else {
                    binding.progressStopExit.text = ""
                }
            } else {
                if (diffMinutes > 0) {
                    binding.progressText.text = "${hours}hr ${mins}mn"
                    if (ticket.ticketType != null && ticket.ticketType!!.equals(
                            TicketType.PREPAID.toString(),
                            ignoreCase = true
                        )
                    ) {
                        binding.progressStopExit.text = ""
                    } else {
                        binding.progressStopExit.text = ""
                    }
                } else {
                    // A zero minute part shows "expired" even when whole hours remain.
                    binding.progressText.text = "${hours}hr 00mn"
                    binding.progressStopExit.text = "expired"
                }
            }

            // The minute part is recomputed with diffHours, which the day branch may have reduced,
            // before the top-up check below.
            diffMinutes = (itrDuration.standardMinutes.toInt() - (diffHours * 60))
            Timber.d("diffMinutes = $diffMinutes")
            if (ticket.ticketType?.equals(
                    TicketType.SESSION.toString(),
                    ignoreCase = true
                )!!
            ) {
                // A session ticket shows top-up only when the minute part is at least 5. For
                // example, 1h10m gives 10 and shows it, while 1h03m gives 3 and hides it.
                if (diffMinutes >= 5) {
                    binding.viewCurrentTopupIc.visibility = View.VISIBLE
                } else {
                    binding.viewCurrentTopupIc.visibility = View.INVISIBLE
                }
            } else {
                binding.viewCurrentTopupIc.visibility = View.INVISIBLE
            }
        } else {
            // With no exit time, or an exit time in the past, the circle and text are reset to an
            // expired state.
            binding.circularProgressBar.progress = 0f
            binding.progressText.text = "00hr 00mn"
            binding.progressStopExit.text = "expired"
        }
    }

    /**
     * Stores the ticket's zone and vehicle ids and the view model's selected hours and minutes as
     * the "last session" preferences. A null id leaves its stored preference unchanged.
     */
    private fun rememberLastSession() {
        Timber.d("======SAVING_TO_DATABASE_REMEMBER_LAST_SESSION=====")
        Timber.d("mTicket?.zone?.id = ${mTicket?.zone?.id}")
        Timber.d("mTicket?.vehicle?.id = ${mTicket?.vehicle?.id}")
        mTicket?.zone?.id?.let { payTicketViewModel.prefLastZone = it }
        mTicket?.vehicle?.id?.let { payTicketViewModel.prefLastVehicle = it }
        payTicketViewModel.prefLastHour = payTicketViewModel.selectedHours
        payTicketViewModel.prefLastMinutes = payTicketViewModel.selectedMinutes
    }

    /**
     * Both buttons set prefNotNow, so after either answer the count-3 prompt is not shown again.
     * Only "yes" turns remembering on and saves immediately.
     */
    private fun askRememberLastSession() {
        val dialog = MaterialDialog(requireContext())
            .message(text = getString(R.string.save_last_selected_session))
            .positiveButton()
            .positiveButton(R.string.action_yes) {
                payTicketViewModel.rememberLastSession = true
                payTicketViewModel.prefNotNow = true
                rememberLastSession()
            }
            .negativeButton()
            .negativeButton(R.string.action_not_now) {
                payTicketViewModel.prefNotNow = true
            }
        dialog.show()
    }

    /**
     * prefRated is set before the store is opened, so a failed launch still stops future prompts.
     * "Remind me later" enables the second prompt at purchase count 6.
     */
    private fun askToRate() {
        val dialog = MaterialDialog(requireContext())
            .title(text = getString(R.string.rate_us_title))
            .message(text = getString(R.string.rate_us_text))
            .positiveButton()
            .positiveButton(R.string.action_rate_it) {
                payTicketViewModel.prefRated = true
                // The market scheme opens the store app. If no activity handles it,
                // ActivityNotFoundException is caught and a web store link is opened instead.
                val uri = "market://details?id=" + requireActivity().packageName
                val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                try {
                    startActivity(marketIntent)
                } catch (e: ActivityNotFoundException) {
                    val webLink =
                        "http://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webLink)))
                }
            }
            .negativeButton()
            .negativeButton(R.string.action_remind_me_later) {
                payTicketViewModel.prefRemindMeLater = true
            }
        dialog.show()
    }

    private fun showOrHidePromocode() {
        // The promocode view is visible in both branches; a missing or empty promocode shows "-".
        if (mTicket?.promocode != null && mTicket?.promocode!!.isNotEmpty()) {
            binding.viewCurrentTicketPromocode.visibility = View.VISIBLE
            binding.viewCurrentTicketPromocode.text = mTicket?.promocode ?: "-"
        } else {
            binding.viewCurrentTicketPromocode.visibility = View.VISIBLE
            binding.viewCurrentTicketPromocode.text = "-"
        }
    }

    /**
     * Formats the paid duration in minutes with plural resources. For example, 45 gives the
     * minutes form only, 90 gives 1 hour and 30 minutes, 1500 (25 hours) gives 1 day and 1 hour,
     * and 1440 gives 24 hours. paidDuration must be non-null.
     */
    private fun updateDuration(ticket: Ticket) {
        val dur = Duration(ticket.paidDuration!!.toLong() * 60 * 1000)
        val hours = dur.standardHours.toInt()
        val minutes = dur.standardMinutes.toInt() - (hours * 60)
        val days = dur.standardDays.toInt()
        val res: Resources = resources
        val transientText: String
        when {
            hours < 1 -> {
                val durationMinutes: String =
                    res.getQuantityString(R.plurals.durationMinutes, minutes, minutes)
                transientText = String.format("%s", durationMinutes)
                binding.viewCurrentTicketDuration.text = transientText
            }
            // Only hour counts above 24 use days. The remaining hours are hours minus days × 24,
            // so 25 hours becomes 1 day and 1 hour.
            hours > 24 -> {   //Shown after 24 hour is complete, basically the day one
                val durationDays: String = res.getQuantityString(R.plurals.durationDay, days, days)
                val durationHours: String = res.getQuantityString(
                    R.plurals.durationHours,
                    (hours - (days * 24)),
                    (hours - (days * 24))
                )
                transientText = String.format("%s %s", durationDays, durationHours)
                binding.viewCurrentTicketDuration.text = transientText
            }
            minutes > 0 -> {
                val durationHours: String =
                    res.getQuantityString(R.plurals.durationHours, hours, hours)
                val durationMinutes: String =
                    res.getQuantityString(R.plurals.durationMinutes, minutes, minutes)
                transientText = String.format("%s %s", durationHours, durationMinutes)
                binding.viewCurrentTicketDuration.text = transientText
            }
            else -> {
                val durationHours: String =
                    res.getQuantityString(R.plurals.durationHours, hours, hours)
                transientText = String.format("%s", durationHours)
                binding.viewCurrentTicketDuration.text = transientText
            }
        }
    }

    private fun checkIfStartDateEqualEndDate(ticket: Ticket) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val message = getString(R.string.no_connectivity_msg)
            dialog(title, message)
        }
    }

    private fun stopButton() {
        // The confirm dialog is shown only for a loaded ticket whose exit time is known and not
        // yet past. A null exit time makes the comparison false, so nothing happens.
        if (mTicket != null && mTicket?.exited?.isBeforeNow == false) {  // Ticket has not ended yet
            val dialog = MaterialDialog(requireActivity())
            dialog.title(text = getString(R.string.confirm_stop))
                .message(text = getString(R.string.confirm_stop_message))
                .positiveButton()
                .positiveButton(R.string.action_yes) {
                    stopTicketApi()
                }
                .negativeButton()
                .negativeButton(R.string.cancel_action) {
                    dialog.dismiss()
                }
            dialog.show()
        }
    }

    /**
     * Without a network a dialog is shown and no request is made. Otherwise the stop request's
     * outcome arrives later through eventUiState.
     */
    private fun stopTicketApi() {
        if (!Utils.isNetworkAvailable(requireContext())) {
            val title = getString(R.string.no_connectivity_title)
            val message = getString(R.string.no_connectivity_msg)
            dialog(title, message)
        } else {
            payTicketViewModel.onStopMeterTicketEvent(mTicket?.id)
        }
    }

    /**
     * Rebuilds a PendingIntent with the same receiver and request code. AlarmManager.cancel
     * removes any alarm whose PendingIntent matches by request code and intent, with extras
     * ignored.
     */
    fun removeAlarm(notifId: Long) {
        val intent = Intent(requireContext(), TimerExpiredReceiver::class.java)
        val pendingIntent: PendingIntent
        // The Long id is truncated to Int to serve as the request code, so it must match how the
        // alarm was registered.
        val expNotifID = notifId.toInt()
        Timber.d("removeAlarm() notifID = %d", expNotifID)
        // From Android 12 a mutability flag is mandatory, so FLAG_MUTABLE is added there. Older
        // versions use FLAG_CANCEL_CURRENT alone.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                requireContext(),
                expNotifID,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                requireContext(),
                expNotifID,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        // Cancelling the PendingIntent itself also drops it from the system, in addition to
        // removing the alarm.
        pendingIntent.cancel()
    }

    /**
     * Same cancellation as removeAlarm, but takes the request code directly as an Int.
     */
    internal fun removeSecondAlarm(notifId: Int) {
        Timber.d("removeSecondAlarm() notifID = %d", notifId)
        val intent = Intent(requireContext(), TimerExpiredReceiver::class.java)
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                requireContext(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                requireContext(),
                notifId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /**
     * Whole hours come from duration ÷ 60 and minutes from the remainder. For example, 45 gives
     * "45 minutes", 125 gives "2 hours and 05 minutes", and 60 gives "1 hours and 00 minutes".
     */
    internal fun convertMinutesToDuration(duration: Long): String {
        val hours = duration / 60
        val minutes = duration % 60
        return if (duration < 60) {
            "${String.format("%02d", minutes)} minutes"
        } else {
            "$hours hours and ${String.format("%02d", minutes)} minutes"
        }
    }

    private fun locationRequest() {
        Timber.e("=======locationRequest=======")
        if (ContextCompat
                .checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // If the system says a rationale should be shown, the activity handles it. Otherwise
            // both fine and coarse location are requested through the launcher registered in
            // onViewCreated.
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                val activity: NavigationActivity? = activity as NavigationActivity?
                activity?.rationale()
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. Callbacks that run after this point
        // and touch binding will throw.
        _binding = null
    }
}
