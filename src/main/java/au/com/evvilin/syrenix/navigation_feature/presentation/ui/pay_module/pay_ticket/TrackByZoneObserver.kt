/*
 * Feeds the view model's track-by-zone flow to TrackByZoneCollector, suspending while collection
 * runs.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

internal suspend fun PayOnExitFragment.observeTrackByZone() {
    payTicketViewModel.trackByZoneAndVehicleFlow.collect(TrackByZoneCollector(this))
}
