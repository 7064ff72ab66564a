/*
 * Listens to the register view model's state events for this fragment. Both outcomes hide the
 * progress bar when the host is a NavigationActivity. An error also shows its dialog when it has a
 * body, and a state list is stored on the fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

private suspend fun UserDetailsFragment.collectStateEvents() {
    // collectLatest cancels the handling of an older event once a newer one arrives.
    registerViewModel.eventGetStateFlow
            .collectLatest { event ->
                when (event) {
                    is UiEvent.ErrorDialog -> {
                        Timber.e("Error = $event.errorString")
                        event.body?.let { dialog(event.header, it) }
                        (activity as? NavigationActivity)?.hideProgressBar()
                    }
                    is UiEvent.StateList -> {
                        (activity as? NavigationActivity)?.hideProgressBar()
                        listOfState = event.stateList
                    }
                }
            }
}
