/*
 * Declares one void method taking the fragment, through which a Dagger component injects its
 * members.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.map;

public interface MapReservationFragment_GeneratedInjector {
  void injectMapReservationFragment(MapReservationFragment mapReservationFragment);
}
