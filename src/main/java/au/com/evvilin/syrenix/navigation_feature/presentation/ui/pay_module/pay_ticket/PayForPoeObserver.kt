/*
 * Feeds the view model's payment flow to PayForPoeCollector, suspending while collection runs.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

internal suspend fun PayOnExitFragment.observePayForPoe() {
    payTicketViewModel.payPOEFlow.collect(PayForPoeCollector(this))
}
