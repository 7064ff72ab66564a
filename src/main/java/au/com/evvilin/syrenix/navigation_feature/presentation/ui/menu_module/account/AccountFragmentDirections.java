/*
 * Builds the navigation actions that leave the account screen. Each static factory wraps one
 * action id from R in an ActionOnlyNavDirections, which a NavController's navigate call resolves
 * against the navigation graph. None of these actions carries arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class AccountFragmentDirections {
  /**
   * Private constructor, so the class only holds static factories and is never instantiated.
   */
  private AccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountFragmentToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_menuFragment);
  }

  @NonNull
  public static NavDirections actionAccountFragmentToUpdateVehicleFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_updateVehicleFragment);
  }

  @NonNull
  public static NavDirections actionAccountFragmentToAddVehicleFragment2() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_addVehicleFragment2);
  }

  @NonNull
  public static NavDirections actionAccountFragmentToRegisterCreditCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_accountFragment_to_registerCreditCardFragment);
  }
}
