/*
 * Supplies the two navigation actions out of AccessFragment, to the enter and exit screens; each
 * static method wraps an action id from R in an ActionOnlyNavDirections, which carries no
 * arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class AccessFragmentDirections {
  private AccessFragmentDirections() {
  }

  public static NavDirections actionAccessFragmentToSyrenixAccessEnterFragment() {
    return new ActionOnlyNavDirections(R.id.action_accessFragment_to_syrenixAccessEnterFragment);
  }

  public static NavDirections actionAccessFragmentToSyrenixAccessExitFragment() {
    return new ActionOnlyNavDirections(R.id.action_accessFragment_to_syrenixAccessExitFragment);
  }
}
