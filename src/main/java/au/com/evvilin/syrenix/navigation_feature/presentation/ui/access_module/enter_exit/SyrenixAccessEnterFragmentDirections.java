/*
 * Builds the navigation actions that leave the enter screen. Each static method wraps one action
 * resource id in an ActionOnlyNavDirections, which carries no arguments, for a NavController to
 * follow.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class SyrenixAccessEnterFragmentDirections {

  /**
   * Private, so the class is used only through its static methods and never instantiated.
   */
  private SyrenixAccessEnterFragmentDirections() {
  }

  public static NavDirections actionSyrenixAccessEnterFragmentToAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_syrenixAccessEnterFragment_to_accessFragment);
  }

  public static NavDirections actionSyrenixAccessEnterFragmentToSyrenixAccessPopUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_syrenixAccessEnterFragment_to_syrenixAccessPopUpFragment);
  }
}
