/*
 * Drives the registration screen's calls to the authentication use cases: logout, login, country
 * and state lookup, email validation and customer registration. Each public on…Event method
 * launches a coroutine in viewModelScope, awaits its use case and turns the returned Resource into
 * a UiEvent on that operation's own SharedFlow. An Error result becomes an ErrorDialog whose body
 * has its double quotes stripped. A successful login also writes the submitted credentials to
 * DataStoreRepository. The menu stage is read and written through the same repository, but
 * synchronously.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.RegisterCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ValidateCustomerRequest
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.CountryUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LoginUserUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LogoutUserUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.RegisterCustomerUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.StateUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ValidateEmailUseCase
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The use cases are public vals, so callers can also invoke them directly and bypass the flows
 * below. The DataStore repository stays private and is reached only through the login handler and
 * the menu-stage members.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    val loginUserUseCase: LoginUserUseCase,
    val logoutUserUseCase: LogoutUserUseCase,
    val countryUseCase: CountryUseCase,
    val stateUseCase: StateUseCase,
    val validateEmailUseCase: ValidateEmailUseCase,
    val registerCustomerUseCase: RegisterCustomerUseCase,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {
    /**
     * These flows are created with no replay and no extra buffer. An event emitted while nothing
     * is collecting is dropped. While a collector is active, emit suspends the launching coroutine
     * until every collector has received the event.
     */
    private val _eventLogoutFlow = MutableSharedFlow<UiEvent>()
    val eventLogoutFlow: SharedFlow<UiEvent> = _eventLogoutFlow.asSharedFlow()

    private val _eventLoginFlow = MutableSharedFlow<UiEvent>()
    val eventLoginFlow: SharedFlow<UiEvent> = _eventLoginFlow.asSharedFlow()

    private val _eventGetCountryFlow = MutableSharedFlow<UiEvent>()
    val eventGetCountryFlow: SharedFlow<UiEvent> = _eventGetCountryFlow.asSharedFlow()

    private val _eventGetStateFlow = MutableSharedFlow<UiEvent>()
    val eventGetStateFlow: SharedFlow<UiEvent> = _eventGetStateFlow.asSharedFlow()

    /**
     * Country lists are published twice: once wrapped in a CountryList event and once raw on this
     * flow. A screen may observe either one.
     */
    private val _countryFlow = MutableSharedFlow<List<Country>>()
    val countryFlow: SharedFlow<List<Country>> = _countryFlow.asSharedFlow()

    private val _stateFlow = MutableSharedFlow<List<State>>()
    val stateFlow: SharedFlow<List<State>> = _stateFlow.asSharedFlow()

    private val _eventValidateEmailFlow = MutableSharedFlow<UiEvent>()
    val eventValidateEmailFlow: SharedFlow<UiEvent> = _eventValidateEmailFlow.asSharedFlow()

    private val _eventRegisterCustomerFlow = MutableSharedFlow<UiEvent>()
    val eventRegisterCustomerFlow: SharedFlow<UiEvent> = _eventRegisterCustomerFlow.asSharedFlow()

    fun onLogoutUserEvent() {
        viewModelScope.launch {
            // Only a Success with non-null data produces an event. Any other Resource variant
            // falls into the empty else branch and emits nothing.
            when (val result = logoutUserUseCase()
            ) {
                is Resource.Success -> {
                    // The content of the returned data is never inspected. Any non-null value
                    // counts as a completed logout.
                    if (result.data != null) {
                        _eventLogoutFlow.emit(UiEvent.LogOutUser(true))
                    }
                }
                is Resource.Error -> {
                    // This assumes every Error carries a header, because the !! throws if it is
                    // null. Quotes are removed from the body, so a body of "\"Session expired\""
                    // is shown as Session expired.
                    _eventLogoutFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    fun onLoginUserEvent(authenticationRequest: AuthenticationRequest) {
        viewModelScope.launch {
            when (val result = loginUserUseCase(authenticationRequest)
            ) {

                is Resource.Success -> {
                    if (result.data != null) {
                        _eventLoginFlow.emit(UiEvent.LoginUser(result.data))
                    }
                }
                is Resource.Error -> {
                    _eventLoginFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                    // Returning here means a failed login never overwrites the stored credentials.
                    return@launch
                }
                else -> return@launch
            }
            // Execution reaches this point only from the Success branch. That includes a Success
            // whose data is null, which emits nothing but still saves the credentials.
            authenticationRequest.username?.let {
                // The username is stored under the key "email". Null fields are skipped, so any
                // earlier stored value for that key is left in place.
                dataStoreRepository.putString(
                    "email",
                    it
                )
            }
            authenticationRequest.password?.let {
                dataStoreRepository.putString(
                    "password",
                    it
                )
            }
        }
    }

    /**
     * The country list is requested afresh on every call. The result is not cached in this class.
     */
    fun onGetCountryEvent() {
        viewModelScope.launch {
            when (val result = countryUseCase()) {

                is Resource.Success -> {
                    if (result.data != null) {
                        // The event is emitted before the raw list. If a collector on the event
                        // flow suspends, the emission to countryFlow waits for it.
                        _eventGetCountryFlow.emit(UiEvent.CountryList(result.data))
                        _countryFlow.emit(result.data)
                    }
                }
                is Resource.Error -> {
                    _eventGetCountryFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                    return@launch
                }
                else -> return@launch
            }
        }
    }

    /**
     * cId is passed through unchanged, so choosing the country is up to the caller.
     */
    fun onGetStateEvent(cId: Long) {
        viewModelScope.launch {
            when (val result = stateUseCase(cId)) {

                is Resource.Success -> {
                    if (result.data != null) {
                        // Like the country handler, this sends the list first as a StateList event
                        // and then on stateFlow.
                        _eventGetStateFlow.emit(UiEvent.StateList(result.data))
                        _stateFlow.emit(result.data)
                    }
                }
                is Resource.Error -> {
                    _eventGetStateFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                    return@launch
                }
                else -> return@launch
            }
        }
    }

    fun onValidateEmailEvent(validateCustomerRequest: ValidateCustomerRequest) {
        viewModelScope.launch {
            when (val result = validateEmailUseCase(
                validateCustomerRequest
            )
            ) {
                is Resource.Success -> {
                    if (result.data != null) {
                        // Success is reported as ValidateEmail(true) whatever the payload holds.
                        // Only a non-null value is required.
                        _eventValidateEmailFlow.emit(UiEvent.ValidateEmail(true))
                    }
                }
                is Resource.Error -> {
                    _eventValidateEmailFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    fun onRegisterCustomerEvent(registerCustomerRequest: RegisterCustomerRequest) {
        viewModelScope.launch {
            when (val result = registerCustomerUseCase(
                registerCustomerRequest
            )
            ) {
                is Resource.Success -> {
                    if (result.data != null) {
                        // A Success whose data is null emits nothing, so the screen receives
                        // neither a success event nor an error dialog.
                        _eventRegisterCustomerFlow.emit(UiEvent.RegisterCustomer(true))
                    }
                }
                is Resource.Error -> {
                    _eventRegisterCustomerFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!,
                            body = result.body?.replace("\"", "")
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    // Falls back to stage 1 when no menu stage has been stored yet.
    val menuStage: Int? get() {
        // runBlocking blocks the calling thread, usually the main thread, until DataStore answers.
        // When a stage is stored, getInt is called twice: once for the null check and once for the
        // value.
        return runBlocking {
            if (dataStoreRepository.getInt("menu_stage") == null) {
                // If no stage has been saved yet, 1 is returned.
                return@runBlocking 1
            } else {
                return@runBlocking dataStoreRepository.getInt("menu_stage")
            }

        }
    }

    /**
     * This blocks the caller until the write finishes, so a menuStage read made right after it
     * returns sees the new value.
     */
    fun saveMenuStage(menuStage: Int) {
        runBlocking {
            dataStoreRepository.putInt("menu_stage", menuStage)
        }
    }

}
