package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

/**
 * Suspends while collecting; each save event goes to SaveFavouriteZoneCollector.
 */
internal suspend fun PayTicketFragment.observeSaveFavouriteZone() {
    payTicketViewModel.onSaveFavouriteZoneFlow.collect(SaveFavouriteZoneCollector(this))
}
