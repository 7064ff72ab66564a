/*
 * Declares one method that takes a SyrenixAccessEnterFragment instance so its dependencies can be
 * injected.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module.enter_exit;

public interface SyrenixAccessEnterFragment_GeneratedInjector {
  void injectSyrenixAccessEnterFragment(SyrenixAccessEnterFragment syrenixAccessEnterFragment);
}
