/*
 * Collects country lookups from the view model, stores the received list on the fragment and
 * chooses a default country from it, or shows an error dialog on failure.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun RegisterFragment.observeCountryEvents(){
    viewModel.eventGetCountryFlow.collectLatest { event ->
        when(event){
            is UiEvent.ErrorDialog->{
                Timber.e("Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
            }
            is UiEvent.CountryList ->{
                listOfCountry = event.countryList.toMutableList()
                for(i in listOfCountry!!.indices){
                    // The match is exact and case-sensitive. The loop never stops early, so the
                    // last match wins, and with no match selectedCountry keeps its earlier value.
                    if (listOfCountry!![i].countryName.equals("Australia", false)){
                        selectedCountry = listOfCountry!![i]
                    }
                }
            }
            else -> Unit
        }
    }
}
