/*
 * Declares one members-injection method through which AllZoneFragment receives its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all;

public interface AllZoneFragment_GeneratedInjector {
  void injectAllZoneFragment(AllZoneFragment allZoneFragment);
}
