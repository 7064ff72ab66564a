package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

/**
 * Suspends while the flow is active, passing each value to PayReservationAccessFragmentUiEventCollector.
 */
internal suspend fun PayReservationAccessFragment.observeUsersVehicle() {
    payTicketViewModel.usersVehicleFlow.collect(PayReservationAccessFragmentUiEventCollector(this))
}
