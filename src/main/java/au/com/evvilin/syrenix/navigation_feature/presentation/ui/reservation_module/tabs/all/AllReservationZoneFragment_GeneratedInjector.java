/*
 * Declares one void method taking the fragment, through which a Dagger component injects its
 * members.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all;

public interface AllReservationZoneFragment_GeneratedInjector {
  void injectAllReservationZoneFragment(AllReservationZoneFragment allReservationZoneFragment);
}
