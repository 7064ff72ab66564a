package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module;

public interface SyrenixAccessPopUpFragment_GeneratedInjector {
  /**
   * Injection entry point for SyrenixAccessPopUpFragment. It fills the members of the given fragment
   * in place.
   */
  void injectSyrenixAccessPopUpFragment(SyrenixAccessPopUpFragment syrenixAccessPopUpFragment);
}
