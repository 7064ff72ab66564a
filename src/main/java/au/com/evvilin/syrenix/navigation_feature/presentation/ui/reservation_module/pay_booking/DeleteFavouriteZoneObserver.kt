package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

/**
 * Observer class that collects favorite zone deletion events from the view model and hands them
 * to a [DeleteFavouriteZoneCollector], which updates the visibility of the add/remove favorite buttons.
 *
 */
internal class DeleteFavouriteZoneObserver constructor(
    private val fragment: PayBookingFragment
) {

    /**
     * Suspends until the flow completes or the coroutine is cancelled. A new collector is created
     * for each call.
     */
    suspend fun observe() {
        fragment.payTicketViewModel.deleteFavouriteZoneFlow.collect(
            DeleteFavouriteZoneCollector(fragment)
        )

    }
}
