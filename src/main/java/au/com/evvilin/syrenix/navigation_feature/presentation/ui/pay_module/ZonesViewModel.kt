/*
 * Holds the zone state of the pay screens and turns each user request into a coroutine in
 * viewModelScope that calls one use case and publishes its Resource result. Each on...Event method
 * emits the result as a UiEvent on its own MutableSharedFlow. Several of them also feed the list
 * and favourites tabs through Data or ZonesUiEvent flows, most of them with a Loading state before
 * the outcome. Flows built with replay 1 hand their last value to collectors that subscribe later,
 * while flows built without replay reach only collectors already subscribed. The selected zone
 * lives in a plain field, set by a successful lookup by id or by the screens.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.core.utils.Data
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.FindZoneByIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllReservationZoneCountryByIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetAllZoneCountryByIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesByZoneIdUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetFavoriteZonesUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetNearbyReservationZonesUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetNearbyZonesUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.GetSensorApiUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode.TrackBarCodeFromPayUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.reservation.GetFavoriteReservationZonesUseCase
import au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite.Constants

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

/**
 * Each request method launches its own coroutine, so calls made close together run concurrently
 * and their emissions can interleave on the shared flows. viewModelScope cancels them when the
 * ViewModel is cleared.
 */
@HiltViewModel
class ZonesViewModel @Inject constructor(
    val findZoneByIdUseCase: FindZoneByIdUseCase,
    val getAllZoneCountryByIdUseCase: GetAllZoneCountryByIdUseCase,
    val getFavoriteZonesUseCase: GetFavoriteZonesUseCase,
    val getNearbyZonesUseCase: GetNearbyZonesUseCase,
    val getNearbyReservationZonesUseCase: GetNearbyReservationZonesUseCase,
    val sensorApiUseCase: GetSensorApiUseCase,
    val getAllReservationZoneCountryByIdUseCase: GetAllReservationZoneCountryByIdUseCase,
    val getFavoriteZonesByZoneIdUseCase: GetFavoriteZonesByZoneIdUseCase,
    val getFavoriteReservationZones: GetFavoriteReservationZonesUseCase,
    val trackBarCodeFromPayUseCase: TrackBarCodeFromPayUseCase,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * The zone currently selected on the pay screens. It is null until a lookup by id succeeds or
     * a screen sets it.
     */
    private var mFindZoneResponse: FindZoneResponse? = null
    private var mReservationZoneList: List<FindZoneResponse>? = null
    /**
     * A read-only view of the selection. It gives the same value as selectedZoneResponse.
     */
    val getSelectedZoneResponse: FindZoneResponse?
        get() = mFindZoneResponse
    val getReservationZoneList: List<FindZoneResponse>?
        get() = mReservationZoneList

    /**
     * Stores the zone and logs it. Null clears the selection.
     */
    fun setSelectedZoneResponse(findZoneResponse: FindZoneResponse?) {
        // The block has no suspending calls, so runBlocking runs it straight away on the calling
        // thread and returns when the field is set.
        runBlocking {
            Timber.e("SET SELECTED ZONE = $findZoneResponse")
            mFindZoneResponse = findZoneResponse
        }
    }

    /**
     * The same selection in property form: reads give getSelectedZoneResponse, writes go through
     * setSelectedZoneResponse.
     */
    var selectedZoneResponse: FindZoneResponse?
        get() = mFindZoneResponse
        // The default setter name is taken by the function above.
        @JvmName("selectedZoneResponseFromSetter")
        set(value) = setSelectedZoneResponse(value)

    /**
     * The zones of the list tab, as that tab last received them through zoneList. Null until then.
     */
    var findZoneResponseList: List<FindZoneResponse>? = null

    /** FIND ZONE BY ID **/
    private val _eventFindZoneByIdFlow = MutableSharedFlow<UiEvent>()
    /**
     * There is no replay here. A screen that starts collecting after the result has arrived never
     * sees it.
     */
    val eventFindZoneByIdFlow = _eventFindZoneByIdFlow.asSharedFlow()

    /**
     * The same request as a search result for the list tab: Loading while it runs, then the found
     * zone as a one-item list, or the error text. Like eventFindZoneByIdFlow it does not replay.
     */
    private val _findZoneList = MutableSharedFlow<Data<FindZoneList>?>()
    val findZoneList = _findZoneList.asSharedFlow()

    /**
     * Looks up one zone by id. The result goes to findZoneList for the list tab and to
     * eventFindZoneByIdFlow, and on success the zone also becomes the selection.
     */
    fun onFindZoneByIdEvent(zoneId: Long?) {


        viewModelScope.launch {
            // Loading goes out before the request starts, so the list tab can show progress while
            // it waits.
            _findZoneList.emit(Data.Loading)
            when (val requestToAddUiEvent = findZoneByIdUseCase(zoneId)) {
                is Resource.Success -> {

                    // A Success with null data emits nothing more, so findZoneList stays at
                    // Loading.
                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.FindZoneById(it)
                        // The single zone is wrapped as a one-item list, so the list tab can read
                        // it the same way as a multi-zone result.
                        _findZoneList.emit(Data.Success(FindZoneList(listOf(it))))
                        _eventFindZoneByIdFlow.emit(responseUiEvent)
                        // The selection changes only after both emits have returned.
                        setSelectedZoneResponse(requestToAddUiEvent.data)
                    }
                }

                is Resource.Error -> {
                    // For every error branch except the barcode lookup, the dialog body is the
                    // error body with its double quotes removed. For example, a body of "Zone not
                    // found" written with quote marks becomes Zone not found.
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    // The list tab gets the cleaned body, or the header when there is no body.
                    _findZoneList.emit(Data.Error(responseUiEvent.body ?: responseUiEvent.header))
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
     * Holds the zone list the screens currently show. A successful country load resets it to the
     * full list, and setFilteredZoneList replaces it. A failed load leaves the last list in place.
     */
    private val _filteredZoneListFlow = MutableSharedFlow<List<FindZoneResponse>>(1)
    /**
     * With replay 1, a screen that subscribes after the load still receives the last result or
     * error.
     */
    val eventAllZoneCountryByIdFlow = _eventAllZoneCountryByIdFlow.asSharedFlow()

    /**
     * The same load for the list tab (Loading, the zones, or the error text), replayed like
     * eventAllZoneCountryByIdFlow.
     */
    private val _zoneList = MutableSharedFlow<Data<FindZoneList>?>(1)
    val zoneList = _zoneList.asSharedFlow()

    /**
     * Load states of the favourites tab: Loading, then Success with the zones of the country
     * (NETWORK_LOAD_SUCCESS) or with the saved favourites (DATA_FROM_DATABASE_SUCCESS,
     * NO_DATA_FROM_DATABASE), or Error with the error text.
     */
    private val _uiEvent = MutableSharedFlow<ZonesUiEvent>(1)
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * Loads all zones for the country of the given zone. The call first puts Loading on both the
     * list-tab flow and uiEvent. On success it fills, in order, zoneList, uiEvent, the UiEvent
     * flow and the filtered list. On error the first three get the error instead.
     */
    fun onGetAllZoneCountryByIdEvent(zoneId: Long?) {


        viewModelScope.launch {
            _zoneList.emit(Data.Loading)
            _uiEvent.emit(ZonesUiEvent.Loading)
            when (val requestToAddUiEvent = getAllZoneCountryByIdUseCase(zoneId)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.AllZoneCountryById(it)
                        _zoneList.emit(Data.Success(FindZoneList(it)))
                        // NETWORK_LOAD_SUCCESS tells the favourites tab that
                        // loadAllZoneByCountryResponse is set and the favourites list is not.
                        _uiEvent.emit(ZonesUiEvent.Success(Constants.NETWORK_LOAD_SUCCESS, loadAllZoneByCountryResponse = it))
                        _eventAllZoneCountryByIdFlow.emit(responseUiEvent)
                        // Every successful load resets the filtered list to the full list, which
                        // drops any filter set earlier through setFilteredZoneList.
                        _filteredZoneListFlow.emit(responseUiEvent.allZoneCountryByIdResponseList)
                    }
                }

                is Resource.Error -> {

                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    // The same text goes to zoneList and to uiEvent: the cleaned body, or the
                    // header when there is no body.
                    _zoneList.emit(Data.Error(responseUiEvent.body ?: responseUiEvent.header))
                    _uiEvent.emit(ZonesUiEvent.Error(responseUiEvent.body ?: responseUiEvent.header))
                    _eventAllZoneCountryByIdFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

    /** GET FAVORITE ZONES **/
    private val _eventFavoriteZonesFlow = MutableSharedFlow<UiEvent>(1)
    /**
     * Replays the last favourites result or error dialog to new collectors.
     */
    val eventFavoriteZonesFlow = _eventFavoriteZonesFlow.asSharedFlow()

    /**
     * Reads the saved favourite zones. No Loading is emitted here. uiEvent is shared with the
     * country load and replays one value, so a late subscriber sees only whichever of the two
     * emitted last.
     */
    fun onGetFavoriteZonesEvent() {


        viewModelScope.launch {
            when (val requestToAddUiEvent = getFavoriteZonesUseCase()) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.GetFavoriteZones(it)
                        // The success code depends on the size of the list. With 0 saved zones the
                        // event is NO_DATA_FROM_DATABASE with both lists null. With 2 saved zones
                        // it is DATA_FROM_DATABASE_SUCCESS carrying those 2 zones.
                        _uiEvent.emit(
                            if (it.isNotEmpty()) ZonesUiEvent.Success(Constants.DATA_FROM_DATABASE_SUCCESS, listOfToggledFavoriteZoneResponse = it)
                            else ZonesUiEvent.Success(Constants.NO_DATA_FROM_DATABASE)
                        )
                        _eventFavoriteZonesFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _uiEvent.emit(ZonesUiEvent.Error(responseUiEvent.body ?: responseUiEvent.header))
                    _eventFavoriteZonesFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }


    /** GET NEARBY ZONES **/
    private val _eventNearbyZonesFlow = MutableSharedFlow<UiEvent>()
    /**
     * There is no replay and no buffer. If nothing is collecting, the emit returns at once and the
     * result is lost.
     */
    val eventNearbyZonesFlow = _eventNearbyZonesFlow.asSharedFlow()

    /**
     * The same request for the list tab's nearby view, replayed so a tab opened later still gets
     * the last result.
     */
    private val _findZoneListNearest = MutableSharedFlow<Data<FindZoneList>?>(1)
    val findZoneListNearest = _findZoneListNearest.asSharedFlow()

    /**
     * The four strings are passed unchanged to the use case. The result reaches
     * findZoneListNearest, which replays, and eventNearbyZonesFlow, which does not.
     */
    fun onNearbyZonesEvent(nelat: String, nelng: String, swlat: String, swlng: String) {


        viewModelScope.launch {
            // Loading is emitted first. A Success with null data leaves this flow at Loading.
            _findZoneListNearest.emit(Data.Loading)
            when (val requestToAddUiEvent = getNearbyZonesUseCase(nelat, nelng, swlat, swlng)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.NearbyZones(it)
                        _findZoneListNearest.emit(Data.Success(FindZoneList(it)))
                        _eventNearbyZonesFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {

                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    _findZoneListNearest.emit(Data.Error(responseUiEvent.body ?: responseUiEvent.header))
                    _eventNearbyZonesFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

    /**
     * Holds the last search text, fed by setSearchZone, and replays it to new collectors.
     */
    private val _eventSearchZoneFlow = MutableSharedFlow<String>(1)
    val eventSearchZoneFlow = _eventSearchZoneFlow.asSharedFlow()

    /**
     * Each callback emitted here opens the list tab's search dialog, which hands it the text
     * searched for, or a failure when the dialog is cancelled. Nothing is replayed.
     */
    private val _searchZone = MutableSharedFlow<((Result<Any>) -> Unit)?>()
    val searchZone = _searchZone.asSharedFlow()

    /**
     * Hands the callback to whoever collects searchZone. With no replay and no buffer, a callback
     * emitted while nothing is collecting is dropped and never called.
     */
    fun onSearchZoneEvent(callback: (Result<Any>) -> Unit) {
        viewModelScope.launch {
            _searchZone.emit(callback)
        }
    }

    /**
     * The emit runs in viewModelScope and does not block the calling thread.
     * The annotation is kept for Java callers.
     */
    @Throws(InterruptedException::class)
    fun setSearchZone(s: String) {
        // This does not block the calling thread. With replay 1 and no extra buffer, a collector
        // that has not yet taken the previous value makes the emit wait in viewModelScope.
        viewModelScope.launch {
            _eventSearchZoneFlow.emit(s)
        }
    }

    /**
     * Replaces the list shown on the zone screens, for example with a filtered subset. The next
     * successful country load overwrites it with the full list.
     */
    fun setFilteredZoneList(allZoneList: List<FindZoneResponse>) {
        viewModelScope.launch {
            _filteredZoneListFlow.emit(allZoneList)

        }
    }

    /**
     * Replays the last list, whether it came from a country load or from setFilteredZoneList.
     */
    val filteredZoneListFlow = _filteredZoneListFlow.asSharedFlow()

    /**
     * There is no replay. Sensor results reach only collectors that are active when the request
     * completes.
     */
    private val _eventSensorFlow = MutableSharedFlow<UiEvent>()
    val eventSensorFlow = _eventSensorFlow.asSharedFlow()

    /**
     * Fetches the sensor list with no arguments and no Loading state. The only output is
     * eventSensorFlow: SensorList on success, ErrorDialog on error.
     */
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
     * Replays the last reservable zone list of a country. A failed load leaves the previous list
     * in place.
     */
    val listOfReservationZonesFlow = _listOfReservationZonesFlow.asSharedFlow()

    private val _eventAllReservationZoneCountryByIdFlow = MutableSharedFlow<UiEvent>(1)
    val eventAllReservationZoneCountryByIdFlow = _eventAllReservationZoneCountryByIdFlow.asSharedFlow()

    /**
     * Loads the reservable zones of the country of the given zone. On success it emits the UiEvent
     * first and then the plain list. On error only the UiEvent flow gets the dialog.
     */
    fun onGetAllReservationZoneCountryByIdEvent(zoneId: Long?) {


        viewModelScope.launch {
            when (val requestToInitUiEvent = getAllReservationZoneCountryByIdUseCase(zoneId)) {
                is Resource.Success -> {

                    requestToInitUiEvent.data?.let {
                        val responseUiEvent

                                = UiEvent.AllReservationZoneCountryById(it)
                        _eventAllReservationZoneCountryByIdFlow.emit(responseUiEvent)
                        // The list from the event goes out on its own, for screens that need only
                        // the zones.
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



    /**
     * Replays the last reservable zones found nearby. An error does not clear it.
     */
    private val _nearbyReservationZonesFlow = MutableSharedFlow<List<FindZoneResponse>>(1)

    val nearbyReservationZonesFlow = _nearbyReservationZonesFlow.asSharedFlow()


    private val _eventNearbyReservationZonesFlow = MutableSharedFlow<UiEvent>(1)
    val eventNearbyReservationZonesFlow = _eventNearbyReservationZonesFlow.asSharedFlow()

    /**
     * Same inputs as onNearbyZonesEvent. There is no Loading state, and a Success with null data
     * emits nothing.
     */
    fun onNearbyReservationZonesEvent(nelat: String, nelng: String, swlat: String, swlng: String) {


        viewModelScope.launch {
            // The reservable zones in the box; results go to the reservation flows, which replay,
            // rather than to the non-replaying nearby flow.
            when (val requestToAddUiEvent = getNearbyReservationZonesUseCase(nelat, nelng, swlat, swlng)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.NearbyReservationZones(it)
                        _eventNearbyReservationZonesFlow.emit(responseUiEvent)
                        // Emitted after the UiEvent, so both replay caches hold this result once
                        // the coroutine finishes.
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
    /**
     * Replays the last lookup result or error dialog for a single zone's favourites.
     */
    val eventFavoriteZonesByZoneIdFlow = _eventFavoriteZonesByZoneIdFlow.asSharedFlow()

    /**
     * The same lookup read four ways: the zone's saved favourite or null (favoriteZone), all of
     * them (favouriteZonePaid), "1" when there is one and "0" when not (insertFavouriteZonePaid),
     * and the id of the zone whose favourite state was read (favoriteZoneChangedEvent).
     */
    private val _favoriteZone = MutableSharedFlow<SavedZone?>(1)
    val favoriteZone = _favoriteZone.asSharedFlow()
    private val _favouriteZonePaid = MutableSharedFlow<List<SavedZone>?>(1)
    val favouriteZonePaid = _favouriteZonePaid.asSharedFlow()
    private val _insertFavouriteZonePaid = MutableSharedFlow<String>(1)
    val insertFavouriteZonePaid = _insertFavouriteZonePaid.asSharedFlow()
    private val _favoriteZoneChangedEvent = MutableSharedFlow<Long>(1)
    val favoriteZoneChangedEvent = _favoriteZoneChangedEvent.asSharedFlow()

    /**
     * Reads the saved favourites of one zone and publishes them through the four replaying flows
     * before the UiEvent. With 2 matches the flows get the first match, both matches, "1" and the
     * zone id. With no matches they get null, an empty list, "0" and the zone id.
     */
    fun onGetFavoriteZonesByZoneIdEvent(zoneId: Long) {


        viewModelScope.launch {
            when (val requestToAddUiEvent = getFavoriteZonesByZoneIdUseCase(zoneId)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.GetFavoriteZonesByZoneId(it)
                        _favoriteZone.emit(it.firstOrNull())
                        _favouriteZonePaid.emit(it)
                        _insertFavouriteZonePaid.emit(if (it.isNotEmpty()) "1" else "0")
                        // Emitted after the three flows above, so when this id arrives their
                        // replay caches already hold this lookup's values.
                        _favoriteZoneChangedEvent.emit(zoneId)
                        _eventFavoriteZonesByZoneIdFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body?.replace("\"", "")
                    )
                    // On error only the UiEvent flow changes. The four favourite flows keep the
                    // values of the last successful lookup.
                    _eventFavoriteZonesByZoneIdFlow.emit(responseUiEvent)
                }
                else -> {

                }
            }
        }

    }

  /**
   * Replays the last favourite reservation zones result or error dialog.
   */
  private val _eventFavoriteReservationZonesFlow = MutableSharedFlow<UiEvent>(1)
    val eventFavoriteReservationZonesFlow = _eventFavoriteReservationZonesFlow.asSharedFlow()

    /**
     * Fetches the favourite reservation zones and publishes them only as a UiEvent. No list flow
     * or Loading state goes with it.
     */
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
     * Looks up a barcode and emits exactly one UiEvent per outcome. This is the only request here
     * that also handles Resource.ErrorCode, and it handles error bodies differently from the rest.
     */
    fun onTrackBarCodeFromPayEvent(barcode: String?) {
        viewModelScope.launch {

            when (val requestToAddUiEvent = trackBarCodeFromPayUseCase(barcode)) {
                is Resource.Success -> {

                    requestToAddUiEvent.data?.let {
                        val responseUiEvent = UiEvent.TrackBarCodeFromPay(it)
                        _trackBarCodeFromPayFlow.emit(responseUiEvent)
                    }
                }

                is Resource.Error -> {

                    // Logs header and body together, after a fixed prefix, at error level.
                    Timber.e("404 = ${requestToAddUiEvent.header}${requestToAddUiEvent.body}")
                    // The body goes through toString rather than quote removal. Any quotes stay in
                    // the text, and a null body becomes the text "null".
                    val responseUiEvent = UiEvent.ErrorDialog(
                        requestToAddUiEvent.header!!,
                        requestToAddUiEvent.body.toString()
                    )
                    _trackBarCodeFromPayFlow.emit(responseUiEvent)
                }
                is Resource.ErrorCode -> {
                    // An ErrorCode with a null code emits nothing.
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

    /**
     * A zone list as the list tab reads it from a Data state.
     */
    data class FindZoneList(val findZone: List<FindZoneResponse>?)

    /**
     * The load states that uiEvent carries. successCode is one of the Constants codes and says
     * which of the two lists is set.
     */
    sealed class ZonesUiEvent {
        object Loading : ZonesUiEvent()
        /**
         * Each Success sets at most one of the two lists. NO_DATA_FROM_DATABASE arrives with both
         * lists null.
         */
        data class Success(
            val successCode: Int?,
            val loadAllZoneByCountryResponse: List<FindZoneResponse>? = null,
            val listOfToggledFavoriteZoneResponse: List<SavedZone>? = null
        ) : ZonesUiEvent()
        /**
         * Holds the cleaned error body, or the header when there is no body.
         */
        data class Error(val errorMessage: String?) : ZonesUiEvent()
    }
}
