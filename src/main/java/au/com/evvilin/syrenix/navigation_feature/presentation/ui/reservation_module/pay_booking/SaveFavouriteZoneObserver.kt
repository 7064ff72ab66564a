package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

/**
 * Observer class responsible for collecting and processing favorite zone events from the ViewModel.
 *
 * This observer handles events related to saving a user's favorite parking zone, delegating the
 * actual event processing to a [SaveFavouriteZoneCollector].
 *
 */
internal class SaveFavouriteZoneObserver constructor(
    private val fragment: PayBookingFragment
) {
    /**
     * Returns only when the flow completes or the calling coroutine is cancelled. Each call builds
     * a fresh collector bound to this fragment.
     */
    suspend fun observe() {
        fragment.payTicketViewModel.onSaveFavouriteZoneFlow.collect(
            SaveFavouriteZoneCollector(fragment)
        )
    }
}
