/*
 * Drives login, logout and password change for the login screen. Each on...Event method launches
 * its use case in viewModelScope, maps the returned Resource to a UiEvent and emits it on that
 * action's own shared flow, which the UI collects. Alongside this, the view model reads and writes
 * the saved email, password and auto-login flag through DataStoreRepository under fixed keys,
 * blocking the caller until each call finishes. A successful password change also rewrites the
 * saved email and password, so later reads return the new values.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.login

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
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Hilt supplies the three use cases and the repository. The use cases are public properties, so
 * callers can reach them directly as well as through the event methods.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    val loginUserUseCase: LoginUserUseCase,
    val logoutUserUseCase: LogoutUserUseCase,
    val changePasswordUseCase: ChangePasswordUseCase,
    private val dataStoreRepository: DataStoreRepository
) : ViewModel() {

    /**
     * None of the three flows has a replay or buffer. An event emitted while nothing collects is
     * dropped, and emit suspends until the current collectors take it. The public read-only views
     * keep the UI from emitting.
     */
    private val _eventLogoutFlow = MutableSharedFlow<UiEvent>()
    val eventLogoutFlow = _eventLogoutFlow.asSharedFlow()

    private val _loginEventFlow = MutableSharedFlow<UiEvent>()
    val loginEventFlow = _loginEventFlow.asSharedFlow()

    private val _changePasswordFlow = MutableSharedFlow<UiEvent>()
    val changePasswordFlow = _changePasswordFlow.asSharedFlow()

    fun onLogoutUserEvent(
        requireContext: Context
    ) {
        // A logout error shows fixed strings from the given Context rather than any message
        // carried by the Resource.
        viewModelScope.launch {
            when (val logoutResult = logoutUserUseCase.invoke()) {
                is Resource.Error -> {
                    _eventLogoutFlow.emit(
                        UiEvent.ErrorDialog(
                            header = requireContext.getString(R.string.error),
                            body = requireContext.resources.getString(R.string.something_went_wrong)
                        )
                    )
                }
                is Resource.Success -> {
                    // A Success with null data emits nothing. Any other Resource case is ignored
                    // too, leaving the UI without an event.
                    logoutResult.data?.let {
                        _eventLogoutFlow.emit(
                            UiEvent.LogOutUser(
                                isSuccess = true
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    fun onLoginUserEvent(
        authenticationRequest: AuthenticationRequest
    ) {
        viewModelScope.launch {
            when (val loginResult = loginUserUseCase.invoke(authenticationRequest)) {
                is Resource.Error -> {
                    // Expects every Error to carry a header. The body has all double quotes
                    // removed, so a body of "Invalid" with quotes around it is shown as Invalid.
                    _loginEventFlow.emit(
                        UiEvent.ErrorDialog(
                            header = loginResult.header!!,
                            body = loginResult.body?.replace("\"", "")
                        )
                    )
                }
                is Resource.Success -> {
                    loginResult.data?.let {
                        _loginEventFlow.emit(
                            UiEvent.LoginUser(
                                userProfile = it
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the stored email, or an empty string when none is stored.
     */
    val email: String? get() {
        // runBlocking holds the calling thread until the DataStore read completes, so the value
        // returns synchronously. The key is read once for the null check and again for the result.
        return runBlocking {
            if (dataStoreRepository.getString("email") == null) ""
            else dataStoreRepository.getString("email")
        }
    }

    fun saveEmail(email: String) {
        runBlocking {
            dataStoreRepository.putString(
                "email",
                email
            )
        }
    }

    /**
     * Returns the value stored under "password", or null if none is stored; unlike email, it has
     * no empty-string fallback.
     */
    val password: String? get() {
        return runBlocking {
            dataStoreRepository.getString(
                "password"
            )
        }
    }

    fun savePassword(password: String) {
        runBlocking {
            dataStoreRepository.putString(
                "password",
                password
            )
        }
    }

    /**
     * Returns null when the flag has never been saved, so callers must treat null separately from
     * false.
     */
    fun getIsAutoLogin(): Boolean? {
        return runBlocking {
            dataStoreRepository.getBoolean(
                "auto_login"
            )
        }
    }

    fun saveIsAutoLogin(isAutoLogin: Boolean) {
        runBlocking {
            dataStoreRepository.putBoolean(
                "auto_login",
                isAutoLogin
            )
        }
    }

    fun onChangePasswordEvent(
        changePasswordRequest: ChangePasswordRequest?
    ) {
        viewModelScope.launch {
            // The request must be non-null here, or a NullPointerException is thrown inside the
            // launched coroutine.
            when (val saveResult = changePasswordUseCase.invoke(changePasswordRequest!!)) {
                is Resource.Error -> {
                    _changePasswordFlow.emit(
                        UiEvent.ErrorDialog(
                            header = saveResult.header!!,
                            body = saveResult.body?.replace("\"", "")
                        )
                    )
                }
                is Resource.Success -> {
                    saveResult.data?.let {
                        _changePasswordFlow.emit(
                            UiEvent.ChangePassword(
                                changePassword = true
                            )
                        )
                    }
                    // Runs after the emit returns, and whether or not data was null. It writes to
                    // the same keys that email and password read.
                    changePasswordRequest?.email?.let { email ->
                        dataStoreRepository.putString(
                            "email",
                            email
                        )
                    }
                    changePasswordRequest?.newPassword?.let { password ->
                        dataStoreRepository.putString(
                            "password",
                            password
                        )
                    }
                }
                else -> {}
            }
        }
    }


}
