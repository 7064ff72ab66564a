/*
 * Supplies the single navigation action from the access pop-up to AccessFragment, an
 * ActionOnlyNavDirections carrying only the action id and no arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class SyrenixAccessPopUpFragmentDirections {
  private SyrenixAccessPopUpFragmentDirections() {
  }

  public static NavDirections actionSyrenixAccessPopUpFragmentToAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_syrenixAccessPopUpFragment_to_accessFragment);
  }
}
