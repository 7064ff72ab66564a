/*
 * Declares the one method that takes a RegisterFragment and injects its dependencies.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
