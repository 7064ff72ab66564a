/*
 * Builds the three navigation actions out of the help screen: to the web view, to the
 * getting-started tutorial, and back to the menu. Each factory wraps one R action id in an
 * argument-free ActionOnlyNavDirections.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class HelpFragmentDirections {
  /**
   * Never instantiated; only the static factories are used.
   */
  private HelpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHelpFragmentToHelpWebviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpFragment_to_helpWebviewFragment);
  }

  @NonNull
  public static NavDirections actionHelpFragmentToGettingStartedFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpFragment_to_gettingStartedFragment);
  }

  @NonNull
  public static NavDirections actionHelpFragmentToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_helpFragment_to_menuFragment);
  }
}
