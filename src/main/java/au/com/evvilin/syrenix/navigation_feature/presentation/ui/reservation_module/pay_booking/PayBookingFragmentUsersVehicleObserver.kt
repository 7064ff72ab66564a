/*
 * Feeds the view model's users-vehicle flow into a collector bound to the fragment, suspending
 * while collecting.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

internal class PayBookingFragmentUsersVehicleObserver(private val fragment: PayBookingFragment) {
    suspend fun observe() {
        fragment.payTicketViewModel.usersVehicleFlow.collect(PayBookingFragmentUsersVehicleCollector(fragment))
    }
}
