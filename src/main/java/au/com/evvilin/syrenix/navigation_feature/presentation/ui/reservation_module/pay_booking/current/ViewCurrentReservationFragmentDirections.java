/*
 * Static factory for the one navigation action leaving the current-reservation screen. It carries
 * only an action ID and no arguments, and the private constructor blocks instantiation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking.current;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class ViewCurrentReservationFragmentDirections {
  private ViewCurrentReservationFragmentDirections() {
  }

  public static NavDirections actionViewCurrentReservationFragmentToBookingFragment() {
    return new ActionOnlyNavDirections(R.id.action_viewCurrentReservationFragment_to_bookingFragment);
  }
}
