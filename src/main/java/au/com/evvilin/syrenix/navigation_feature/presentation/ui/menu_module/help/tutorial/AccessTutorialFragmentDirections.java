/*
 * Builds the two navigation actions out of the access tutorial, both toward a getting-started
 * destination. Each factory wraps its own R action id.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class AccessTutorialFragmentDirections {
  private AccessTutorialFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccessTutorialFragmentToGettingStartedFragment() {
    return new ActionOnlyNavDirections(R.id.action_accessTutorialFragment_to_gettingStartedFragment);
  }

  /**
   * Uses a different action id from the method above, so how the two actions differ is decided by
   * the navigation graph, not by this class.
   */
  @NonNull
  public static NavDirections actionAccessTutorialFragmentToGettingStartedFragment2() {
    return new ActionOnlyNavDirections(R.id.action_accessTutorialFragment_to_gettingStartedFragment2);
  }
}
