/*
 * Static factories for the navigation actions leaving the session screen, one method per action.
 * Each call builds a new ActionOnlyNavDirections holding just an R.id action ID, so destinations
 * get no arguments through these objects. Callers hand the result to a NavController. The private
 * constructor keeps the class from being instantiated.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

public class SessionFragmentDirections {
  private SessionFragmentDirections() {
  }

  public static NavDirections actionSessionFragmentToViewCurrentIparkTicketFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_to_viewCurrentIparkTicketFragment);
  }

  public static NavDirections actionSessionFragmentToViewCurrentPermitFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_to_viewCurrentPermitFragment);
  }

  public static NavDirections actionSessionFragmentToViewCurrentTicketFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_to_viewCurrentTicketFragment);
  }

  public static NavDirections actionSessionFragmentToViewSessionCurrentBeaconTicketFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_to_viewSessionCurrentBeaconTicketFragment);
  }

  /**
   * This action ID names the session screen as its own target. Like the other methods it returns a
   * new object on each call and adds no arguments, so the ID alone picks the destination set in
   * the navigation resource.
   */
  public static NavDirections actionSessionFragmentSelf() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_self);
  }

  public static NavDirections actionSessionFragmentToViewSessionCurrentReservationFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_to_viewSessionCurrentReservationFragment);
  }

  public static NavDirections actionSessionFragmentToCurrentSessionAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_to_currentSessionAccessFragment);
  }

  public static NavDirections actionSessionFragmentToPayReservationAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_sessionFragment_to_payReservationAccessFragment);
  }
}
