package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

class DeleteFavouriteZoneObserver (val fragment: PayReservationAccessFragment){
    /**
     * Suspends while the flow is collected; each value is handed to DeleteFavouriteCollector.
     */
    suspend fun observe() {
        fragment.payTicketViewModel.deleteFavouriteZoneFlow.collect(DeleteFavouriteCollector(fragment))
    }
}
