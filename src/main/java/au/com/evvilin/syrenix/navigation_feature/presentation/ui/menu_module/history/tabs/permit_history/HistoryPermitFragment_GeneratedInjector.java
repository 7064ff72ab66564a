/*
 * Declares the single method through which a component injects dependencies into a
 * HistoryPermitFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.permit_history;

public interface HistoryPermitFragment_GeneratedInjector {
  void injectHistoryPermitFragment(HistoryPermitFragment historyPermitFragment);
}
