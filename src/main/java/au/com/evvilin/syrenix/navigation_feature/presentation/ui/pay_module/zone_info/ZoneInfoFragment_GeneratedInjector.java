/*
 * Declares one members-injection method through which ZoneInfoFragment receives its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info;

public interface ZoneInfoFragment_GeneratedInjector {
  void injectZoneInfoFragment(ZoneInfoFragment zoneInfoFragment);
}
