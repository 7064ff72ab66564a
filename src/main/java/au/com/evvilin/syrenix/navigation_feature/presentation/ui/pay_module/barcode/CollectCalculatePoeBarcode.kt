/*
 * Collects calculatePoeBarcodeFlow, handing each event to a collector bound to this fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

internal suspend fun SkipPayOnExitFragment.collectCalculatePoeBarcode() {
    payTicketViewModel.calculatePoeBarcodeFlow.collect(PoeBarcodeEventCollector(this))
}
