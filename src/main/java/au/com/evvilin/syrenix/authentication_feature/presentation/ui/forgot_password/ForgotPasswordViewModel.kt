package au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.authentication_feature.domain.use_case.ForgotPasswordUseCase
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.common.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    val forgotPasswordUseCase: ForgotPasswordUseCase
)  : ViewModel(){
    /**
     * Each event is kept until a collector takes it, so one sent while the screen is stopped
     * reaches it when it starts again, and none is handled twice.
     */
    private val _eventForgotPasswordFlow = Channel<UiEvent>(Channel.BUFFERED)
    val eventForgotPasswordFlow: Flow<UiEvent> = _eventForgotPasswordFlow.receiveAsFlow()

    fun onForgotPasswordEvent(forgotPasswordRequest: ForgotPasswordRequest) {
        viewModelScope.launch {
            val response = forgotPasswordUseCase.invoke(forgotPasswordRequest)

            when(response){
                is Resource.Success -> {
                    // A success is confirmed to the screen even when it carries no data.
                    _eventForgotPasswordFlow.send(
                        UiEvent.ForgotPassword(true)
                    )
                }
                is Resource.Error ->{
                    // Every double quote is stripped from the body, so "\"Bad email\"" shows as
                    // Bad email.
                    _eventForgotPasswordFlow.send(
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
