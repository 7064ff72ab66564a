/*
 * Declares the single method through which a component injects dependencies into a
 * HistoryReservationFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history;

public interface HistoryReservationFragment_GeneratedInjector {
  void injectHistoryReservationFragment(HistoryReservationFragment historyReservationFragment);
}
