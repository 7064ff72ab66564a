/*
 * Static factories that turn each global navigation action id from R.id into an
 * ActionOnlyNavDirections. The result carries only the action id and no argument bundle. Each call
 * returns a new object.
 */
package au.com.evvilin.syrenix;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MobileNavigationDirections {
  /**
   * Private so the class only holds static methods and is never instantiated.
   */
  private MobileNavigationDirections() {
  }

  public static NavDirections actionGlobalPay() {
    return new ActionOnlyNavDirections(R.id.action_global_pay);
  }

  public static NavDirections actionGlobalAccess() {
    return new ActionOnlyNavDirections(R.id.action_global_access);
  }

  public static NavDirections actionGlobalSession() {
    return new ActionOnlyNavDirections(R.id.action_global_session);
  }

  public static NavDirections actionGlobalBooking() {
    return new ActionOnlyNavDirections(R.id.action_global_booking);
  }

  public static NavDirections actionGlobalMenus() {
    return new ActionOnlyNavDirections(R.id.action_global_menus);
  }
}
