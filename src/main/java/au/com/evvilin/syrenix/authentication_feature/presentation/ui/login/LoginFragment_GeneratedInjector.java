/*
 * Declares the one method that takes a LoginFragment and injects its dependencies.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
