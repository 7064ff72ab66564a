/*
 * Declares one members-injection method through which MapZoneFragment receives its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.map;

public interface MapZoneFragment_GeneratedInjector {
  void injectMapZoneFragment(MapZoneFragment mapZoneFragment);
}
