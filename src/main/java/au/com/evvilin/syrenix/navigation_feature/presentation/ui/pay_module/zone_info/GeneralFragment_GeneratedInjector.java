/*
 * Declares one members-injection method through which GeneralFragment receives its dependencies.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info;

public interface GeneralFragment_GeneratedInjector {
  void injectGeneralFragment(GeneralFragment generalFragment);
}
