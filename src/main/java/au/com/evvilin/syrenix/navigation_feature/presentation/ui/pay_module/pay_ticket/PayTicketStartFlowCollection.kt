/*
 * Collects the start-ticket flow into a PayTicketStartCollector, suspending until the flow ends or
 * the coroutine is cancelled.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

internal suspend fun PayTicketFragment.collectStartTicketFlow() {
    // startTicketFlow
    payTicketViewModel.startTicketFlow.collect(PayTicketStartCollector(this))
}
