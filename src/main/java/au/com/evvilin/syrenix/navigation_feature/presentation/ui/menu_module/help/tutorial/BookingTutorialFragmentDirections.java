/*
 * Supplies the one action from the booking tutorial back to the getting-started screen, as an
 * ActionOnlyNavDirections with no arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class BookingTutorialFragmentDirections {
  /**
   * Private constructor; only the static factory is meant to be used.
   */
  private BookingTutorialFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBookingTutorialFragmentToGettingStartedFragment() {
    return new ActionOnlyNavDirections(R.id.action_bookingTutorialFragment_to_gettingStartedFragment);
  }
}
