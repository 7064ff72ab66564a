/*
 * Offers one navigation action, back to the menu screen, as an argument-free NavDirections built
 * from an R.id action ID; the class is static-only.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class PermitFragmentDirections {
  private PermitFragmentDirections() {
  }

  public static NavDirections actionPermitFragmentToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_permitFragment_to_menuFragment);
  }
}
