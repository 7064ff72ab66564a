/*
 * Builds the menu screen's navigation actions toward the history, account, settings, help and
 * permit destinations. Every method returns a new ActionOnlyNavDirections that holds only an
 * action resource id, so none of them passes arguments. When one is handed to a NavController,
 * that id must name an action reachable from the current destination, or navigation throws.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class MenuFragmentDirections {

  /**
   * Private, so these directions are reached only through the static methods.
   */
  private MenuFragmentDirections() {
  }

  public static NavDirections actionMenuFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_historyFragment);
  }

  public static NavDirections actionMenuFragmentToAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_accountFragment);
  }

  public static NavDirections actionMenuFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment);
  }

  public static NavDirections actionMenuFragmentToHelpFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_helpFragment);
  }

  public static NavDirections actionMenuFragmentToPermitFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_permitFragment);
  }
}
