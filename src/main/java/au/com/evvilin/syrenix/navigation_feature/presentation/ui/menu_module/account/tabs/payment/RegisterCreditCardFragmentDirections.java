/*
 * Supplies the single navigation action out of the credit-card registration screen, back to the
 * account screen, as an argument-free ActionOnlyNavDirections for NavController.navigate.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs.payment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class RegisterCreditCardFragmentDirections {
  /**
   * Not instantiable; only the static factory is used.
   */
  private RegisterCreditCardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRegisterCreditCardFragmentToAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerCreditCardFragment_to_accountFragment);
  }
}
