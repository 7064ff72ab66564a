/*
 * Collects find-zone-by-id events from the fragment's zones view model and passes each to a single
 * FindZoneEventHandler.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import kotlinx.coroutines.flow.collectLatest

internal class FindZoneByIdCollector(
    private val fragment: CurrentTicketFragment
) {
    suspend fun invokeSuspend() {
        val eventFindZoneByIdFlow = fragment.zonesViewModel.eventFindZoneByIdFlow
        val handler = FindZoneEventHandler(fragment)
        // Does not return until the flow completes or the calling coroutine is cancelled.
        eventFindZoneByIdFlow.collectLatest { event ->
            handler.handle(event)
        }
    }
}
