/*
 * Gives the navigation action from the temporary-password screen to the login screen as a
 * NavDirections that carries no arguments.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.temp_pass;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class ChangeTemporaryPasswordFragmentDirections {
  private ChangeTemporaryPasswordFragmentDirections() {
  }

  public static NavDirections actionChangeTemporaryPasswordFragmentToLoginFragment() {
    // ActionOnlyNavDirections holds just the action id, so its argument bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_changeTemporaryPasswordFragment_to_loginFragment);
  }
}
