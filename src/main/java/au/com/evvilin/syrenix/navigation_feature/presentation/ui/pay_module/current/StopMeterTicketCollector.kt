/*
 * Collects stop-meter events from the fragment's pay ticket view model and hands each to one
 * StopMeterEventHandler created before collection begins.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import kotlinx.coroutines.flow.collectLatest

internal class StopMeterTicketCollector(
    private val fragment: CurrentTicketFragment
) {
    suspend fun invokeSuspend() {
        val stopMeterTicketFlow = fragment.payTicketViewModel.stopMeterTicketFlow
        val handler = StopMeterEventHandler(fragment)
        stopMeterTicketFlow.collectLatest { event ->
            handler.handle(event)
        }
    }
}
