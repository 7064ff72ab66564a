/*
 * Supplies the navigation actions that leave the history screen. Each is an argument-free
 * NavDirections holding one R.id action ID, which a NavController looks up in the navigation
 * graph.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.history;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class HistoryFragmentDirections {
  /**
   * Private, so the class only serves as a holder of static methods.
   */
  private HistoryFragmentDirections() {
  }

  public static NavDirections actionHistoryFragmentToViewTicketHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_historyFragment_to_viewTicketHistoryFragment);
  }

  public static NavDirections actionHistoryFragmentToViewPermitHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_historyFragment_to_viewPermitHistoryFragment);
  }

  public static NavDirections actionHistoryFragmentToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_historyFragment_to_menuFragment);
  }

  public static NavDirections actionHistoryFragmentToViewReservationHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_historyFragment_to_viewReservationHistoryFragment);
  }
}
