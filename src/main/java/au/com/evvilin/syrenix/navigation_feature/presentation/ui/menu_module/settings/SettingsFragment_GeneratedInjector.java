/*
 * Declares the single method through which a component injects dependencies into a
 * SettingsFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
