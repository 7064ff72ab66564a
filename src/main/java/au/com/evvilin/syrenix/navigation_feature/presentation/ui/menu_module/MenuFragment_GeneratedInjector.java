/*
 * Declares one method that takes a MenuFragment instance for dependency injection.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module;

public interface MenuFragment_GeneratedInjector {
  void injectMenuFragment(MenuFragment menuFragment);
}
