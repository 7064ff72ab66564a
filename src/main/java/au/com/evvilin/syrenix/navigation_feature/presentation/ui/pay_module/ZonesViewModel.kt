package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.FindZoneByIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllReservationZoneCountryByIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllZoneCountryByIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesByZoneIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetNearbyZonesUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetSensorApiUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.TrackBarCodeFromPayUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.reservation.GetFavoriteReservationZonesUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

/**
 * Holds one shared flow per request. Each handler emits either the success event or an ErrorDialog
 * on the same flow, so a collector must handle both. Flows built with (1) replay their last value
 * to late collectors. The others drop values emitted while no one collects.
 */
@HiltViewModel
class ZonesViewModel @Inject constructor(
    val findZoneByIdUseCase: FindZoneByIdUseCase,
    val getAllZoneCountryByIdUseCase: GetAllZoneCountryByIdUseCase,
    val getFavoriteZonesUseCase: GetFavoriteZonesUseCase,
    val getNearbyZonesUseCase: GetNearbyZonesUseCase,
    val sensorApiUseCase: GetSensorApiUseCase,
    val getAllReservationZoneCountryByIdUseCase: GetAllReservationZoneCountryByIdUseCase,
    val getFavoriteZonesByZoneIdUseCase: GetFavoriteZonesByZoneIdUseCase,
    val getFavoriteReservationZones: GetFavoriteReservationZonesUseCase,
    val trackBarCodeFromPayUseCase: TrackBarCodeFromPayUseCase,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    private var mFindZoneResponse: FindZoneResponse? = null
    private var mReservationZoneList: List<FindZoneResponse>? = null
    /**
     * Read-only view of the zone last set through setSelectedZoneResponse or a successful
     * onFindZoneByIdEvent. It is null until then.
     */
    val getSelectedZoneResponse: FindZoneResponse?
        get() = mFindZoneResponse
    val getReservationZoneList: List<FindZoneResponse>?
        get() = mReservationZoneList

    fun setSelectedZoneResponse(findZoneResponse: FindZoneResponse?) {
        // Nothing inside suspends, so the block runs straight through on the calling thread.
        runBlocking {
            Timber.e("SET SELECTED ZONE = $findZoneResponse")
            mFindZoneResponse = findZoneResponse
        }
    }

    /** FIND ZONE BY ID **/
    private val _eventFindZoneByIdFlow = MutableSharedFlow<UiEvent>()
    /**
     * This flow has no replay or buffer. A result emitted while nothing collects is lost, and emit
     * waits until every current collector has taken it.
     */
    val eventFindZoneByIdFlow = _eventFindZoneByIdFlow.asSharedFlow()

    fun onFindZoneByIdEvent(zoneId: Long?) {


        viewModelScope.launch {
            when (val requestToAddUiEvent = findZoneByIdUseCase(zoneId)) {
                is Resource.Success -> {

                    // A Success with null data emits nothing, so a collector waiting on this flow
                    // receives no event for that request.
                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.FindZoneById(it)
                        _eventFindZoneByIdFlow.emit(responseUiEvent)
                        // The selection changes only after emit returns, and only for a success
                        // with non-null data. An Error leaves the previous selection in place.
                        setSelectedZoneResponse(requestToAddUiEvent.data)
                    }
                }

                is Resource.Error -> {
                    // On Error the header must be non-null or the coroutine throws. Double quotes
                    // are removed from the body, so "\"Zone closed\"" becomes "Zone closed".
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventFindZoneByIdFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

    /** GET ALL ZONE COUNTRY BY ID **/
    private val _eventAllZoneCountryByIdFlow = MutableSharedFlow<UiEvent>(1)
    /**
     * Replay 1 lets a screen that subscribes after loading still get the most recent list.
     */
    private val _filteredZoneListFlow = MutableSharedFlow<List<FindZoneResponse>>(1)
    val eventAllZoneCountryByIdFlow = _eventAllZoneCountryByIdFlow.asSharedFlow()

    fun onGetAllZoneCountryByIdEvent(zoneId: Long?) {


        viewModelScope.launch {
            when (val requestToAddUiEvent = getAllZoneCountryByIdUseCase(zoneId)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.AllZoneCountryById(it)
                        _eventAllZoneCountryByIdFlow.emit(responseUiEvent)
                        // Each successful load overwrites the filtered list with the full list.
                        // Any filter applied earlier through setFilteredZoneList is replaced.
                        _filteredZoneListFlow.emit(responseUiEvent.allZoneCountryByIdResponseList)
                    }
                }

                is Resource.Error -> {

                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventAllZoneCountryByIdFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

    /** GET FAVORITE ZONES **/
    private val _eventFavoriteZonesFlow = MutableSharedFlow<UiEvent>(1)
    val eventFavoriteZonesFlow = _eventFavoriteZonesFlow.asSharedFlow()

    fun onGetFavoriteZonesEvent() {


        viewModelScope.launch {
            when (val requestToAddUiEvent = getFavoriteZonesUseCase()) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.GetFavoriteZones(it)
                        _eventFavoriteZonesFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventFavoriteZonesFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }


    /** GET NEARBY ZONES **/
    private val _eventNearbyZonesFlow = MutableSharedFlow<UiEvent>()
    val eventNearbyZonesFlow = _eventNearbyZonesFlow.asSharedFlow()

    /**
     * The four coordinates are passed to the use case as strings, unchanged and in this order.
     */
    fun onNearbyZonesEvent(nelat: String, nelng: String, swlat: String, swlng: String) {


        viewModelScope.launch {
            when (val requestToAddUiEvent = getNearbyZonesUseCase(nelat, nelng, swlat, swlng)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.NearbyZones(it)
                        _eventNearbyZonesFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {

                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventNearbyZonesFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

    private val _eventSearchZoneFlow = MutableSharedFlow<String>(1)
    val eventSearchZoneFlow = _eventSearchZoneFlow.asSharedFlow()

    /**
     * runBlocking throws InterruptedException if the calling thread is interrupted while it waits.
     * The annotation exposes that to Java callers.
     */
    @Throws(InterruptedException::class)
    fun setSearchZone(s: String) {
        // This blocks the calling thread until emit returns. With replay 1 and no extra buffer, a
        // collector that has not yet taken the previous value makes this wait.
        runBlocking {
            _eventSearchZoneFlow.emit(s)
        }
    }

    /**
     * This shares _filteredZoneListFlow with onGetAllZoneCountryByIdEvent, so whichever emits last
     * is what collectors and the replay see.
     */
    fun setFilteredZoneList(allZoneList: List<FindZoneResponse>) {
        runBlocking {
            _filteredZoneListFlow.emit(allZoneList)

        }
    }

    val filteredZoneListFlow = _filteredZoneListFlow.asSharedFlow()

    private val _eventSensorFlow = MutableSharedFlow<UiEvent>()
    val eventSensorFlow = _eventSensorFlow.asSharedFlow()

    fun onGetSensorEvent() {


        viewModelScope.launch {
            when (val requestToAddUiEvent = sensorApiUseCase()) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.SensorList(it)
                        _eventSensorFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {

                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventSensorFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

    /** GET ALL RESERVATION ZONE COUNTRY BY ID **/
    private val _listOfReservationZonesFlow = MutableSharedFlow<List<FindZoneResponse>>(1)
    /**
     * This replays the last reservation list to new collectors. It is written only on a successful
     * load with non-null data.
     */
    val listOfReservationZonesFlow = _listOfReservationZonesFlow.asSharedFlow()

    private val _eventAllReservationZoneCountryByIdFlow = MutableSharedFlow<UiEvent>(1)
    val eventAllReservationZoneCountryByIdFlow = _eventAllReservationZoneCountryByIdFlow.asSharedFlow()

    fun onGetAllReservationZoneCountryByIdEvent(zoneId: Long?) {


        viewModelScope.launch {
            when (val requestToInitUiEvent = getAllReservationZoneCountryByIdUseCase(zoneId)) {
                is Resource.Success -> {

                    requestToInitUiEvent.data?.let {
                        val responseUiEvent

                                = UiEvent.AllReservationZoneCountryById(it)
                        _eventAllReservationZoneCountryByIdFlow.emit(responseUiEvent)
                        // The list is published separately so screens that need only the zones can
                        // collect it without handling UiEvent types.
                        _listOfReservationZonesFlow.emit(responseUiEvent.allReservationZoneCountryByIdList)

                    }


                }

                is Resource.Error -> {

                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToInitUiEvent.header!!,
                        requestToInitUiEvent.body?.replace("\"", "")
                    )

                    _eventAllReservationZoneCountryByIdFlow.emit(responseUiEvent)


                }
                else -> {

                }
            }
        }

    }



    private val _nearbyReservationZonesFlow = MutableSharedFlow<List<FindZoneResponse>>(1)

    val nearbyReservationZonesFlow = _nearbyReservationZonesFlow.asSharedFlow()


    private val _eventNearbyReservationZonesFlow = MutableSharedFlow<UiEvent>(1)
    val eventNearbyReservationZonesFlow = _eventNearbyReservationZonesFlow.asSharedFlow()

    fun onNearbyReservationZonesEvent(nelat: String, nelng: String, swlat: String, swlng: String) {


        viewModelScope.launch {
            // This calls the same use case as onNearbyZonesEvent. Only the destination differs:
            // results go to the reservation flows, which replay, rather than to the non-replaying
            // nearby flow.
            when (val requestToAddUiEvent = getNearbyZonesUseCase(nelat, nelng, swlat, swlng)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.NearbyReservationZones(it)
                        _eventNearbyReservationZonesFlow.emit(responseUiEvent)
                        // The event is emitted before the plain list. A collector of
                        // nearbyReservationZonesFlow therefore sees the list only after the event
                        // emit has returned.
                        _nearbyReservationZonesFlow.emit(responseUiEvent.nearbyReservationZones)
                    }
                }

                is Resource.Error -> {

                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventNearbyReservationZonesFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }



    private val _eventFavoriteZonesByZoneIdFlow = MutableSharedFlow<UiEvent>(1)
    val eventFavoriteZonesByZoneIdFlow = _eventFavoriteZonesByZoneIdFlow.asSharedFlow()

    /**
     * The zone id is non-null here, unlike the other by-id calls, which accept null and pass it on
     * to their use cases.
     */
    fun onGetFavoriteZonesByZoneIdEvent(zoneId: Long) {


        viewModelScope.launch {
            when (val requestToAddUiEvent = getFavoriteZonesByZoneIdUseCase(zoneId)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.GetFavoriteZonesByZoneId(it)
                        _eventFavoriteZonesByZoneIdFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventFavoriteZonesByZoneIdFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

  private val _eventFavoriteReservationZonesFlow = MutableSharedFlow<UiEvent>(1)
    val eventFavoriteReservationZonesFlow = _eventFavoriteReservationZonesFlow.asSharedFlow()

    fun onGetFavoriteReservationZonesEvent() {


        viewModelScope.launch {
            when (val requestToAddUiEvent = getFavoriteReservationZones()) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.GetFavoriteReservationZones(it)
                        _eventFavoriteReservationZonesFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _eventFavoriteReservationZonesFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

    private val _trackBarCodeFromPayFlow = MutableSharedFlow<UiEvent>(1)
    val trackBarCodeFromPayFlow = _trackBarCodeFromPayFlow.asSharedFlow()

    /**
     * The barcode is passed through unchanged. Success, Error and ErrorCode results all arrive on
     * trackBarCodeFromPayFlow.
     */
    fun onTrackBarCodeFromPayEvent(barcode: String) {
        viewModelScope.launch {

            when (val requestToAddUiEvent = trackBarCodeFromPayUseCase(barcode)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.TrackBarCodeFromPay(it)
                        _trackBarCodeFromPayFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {

                    // Unlike the other handlers, the body keeps its quotes here, and a null body
                    // becomes the text "null".
                    Timber.e("404 = ${requestToAddUiEvent.header}${requestToAddUiEvent.body}")
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body.toString()
                    )
                    _trackBarCodeFromPayFlow.emit(responseUiEvent)
                }
                is Resource.ErrorCode -> {
                    // Only this handler maps Resource.ErrorCode. Elsewhere it falls into the empty
                    // else and nothing is emitted. A null code also emits nothing.
                    requestToAddUiEvent.code?.let {
                        val responseUiEvent = UiEvent.ErrorCode(it)
                        _trackBarCodeFromPayFlow.emit(responseUiEvent)
                    }
                }
                else -> {

                }
            }
        }

    }
}
