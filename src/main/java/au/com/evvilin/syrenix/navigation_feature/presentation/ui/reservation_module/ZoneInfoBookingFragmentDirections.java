/*
 * Supplies two argument-free navigation actions from the booking zone info screen, each a new
 * ActionOnlyNavDirections wrapping its resource action id.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class ZoneInfoBookingFragmentDirections {
  /**
   * Private so only the static factory methods are used.
   */
  private ZoneInfoBookingFragmentDirections() {
  }

  public static NavDirections actionZoneInfoBookingFragmentToFindMyCarSecondFragment2() {
    return new ActionOnlyNavDirections(R.id.action_zoneInfoBookingFragment_to_findMyCarSecondFragment2);
  }

  public static NavDirections actionZoneInfoBookingFragmentToPayBookingFragment() {
    return new ActionOnlyNavDirections(R.id.action_zoneInfoBookingFragment_to_payBookingFragment);
  }
}
