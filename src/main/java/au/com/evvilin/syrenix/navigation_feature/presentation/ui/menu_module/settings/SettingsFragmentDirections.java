/*
 * Offers one navigation action, back to the menu screen, as an argument-free NavDirections built
 * from an R.id action ID; the class is static-only.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  public static NavDirections actionSettingsFragmentToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_menuFragment);
  }
}
