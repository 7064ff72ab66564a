package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent

/**
 * Handles one country event of the navigation view model for [UserDetailsFragment]: the list is
 * kept and loaded into the form, an error is shown as a dialog.
 */
internal class EventGetCountryAction(private val fragment: UserDetailsFragment) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        fragment.handleCountryListEvent(event)
    }
}
