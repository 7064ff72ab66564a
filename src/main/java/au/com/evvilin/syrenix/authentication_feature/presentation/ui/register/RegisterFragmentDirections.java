/*
 * Gives the two argument-free navigation actions out of RegisterFragment. One leads back to the
 * login destination and the other leads to the terms-and-conditions destination. Each is an
 * ActionOnlyNavDirections built from its R.id action id.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class RegisterFragmentDirections {
  /**
   * This is a static-only holder; it is never instantiated.
   */
  private RegisterFragmentDirections() {
  }

  public static NavDirections actionRegisterFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment);
  }

  public static NavDirections actionRegisterFragmentToTermsAndConditionFragment() {
    return new ActionOnlyNavDirections(R.id.action_registerFragment_to_termsAndConditionFragment);
  }
}
