/*
 * Supplies the one action from the purchase tutorial back to the getting-started screen, wrapping
 * its R action id in an ActionOnlyNavDirections.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.help.tutorial;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class PurchaseTutorialFragmentDirections {
  /**
   * Not instantiable; only the static factory is used.
   */
  private PurchaseTutorialFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPurchaseTutorialFragmentToGettingStartedFragment() {
    return new ActionOnlyNavDirections(R.id.action_purchaseTutorialFragment_to_gettingStartedFragment);
  }
}
