/*
 * Supplies the one navigation action from the vehicle-update screen back to the account screen, as
 * an ActionOnlyNavDirections built from its R action id.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.vehicle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class UpdateVehicleFragmentDirections {
  /**
   * Static-factory holder; the private constructor stops instantiation.
   */
  private UpdateVehicleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUpdateVehicleFragmentToAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_updateVehicleFragment_to_accountFragment);
  }
}
