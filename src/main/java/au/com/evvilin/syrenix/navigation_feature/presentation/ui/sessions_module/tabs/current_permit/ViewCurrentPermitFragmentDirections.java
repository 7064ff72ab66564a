/*
 * Static factories for the two argument-free navigation actions leaving the current-permit screen.
 * Each call wraps an R.id action ID in a new ActionOnlyNavDirections, and the private constructor
 * prevents instantiation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_permit;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class ViewCurrentPermitFragmentDirections {
  private ViewCurrentPermitFragmentDirections() {
  }

  public static NavDirections actionViewCurrentPermitFragmentToSessionFragment() {
    return new ActionOnlyNavDirections(R.id.action_viewCurrentPermitFragment_to_sessionFragment);
  }

  public static NavDirections actionViewCurrentPermitFragmentToFindMyCarSecondFragment() {
    return new ActionOnlyNavDirections(R.id.action_viewCurrentPermitFragment_to_findMyCarSecondFragment);
  }
}
