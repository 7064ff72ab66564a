/*
 * Interface the fragment component is cast to for injecting FindMyCarFragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.find;

public interface FindMyCarFragment_GeneratedInjector {
  void injectFindMyCarFragment(FindMyCarFragment findMyCarFragment);
}
