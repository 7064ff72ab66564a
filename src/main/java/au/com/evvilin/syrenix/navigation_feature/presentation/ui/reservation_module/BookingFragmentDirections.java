/*
 * Supplies argument-free navigation actions from the booking screen to paying for a booking, a
 * find-my-car screen and booking zone info. Each call returns a new ActionOnlyNavDirections over
 * one resource action id.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class BookingFragmentDirections {
  /**
   * Private so only the static factory methods are used.
   */
  private BookingFragmentDirections() {
  }

  public static NavDirections actionBookingFragmentToPayBookingFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookingFragment_to_payBookingFragment);
  }

  public static NavDirections actionBookingFragmentToFindMyCarSecondFragment2() {
    return new ActionOnlyNavDirections(R.id.action_bookingFragment_to_findMyCarSecondFragment2);
  }

  public static NavDirections actionBookingFragmentToZoneInfoBookingFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookingFragment_to_zoneInfoBookingFragment);
  }
}
