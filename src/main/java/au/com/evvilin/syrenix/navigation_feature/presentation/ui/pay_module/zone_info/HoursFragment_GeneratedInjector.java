/*
 * Declares one members-injection method through which HoursFragment receives its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info;

public interface HoursFragment_GeneratedInjector {
  void injectHoursFragment(HoursFragment hoursFragment);
}
