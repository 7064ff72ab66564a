/*
 * Runs the session screen's server calls and hands their outcomes to the UI as one-shot events.
 * Each on...Event method launches a coroutine in viewModelScope and awaits its injected use case.
 * It then turns the returned Resource into a UiEvent on a flow kept for that call alone, so a
 * collector of one flow never sees another call's results. A Success with data becomes that call's
 * own UiEvent, and an Error becomes an ErrorDialog on the same flow. A failed active-tickets call
 * also pushes SessionState.Missing on sessionEvent, which the screen answers through the three
 * logging handlers at the end.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.CalculateByTicketIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.CouponCodePOEUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActivePermitsUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActiveReservationsUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetActiveTicketsUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.GetReservationStatusUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.session.ShowHideGateUseCase
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.CurrentSession
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.SessionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

/**
 * Hilt builds this through the injected constructor. The use cases are public vals, so outside
 * code can also invoke them directly, bypassing the flows.
 */
@HiltViewModel
class SessionViewModel
@Inject
constructor(
    val getActiveTicketsUseCase: GetActiveTicketsUseCase,
    val getActivePermitsUseCase: GetActivePermitsUseCase,
    val couponCodePOEUseCase: CouponCodePOEUseCase,
    val calculateByTicketIdUseCase: CalculateByTicketIdUseCase,
    val showHideGateUseCase: ShowHideGateUseCase,
    val getActiveReservationsUseCase: GetActiveReservationsUseCase,
    val getReservationStatusUseCase: GetReservationStatusUseCase,
): ViewModel() {
    // A replay of 1 keeps the latest tickets event. A collector that subscribes after the call
    // finished, for example after the screen is recreated, still gets it, and each newer emit
    // replaces the kept one.
    private val _getActiveTicketsFlow = MutableSharedFlow<UiEvent>(1)
    val getActiveTicketsFlow: SharedFlow<UiEvent> = _getActiveTicketsFlow.asSharedFlow()

    // Same replay of 1 as the tickets flow, so the last permits result or error survives until a
    // collector arrives.
    private val _getActivePermitsFlow = MutableSharedFlow<UiEvent>(1)
    val getActivePermitsFlow: SharedFlow<UiEvent> = _getActivePermitsFlow.asSharedFlow()

    // With no replay and no buffer, an event emitted while nothing collects is dropped. While a
    // collector is active, emit suspends until that collector takes the value.
    private val _couponCodePOEFlow = MutableSharedFlow<UiEvent>()
    val couponCodePOEFlow: SharedFlow<UiEvent> = _couponCodePOEFlow.asSharedFlow()

    private val _calculateByTicketIdFlow = MutableSharedFlow<UiEvent>()
    val calculateByTicketIdFlow: SharedFlow<UiEvent> = _calculateByTicketIdFlow.asSharedFlow()

    private val _showHideGateFlow = MutableSharedFlow<UiEvent>()
    val showHideGateFlow: SharedFlow<UiEvent> = _showHideGateFlow.asSharedFlow()

    private val _getActiveReservationsFlow = MutableSharedFlow<UiEvent>()
    val getActiveReservationsFlow: SharedFlow<UiEvent> = _getActiveReservationsFlow.asSharedFlow()

    private val _getReservationStatusFlow = MutableSharedFlow<UiEvent>()
    val getReservationStatusFlow: SharedFlow<UiEvent> = _getReservationStatusFlow.asSharedFlow()

    // The user's session as the active-tickets call finds it: when that call, which sends the
    // session, fails, Missing carries the string to show. No replay, like the flows above.
    private val _sessionEvent = MutableSharedFlow<SessionState>()
    val sessionEvent: SharedFlow<SessionState> = _sessionEvent.asSharedFlow()

    // Every call starts a new coroutine, so two quick calls run side by side and their events may
    // arrive in either order.
    fun onGetActiveTicketsEvent() {
        viewModelScope.launch {
            // Any Resource other than Success or Error reaches the empty else branch and emits
            // nothing on any flow.
            when (val result = getActiveTicketsUseCase()) {
                is Resource.Success -> {
                    // A Success whose data is null emits nothing, so the collector gets no event
                    // and no dialog.
                    result.data?.let {
                        _getActiveTicketsFlow.emit(UiEvent.GetActiveTickets(it))
                    }
                }

                is Resource.Error -> {
                    // Every double quote is stripped from the body, so a body of "Ticket expired"
                    // with its quotes is shown as Ticket expired. A null body stays null.
                    _getActiveTicketsFlow.emit(
                        UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    )
                    // This is emitted after the dialog event. sessionEvent keeps nothing, so if no
                    // screen collects at this moment the Missing state is lost, while the dialog
                    // is still replayed from the tickets flow.
                    _sessionEvent.emit(SessionState.Missing(R.string.session_expired))
                }

                else -> {}
            }
        }
    }

    // customerId is forwarded to the use case unchanged, null included, and only this method's
    // flow receives the outcome.
    fun onGetActivePermitsEvent(customerId: Long?) {
        viewModelScope.launch {
            when (val result = getActivePermitsUseCase(customerId)) {
                is Resource.Success -> {
                    result.data?.let {
                        _getActivePermitsFlow.emit(UiEvent.GetActivePermits(it))
                    }
                }

                is Resource.Error -> {
                    _getActivePermitsFlow.emit(
                        UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    )
                }

                else -> {}
            }
        }
    }

    // The four nullable strings reach the use case in this same order (code, zid, start, end), and
    // a null in any of them is passed through as given.
    fun onCouponCodePOEEvent(
        code: String?,
        zid: String?,
        start: String?,
        end: String?
    ) {
        viewModelScope.launch {
            when (
                val result = couponCodePOEUseCase(
                    code,
                    zid,
                    start,
                    end
                )
            ) {
                is Resource.Success -> {
                    result.data?.let {
                        _couponCodePOEFlow.emit(UiEvent.CouponCodePOE(it))
                    }
                }

                is Resource.Error -> {
                    _couponCodePOEFlow.emit(
                        UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    )
                }

                else -> {}
            }
        }
    }

    // Asks the use case to work on ticket tId and emits the outcome on calculateByTicketIdFlow
    // only. Without replay, the result is lost unless a collector is already active.
    fun onCalculateByTicketIdEvent(tId: Long?) {
        viewModelScope.launch {
            when (val result = calculateByTicketIdUseCase(tId)) {
                is Resource.Success -> {
                    result.data?.let {
                        _calculateByTicketIdFlow.emit(UiEvent.CalculateByTicketId(it))
                    }
                }

                is Resource.Error -> {
                    _calculateByTicketIdFlow.emit(
                        UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    )
                }

                else -> {}
            }
        }
    }

    // The use case is queried for zoneId, and its data, when present, is wrapped as ShowHideGate
    // for the screen.
    fun onShowHideGateEvent(zoneId: Long?) {
        viewModelScope.launch {
            when (val result = showHideGateUseCase(zoneId)) {
                is Resource.Success -> {
                    result.data?.let {
                        _showHideGateFlow.emit(UiEvent.ShowHideGate(it))
                    }
                }

                is Resource.Error -> {
                    _showHideGateFlow.emit(
                        UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    )
                }

                else -> {}
            }
        }
    }

    // Unlike the tickets call, a failure here shows only the dialog and sends no SessionState.
    fun onGetActiveReservationsEvent() {
        viewModelScope.launch {
            when (val result = getActiveReservationsUseCase()) {
                is Resource.Success -> {
                    result.data?.let {
                        _getActiveReservationsFlow.emit(UiEvent.GetActiveReservations(it))
                    }
                }

                is Resource.Error -> {
                    _getActiveReservationsFlow.emit(
                        UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    )
                }

                else -> {}
            }
        }
    }

    // id is forwarded as given, and the status data, when present, arrives wrapped as
    // ReservationStatus.
    fun onGetReservationStatusEvent(id: Long?) {
        viewModelScope.launch {
            when (val result = getReservationStatusUseCase(id)) {
                is Resource.Success -> {
                    result.data?.let {
                        _getReservationStatusFlow.emit(UiEvent.ReservationStatus(it))
                    }
                }

                is Resource.Error -> {
                    _getReservationStatusFlow.emit(
                        UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    )
                }

                else -> {}
            }
        }
    }

    // The answers of a screen to sessionEvent. Signing in again is the login screen's job and
    // nothing here holds the credentials, so each answer is only recorded in the log.
    fun onSessionNotFoundEvent(errorMessage: Int) {
        // %d writes the string resource id as a number, not the text it refers to.
        Timber.e("Session not found, message id = %d", errorMessage)
    }

    fun onSessionRequiredRefreshEvent() {
        Timber.e("Session and its refresh value are both empty: sign in again")
    }

    fun onSessionRequiredEvent(currentSession: CurrentSession) {
        // isNullOrEmpty treats both null and an empty string as absent, so either one logs false.
        Timber.e("Session required, refresh value present = %b", !currentSession.apiKeySessionRefresh.isNullOrEmpty())
    }

}
