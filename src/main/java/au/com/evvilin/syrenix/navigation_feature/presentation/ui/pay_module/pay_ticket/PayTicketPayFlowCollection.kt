/*
 * Collects the pay flow into a PayTicketPayCollector, suspending until the flow ends or the
 * coroutine is cancelled.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

internal suspend fun PayTicketFragment.collectPayForTicketFlow() {
    // payForTicketFlow
    payTicketViewModel.payForTicketFlow.collect(PayTicketPayCollector(this))
}
