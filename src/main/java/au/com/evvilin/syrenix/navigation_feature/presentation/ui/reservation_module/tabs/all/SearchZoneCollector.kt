/*
 * Takes each search string from the zone view model, stores it in searchZoneEvent and then passes
 * it to searchEvent.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SearchZoneCollector(private val fragment: AllReservationZoneFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        Timber.e("zonesViewModel.eventSearchZoneFlow = $value")
        fragment.searchZoneEvent = value
        fragment.searchEvent(value)
    }
}
