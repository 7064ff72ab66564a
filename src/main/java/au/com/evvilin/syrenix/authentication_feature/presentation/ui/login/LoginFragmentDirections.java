/*
 * Offers three navigation actions out of LoginFragment, to the forgot-password, register and
 * change-temporary-password destinations. Each action is built from its R.id action id as an
 * ActionOnlyNavDirections with no arguments, and each call returns a new object.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class LoginFragmentDirections {
  /**
   * This is a static-only holder and cannot be instantiated.
   */
  private LoginFragmentDirections() {
  }

  public static NavDirections actionLoginFragmentToForgotPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment);
  }

  public static NavDirections actionLoginFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment);
  }

  public static NavDirections actionLoginFragmentToChangeTemporaryPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_changeTemporaryPasswordFragment);
  }
}
