/*
 * Handles a single event that the caller passes in. An error is logged and shown in a dialog when
 * it has a body, and a country list is stored and then loaded into the fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal fun UserDetailsFragment.handleCountryListEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = $event.errorString")
            event.body?.let { dialog(event.header, it) }
        }
        is UiEvent.CountryList -> {
            Timber.e("UiEvent.CountryList")
            listOfCountry = event.countryList
            // This step runs only after the field has been assigned the event's list.
            loadListOfCountry(listOfCountry!!)
        }
    }
}
