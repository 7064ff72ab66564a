/*
 * Declares one members-injection method through which ZoneInfoBookingFragment receives its own
 * dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module;

public interface ZoneInfoBookingFragment_GeneratedInjector {
  void injectZoneInfoBookingFragment(ZoneInfoBookingFragment zoneInfoBookingFragment);
}
