/*
 * Builds navigation actions leaving the add-vehicle screen, with one action that carries no
 * arguments and so wraps only a resource action id.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class AddVehicleFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factory methods.
   */
  private AddVehicleFragmentDirections() {
  }

  public static NavDirections actionAddVehicleFragmentToPayTicketFragment() {
    return new ActionOnlyNavDirections(R.id.action_addVehicleFragment_to_payTicketFragment);
  }
}
