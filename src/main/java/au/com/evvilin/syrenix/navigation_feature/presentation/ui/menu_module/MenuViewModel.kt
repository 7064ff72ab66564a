/*
 * Runs the menu screen's account, history, vehicle, credit card and permit requests and publishes
 * each outcome as a UiEvent on a shared flow of its own, so a screen collects only the flow for
 * the action it started. Each on...Event method launches a coroutine in viewModelScope, awaits one
 * use case returning a Resource, and emits either a success event or an ErrorDialog built from the
 * error's header and body. The flows are the only state the request methods share; separate calls
 * run independently and may finish in any order. A second group of properties reads and writes
 * user settings through DataStoreRepository, blocking the caller until the store answers.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.CustomerRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.EmailRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.VehicleRequest
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PeeUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.AddCreditCardUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.DeleteCreditCardUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.DeleteUserUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.DeleteVehicleUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetPermitHistoryUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetPermitUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetReservationHistoryUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.GetTicketHistoryUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.LoadCustomerUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.ResendReservationEmailUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.ResendTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.UpdateCustomerUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu.UpdateVehicleUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hilt supplies every use case and the settings repository; the use cases stay public vals, so
 * callers holding this ViewModel can also invoke them directly without going through the flows.
 */
@HiltViewModel
class MenuViewModel @Inject constructor(
    val getTicketHistoryUseCase: GetTicketHistoryUseCase,
    val resendTicketUseCase: ResendTicketUseCase,
    val getPermitHistoryUseCase: GetPermitHistoryUseCase,
    val getReservationHistoryUseCase: GetReservationHistoryUseCase,
    val resendReservationUseCase: ResendReservationEmailUseCase,
    val updateCustomerUseCase: UpdateCustomerUseCase,
    val deleteUserUseCase: DeleteUserUseCase,
    val deleteVehicleUseCase: DeleteVehicleUseCase,
    val updateVehicleUseCase: UpdateVehicleUseCase,
    val getPermitUseCase: GetPermitUseCase,
    val deleteCreditCardUseCase: DeleteCreditCardUseCase,
    val loadCustomerUseCase: LoadCustomerUseCase,
    val addCreditCardUseCase: AddCreditCardUseCase,
    private val dataStoreRepository: DataStoreRepository,
    val peeUseCase: PeeUseCase
) : ViewModel() {

    /**
     * Each private MutableSharedFlow is paired with a read-only SharedFlow view that the UI
     * collects. With the default replay of 0, an event emitted while nothing is collecting is not
     * kept, so a screen must be collecting before it triggers the matching request or it will miss
     * the result.
     */
    private val _getTicketHistoryFlow = MutableSharedFlow<UiEvent>()
    val getTicketHistoryFlow: SharedFlow<UiEvent> = _getTicketHistoryFlow.asSharedFlow()

    private val _resendTicketHistoryFlow = MutableSharedFlow<UiEvent>()
    val resendTicketHistoryFlow: SharedFlow<UiEvent> = _resendTicketHistoryFlow.asSharedFlow()

    private val _getPermitHistoryFlow = MutableSharedFlow<UiEvent>()
    val getPermitHistoryFlow: SharedFlow<UiEvent> = _getPermitHistoryFlow.asSharedFlow()

    private val _getReservationHistoryFlow = MutableSharedFlow<UiEvent>()
    val getReservationHistoryFlow: SharedFlow<UiEvent> = _getReservationHistoryFlow.asSharedFlow()

    private val _resendReservationEmailHistoryFlow = MutableSharedFlow<UiEvent>()
    val resendReservationEmailHistoryFlow: SharedFlow<UiEvent> =
        _resendReservationEmailHistoryFlow.asSharedFlow()

    private val _updateCustomerFlow = MutableSharedFlow<UiEvent>()
    val updateCustomerFlow: SharedFlow<UiEvent> = _updateCustomerFlow.asSharedFlow()

    private val _deleteCustomerFlow = MutableSharedFlow<UiEvent>()
    val deleteCustomerFlow: SharedFlow<UiEvent> = _deleteCustomerFlow.asSharedFlow()

    private val _deleteVehicleFlow = MutableSharedFlow<UiEvent>()
    val deleteVehicleFlow: SharedFlow<UiEvent> = _deleteVehicleFlow.asSharedFlow()

    /**
     * Unlike its siblings this backing flow is internal, so other code in the same module can emit
     * UpdateVehicle or ErrorDialog events into updateVehicleFlow without calling
     * onUpdateVehicleFlowEvent.
     */
    internal val _updateVehicleFlow = MutableSharedFlow<UiEvent>()
    val updateVehicleFlow: SharedFlow<UiEvent> = _updateVehicleFlow.asSharedFlow()

    private val _getPermitFlow = MutableSharedFlow<UiEvent>()
    val getPermitFlow: SharedFlow<UiEvent> = _getPermitFlow.asSharedFlow()


    private val _getDeleteCreditCardFlow = MutableSharedFlow<UiEvent>()
    val getDeleteCreditCardFlow: SharedFlow<UiEvent> = _getDeleteCreditCardFlow.asSharedFlow()

    private val _loadCustomerFlow = MutableSharedFlow<UiEvent>()
    val loadCustomerFlow: SharedFlow<UiEvent> = _loadCustomerFlow.asSharedFlow()

    private val _addCreditCardFlow = MutableSharedFlow<UiEvent>()
    val addCreditCardFlow: SharedFlow<UiEvent> = _addCreditCardFlow.asSharedFlow()

    /**
     * Replay of 1 keeps the most recent TogglePee, ErrorDialog or ErrorCode event, so a collector
     * that subscribes later still receives the last outcome immediately.
     */
    private val _togglePeeFlow = MutableSharedFlow<UiEvent>(replay = 1)
    val togglePeeFlow: SharedFlow<UiEvent> = _togglePeeFlow.asSharedFlow()

    /**
     * Typical request method: launch in viewModelScope, which cancels the call when the ViewModel
     * is cleared, then branch on the Resource result; the other request methods below follow this
     * shape with different inputs and event types.
     */
    fun onGetTicketHistoryFlowEvent() {
        viewModelScope.launch {
            when (val response = getTicketHistoryUseCase()) {
                is Resource.Success -> {
                    // A Success whose data is null emits nothing at all, so the collector sees
                    // neither a result nor an error for that call.
                    response.data?.let {
                        _getTicketHistoryFlow.emit(
                            UiEvent.GetTicketHistory(
                                it
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    // The error branch depends on each Resource.Error carrying a header, since the
                    // !! throws inside the coroutine otherwise. Double quotes are stripped from
                    // the body, so a body of "Card expired" including its surrounding quotes
                    // reaches the dialog as Card expired; a null body stays null.
                    _getTicketHistoryFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }

            }
        }
    }

    fun onResendTicketFlowEvent(
        ticketID: Long?,
        ticketType: String?,
        emailRequest: EmailRequest?
    ) {
        viewModelScope.launch {
            // The nullable ticket id, ticket type and email request are forwarded unchanged; any
            // checking of them happens inside the use case.
            when (val response = resendTicketUseCase(ticketID, ticketType, emailRequest)) {
                is Resource.Success -> {
                    // Only the presence of data matters here: the payload is discarded and the
                    // screen receives ResendTicket(true).
                    response.data?.let {
                        _resendTicketHistoryFlow.emit(
                            UiEvent.ResendTicket(true)
                        )
                    }
                }
                is Resource.Error -> {
                    _resendTicketHistoryFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    fun onGetPermitHistoryFlowEvent(customerId: Long?) {
        viewModelScope.launch {
            // The customer id is passed through as given, including null, to the permit history
            // use case.
            when (val response = getPermitHistoryUseCase(customerId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _getPermitHistoryFlow.emit(
                            UiEvent.GetPermitHistory(
                                it
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    _getPermitHistoryFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    fun onGetReservationHistoryFlowEvent(customerId: Long?) {
        viewModelScope.launch {
            when (val response = getReservationHistoryUseCase()) {
                is Resource.Success -> {
                    response.data?.let {
                        _getReservationHistoryFlow.emit(
                            UiEvent.GetReservationHistory(
                                it
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    _getReservationHistoryFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    fun onResendReservationEmailHistoryFlowEvent(ticketID: Long?) {
        viewModelScope.launch {
            // As with ticket resends, success is reported as the constant
            // ResendReservationEmail(true) once non-null data arrives.
            when (val response = resendReservationUseCase(ticketID)) {
                is Resource.Success -> {
                    response.data?.let {
                        _resendReservationEmailHistoryFlow.emit(
                            UiEvent.ResendReservationEmail(
                                true
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    _resendReservationEmailHistoryFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    fun onUpdateCustomerFlowEvent(customerId: Long?, customer: CustomerRequest?) {
        viewModelScope.launch {
            when (val response = updateCustomerUseCase(customerId, customer)) {
                is Resource.Success -> {
                    // Inside let, response.data is the same value as it, so the event carries the
                    // updated customer returned by the use case.
                    response.data?.let {
                        _updateCustomerFlow.emit(
                            UiEvent.UpdateCustomer(
                                response.data
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    _updateCustomerFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    fun onDeleteCustomerFlowEvent(password: String?) {
        viewModelScope.launch {
            // The password is handed straight to the delete use case; a successful result is
            // reduced to DeleteCustomer(true) on deleteCustomerFlow.
            when (val response = deleteUserUseCase(password)) {
                is Resource.Success -> {
                    response.data?.let {
                        _deleteCustomerFlow.emit(
                            UiEvent.DeleteCustomer(true)
                        )
                    }

                }
                is Resource.Error -> {
                    _deleteCustomerFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    fun onDeleteVehicleFlowEvent(vehicleId: Long?) {
        viewModelScope.launch {
            when (val response = deleteVehicleUseCase(vehicleId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _deleteVehicleFlow.emit(
                            UiEvent.DeleteVehicle(true)
                        )
                    }

                }
                is Resource.Error -> {
                    _deleteVehicleFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }


    fun onUpdateVehicleFlowEvent(vehicleRequest: VehicleRequest?) {
        viewModelScope.launch {
            when (val response = updateVehicleUseCase(vehicleRequest)) {
                is Resource.Success -> {
                    response.data?.let {
                        // The updated vehicle returned by the use case is forwarded as the event
                        // payload.
                        _updateVehicleFlow.emit(UiEvent.UpdateVehicle(it))
                    }
                }
                is Resource.Error -> {
                    _updateVehicleFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

/* Local store */

    var autoLogin: Boolean
        get() = runBlocking {
            // runBlocking suspends the calling thread until the DataStore read completes, so
            // calling this getter from the main thread stalls the UI for that time. When the
            // repository returns null for the key, auto login reads as true.
            return@runBlocking dataStoreRepository.getBoolean("auto_login")
                ?: true
        }
        set(value) {
            runBlocking {
                // The setter also blocks, so the value is written before the assignment returns
                // and a following read sees it.
                dataStoreRepository.putBoolean("auto_login", value)
            }
        }

    var rememberLastSession: Boolean
        get() = runBlocking {
            // When the repository returns null for the key, this setting reads as false, the
            // opposite default from auto_login.
            return@runBlocking dataStoreRepository.getBoolean("remember_last_session")
                ?: false
        }
        set(value) {
            runBlocking {
                dataStoreRepository.putBoolean("remember_last_session", value)
            }
        }

    /**
     * For a Kotlin property named isNotification, Java would otherwise see isNotification() and
     * setNotification(); these annotations expose getIsNotification() and setIsNotification()
     * instead.
     */
    @get:JvmName("getIsNotification")
    @set:JvmName("setIsNotification")
    var isNotification: Boolean
        get() = runBlocking {
            return@runBlocking dataStoreRepository.getBoolean("is_notification")
                ?: false
        }
        set(value) {
            runBlocking {
                dataStoreRepository.putBoolean("is_notification", value)
            }
        }


    var notificationTime: String
        get() = runBlocking {
            // A missing stored value falls back to an empty string rather than null, so callers
            // always receive a String.
            return@runBlocking dataStoreRepository.getString("notification_time")
                ?: ""
        }
        set(value) {
            runBlocking {
                dataStoreRepository.putString("notification_time", value)
            }
        }


    /**
     * runBlocking throws InterruptedException if the blocked thread is interrupted; the annotation
     * declares that checked exception so Java callers must handle it.
     */
    @Throws(InterruptedException::class)
    fun getShortcutAccess(): Boolean? = runBlocking {
        // Although the return type is Boolean?, the elvis fallback means this function never
        // returns null.
        return@runBlocking dataStoreRepository.getBoolean("voice_shortcut")
            ?: false
    }

    @Throws(InterruptedException::class)
    fun setShortcutAccess(access: Boolean) {
        runBlocking {
            dataStoreRepository.putBoolean(
                "voice_shortcut",
                access
            )
        }
    }

    fun onGetPermitEvent() {
        viewModelScope.launch {
            // The permit use case takes no arguments; its non-null data is wrapped in GetPermit on
            // getPermitFlow.
            when (val response = getPermitUseCase()) {
                is Resource.Success -> {
                    response.data?.let {
                        _getPermitFlow.emit(UiEvent.GetPermit(response.data))
                    }
                }
                is Resource.Error -> {
                    _getPermitFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }

            }
        }
    }

    fun onDeleteCreditCardEvent(fundingSourceId: Long?) {
        viewModelScope.launch {
            // The funding source id is passed through unchanged; a successful delete is reported
            // as DeleteCreditCard(true) rather than echoing the returned data.
            when (val response = deleteCreditCardUseCase(fundingSourceId)) {
                is Resource.Success -> {
                    response.data?.let {
                        _getDeleteCreditCardFlow.emit(UiEvent.DeleteCreditCard(true))
                    }
                }
                is Resource.Error -> {
                    _getDeleteCreditCardFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }

            }
        }
    }

    fun onLoadCustomerEvent() {
        viewModelScope.launch {
            // Loads the customer with no arguments and emits LoadCustomer with the returned data
            // on loadCustomerFlow.
            when (val response = loadCustomerUseCase()) {
                is Resource.Success -> {
                    response.data?.let {
                        _loadCustomerFlow.emit(UiEvent.LoadCustomer(response.data))
                    }
                }
                is Resource.Error -> {
                    _loadCustomerFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }

            }
        }
    }

    fun onAddCreditCardEvent() {
        viewModelScope.launch {
            // The add card use case takes no input here; whatever non-null data it returns is
            // passed to the screen inside AddCreditCard.
            when (val response = addCreditCardUseCase()) {
                is Resource.Success -> {
                    response.data?.let {
                        _addCreditCardFlow.emit(UiEvent.AddCreditCard(response.data))
                    }
                }
                is Resource.Error -> {
                    _addCreditCardFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body?.replace("\"", "")
                        )
                    )
                }

            }
        }
    }

    /**
     * This is the only request method that also handles Resource.ErrorCode, so its flow can carry
     * three kinds of event: TogglePee, ErrorDialog and ErrorCode.
     */
    fun onTogglePeeEvent() {
        viewModelScope.launch {
            when (val response = peeUseCase()) {
                is Resource.Success -> {
                    response.data?.let {
                        _togglePeeFlow.emit(UiEvent.TogglePee(response.data))
                    }
                }
                is Resource.Error -> {
                    // Here the body goes through toString() instead of the quote-stripping replace
                    // used elsewhere, so quotes are kept and a null body becomes the text null.
                    _togglePeeFlow.emit(
                        UiEvent.ErrorDialog(
                            response.header!!,
                            response.body.toString()
                        )
                    )
                }
                is Resource.ErrorCode -> {
                    // An ErrorCode result with a null code emits nothing; otherwise the code is
                    // forwarded as-is in UiEvent.ErrorCode.
                    response.code?.let {
                        _togglePeeFlow.emit(UiEvent.ErrorCode(response.code))
                    }
                }
            }
        }
    }
}
