/*
 * Injects dependencies into a PayAccessFragment; used by Hilt_PayAccessFragment.inject.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket;

public interface PayAccessFragment_GeneratedInjector {
  void injectPayAccessFragment(PayAccessFragment payAccessFragment);
}
