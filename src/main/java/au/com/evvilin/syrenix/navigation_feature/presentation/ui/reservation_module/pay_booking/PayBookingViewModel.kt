/*
 * Connects the booking screen to six reservation use cases and turns each returned Resource into
 * UiEvents on a separate shared flow for each operation. Each on...Event method launches a
 * coroutine in viewModelScope and waits for its use case. It then emits either a success event or
 * an ErrorDialog built from the error's header and body. The fee, receipt and add calls also set
 * the loading flag around the call and publish the raw Resource before the event. A reservation
 * stage number is read from and written to the data store under one key, using blocking calls.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationFeeDTO
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.navigation_feature.domain.request.ReservationRequest
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.FindReservationUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ReservationFeeUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ReservationReceiptUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.AddReservationUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.CancelReservationUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking.UpdateReservationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Hilt supplies every dependency. The use cases are public properties, so a caller can also invoke
 * them directly without going through the event flows.
 */
@HiltViewModel
class PayBookingViewModel @Inject constructor(
    val reservationFeeUseCase: ReservationFeeUseCase,
    val reservationReceiptUseCase: ReservationReceiptUseCase,
    val addReservationUseCase: AddReservationUseCase,
    val findReservationUseCase: FindReservationUseCase,
    val cancelReservationUseCase: CancelReservationUseCase,
    val updateReservationUseCase: UpdateReservationUseCase,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {
    /**
     * With replay = 1, a collector that subscribes after the emit, or subscribes again, still
     * receives the most recent fee event. The same event can therefore reach the screen more than
     * once.
     */
    private val _eventReservationFeeFlow = MutableSharedFlow<UiEvent>(replay = 1)
    val eventReservationFeeFlow: SharedFlow<UiEvent> = _eventReservationFeeFlow.asSharedFlow()
    private  val _eventReservationReceiptFlow = MutableSharedFlow<UiEvent>(replay = 1)
    val eventReservationReceiptFlow: SharedFlow<UiEvent> = _eventReservationReceiptFlow.asSharedFlow()
    private val _eventAddReservationFlow = MutableSharedFlow<UiEvent>(replay = 1)
    val eventAddReservationFlow: SharedFlow<UiEvent> = _eventAddReservationFlow.asSharedFlow()
    /**
     * The find, cancel and update flows have no replay and no buffer. An event emitted while
     * nothing collects is lost, and an emit waits until every current collector has taken the
     * value.
     */
    private val _eventFindReservationFlow = MutableSharedFlow<UiEvent>()
    val eventFindReservationFlow: SharedFlow<UiEvent> = _eventFindReservationFlow.asSharedFlow()
    private val _eventCancelReservationFlow = MutableSharedFlow<UiEvent>()
    val eventCancelReservationFlow: SharedFlow<UiEvent> = _eventCancelReservationFlow.asSharedFlow()
    private val _updateReservationFlow = MutableSharedFlow<UiEvent>()
    val updateReservationFlow: SharedFlow<UiEvent> = _updateReservationFlow.asSharedFlow()
    /**
     * The fee, receipt and add-reservation results once more as the Resources their use cases
     * return, not replayed: a later booking screen must not take an earlier booking's result (a
     * replayed booking would open that booking again). Loading is true while one of those calls runs.
     */
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    private val _reservationFeeResponse = MutableSharedFlow<Resource<ReservationFeeDTO>>()
    val reservationFeeResponse: SharedFlow<Resource<ReservationFeeDTO>> = _reservationFeeResponse.asSharedFlow()
    private val _reservationReceiptResponse = MutableSharedFlow<Resource<Unit>>()
    val reservationReceiptResponse: SharedFlow<Resource<Unit>> = _reservationReceiptResponse.asSharedFlow()
    private val _addReservationResponse = MutableSharedFlow<Resource<ReservationResponseDTO>>()
    val addReservationResponse: SharedFlow<Resource<ReservationResponseDTO>> = _addReservationResponse.asSharedFlow()

    fun onReservationFeeEvent(zoneId: String?, dateFrom: String?, timeFrom: String?, dateTo: String?, timeTo: String?, memberId: String?){
        viewModelScope.launch {
            // Loading is cleared before either emit, so the screen sees loading end before the
            // result arrives.
            _loading.value = true
            val response = reservationFeeUseCase(zoneId, dateFrom, timeFrom, dateTo, timeTo, memberId)
            _loading.value = false
            // This is emitted before the UiEvent. Because the flow has no buffer, a slow collector
            // here delays the event below.
            _reservationFeeResponse.emit(response)
            // A Resource that is neither Success nor Error emits no event. A Success with null
            // data also emits no event, even though the response flow above has already carried
            // it.
            when(val result = response){
                is Resource.Success -> result.data?.let { UiEvent.ReservationFee(it) }?.let {
                    _eventReservationFeeFlow.emit(it)
                }
                is Resource.Error -> {
                    // Every double quote in the body is removed, so a body written as "Zone full"
                    // in quotes displays as Zone full. A null body stays null, and the header must
                    // be present.
                    _eventReservationFeeFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
                }
                else -> {}
            }
        }
    }

    fun onReservationReceiptEvent(reservationID: Long?){
        viewModelScope.launch {
            _loading.value = true
            val response = reservationReceiptUseCase(reservationID)
            _loading.value = false
            _reservationReceiptResponse.emit(response)
            when(val result = response){
                is Resource.Success -> result.data?.let { UiEvent.ReservationReceipt(true) }?.let {
                    _eventReservationReceiptFlow.emit(it)
                }
                is Resource.Error -> {
                    _eventReservationReceiptFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
                }
                else -> {}
            }
        }
    }

    fun onAddReservationEvent(reservationRequest: ReservationRequest?){
        viewModelScope.launch {
            _loading.value = true
            val response = addReservationUseCase(reservationRequest)
            _loading.value = false
            _addReservationResponse.emit(response)
            when(val result = response){
                is Resource.Success -> result.data?.let { UiEvent.AddReservation(it) }?.let {
                    _eventAddReservationFlow.emit(it)
                }
                is Resource.Error -> {
                    _eventAddReservationFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
                }
                else -> {}
            }
        }
    }

    /**
     * Find, cancel and update do not touch the loading flag or any response flow. Their result
     * reaches the screen only through their own event flow.
     */
    fun onFindReservationEvent(id: Long?){
        viewModelScope.launch {
            when(val result = findReservationUseCase(id)){
                is Resource.Success -> result.data?.let { UiEvent.FindReservation(it) }?.let {
                    _eventFindReservationFlow.emit(it)
                }
                is Resource.Error -> {
                    _eventFindReservationFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
                }
                else -> {}
            }
        }
    }

    fun onCancelReservationEvent(id: Long?){
        viewModelScope.launch {
            when(val result = cancelReservationUseCase(id)){
                is Resource.Success -> result.data?.let { UiEvent.CancelReservation(true) }?.let {
                    _eventCancelReservationFlow.emit(it)
                }
                is Resource.Error -> {
                    _eventCancelReservationFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
                }
                else -> {}
            }
        }
    }

    /**
     * tId and vId are passed to the update use case in that order, and either may be null.
     */
    fun onUpdateReservationFlowEvent(tId: Long?, vId: Long?){
        viewModelScope.launch {
            when(val result = updateReservationUseCase(tId, vId)){
                is Resource.Success -> result.data?.let { UiEvent.UpdateReservation(true) }?.let {
                    _updateReservationFlow.emit(it)
                }
                is Resource.Error -> {
                    _updateReservationFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
                }
                else -> {}
            }
        }
    }

    // Falls back to stage 1 when no stage has been stored yet
    val reservationStage: Int? get() = runBlocking{
        // The getter blocks the calling thread while it reads the key, and it reads the key twice.
        // For example, if 3 is stored, the second read returns 3.
        if(dataStoreRepository.getInt("reservation_stage")==null){
            return@runBlocking 1
        }
        return@runBlocking dataStoreRepository.getInt("reservation_stage")
    }

    fun saveReservationStage(stage: Int){
        // runBlocking returns only after putInt has finished, so the stage getter can be read
        // straight after this call.
        runBlocking {
            dataStoreRepository.putInt("reservation_stage", stage)
        }
    }
}
