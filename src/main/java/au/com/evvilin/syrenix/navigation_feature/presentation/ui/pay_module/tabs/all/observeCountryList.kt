/*
 * Collects country-list events from the navigation view model and shows errors in a dialog. On
 * success it writes into the all-zones label the country whose name matches the profile's customer
 * country, so the label starts on the user's own country.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import timber.log.Timber

internal suspend fun AllZoneFragment.observeCountryList() {
    navigationViewModel.eventGetCountryFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
            }
            is UiEvent.CountryList -> {
                Timber.e("UiEvent.CountryList")

                if (event.countryList.isNotEmpty()) {
                    for (i in 0 until event.countryList.size) {
                        // Any entry without a countryName throws here.
                        val countryName: String = event.countryList[i].countryName!!

                        // The match ignores case, so "australia" matches "Australia". A null
                        // profile or country compares false and leaves the label unchanged;
                        // duplicate matches leave the last one shown.
                        if (countryName.equals(
                                navigationViewModel.getProfile?.customer?.country,
                                true
                            )
                        ) {
                            binding.allListSelectedCountry.text = event.countryList[i].countryName
                        }
                    }
                }

            }
            else -> {}
        }
    }
}
