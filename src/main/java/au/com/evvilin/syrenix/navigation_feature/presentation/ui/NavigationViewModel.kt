/*
 * Connects the navigation screens to their use cases and to persisted settings. Each on*Event
 * method launches a coroutine in viewModelScope and calls one use case. It then turns the Resource
 * result into a UiEvent on that method's shared flow; an error becomes an ErrorDialog whose body
 * has its double quotes stripped. The country list, profile and location are also kept in memory
 * for synchronous reads. The remember* and last* accessors wrap DataStoreRepository keys in
 * runBlocking, so the caller's thread waits for each read or write.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui

import android.location.Location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.evvilin.syrenix.authentication_feature.domain.use_case.CountryUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.StateUseCase
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.navigation_feature.domain.request.RegisterVehicleRequest
import au.com.evvilin.syrenix.navigation_feature.domain.request.TokenRequest
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.RegisterVehicleUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.UpdateCountryUseCase
import au.com.evvilin.syrenix.navigation_feature.domain.use_case.navigation.GetTokenUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import timber.log.Timber

/**
 * Hilt supplies the five use cases and the repository. The use cases are public properties, so
 * callers can reach them directly as well as through the event methods.
 */
@HiltViewModel
class NavigationViewModel @Inject constructor (
    val countryUseCase: CountryUseCase,
    val updateCountryUseCase: UpdateCountryUseCase,
    val stateUseCase: StateUseCase,
    val registerVehicleUseCase: RegisterVehicleUseCase,
    val getTokenUseCase: GetTokenUseCase,
    private val  dataStoreRepository: DataStoreRepository
    ) : ViewModel() {


    /**
     * Replays the last country event to late collectors, so a screen that subscribes after the
     * load still gets the list or the error dialog.
     */
    private val _eventGetCountryFlow = MutableSharedFlow<UiEvent>(replay = 1)
    val eventGetCountryFlow = _eventGetCountryFlow.asSharedFlow()

    /**
     * Carries only successful country lists, also replayed once. Failures appear only on
     * eventGetCountryFlow.
     */
    private val _countryFlow = MutableSharedFlow<List<Country>>(replay = 1)
    val countryFlow = _countryFlow.asSharedFlow()

    private var mListOfCountry: List<Country>? = null
    private var mProfile: Profile? = null
    /**
     * With replay 0 and no buffer, a profile emitted while nobody collects is dropped, although
     * getProfile still returns it.
     */
    private val _eventProfileFlow = MutableSharedFlow<Profile>(replay = 0)
    val eventProfileFlow = _eventProfileFlow.asSharedFlow()

    /**
     * This and the flows below have no replay. An event emitted while no collector is active is
     * lost, and a collector that subscribes later does not receive it.
     */
    private val _eventUpdateCountryFlow = MutableSharedFlow<UiEvent>()
    val eventUpdateCountryFlow = _eventUpdateCountryFlow.asSharedFlow()

    private val _eventGetStateFlow = MutableSharedFlow<UiEvent>()
    val eventGetStateFlow = _eventGetStateFlow.asSharedFlow()

    private val  _addVehicleFlow = MutableSharedFlow<UiEvent>()
    val addVehicleFlow = _addVehicleFlow.asSharedFlow()

    private val _getTokenFlow = MutableSharedFlow<UiEvent>()
    val getTokenFlow = _getTokenFlow.asSharedFlow()


    /**
     * On success the steps run in a fixed order: the CountryList event first, then the raw list on
     * countryFlow, and last the in-memory cache.
     */
    fun onGetCountryEvent() {
        viewModelScope.launch {

            val result = countryUseCase.invoke()

            when (result) {

                    is Resource.Success -> {

                        result.data?.let { _eventGetCountryFlow.emit(UiEvent.CountryList(it))  }
                        result.data?.let { _countryFlow.emit(it) }
                        // This line runs even when data is null, which clears a list cached by an
                        // earlier load.
                        setListOfCountry(result.data)
                    }

                    is Resource.Error -> _eventGetCountryFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
            }
        }
    }

    val getListOfCountry: List<Country>?
        get() = mListOfCountry

    /**
     * Only assigns the field, so runBlocking adds nothing beyond doing the assignment on the
     * caller's thread.
     */
    fun setListOfCountry(listOfCountry: List<Country>?): Unit = runBlocking {

        mListOfCountry = listOfCountry
    }

    fun onUpdateCountryEvent(id: Long?) {
        viewModelScope.launch {

            val result = updateCountryUseCase.invoke(id)

            when (result) {

                is Resource.Success -> {

                    // A success whose data is null emits nothing. The same holds for the state,
                    // vehicle and token events, so a collector waiting on these flows hears
                    // nothing in that case.
                    result.data?.let { _eventUpdateCountryFlow.emit(UiEvent.UpdateCountry(it))  }
                }

                is Resource.Error -> _eventUpdateCountryFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
            }
        }
    }


    fun onGetStateEvent(cId: Long) {
        viewModelScope.launch {

            val result = stateUseCase.invoke(cId)

            when (result) {

                is Resource.Success -> {

                    result.data?.let { _eventGetStateFlow.emit(UiEvent.StateList(it))  }

                }

                is Resource.Error -> _eventGetStateFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
            }
        }
    }

    fun onAddVehicleEvent(registerVehicleRequest: RegisterVehicleRequest?) {
        viewModelScope.launch {

            val result = registerVehicleUseCase.invoke(registerVehicleRequest)

            when (result) {

                is Resource.Success -> {
                    result.data?.let {
                        _addVehicleFlow.emit(UiEvent.RegisterVehicle(it))
                    }
                }

                is Resource.Error -> _addVehicleFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
            }
        }
    }

    fun onGetTokenEvent(tokenRequest: TokenRequest) {
        viewModelScope.launch {

            val result = getTokenUseCase.invoke(tokenRequest)

            when (result) {

                is Resource.Success -> {
                    result.data?.let {
                        // Only a true flag is forwarded. The token data itself stays inside the
                        // use case and is not passed on.
                        _getTokenFlow.emit(UiEvent.GetToken(true))
                    }
                }

                is Resource.Error -> _getTokenFlow.emit(UiEvent.ErrorDialog(result.header!!, result.body?.replace("\"", "")))
            }
        }
    }

    /**
     * Blocks the caller until the repository read finishes. setLastSelectedCountry writes this key
     * together with the ID key, but the two are read separately here.
     */
    val lastSelectedCountry: String? get() = runBlocking {

        dataStoreRepository.getString("last_selected_country")
    }

    val lastSelectedCountryId: Long? get() = runBlocking {

        dataStoreRepository.getLong("last_selected_country_ID")
    }

    /**
     * A call such as setLastSelectedCountry("X", 7) writes "X" and 7 under two separate keys.
     * Timber.e logs this at error level.
     */
    fun setLastSelectedCountry(country: String, countryId: Long): Unit = runBlocking {

        Timber.e("SAVE SELECTED COUNTRY = $country")
        dataStoreRepository.putString("last_selected_country", country)
        dataStoreRepository.putLong("last_selected_country_ID", countryId)
    }


    /**
     * Pushes the profile to any current collectors first and caches it afterwards, so getProfile
     * returns it even if no screen was collecting.
     */
    fun setProfile(profile: Profile): Unit = runBlocking {

        Timber.e("Set Profile = $profile")
        _eventProfileFlow.emit(profile)
        mProfile = profile
    }

    val getProfile: Profile?
        get() = mProfile

    /**
     * Has no effect until setProfile has run. It changes the cached Profile object in place, so
     * any holder of that same reference sees the new customer.
     */
    fun setCustomer(customer: Customer): Unit = runBlocking {

        mProfile?.customer = customer
    }


    /**
     * A key that was never written reads as false.
     */
    val rememberLastSession: Boolean get() = runBlocking {

        dataStoreRepository.getBoolean("remember_last_session") ?: false
    }

    @Throws(InterruptedException::class)
    fun setRememberLastSession(boolean: Boolean): Unit = runBlocking {
        dataStoreRepository.putBoolean("remember_last_session", boolean)
    }

    /**
     * A missing key yields 0L. Otherwise the store is read a second time to return the stored
     * value.
     */
    val rememberLastZone: Long? get() = runBlocking {

        if (dataStoreRepository.getLong("last_selected_zone_id") == null) 0L
        else dataStoreRepository.getLong("last_selected_zone_id")
    }

    @Throws(InterruptedException::class)
    fun setRememberLastZone(zoneId: Long): Unit = runBlocking {
        dataStoreRepository.putLong("last_selected_zone_id", zoneId)
    }

    /**
     * Follows the same rule as rememberLastZone: 0L when the vehicle key is absent, otherwise a
     * second read returns the stored ID.
     */
    val rememberLastVehicle: Long? get() = runBlocking {

        if (dataStoreRepository.getLong("last_selected_vehicle_id") == null) 0L
        else dataStoreRepository.getLong("last_selected_vehicle_id")
    }

    @Throws(InterruptedException::class)
    fun setRememberLastVehicle(vehicleId: Long): Unit = runBlocking {
        dataStoreRepository.putLong("last_selected_vehicle_id", vehicleId)
    }

    /**
     * A missing key maps to false rather than null.
     */
    val  gotoSessionScreen: Boolean? get() = runBlocking {

        // The presence check reads the key as a boolean before reading the stored boolean
        if (dataStoreRepository.getBoolean("goto_session_screen") == null) false
        else dataStoreRepository.getBoolean("goto_session_screen")
    }

    @Throws(InterruptedException::class)
    fun setGotoSessionScreen(boolean: Boolean): Unit = runBlocking {
        dataStoreRepository.putBoolean("goto_session_screen", boolean)
    }






    /** The booking screen reports a new reservation here; nothing reads it yet. */
    fun updateReservationExistence(exists: Boolean) {
    }

    /**
     * Held only in memory on this ViewModel instance and never persisted to the repository.
     */
    private var mLocation: Location? = null

    fun setLocation(location: Location): Unit = runBlocking {

        mLocation = location
    }

    val getLocation: Location?
        get() = mLocation

    private val _eventPeeeFlow = MutableSharedFlow<Boolean>(replay = 0)
    val eventPeeeFlow = _eventPeeeFlow.asSharedFlow()

    fun setPEEE(value: Boolean): Unit = runBlocking {

        Timber.e("Set PEEE = $value")
        // The emission runs in its own viewModelScope coroutine, so runBlocking returns without
        // waiting for it. With replay 0, the value reaches only collectors that are active when
        // the emission happens.
        viewModelScope.launch { _eventPeeeFlow.emit(value) }
    }




}
