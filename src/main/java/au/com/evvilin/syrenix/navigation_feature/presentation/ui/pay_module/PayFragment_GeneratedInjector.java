/*
 * Declares the single method through which a component injects dependencies into a PayFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module;

public interface PayFragment_GeneratedInjector {
  void injectPayFragment(PayFragment payFragment);
}
