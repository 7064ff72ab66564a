/*
 * Declares one void method taking the fragment; a Dagger component implementing it injects that
 * fragment's members.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current;

public interface ViewCurrentReservationFragment_GeneratedInjector {
  void injectViewCurrentReservationFragment(
      ViewCurrentReservationFragment viewCurrentReservationFragment);
}
