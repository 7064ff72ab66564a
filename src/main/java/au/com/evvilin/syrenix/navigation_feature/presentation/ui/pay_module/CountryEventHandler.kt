/*
 * Handles a country-list event by picking a country and requesting its zones, with the last
 * selected country taking priority over the profile's country; error events show a dialog.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

/** Handles UiEvent.ErrorDialog and UiEvent.CountryList (countries list). */
internal fun PayFragment.handleCountryEvent(event: UiEvent) {
    when (event) {
        is UiEvent.ErrorDialog -> {
            Timber.e("Error = $event.errorString")
            event.body?.let { dialog(event.header, it) }
        }

        is UiEvent.CountryList -> {
            Timber.e("UiEvent.CountryList")
            // An empty list is ignored, and the previous listOfCountry is kept.
            if (event.countryList.isNotEmpty()) {
                listOfCountry = event.countryList
                // The profile country is used only when no last selected country is set, meaning
                // it is null or empty.
                if (!navigationViewModel.lastSelectedCountry.isNullOrEmpty()) {
                    // This match is case-sensitive, and the loop does not stop at a match, so
                    // every entry with that name calls loadAllZoneApi.
                    for (i in listOfCountry?.indices!!) {
                        if (listOfCountry!![i].countryName.equals(
                                navigationViewModel.lastSelectedCountry
                            )
                        ) {
                            loadAllZoneApi(listOfCountry!![i].id)
                        }
                    }
                } else if (!navigationViewModel.getProfile?.customer?.country.isNullOrEmpty()) {
                    for (i in listOfCountry?.indices!!) {
                        // This match ignores case, so a profile country of "australia" matches
                        // "Australia".
                        if (listOfCountry!![i].countryName!!.equals(
                                navigationViewModel.getProfile?.customer?.country,
                                ignoreCase = true
                            )
                        ) {
                            loadAllZoneApi(listOfCountry!![i].id)
                        }
                    }
                }
            }
        }

        else -> {}
    }
}
