package au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ForgotPasswordUseCase
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val forgotPasswordUseCase: ForgotPasswordUseCase
)  : ViewModel(){
    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until every current collector takes it.
     */
    private val _eventForgotPasswordFlow = MutableSharedFlow<UiEvent>()
    val eventForgotPasswordFlow: SharedFlow<UiEvent> = _eventForgotPasswordFlow.asSharedFlow()

    fun onForgotPasswordEvent(forgotPasswordRequest: ForgotPasswordRequest) {
        viewModelScope.launch {
            val response = forgotPasswordUseCase.invoke(forgotPasswordRequest)

            when(response){
                is Resource.Success -> {
                    // A success with null data emits nothing, so the screen gets no confirmation.
                    response.data?.let{
                        _eventForgotPasswordFlow.emit(
                            UiEvent.ForgotPassword(true)
                        )
                    }
                }
                is Resource.Error ->{
                    // Every double quote is stripped from the body, so "\"Bad email\"" shows as
                    // Bad email.
                    _eventForgotPasswordFlow.emit(
                        UiEvent.ErrorDialog(response.header!!, response.body?.replace("\"",""))
                    )
                }
                is Resource.Empty ->{
                    /* Nothing is emitted */
                }
            }
        }
    }
}
