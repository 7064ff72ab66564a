/*
 * Injects dependencies into an OpenGateFragment through a single method.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket;

public interface OpenGateFragment_GeneratedInjector {
  void injectOpenGateFragment(OpenGateFragment openGateFragment);
}
