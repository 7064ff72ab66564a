/*
 * Wraps the action id that leads from TermsAndConditionFragment to the register destination in an
 * ActionOnlyNavDirections, so it carries no arguments.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class TermsAndConditionFragmentDirections {
  /**
   * There are no instances; only the static factory is used.
   */
  private TermsAndConditionFragmentDirections() {
  }

  public static NavDirections actionTermsAndConditionFragmentToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_termsAndConditionFragment_to_registerFragment);
  }
}
