/*
 * Supplies the one navigation action from AddVehicleFragment2 back to the account screen. It wraps
 * that action's R id in an ActionOnlyNavDirections with no arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class AddVehicleFragment2Directions {
  /**
   * Private constructor, because the class only exposes a static factory.
   */
  private AddVehicleFragment2Directions() {
  }

  @NonNull
  public static NavDirections actionAddVehicleFragment2ToAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_addVehicleFragment2_to_accountFragment);
  }
}
