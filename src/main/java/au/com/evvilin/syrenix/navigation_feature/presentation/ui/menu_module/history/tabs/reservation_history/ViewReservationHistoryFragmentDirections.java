/*
 * Offers one navigation action, back to the history screen, as an argument-free NavDirections
 * built from a single R.id action ID; the private constructor keeps the class static-only.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history.tabs.reservation_history;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class ViewReservationHistoryFragmentDirections {
  private ViewReservationHistoryFragmentDirections() {
  }

  public static NavDirections actionViewReservationHistoryFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_viewReservationHistoryFragment_to_historyFragment);
  }
}
