/*
 * Declares the one method that takes a ForgotPasswordFragment and injects its dependencies.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password;

public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
