/*
 * Builds the navigation actions out of the getting-started screen: back to help, and forward to
 * the purchase, booking and access tutorials, each of which returns here through its own
 * directions class. Every factory wraps one R action id in an argument-free
 * ActionOnlyNavDirections for NavController.navigate.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class GettingStartedFragmentDirections {
  /**
   * Private constructor, because the class only holds static factories.
   */
  private GettingStartedFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGettingStartedFragmentToHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_gettingStartedFragment_to_helpFragment);
  }

  @NonNull
  public static NavDirections actionGettingStartedFragmentToPurchaseTutorialFragment() {
    return new ActionOnlyNavDirections(R.id.action_gettingStartedFragment_to_purchaseTutorialFragment);
  }

  @NonNull
  public static NavDirections actionGettingStartedFragmentToBookingTutorialFragment() {
    return new ActionOnlyNavDirections(R.id.action_gettingStartedFragment_to_bookingTutorialFragment);
  }

  @NonNull
  public static NavDirections actionGettingStartedFragmentToAccessTutorialFragment() {
    return new ActionOnlyNavDirections(R.id.action_gettingStartedFragment_to_accessTutorialFragment);
  }
}
