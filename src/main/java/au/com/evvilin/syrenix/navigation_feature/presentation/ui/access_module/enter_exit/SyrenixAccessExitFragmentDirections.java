/*
 * Builds the single argument-free navigation action that leaves the exit screen, wrapping its
 * action resource id in an ActionOnlyNavDirections for a NavController.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class SyrenixAccessExitFragmentDirections {

  private SyrenixAccessExitFragmentDirections() {
  }

  public static NavDirections actionSyrenixAccessExitFragmentToAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_syrenixAccessExitFragment_to_accessFragment);
  }
}
