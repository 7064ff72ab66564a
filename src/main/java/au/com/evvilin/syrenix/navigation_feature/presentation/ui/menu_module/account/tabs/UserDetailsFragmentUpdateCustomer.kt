/*
 * Handles the menu view model's update-customer results. Both outcomes hide the progress bar. A
 * failure shows the error dialog when it has a body, and success shows a localized confirmation
 * and passes the updated customer on.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import timber.log.Timber

internal suspend fun UserDetailsFragment.collectUpdateCustomerEvents() {
    menuViewModel.updateCustomerFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
                (activity as? NavigationActivity)?.hideProgressBar()
            }
            is UiEvent.UpdateCustomer -> {
                Timber.e("UiEvent.UpdateCustomer")
                (activity as? NavigationActivity)?.hideProgressBar()
                dialog(getString(R.string.success), getString(R.string.account_details_has_been_updated))
                // The customer carried by the success event is handed to the shared navigation
                // view model after the confirmation dialog has been requested.
                navigationViewModel.setCustomer(event.updateCustomer)
            }
        }
    }
}
