/*
 * Handles the outcome of a logout request. On success it hides the progress bar and calls
 * logInApi, so a login starts only after logout succeeds. On failure it shows the error and
 * returns to the login page.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun RegisterFragment.observeLogoutEvents(){
    viewModel.eventLogoutFlow.collectLatest { event ->
        when(event){
            is UiEvent.LogOutUser->{
                hideProgressBar()
                logInApi()
            }
            is UiEvent.ErrorDialog->{
                Timber.e("Error = $event.errorString")
                hideProgressBar()
                event.body?.let { dialog(event.header, it) }
                backToLoginPage()
            }
            else -> Unit
        }
    }
}
