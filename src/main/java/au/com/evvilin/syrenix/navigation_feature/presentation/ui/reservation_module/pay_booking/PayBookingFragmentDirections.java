/*
 * Supplies four argument-free navigation actions out of the pay-booking screen. Each method
 * returns a new ActionOnlyNavDirections that carries only its resource action id and an empty
 * argument set.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class PayBookingFragmentDirections {
  /**
   * Private so only the static factory methods are used.
   */
  private PayBookingFragmentDirections() {
  }

  public static NavDirections actionPayBookingFragmentToBookingFragment() {
    return new ActionOnlyNavDirections(R.id.action_payBookingFragment_to_bookingFragment);
  }

  public static NavDirections actionPayBookingFragmentToViewCurrentReservationFragment() {
    return new ActionOnlyNavDirections(R.id.action_payBookingFragment_to_viewCurrentReservationFragment);
  }

  /**
   * Uses a different action id from actionPayBookingFragmentToBookingFragment, so the two methods
   * are not interchangeable.
   */
  public static NavDirections actionPayBookingFragmentToBookingFragment2() {
    return new ActionOnlyNavDirections(R.id.action_payBookingFragment_to_bookingFragment2);
  }

  public static NavDirections actionPayBookingFragmentToAddVehicleFragment3() {
    return new ActionOnlyNavDirections(R.id.action_payBookingFragment_to_addVehicleFragment3);
  }
}
