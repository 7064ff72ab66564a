/*
 * Declares one members-injection method through which AddVehicleFragment receives its
 * dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.vehicle;

public interface AddVehicleFragment_GeneratedInjector {
  void injectAddVehicleFragment(AddVehicleFragment addVehicleFragment);
}
