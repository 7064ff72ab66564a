/*
 * Passes each find-zone event from the zones view model to handleFindZoneEvent, suspending while
 * the flow is collected.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import kotlinx.coroutines.flow.collectLatest

/** Observe eventFindZoneByIdFlow and dispatch to handleFindZoneEvent. */
internal suspend fun PayFragment.observeFindZoneFlow() {
    zonesViewModel.eventFindZoneByIdFlow.collectLatest { event ->
        handleFindZoneEvent(event)
    }
}
