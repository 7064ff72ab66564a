/*
 * Listens to the register view model's country events for this fragment. An error is logged and
 * shown in a dialog, and a received country list is stored on the fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

private suspend fun UserDetailsFragment.collectCountryEvents() {
    registerViewModel.eventGetCountryFlow
            .collectLatest { event ->
                when (event) {
                    is UiEvent.ErrorDialog -> {
                        Timber.e("Error = $event.errorString")
                        // A dialog appears only when the error has a body, so a null body is only
                        // logged.
                        event.body?.let { dialog(event.header, it) }
                    }
                    is UiEvent.CountryList -> {
                        listOfCountry = event.countryList
                    }
                }
            }
}
