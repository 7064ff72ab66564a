/*
 * Declares one members-injection method through which BookingFragment receives its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module;

public interface BookingFragment_GeneratedInjector {
  void injectBookingFragment(BookingFragment bookingFragment);
}
