/*
 * Passes each zone-list event from the zones view model to handleAllZoneEvent, suspending while
 * the flow is collected, so it needs its own coroutine.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import kotlinx.coroutines.flow.collectLatest

/** Observe eventAllZoneCountryByIdFlow and dispatch to handleAllZoneEvent. */
internal suspend fun PayFragment.observeAllZoneFlow() {
    zonesViewModel.eventAllZoneCountryByIdFlow.collectLatest { event ->
        handleAllZoneEvent(event)
    }
}
