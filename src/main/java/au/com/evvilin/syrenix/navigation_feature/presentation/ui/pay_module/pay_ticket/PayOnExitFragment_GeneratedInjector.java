/*
 * Injects dependencies into a PayOnExitFragment; used by Hilt_PayOnExitFragment.inject.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket;

public interface PayOnExitFragment_GeneratedInjector {
  void injectPayOnExitFragment(PayOnExitFragment payOnExitFragment);
}
