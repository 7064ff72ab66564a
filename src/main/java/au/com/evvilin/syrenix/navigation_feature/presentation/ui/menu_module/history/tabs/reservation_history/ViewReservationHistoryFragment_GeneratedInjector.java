/*
 * Declares the single method through which a component injects dependencies into a
 * ViewReservationHistoryFragment instance.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history;

public interface ViewReservationHistoryFragment_GeneratedInjector {
  void injectViewReservationHistoryFragment(
      ViewReservationHistoryFragment viewReservationHistoryFragment);
}
