/*
 * Declares the single method through which a component injects dependencies into a PermitFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.permit;

public interface PermitFragment_GeneratedInjector {
  void injectPermitFragment(PermitFragment permitFragment);
}
