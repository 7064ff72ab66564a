/*
 * Reacts to login results on the register screen, and each outcome first hides the progress bar. A
 * failure shows the error and returns to the login page. A success saves menu stage 1 and
 * navigates onward with the returned user profile.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun RegisterFragment.observeLoginEvents(){
    viewModel.eventLoginFlow.collectLatest { event ->
        when(event){
            is UiEvent.ErrorDialog->{
                hideProgressBar()
                Timber.e("Error = $event.errorString")
                // The dialog appears only when the event carries a body, but the return to the
                // login page happens either way.
                event.body?.let { dialog(event.header, it) }
                backToLoginPage()
            }
            is UiEvent.LoginUser->{
                hideProgressBar()
                Timber.e("UiEvent.LoginUser")
                viewModel.saveMenuStage( 1)
                gotoNavigation(event.userProfile)

            }
            else -> Unit
        }
    }
}
