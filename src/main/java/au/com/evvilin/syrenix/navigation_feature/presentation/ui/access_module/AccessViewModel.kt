/*
 * Runs the access screens' server calls and three countdown timers. Each on...Event method
 * launches a coroutine in viewModelScope, awaits one use case, and turns the Resource into a
 * UiEvent on that operation's flow, or into an ErrorDialog built from the error's header and body.
 * The entry and exit gate lists live in state flows that the screen can read at any time and that
 * the toggle methods rewrite. Each timer is a cold flow collected in a stored Job, and starting a
 * timer cancels its previous Job. The timers publish their progress, or "finished", as strings in
 * state flows.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.navigation_feature.domain.request.BeaconTicketRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.ExitBeaconRequest
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActiveBeaconUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActivePermitBeaconUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.OpenGateUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartBeaconPermitTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartBeaconTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartGateCountsUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopBeaconTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopGateCountsUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopPermitBeaconTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetAllAccessTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetPayAccessTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.GetTicketDetailsUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.OverStayTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.PayAccessGatesEntryUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.PayAccessGatesExitUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.access.SendAccessTicketInvoiceUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Hilt supplies every use case through the constructor, and each one backs exactly one on...Event
 * method; the timers use none of them.
 */
@HiltViewModel
class AccessViewModel @Inject constructor(
    val getActiveBeaconUseCase: GetActiveBeaconUseCase,

    val startGateCountsUseCase: StartGateCountsUseCase,

    val startBeaconTicketUseCase: StartBeaconTicketUseCase,

    val startBeaconPermitTicketUseCase: StartBeaconPermitTicketUseCase,

    val getActivePermitBeaconUseCase: GetActivePermitBeaconUseCase,

    val stopGateCountsUseCase: StopGateCountsUseCase,

    val openGateUseCase: OpenGateUseCase,

    val stopBeaconTicketUseCase: StopBeaconTicketUseCase,

    val stopPermitBeaconTicketUseCase: StopPermitBeaconTicketUseCase,

    val payAccessGatesEntryUseCase: PayAccessGatesEntryUseCase,

    val payAccessGatesExitUseCase: PayAccessGatesExitUseCase,

    val getPayAccessTicketUseCase: GetPayAccessTicketUseCase,

    val sendAccessTicketInvoiceUseCase: SendAccessTicketInvoiceUseCase,

    val overStayTicketUseCase: OverStayTicketUseCase,

    val getAllAccessTicketUseCase: GetAllAccessTicketUseCase,

    val getTicketDetailsUseCase: GetTicketDetailsUseCase
) : ViewModel() {

    /**
     * This flow and the other event flows below are created with no replay and no buffer. emit
     * suspends until every current collector has taken the event, and an event emitted while
     * nothing collects is lost, so the screen must be collecting before it calls the matching
     * on...Event method.
     */
    private val _activeBeaconFlow = MutableSharedFlow<UiEvent>()
    val activeBeaconFlow = _activeBeaconFlow.asSharedFlow()

    private val _startGateCountsFlow = MutableSharedFlow<UiEvent>()
    val startGateCountsFlow = _startGateCountsFlow.asSharedFlow()

    private val _startBeaconTicketFlow = MutableSharedFlow<UiEvent>()
    val startBeaconTicketFlow = _startBeaconTicketFlow.asSharedFlow()

    private val _startBeaconPermitTicketFlow = MutableSharedFlow<UiEvent>()
    val startBeaconPermitTicketFlow = _startBeaconPermitTicketFlow.asSharedFlow()

    private val _activePermitBeaconFlow = MutableSharedFlow<UiEvent>()
    val activePermitBeaconFlow = _activePermitBeaconFlow.asSharedFlow()

    private val _stopGateCountsFlow = MutableSharedFlow<UiEvent>()
    val stopGateCountsFlow = _stopGateCountsFlow.asSharedFlow()

    private val _openGateFlow = MutableSharedFlow<UiEvent>()
    val openGateFlow = _openGateFlow.asSharedFlow()

    private val _stopBeaconTicketFlow = MutableSharedFlow<UiEvent>()
    val stopBeaconTicketFlow = _stopBeaconTicketFlow.asSharedFlow()

    private val _stopPermitBeaconTicketFlow = MutableSharedFlow<UiEvent>()
    val stopPermitBeaconTicketFlow = _stopPermitBeaconTicketFlow.asSharedFlow()

    /**
     * Holds the last entry gate list the server returned. It starts empty, so a collector gets a
     * list before any request has finished.
     */
    private val _payAccessGatesEntryFlow = MutableStateFlow<List<Device>>(emptyList())
    val payAccessGatesEntryFlow = _payAccessGatesEntryFlow.asStateFlow()

    private val _payAccessGatesExitFlow = MutableStateFlow<List<Device>>(emptyList())
    val payAccessGatesExitFlow = _payAccessGatesExitFlow.asStateFlow()

    /** The errors of the entry and exit gate requests, which leave those lists as they were. */
    private val _payAccessGatesErrorFlow = MutableSharedFlow<UiEvent.ErrorDialog>()
    val payAccessGatesErrorFlow = _payAccessGatesErrorFlow.asSharedFlow()


    private val _payAccessTicketFlow = MutableSharedFlow<UiEvent>()
    val payAccessTicketFlow = _payAccessTicketFlow.asSharedFlow()

    private val _sendAccessTicketInvoiceFlow = MutableSharedFlow<UiEvent>()
    val sendAccessTicketInvoiceFlow = _sendAccessTicketInvoiceFlow.asSharedFlow()

    private val _overStayAccessTicketFlow = MutableSharedFlow<UiEvent>()
    val overStayAccessTicketFlow = _overStayAccessTicketFlow.asSharedFlow()

    private val _allAccessTicketFlow = MutableSharedFlow<UiEvent>()
    val allAccessTicketFlow = _allAccessTicketFlow.asSharedFlow()

    // timers

    private var collectFirstTimerFlowJob: Job? = null
    /**
     * Receives the first-ticket timer's step index as text, from "0" to "29". It keeps its initial
     * value until the first step arrives, 30 seconds after the start.
     */
    internal val _firstTimerCountDown = MutableStateFlow("")
    val firstTimerCountDown: StateFlow<String> = _firstTimerCountDown


    /**
     * Each timer's Job is kept so its Event method can cancel the previous run before launching a
     * new one. A cancelled Job is not cleared, and calling cancel again on a finished Job does
     * nothing.
     */
    private var collectGracePeriodFlowJob: Job? = null
    private val _gracePeriodCountDown = MutableStateFlow("")
    /**
     * Only ever set to "finished", when a grace period runs to the end. A StateFlow drops a value
     * equal to its current one, so a second completed grace period does not notify collectors
     * again.
     */
    val gracePeriodCountDown: StateFlow<String> = _gracePeriodCountDown

    private var afterGracePeriodTimerFlowJob: Job? = null
    internal val _afterGracePeriodTimer = MutableStateFlow("")
    /**
     * Counts down as text from "5999" while the after-grace timer runs, then ends at "finished".
     */
    val afterGracePeriodTimer: StateFlow<String> = _afterGracePeriodTimer


    private val _getTicketDetailsFlow = MutableSharedFlow<UiEvent>()
    val getTicketDetailsFlow = _getTicketDetailsFlow.asSharedFlow()

    fun onActiveBeaconEvent() {
        viewModelScope.launch {
            // A success with null data emits nothing. An error becomes an ErrorDialog whose header
            // goes through toString, so a null header is shown as the text "null".
            when (val response = getActiveBeaconUseCase()) {
                is Resource.Success -> {
                    response.data?.let {
                        _activeBeaconFlow.emit(UiEvent.GetActiveBeacon(it))
                    }
                }
                is Resource.Error -> {
                    // Double quotes are stripped from the body, so a body of "Zone closed" in
                    // quotes reaches the dialog as Zone closed; a null body stays null.
                    _activeBeaconFlow.emit(UiEvent.ErrorDialog(
                        response.header.toString(),
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    fun onStartGateCountsEvent(zId: Int?) {
        viewModelScope.launch {
            // The zone id is passed through as given, including null, and the result's data is
            // wrapped unchanged in StartGateCounts.
            when (val response = startGateCountsUseCase(zId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _startGateCountsFlow.emit(UiEvent.StartGateCounts(it))
                    }
                }
                is Resource.Error -> {
                    _startGateCountsFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        ))
                }
            }
        }
    }

    fun onStartBeaconTicketEvent(beaconTicketRequest: BeaconTicketRequest?) {
        viewModelScope.launch {
            // The request is forwarded as given. On success the use case's data goes unchanged
            // into StartBeaconTicket, and on error an ErrorDialog goes out on the same flow.
            when (val response = startBeaconTicketUseCase(beaconTicketRequest)) {
                is Resource.Success -> {
                    response.data?.let {
                        _startBeaconTicketFlow.emit(UiEvent.StartBeaconTicket(it))
                    }
                }
                is Resource.Error -> {
                    _startBeaconTicketFlow.emit(UiEvent.ErrorDialog(
                        response.header!!,
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    fun onStartBeaconPermitTicketEvent(beaconTicketRequest: BeaconTicketRequest?) {
        viewModelScope.launch {
            // This is the permit counterpart of onStartBeaconTicketEvent, with the same request
            // type but its own use case, flow and event type.
            when (val response = startBeaconPermitTicketUseCase(beaconTicketRequest)) {
                is Resource.Success -> {
                    response.data?.let {
                        _startBeaconPermitTicketFlow.emit(UiEvent.StartBeaconPermitTicket(it))
                    }
                }
                is Resource.Error -> {
                    _startBeaconPermitTicketFlow.emit(UiEvent.ErrorDialog(
                        response.header!!,
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    fun onActivePermitBeaconEvent() {
        viewModelScope.launch {
            // On success the active permit beacon data is emitted as GetActivePermitBeacon; a null
            // payload emits nothing.
            when (val response = getActivePermitBeaconUseCase()) {
                is Resource.Success -> {
                    response.data?.let {
                        _activePermitBeaconFlow.emit(UiEvent.GetActivePermitBeacon(it))
                    }
                }
                is Resource.Error -> {
                    _activePermitBeaconFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        ))
                }
            }
        }
    }

    fun onStopGateCountsEvent(zId: Int?) {
        viewModelScope.launch {
            // Mirrors onStartGateCountsEvent for the same zone id, reporting through
            // StopGateCounts.
            when (val response = stopGateCountsUseCase(zId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _stopGateCountsFlow.emit(UiEvent.StopGateCounts(it))
                    }
                }
                is Resource.Error -> {
                    _stopGateCountsFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        ))
                }
            }
        }
    }

    fun onOpenGateEvent(zoneID: Int?, gateID: Int?) {
        viewModelScope.launch {
            // Only the fact of success reaches the screen: the data is checked for null and then
            // dropped, and OpenGate always carries true.
            when (val response = openGateUseCase(zoneID, gateID)) {
                is Resource.Success -> {
                    response.data?.let {
                        _openGateFlow.emit(UiEvent.OpenGate(true))
                    }
                }
                is Resource.Error -> {
                    _openGateFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        ))
                }
            }
        }
    }

    fun onStopBeaconTicketEvent(beaconTicketRequest: ExitBeaconRequest?) {
        viewModelScope.launch {
            // On success with non-null data, the screen gets StopBeaconTicket(true) and nothing of
            // the data itself.
            when (val response = stopBeaconTicketUseCase(beaconTicketRequest)) {
                is Resource.Success -> {
                    response.data?.let {
                        _stopBeaconTicketFlow.emit(UiEvent.StopBeaconTicket(true))
                    }
                }
                is Resource.Error -> {
                    _stopBeaconTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        ))
                }
            }
        }
    }

    fun onStopPermitBeaconTicketEvent(beaconTicketRequest: ExitBeaconRequest?) {
        viewModelScope.launch {
            // Reports a successful permit stop as StopPermitBeaconTicket(true); the returned data
            // is used only for its null check.
            when (val response = stopPermitBeaconTicketUseCase(beaconTicketRequest)) {
                is Resource.Success -> {
                    response.data?.let {
                        _stopBeaconTicketFlow.emit(UiEvent.StopPermitBeaconTicket(true))
                    }
                }
                is Resource.Error -> {
                    _stopBeaconTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        ))
                }
            }
        }
    }

    fun onPayAccessGatesEntryEvent(zoneId: Long?) {
        viewModelScope.launch {
            // A success replaces the whole entry list with the server's list. Any gate picked
            // earlier with toggleSelectedEntryGate is lost unless the new devices already carry
            // isGateSelected.
            when (val response = payAccessGatesEntryUseCase(zoneId)) {
                is Resource.Success -> {
                    _payAccessGatesEntryFlow.value = response.data!!
                    UiEvent.PayAccessGatesEntry(response.data)
                }
                is Resource.Error -> {
                    _payAccessGatesErrorFlow.emit(UiEvent.ErrorDialog(
                        response.header.toString(),
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    fun onPayAccessGatesExitEvent(zoneId: Long?) {
        viewModelScope.launch {
            // Exit errors go to the same error flow as entry errors, so an ErrorDialog there does
            // not say which of the two requests failed.
            when (val response = payAccessGatesExitUseCase(zoneId)) {
                is Resource.Success -> {
                    _payAccessGatesExitFlow.value = response.data!!
                    UiEvent.PayAccessGatesExit(response.data)
                }
                is Resource.Error -> {
                    _payAccessGatesErrorFlow.emit(UiEvent.ErrorDialog(
                        response.header.toString(),
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    fun toggleSelectedEntryGate(cardId: String, isGateSelected: Boolean) {
        // Rewrites the list so that every device whose deviceRef differs from cardId is
        // deselected. For devices A, B and C with B selected, toggleSelectedEntryGate("A", true)
        // gives A selected and B and C not, while ("A", false) or an unknown cardId clears them
        // all.
        _payAccessGatesEntryFlow.value = _payAccessGatesEntryFlow.value.map {
            if (it.deviceRef == cardId)
                it.copy(isGateSelected = isGateSelected)
            else
                it.copy(isGateSelected = false)
        }
    }

    fun toggleSelectedExitGate(cardId: String, isGateSelected: Boolean) {
        // Works like toggleSelectedEntryGate on the exit list only, so the entry and exit
        // selections do not affect each other.
        _payAccessGatesExitFlow.value = _payAccessGatesExitFlow.value.map {
            if (it.deviceRef == cardId)
                it.copy(isGateSelected = isGateSelected)
            else
                it.copy(isGateSelected = false)
        }
    }

    fun onPayAccessTicketFlowEvent(id: Long?) {
        viewModelScope.launch {
            // The id is forwarded as given, and a non-null result is emitted as
            // PayForAccessTicket.
            when (val response = getPayAccessTicketUseCase(id)) {
                is Resource.Success -> {
                    response.data?.let {
                        _payAccessTicketFlow.emit(UiEvent.PayForAccessTicket(it))
                    }
                }
                is Resource.Error -> {
                    _payAccessTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        ))
                }
            }
        }
    }

    fun onSendAccessTicketInvoiceEvent(ticketType: String?, ticketID: Long?) {
        viewModelScope.launch {
            // ticketType and ticketID are passed as given, and success is reduced to
            // SendAccessTicketInvoice(true).
            when (val response = sendAccessTicketInvoiceUseCase(ticketType, ticketID)) {
                is Resource.Success -> {
                    response.data?.let {
                        _sendAccessTicketInvoiceFlow.emit(UiEvent.SendAccessTicketInvoice(true))
                    }
                }
                is Resource.Error -> {
                    _sendAccessTicketInvoiceFlow.emit(UiEvent.ErrorDialog(
                        response.header!!,
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    fun onOverStayAccessTicketEvent(ticketId: Long?) {
        viewModelScope.launch {
            // A non-null overstay result for the ticket is emitted as OverStayAccessTicket.
            when (val response = overStayTicketUseCase(ticketId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _overStayAccessTicketFlow.emit(UiEvent.OverStayAccessTicket(it))
                    }
                }
                is Resource.Error -> {
                    _overStayAccessTicketFlow.emit(UiEvent.ErrorDialog(
                        response.header!!,
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    fun onAllAccessTicketEvent(ticketId: Long?) {
        viewModelScope.launch {
            // The ticketId is forwarded unchanged to the use case, and a non-null result is
            // emitted as GetAllAccessTicket.
            when (val response = getAllAccessTicketUseCase(ticketId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _allAccessTicketFlow.emit(UiEvent.GetAllAccessTicket(it))
                    }
                }
                is Resource.Error -> {
                    _allAccessTicketFlow.emit(UiEvent.ErrorDialog(
                        response.header!!,
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }

    //======== Start Timers =======================================================================

    private fun firstTicketTimerFlow(): Flow<Int> = flow<Int> {
        // Thirty steps of 30 seconds each, emitting 0 through 29, with the last value about 15
        // minutes after collection starts.
        val timed = 30
        var i = 0
        var msToHours: Long = 0
        var msToMinutes: Long = 0
        do {
            //Hours Format
            msToHours = TimeUnit.MINUTES.toHours(timed.toLong()) - TimeUnit.MINUTES.toHours(i.toLong()) % 60

            //MinuteFormat
            msToMinutes = TimeUnit.MINUTES.toMinutes(timed.toLong()) - TimeUnit.MINUTES.toMinutes(i.toLong()) % 60

            // hours and mins are only printed. For step i = 5, hours is 0, because 30 minutes is
            // under an hour, and mins is 30 - 5 = 25.
            val hours = msToHours
            val mins = msToMinutes
            println("duration_======${hours} : ${mins} : hrs")

            // The delay comes before the emit, so nothing is published for the first 30 seconds. A
            // cancel during the wait ends the flow before that step is emitted.
            delay(30000)
            // The current index is emitted before it is incremented, so with the do-while check
            // the values run from 0 to 29.
            emit(i++)

        } while (i < timed)
    }

    fun firstTicketTimerEvent() {
        // Cancelling first keeps two runs from writing the same state flow.
        cancelCollectFlow()
        collectFirstTimerFlowJob =
            viewModelScope.launch {
                firstTicketTimerFlow().collect {
                    // The value is the step index, not the time remaining: "0" after 30 seconds
                    // and "29" at 15 minutes.
                    _firstTimerCountDown.value = "$it"
                }
            }
    }

    fun cancelCollectFlow() {
        println("=====cancelCollectFlow=====")
        // Cancellation is cooperative, so the collector stops at its pending delay. The
        // grace-period flow also calls this method.
        collectFirstTimerFlowJob?.cancel()
    }

    // emits once a minute, timed times
    private fun gracePeriodTimerFlow(timed: Int): Flow<Int> = flow<Int> {
        // This runs when the grace flow starts being collected, not when gracePeriodTimerEvent is
        // called, and it stops the first-ticket timer. Being inside the flow builder, it repeats
        // on every collection.
        cancelCollectFlow()
        // With timed = 90 there are 90 emissions, the last after 90 minutes. With timed of 0 or
        // less, the loop is skipped and the flow completes at once.
        for (i in 0 until timed) {
            delay(60000)
            emit(i)
        }
    }

    //timed of 90 equals 90 min
    fun gracePeriodTimerEvent(timed: Int) {

        // Stops any earlier grace period, so only the newest call can set "finished".
        cancelGracePeriodFlow()
        collectGracePeriodFlowJob =
            viewModelScope.launch {
                gracePeriodTimerFlow(timed).collect {
                    // The emissions are only printed; only the completion below changes state.
                    println("duration_======$it")
                }
                println("_gracePeriodCountDown finished")
                // This is reached only when the flow completes normally. A cancelled Job throws
                // CancellationException from delay and never gets here, so cancelling does not
                // mark the period finished.
                _gracePeriodCountDown.value = "finished"
            }
    }


    fun cancelGracePeriodFlow() {
        println("=====cancelGracePeriodFlow=====")
        collectGracePeriodFlowJob?.cancel()
    }

    private fun afterGracePeriodTimerFlow(): Flow<Int> = flow<Int> {
        // 6000 steps of 6 seconds each, 36,000,000 ms in all, or 10 hours.
        val timed = 6000
        var i = 0

        do {
            delay(6000)
            // i is incremented before the emit, so the first value is 6000 - 1 = 5999 and the last
            // is 0.
            i++
            emit(timed - i)

        } while (i < timed)
    }

    fun afterGracePeriodTimerEvent() {
        cancelAfterGracePeriodTimerFlow()
        afterGracePeriodTimerFlowJob =
            viewModelScope.launch {
                afterGracePeriodTimerFlow().collect {
                    // The value 1 is written as "finished" rather than "1", about 9 hours 59
                    // minutes 54 seconds after the start; every other value is written as its
                    // number.
                    if (it == 1) {
                        println("afterGracePeriodTimerCountDown finished")
                        _afterGracePeriodTimer.value = "finished"
                    } else {
                        _afterGracePeriodTimer.value = "$it"
                    }

                }
                println("afterGracePeriodTimerCountDown finished")
                // This runs after the final value 0 has been collected, so a timer that completes
                // normally ends at "finished". A cancelled timer skips this line and keeps its
                // last number.
                _afterGracePeriodTimer.value = "finished"
            }
    }

    fun cancelAfterGracePeriodTimerFlow() {
        println("=====cancelAfterGracePeriodTimerFlow=====")
        // Like the other cancel methods, this leaves the Job reference in place; the next
        // afterGracePeriodTimerEvent overwrites it.
        afterGracePeriodTimerFlowJob?.cancel()
    }

    //======== End Timers =======================================================================

    fun onGetTicketDetailsEvent(ticketId: Long?) {
        viewModelScope.launch {
            // The ticketId is forwarded unchanged, and a non-null result goes out as
            // GetTicketDetails. An error is reported as an ErrorDialog on the same flow, with
            // quotes stripped from its body.
            when (val response = getTicketDetailsUseCase(ticketId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _getTicketDetailsFlow.emit(UiEvent.GetTicketDetails(it))
                    }
                }
                is Resource.Error -> {
                    _getTicketDetailsFlow.emit(UiEvent.ErrorDialog(
                        response.header!!,
                        response.body?.replace("\"", "")
                    ))
                }
            }
        }
    }
}
