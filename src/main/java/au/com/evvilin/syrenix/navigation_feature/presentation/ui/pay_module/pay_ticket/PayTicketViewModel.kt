/*
 * Backs the parking ticket screens: buying, starting, stopping and topping up tickets,
 * pay-on-exit, favourite zones, vehicles and promo codes, plus saved user preferences. Each action
 * launches a coroutine in viewModelScope, awaits one use case that returns a Resource, and turns
 * Success data into a typed UiEvent or Error into an ErrorDialog on that action's own SharedFlow.
 * Some actions also copy their result into StateFlows (selected ticket, vehicles, promo,
 * pay-on-exit progress and failure, eventUiState), so screens can read the latest value instead of
 * catching a one-shot event. Preferences go straight through DataStoreRepository, blocking the
 * caller on every read and write.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.ValidateCouponResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.Vehicle
import au.com.evvilin.syrenix.navigation_feature.data.database.model.EntityCacheZone
import au.com.evvilin.syrenix.navigation_feature.domain.request.PoeRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculateFeeUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculatePOEUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.CalculatePoeBarcodeUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.DeleteFavoriteZoneUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetActiveBeaconUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetUserVehicleUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PayForPoeUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.PayForTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.SaveFavoriteZoneUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StartTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.StopTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.TrackByZoneAndVehicleUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ValidatePromoCodeUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket.CalculateTopUpFeeUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.ticket.StopMeterTicketUseCase
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current.EventUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import javax.inject.Inject

/**
 * Hilt builds this ViewModel and injects one use case per backend action and the DataStore
 * repository. The use cases are public vals, so any holder of the ViewModel can call them directly
 * and bypass the flows below.
 */
@HiltViewModel
class PayTicketViewModel @Inject constructor(
    val saveFavoriteZoneUseCase: SaveFavoriteZoneUseCase,
    val deleteFavoriteZoneUseCase: DeleteFavoriteZoneUseCase,
    val getUserVehicleUseCase: GetUserVehicleUseCase,
    val calculateFeeUseCase: CalculateFeeUseCase,
    val validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    val payForTicketUseCase: PayForTicketUseCase,
    val startTicketUseCase: StartTicketUseCase,
    val getActiveBeaconUseCase: GetActiveBeaconUseCase,
    val stopTicketUseCase: StopTicketUseCase,
    val calculatePOEUseCase: CalculatePOEUseCase,
    val payForPoeUseCase: PayForPoeUseCase,
    val trackByZoneAndVehicleUseCase: TrackByZoneAndVehicleUseCase,
    val calculatePoeBarcodeUseCase: CalculatePoeBarcodeUseCase,
    val calculateTopUpFeeUseCase: CalculateTopUpFeeUseCase,
    val stopMeterTicketUseCase: StopMeterTicketUseCase,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * Hours picked for the ticket being bought, held only in memory for the life of the ViewModel;
     * prefLastHour is the saved copy. The setter's runBlocking does nothing but assign the field.
     */
    var selectedHours: Int = 0
        set(value) = runBlocking {
            field = value
        }

    /**
     * Minutes picked alongside selectedHours; like it, not persisted, so it resets to 0 with a new
     * ViewModel.
     */
    var selectedMinutes: Int = 0
        set(value) = runBlocking {
            field = value
        }

    /**
     * Replaces the held ticket. Emitting to a MutableStateFlow never suspends, so runBlocking
     * returns once the value is set, and the call also works from inside the coroutines of
     * onPayForTicketEvent and onTopUpMeterTicketEvent.
     */
    fun setSelectedTicket(ticket: Ticket) = runBlocking {
        _mTicketFlow.emit(ticket)
    }

    /**
     * The one ticket the current-ticket screens show; it starts as a default Ticket() and changes
     * only through setSelectedTicket or direct writes to this internal flow.
     */
    internal val _mTicketFlow = MutableStateFlow(Ticket())
    val mTicketFlow: StateFlow<Ticket> = _mTicketFlow.asStateFlow()

    /**
     * The current ticket screen's title, from the ticket held in mTicketFlow: "Current ticket"
     * once a ticket with an id is held, "No active tickets" before.
     */
    val currentTicketTitleTextID: StateFlow<Int> = mTicketFlow
        .map { if (it.id != null) R.string.current else R.string.no_tickets_found }
        .stateIn(viewModelScope, SharingStarted.Eagerly, R.string.no_tickets_found)

    /**
     * The current ticket screen's one-shot events (stop-meter result or error). The screen sets it
     * back to EventNone once it has handled one, so it is exposed mutable.
     */
    val eventUiState = MutableStateFlow<EventUiState>(EventUiState.EventNone)

    /**
     * Shared flows with no replay and no buffer: emit suspends until every subscriber has taken
     * the event, and an event sent while nothing collects is lost. Each action method below writes
     * only to its own flow.
     */
    private val _onSaveFavouriteZoneFlow = MutableSharedFlow<UiEvent>()
    val onSaveFavouriteZoneFlow = _onSaveFavouriteZoneFlow.asSharedFlow()

    private val _deleteFavouriteZoneFlow = MutableSharedFlow<UiEvent>()
    val deleteFavouriteZoneFlow = _deleteFavouriteZoneFlow.asSharedFlow()

    /**
     * The only shared flow with replay = 1, so a collector that subscribes later still gets the
     * last vehicle list or the last vehicle-loading error.
     */
    private val _usersVehicleFlow = MutableSharedFlow<UiEvent>(replay = 1)
    val usersVehicleFlow = _usersVehicleFlow.asSharedFlow()

    private val _calculateFlow = MutableSharedFlow<UiEvent>()
    val calculateFlow = _calculateFlow.asSharedFlow()

    private val _promoCodeFlow = MutableSharedFlow<UiEvent>()
    val promoCodeFlow = _promoCodeFlow.asSharedFlow()

    private val _payForTicketFlow = MutableSharedFlow<UiEvent>()
    val payForTicketFlow = _payForTicketFlow.asSharedFlow()

    private val _startTicketFlow = MutableSharedFlow<UiEvent>()
    val startTicketFlow = _startTicketFlow.asSharedFlow()

    private val _activeBeaconFlow = MutableSharedFlow<UiEvent>()
    val activeBeaconFlow = _activeBeaconFlow.asSharedFlow()

    private val _stopTicketFlow = MutableSharedFlow<UiEvent>()
    val stopTicketFlow = _stopTicketFlow.asSharedFlow()

    private val _calculatePOEFlow = MutableSharedFlow<UiEvent>()
    val calculatePOEFlow = _calculatePOEFlow.asSharedFlow()

    private val _payPOEFlow = MutableSharedFlow<UiEvent>()
    val payPOEFlow = _payPOEFlow.asSharedFlow()

    private val _trackByZoneAndVehicleFlow = MutableSharedFlow<UiEvent>()
    val trackByZoneAndVehicleFlow = _trackByZoneAndVehicleFlow.asSharedFlow()

    private val _calculatePoeBarcodeFlow = MutableSharedFlow<UiEvent>()
    val calculatePoeBarcodeFlow = _calculatePoeBarcodeFlow.asSharedFlow()

    private val _calculateTopUpFeeFlow = MutableSharedFlow<UiEvent>()
    val calculateTopUpFeeFlow = _calculateTopUpFeeFlow.asSharedFlow()

    private val _stopMeterTicketFlow = MutableSharedFlow<UiEvent>()
    val stopMeterTicketFlow = _stopMeterTicketFlow.asSharedFlow()

    /**
     * The same results as state for SkipPayOnExitFragment: each holds the last result of the call
     * it is named after (null until then), and flowShowApiProgressDialog is true while a
     * pay-on-exit calculate or pay call runs. flowOnFailure holds the last error of those calls.
     */
    private val _flowShowApiProgressDialog = MutableStateFlow(false)
    val flowShowApiProgressDialog = _flowShowApiProgressDialog.asStateFlow()

    private val _flowLoadUsersVehicleSuccess = MutableStateFlow<List<Vehicle>?>(null)
    val flowLoadUsersVehicleSuccess = _flowLoadUsersVehicleSuccess.asStateFlow()

    private val _flowOnFailure = MutableStateFlow<UiEvent.ErrorDialog?>(null)
    val flowOnFailure = _flowOnFailure.asStateFlow()

    private val _flowValidateUserPromoSuccess = MutableStateFlow<ValidateCouponResponseDTO?>(null)
    val flowValidateUserPromoSuccess = _flowValidateUserPromoSuccess.asStateFlow()

    /**
     * Stores a zone as a favourite. Success emits AddFavoriteZone(true) only when the use case
     * returns non-null data; otherwise nothing is emitted. On Error the header must be non-null,
     * and double quotes are stripped from the body, so a body of "Zone exists" in quotes reaches
     * the dialog as Zone exists.
     */
    fun onSaveFavouriteZoneEvent(entityCacheZone: EntityCacheZone) {
        viewModelScope.launch {
            when (val result = saveFavoriteZoneUseCase(entityCacheZone)) {
                is Resource.Success -> {
                    result.data?.let {
                        _onSaveFavouriteZoneFlow.emit(UiEvent.AddFavoriteZone(true))
                    }
                }

                is Resource.Error -> {
                    _onSaveFavouriteZoneFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Same pattern as saving: a non-null success result emits DeleteFavoriteZone(true), and errors
     * become an ErrorDialog on deleteFavouriteZoneFlow. A null zoneId is passed through to the use
     * case unchecked.
     */
    fun onDeleteFavouriteZoneEvent(zoneId: Long?) {
        viewModelScope.launch {
            when (val result = deleteFavoriteZoneUseCase(zoneId)) {
                is Resource.Success -> {
                    result.data?.let {
                        _deleteFavouriteZoneFlow.emit(UiEvent.DeleteFavoriteZone(true))
                    }
                }

                is Resource.Error -> {
                    _deleteFavouriteZoneFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Loads the user's vehicles. On success the list is written to the StateFlow first and then
     * emitted as UsersVehicle, so state readers see it even if no event collector is active.
     * Errors go only to the event flow; flowLoadUsersVehicleSuccess keeps its previous value.
     */
    fun onUsersVehicleFlowEvent() {
        viewModelScope.launch {
            when (val result = getUserVehicleUseCase()) {
                is Resource.Success -> {
                    result.data?.let {
                        _flowLoadUsersVehicleSuccess.value = it
                        _usersVehicleFlow.emit(
                            UiEvent.UsersVehicle(
                                it
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    _usersVehicleFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Reminder setting stored as a string under notification_time; it reads as "5" when nothing
     * has been saved. Every access blocks the calling thread until DataStore answers.
     */
    var notificationTime: String
        get() = runBlocking { dataStoreRepository.getString("notification_time") ?: "5" }
        @Throws(InterruptedException::class)
        set(notifTime) = runBlocking {
            dataStoreRepository.putString("notification_time", notifTime)
        }

    /**
     * Reads false until a value has been stored; the setter writes through at once, with no
     * caching here.
     */
    var rememberLastSession: Boolean
        get() = runBlocking {
            dataStoreRepository.getBoolean("remember_last_session") ?: false
        }
        set(value) = runBlocking {
            dataStoreRepository.putBoolean("remember_last_session", value)
        }

    var prefLastZone: Long
        @Throws(InterruptedException::class)
        get() = runBlocking { dataStoreRepository.getLong("last_selected_zone_id") ?: 0L }
        set(value) = runBlocking { dataStoreRepository.putLong("last_selected_zone_id", value) }

    /**
     * Last chosen vehicle id, 0 when unset, read and written synchronously like prefLastZone.
     */
    var prefLastVehicle: Long
        get() = runBlocking { dataStoreRepository.getLong("last_selected_vehicle_id") ?: 0L }
        set(value) = runBlocking { dataStoreRepository.putLong("last_selected_vehicle_id", value) }

    /**
     * Saved hour choice, separate from the in-memory selectedHours; it reads 0 when unset.
     */
    var prefLastHour: Int
        get() = runBlocking { dataStoreRepository.getInt("last_selected_hour") ?: 0 }
        set(value) = runBlocking { dataStoreRepository.putInt("last_selected_hour", value) }

    /**
     * Saved minute choice, paired with prefLastHour; it reads 0 when unset.
     */
    var prefLastMinutes: Int
        get() = runBlocking { dataStoreRepository.getInt("last_selected_minutes") ?: 0 }
        set(value) = runBlocking { dataStoreRepository.putInt("last_selected_minutes", value) }

    /**
     * Each of these two flags reads false until the app first stores a value under its key.
     */
    var prefRated: Boolean
        get() = runBlocking { dataStoreRepository.getBoolean("rated") ?: false }
        set(value) = runBlocking { dataStoreRepository.putBoolean("rated", value) }

    var prefRemindMeLater: Boolean
        get() = runBlocking { dataStoreRepository.getBoolean("remind_me_later") ?: false }
        set(value) = runBlocking { dataStoreRepository.putBoolean("remind_me_later", value) }

    /**
     * Asks for the fee of the ticket described by the request; non-null data is emitted as
     * CalculateFee. The request may be null and is handed to the use case as it is.
     */
    fun onCalculateFlowEvent(ticketRequest: TicketRequest?) {
        viewModelScope.launch {
            when (val result = calculateFeeUseCase(ticketRequest)) {
                is Resource.Success -> {
                    result.data?.let { _calculateFlow.emit(UiEvent.CalculateFee(it)) }
                }

                is Resource.Error -> {
                    _calculateFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Checks a promo code against a zone and an entry/exit window; every argument is a nullable
     * string passed straight to the use case.
     */
    fun onPromoCodeEvent(promoCode: String?, zoneId: String?, entryDateTime: String?, exitDateTime: String?) {
        viewModelScope.launch {
            when (val result = validatePromoCodeUseCase(promoCode, zoneId, entryDateTime, exitDateTime)) {
                is Resource.Success -> {
                    // The StateFlow is updated before the event is emitted. An error does not
                    // clear it, so it keeps the last valid coupon until another success replaces
                    // it.
                    result.data?.let { _flowValidateUserPromoSuccess.value = it }
                    result.data?.let { _promoCodeFlow.emit(UiEvent.PromoCode(it)) }
                }

                is Resource.Error -> {
                    _promoCodeFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Running count of purchases; it reads 0 until first stored.
     */
    var prefPurchaseCount: Int
        get() = runBlocking { dataStoreRepository.getInt("purchase_count") ?: 0 }
        set(value) = runBlocking { dataStoreRepository.putInt("purchase_count", value) }

    /**
     * Reads false until stored. Only a getter wrapper is given below for it, so Java callers use
     * the property's own setter.
     */
    var prefNotNow: Boolean
        get() = runBlocking { dataStoreRepository.getBoolean("not_now") ?: false }
        set(value) = runBlocking { dataStoreRepository.putBoolean("not_now", value) }

    /*
     * Getter and setter calls for the properties above, as the access screens make them. The JVM
     * names differ from the properties' own accessors.
     */
    @JvmName("prefPurchaseCountFromGetter")
    fun getPrefPurchaseCount(): Int = prefPurchaseCount

    /**
     * Writes through prefPurchaseCount, so the new count is stored in DataStore before the call
     * returns.
     */
    @JvmName("prefPurchaseCountFromSetter")
    fun setPrefPurchaseCount(count: Int) { prefPurchaseCount = count }

    @JvmName("prefNotNowFromGetter")
    fun getPrefNotNow(): Boolean = prefNotNow

    @JvmName("rememberLastSessionFromGetter")
    fun getRememberLastSession(): Boolean = rememberLastSession

    @JvmName("notificationTimeFromGetter")
    fun getNotificationTime(): String = notificationTime

    @JvmName("prefLastVehicleFromGetter")
    fun getPrefLastVehicle(): Long = prefLastVehicle

    /**
     * Pays for a new ticket. On success the PayTicket event is emitted first and only then does
     * the returned ticket become the selected one in mTicketFlow, so it drives both the event
     * screen and the current-ticket title.
     */
    fun onPayForTicketEvent(ticketRequest: TicketRequest?) {
        viewModelScope.launch {
            when (val result = payForTicketUseCase(ticketRequest)) {
                is Resource.Success -> {
                    result.data?.let {
                        _payForTicketFlow.emit(
                            UiEvent.PayTicket(
                                it
                            )
                        )
                    }
                    result.data?.let { setSelectedTicket(it) }
                }

                is Resource.Error -> {
                    _payForTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts a ticket from the request; non-null data becomes StartTicket. Unlike paying, the held
     * ticket in mTicketFlow is not replaced.
     */
    fun onStartTicketEvent(ticketRequest: TicketRequest?) {
        viewModelScope.launch {
            when (val result = startTicketUseCase(ticketRequest)) {
                is Resource.Success -> {
                    result.data?.let {
                        _startTicketFlow.emit(
                            UiEvent.StartTicket(
                                it
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    _startTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Fetches the active beacon; only a non-null result produces GetActiveBeacon, and errors
     * become an ErrorDialog on activeBeaconFlow.
     */
    fun onActiveBeaconEvent() {
        viewModelScope.launch {
            when (val result = getActiveBeaconUseCase()) {
                is Resource.Success -> {
                    Timber.e("TEST1 SUCCESS ")
                    result.data?.let {
                        _activeBeaconFlow.emit(
                            UiEvent.GetActiveBeacon(
                                it
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    _activeBeaconFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Stops the ticket with this id and emits StopTicket with the returned data. Neither
     * eventUiState nor mTicketFlow is touched, unlike onStopMeterTicketEvent.
     */
    fun onStopTicketEvent(ticketID: Long?) {
        viewModelScope.launch {
            when (val result = stopTicketUseCase(ticketID)) {
                is Resource.Success -> {
                    result.data?.let { _stopTicketFlow.emit(UiEvent.StopTicket(it)) }
                }

                is Resource.Error -> {
                    _stopTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Quotes pay-on-exit for a zone and vehicle. The progress flag is raised before the call and
     * dropped as soon as it returns, before branching, so both outcomes clear it.
     */
    fun onCalculatePoeFlowEvent(zoneId: Long?, vehicleId: Long?) {
        viewModelScope.launch {
            _flowShowApiProgressDialog.value = true
            val result = calculatePOEUseCase(zoneId, vehicleId)
            _flowShowApiProgressDialog.value = false
            when (result) {
                is Resource.Success -> {
                    result.data?.let { _calculatePOEFlow.emit(UiEvent.CalculatePOE(it)) }
                }

                is Resource.Error -> {
                    // The error is kept as state for SkipPayOnExitFragment and also emitted as an
                    // event, built twice from the same header and cleaned body.
                    _flowOnFailure.value = UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    _calculatePOEFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Pays pay-on-exit for a zone, with the same progress-flag handling as
     * onCalculatePoeFlowEvent.
     */
    fun onPayPoeFlowEvent(zoneId: Long?, poeRequest: PoeRequest?) {
        viewModelScope.launch {
            _flowShowApiProgressDialog.value = true
            val result = payForPoeUseCase(zoneId, poeRequest)
            _flowShowApiProgressDialog.value = false
            when (result) {
                is Resource.Success -> {
                    // The returned data is only checked for null; the event always carries true
                    // rather than the payment result.
                    result.data?.let { _payPOEFlow.emit(UiEvent.PayForPOE(true)) }
                }

                is Resource.Error -> {
                    // Overwrites any earlier pay-on-exit failure; a later success does not reset
                    // flowOnFailure to null.
                    _flowOnFailure.value = UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", ""))
                    _payPOEFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Looks up tracking data for a zone and vehicle pair and emits TrackByZoneAndVehicle when data
     * is present; there is no progress flag or failure state here.
     */
    fun onTrackByZoneAndVehicleFlowEvent(zoneId: Long?, vehicleId: Long?) {
        viewModelScope.launch {
            when (val result = trackByZoneAndVehicleUseCase(zoneId, vehicleId)) {
                is Resource.Success -> {
                    result.data?.let { _trackByZoneAndVehicleFlow.emit(UiEvent.TrackByZoneAndVehicle(it)) }
                }

                is Resource.Error -> {
                    _trackByZoneAndVehicleFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Prices pay-on-exit from a scanned barcode in a zone; the result goes only to
     * calculatePoeBarcodeFlow.
     */
    fun onCalculatePoeBarcodeFlowEvent(zoneId: Long?, barcode: String?) {
        viewModelScope.launch {
            when (val result = calculatePoeBarcodeUseCase(zoneId, barcode)) {
                is Resource.Success -> {
                    result.data?.let { _calculatePoeBarcodeFlow.emit(UiEvent.CalculatePoeBarcode(it)) }
                }

                is Resource.Error -> {
                    _calculatePoeBarcodeFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Quotes the extra cost of extending a running ticket; onTopUpMeterTicketEvent then pays it
     * with a request built from that quote.
     */
    fun onCalculateTopUpFeeEvent(ticketRequest: TicketRequest?) {
        viewModelScope.launch {
            when (val result = calculateTopUpFeeUseCase(ticketRequest)) {
                is Resource.Success -> {
                    result.data?.let { _calculateTopUpFeeFlow.emit(UiEvent.CalculateTopUpFee(it)) }
                }

                is Resource.Error -> {
                    _calculateTopUpFeeFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Stops a meter ticket and reports twice: first as state in eventUiState for the current
     * ticket screen, then as StopMeterTicket on its shared flow.
     */
    fun onStopMeterTicketEvent(ticketID: Long?) {
        viewModelScope.launch {
            when (val result = stopMeterTicketUseCase(ticketID)) {
                is Resource.Success -> {
                    result.data?.let { eventUiState.value = EventUiState.OnStopMeterTicketSuccess(it) }
                    result.data?.let { _stopMeterTicketFlow.emit(UiEvent.StopMeterTicket(it)) }
                }

                is Resource.Error -> {
                    // ApiError carries no message; the header and body reach only collectors of
                    // stopMeterTicketFlow.
                    eventUiState.value = EventUiState.ApiError
                    _stopMeterTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }

    /**
     * Declared after the methods above but still set up during construction, so it exists before
     * onTopUpMeterTicketEvent can run.
     */
    private val _topUpMeterTicketFlow = MutableSharedFlow<UiEvent>()
    val topUpMeterTicketFlow = _topUpMeterTicketFlow.asSharedFlow()

    /**
     * The top-up payment: the request carries the running ticket's id (and the extra duration
     * quoted by onCalculateTopUpFeeEvent), so the pay use case extends that ticket. The topped-up
     * ticket becomes the selected one and OnTopUpMeterTicketSuccess is left in eventUiState for the
     * current ticket screen; errors go to topUpMeterTicketFlow only.
     */
    fun onTopUpMeterTicketEvent(ticketRequest: TicketRequest?) {
        // Uses the same payment use case as onPayForTicketEvent; only the request's contents make
        // it a top-up.
        viewModelScope.launch {
            when (val result = payForTicketUseCase(ticketRequest)) {
                is Resource.Success -> {
                    // The order is: selected ticket, then eventUiState, then the event, so when
                    // the screen reacts to OnTopUpMeterTicketSuccess, mTicketFlow already holds
                    // the extended ticket.
                    result.data?.let { setSelectedTicket(it) }
                    result.data?.let { eventUiState.value = EventUiState.OnTopUpMeterTicketSuccess(it) }
                    result.data?.let { _topUpMeterTicketFlow.emit(UiEvent.PayTicket(it)) }
                }

                is Resource.Error -> {
                    // A failed top-up leaves eventUiState and the selected ticket unchanged.
                    _topUpMeterTicketFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
            }
        }
    }
}
