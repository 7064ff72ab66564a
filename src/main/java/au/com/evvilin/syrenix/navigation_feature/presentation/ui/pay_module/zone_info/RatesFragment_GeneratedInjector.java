/*
 * Declares one members-injection method through which RatesFragment receives its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info;

public interface RatesFragment_GeneratedInjector {
  void injectRatesFragment(RatesFragment ratesFragment);
}
