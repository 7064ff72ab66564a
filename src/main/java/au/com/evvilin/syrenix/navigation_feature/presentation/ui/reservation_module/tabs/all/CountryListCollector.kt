/*
 * Collects country-list events for the fragment, either showing an error dialog or writing the
 * profile's country name into the selected-country field.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class CountryListCollector(private val fragment: AllReservationZoneFragment) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = ${value.toString()}.errorString")
                value.body?.let { showErrorMessage -> fragment.dialog(value.header, showErrorMessage) }
            }
            is UiEvent.CountryList -> {
                Timber.e("UiEvent.CountryList")
                if (value.countryList.isNotEmpty()) {
                    // Show the country that matches the one in the user's profile
                    for (i in value.countryList.indices) {
                        // Matching ignores case, so a profile country of "canada" matches
                        // "Canada"; a null profile or a null country matches nothing, and the
                        // field keeps its text.
                        if (value.countryList[i].countryName!!.equals(fragment.navigationViewModel.getProfile?.customer?.country, true))
                            // The loop does not stop at a match, so if several names match, the
                            // last one is left in the field.
                            fragment.binding.allListSelectedCountry.setText(value.countryList[i].countryName)
                    }
                }
            }
            else -> {}
        }
    }
}
