/*
 * Declares the single method through which a component injects dependencies into a
 * HistoryFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
