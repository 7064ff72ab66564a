/*
 * Wraps the action id that leads from ForgotPasswordFragment back to the login destination in an
 * ActionOnlyNavDirections, which carries no arguments.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.forgot_password;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class ForgotPasswordFragmentDirections {
  /**
   * There are no instances; callers use the static method.
   */
  private ForgotPasswordFragmentDirections() {
  }

  public static NavDirections actionForgotPasswordFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginFragment);
  }
}
