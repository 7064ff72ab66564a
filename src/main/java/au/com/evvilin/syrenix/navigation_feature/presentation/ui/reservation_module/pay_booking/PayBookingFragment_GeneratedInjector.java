/*
 * Declares one members-injection method through which PayBookingFragment receives its
 * dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking;

public interface PayBookingFragment_GeneratedInjector {
  void injectPayBookingFragment(PayBookingFragment payBookingFragment);
}
