/*
 * Declares one void method taking the fragment, through which a Dagger component injects that
 * fragment's members.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit;

public interface CurrentSessionPermitFragment_GeneratedInjector {
  void injectCurrentSessionPermitFragment(
      CurrentSessionPermitFragment currentSessionPermitFragment);
}
