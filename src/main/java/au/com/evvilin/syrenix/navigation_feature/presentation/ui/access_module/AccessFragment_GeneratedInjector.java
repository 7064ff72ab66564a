/*
 * Declares the hook the dependency container calls to fill an AccessFragment's injected members.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module;

public interface AccessFragment_GeneratedInjector {
  void injectAccessFragment(AccessFragment accessFragment);
}
