/*
 * Backs the temporary-password screen. Logout, login and change-password each run their use case
 * in viewModelScope and turn the Resource result into a UiEvent on that operation's own shared
 * flow. Successful login and password changes also write the email and password to the data store
 * under the "email" and "password" keys. The blocking getters and setters read and write those
 * same keys, plus "auto_login", so what they return reflects the last successful call.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ChangePasswordUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LoginUserUseCase
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.LogoutUserUseCase
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hilt builds this through the injected constructor, supplying the three use cases and the data
 * store.
 */
@HiltViewModel
class ChangeTempViewModel @Inject constructor(
    val loginUserUseCase: LoginUserUseCase,
    val logoutUserUseCase: LogoutUserUseCase,
    val changePasswordUseCase: ChangePasswordUseCase,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {


    /**
     * Each operation has its own flow. With no replay, an event emitted while nothing is
     * collecting is lost, so the screen must subscribe before it triggers a call.
     */
    private val _eventLogoutFlow = MutableSharedFlow<UiEvent>()
    val eventLogoutFlow: SharedFlow<UiEvent> = _eventLogoutFlow.asSharedFlow()

    private val _loginEventFlow = MutableSharedFlow<UiEvent>()
    val loginEventFlow: SharedFlow<UiEvent> = _loginEventFlow.asSharedFlow()

    private val _changePasswordFlow = MutableSharedFlow<UiEvent>()
    val changePasswordFlow: SharedFlow<UiEvent> = _changePasswordFlow.asSharedFlow()

    /**
     * The Context is used only to resolve the error dialog's strings. Resource states other than
     * Success and Error emit nothing.
     */
    fun onLogoutUserEvent(requireContext: Context) {
        viewModelScope.launch {
            when (
                val result = logoutUserUseCase.invoke()
            ) {
                is Resource.Success -> {
                    // A success whose data is null emits no event.
                    if (result.data != null) {
                        _eventLogoutFlow.emit(UiEvent.LogOutUser(true))
                    }
                }

                is Resource.Error -> {
                    _eventLogoutFlow.emit(
                        UiEvent.ErrorDialog(
                            header = requireContext.getString(R.string.error),
                            body = requireContext.resources.getString(R.string.something_went_wrong)
                        )
                    )
                }

                else -> {}
            }
        }
    }

    fun onLoginUserEvent(authenticationRequest: AuthenticationRequest) {
        viewModelScope.launch {

            when (
                val result = loginUserUseCase.invoke(authenticationRequest)
            ) {
                is Resource.Success -> {
                    // The login event is emitted first. The username and password are then stored,
                    // each only if it is non-null.
                    result.data?.let { profile ->
                        _loginEventFlow.emit(UiEvent.LoginUser(profile))
                    }
                    authenticationRequest.username?.let { username ->
                        dataStoreRepository.putString("email", username)
                    }
                    authenticationRequest.password?.let { password ->
                        dataStoreRepository.putString("password", password)
                    }
                }

                is Resource.Error -> {
                    // All double quotes are stripped from the error body, so "\"Bad credentials\""
                    // becomes Bad credentials. The header is expected to be non-null.
                    _loginEventFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!, body = result.body?.replace("\"", "")
                        )
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * runBlocking holds the calling thread until the store read finishes. A missing email returns
     * "" rather than null, whereas getPassword can return null.
     */
    fun getEmail(): String? = runBlocking {
        if (dataStoreRepository.getString("email") == null) "" else dataStoreRepository.getString("email")
    }

    fun saveEmail(email: String) = runBlocking {
        dataStoreRepository.putString("email", email)
    }

    fun getPassword(): String? = runBlocking {
        dataStoreRepository.getString("password")
    }

    fun savePassword(password: String) = runBlocking {
        dataStoreRepository.putString("password", password)
    }

    /**
     * Returns null if "auto_login" was never saved.
     */
    fun getIsAutoLogin(): Boolean? = runBlocking {
        dataStoreRepository.getBoolean("auto_login")
    }

    fun saveIsAutoLogin(isAutoLogin: Boolean) = runBlocking {
        dataStoreRepository.putBoolean("auto_login", isAutoLogin)
    }

    fun onChangePasswordEvent(changePasswordRequest: ChangePasswordRequest?) {
        viewModelScope.launch {

            when (
                val result = changePasswordUseCase.invoke(changePasswordRequest!!)
            ) {
                is Resource.Success -> {
                    // A success whose data is null emits no ChangePassword event, but the
                    // credentials below are still stored.
                    if (result.data != null) {
                        _changePasswordFlow.emit(UiEvent.ChangePassword(true))
                    }
                    // The email and new password go under the same keys that login uses, so later
                    // getEmail and getPassword calls return the changed credentials.
                    changePasswordRequest?.email?.let {
                        dataStoreRepository.putString("email", it)
                    }
                    changePasswordRequest?.newPassword?.let {
                        dataStoreRepository.putString("password", it)
                    }
                }

                is Resource.Error -> {
                    // The body gets the same quote stripping as the login error.
                    _changePasswordFlow.emit(
                        UiEvent.ErrorDialog(
                            header = result.header!!, result.body?.replace("\"", "")
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
