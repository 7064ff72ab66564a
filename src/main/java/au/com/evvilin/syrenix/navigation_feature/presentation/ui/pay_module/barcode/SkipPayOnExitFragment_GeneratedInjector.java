/*
 * Interface the fragment component is cast to for injecting SkipPayOnExitFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode;

public interface SkipPayOnExitFragment_GeneratedInjector {
  void injectSkipPayOnExitFragment(SkipPayOnExitFragment skipPayOnExitFragment);
}
