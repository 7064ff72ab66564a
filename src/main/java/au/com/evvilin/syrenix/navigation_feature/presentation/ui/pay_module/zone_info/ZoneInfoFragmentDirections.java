/*
 * Supplies NavDirections for four navigation actions out of the zone info screen. Three take no
 * arguments and return an ActionOnlyNavDirections wrapping a resource action id. The pay-on-exit
 * action returns a builder-style object holding an optional int "id" that falls back to 1650 when
 * unset. A caller gets the action, may chain setId, and passes it to code that reads getActionId
 * and getArguments.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.zone_info;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

import java.util.HashMap;

public class ZoneInfoFragmentDirections {
  private ZoneInfoFragmentDirections() {
  }

  public static ActionZoneInfoFragmentToPayOnExitFragment actionZoneInfoFragmentToPayOnExitFragment(
      ) {
    return new ActionZoneInfoFragmentToPayOnExitFragment();
  }

  public static NavDirections actionZoneInfoFragmentToPayTicketFragment() {
    return new ActionOnlyNavDirections(R.id.action_zoneInfoFragment_to_payTicketFragment);
  }

  public static NavDirections actionZoneInfoFragmentToFindMyCarFragment() {
    return new ActionOnlyNavDirections(R.id.action_zoneInfoFragment_to_findMyCarFragment);
  }

  public static NavDirections actionZoneInfoFragmentToPayAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_zoneInfoFragment_to_payAccessFragment);
  }

  public static class ActionZoneInfoFragmentToPayOnExitFragment implements NavDirections {
    /**
     * Holds only arguments that were explicitly set, so a missing "id" key signals the default,
     * and equals compares presence as well as value.
     */
    private final HashMap arguments = new HashMap();

    private ActionZoneInfoFragmentToPayOnExitFragment() {
    }

    /**
     * Returns this so calls chain; the int is boxed into the map and a later call replaces the
     * earlier value.
     */
    public ActionZoneInfoFragmentToPayOnExitFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to it by the receiver do not reach
      // this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      } else {
        __result.putInt("id", 1650);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_zoneInfoFragment_to_payOnExitFragment;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      if (!arguments.containsKey("id")) {
        return 1650;
      }
      return (int) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionZoneInfoFragmentToPayOnExitFragment that = (ActionZoneInfoFragmentToPayOnExitFragment) object;
      // An action given setId(1650) is not equal to one with no id set, even though getId returns
      // 1650 for both, because key presence is checked first.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the effective id, so the two 1650 cases above share a hash while being unequal,
      // which the hashCode contract allows.
      int result = 1;
      result = 31 * result + (getId());
      result = 31 * result + (getActionId());
      return result;
    }

    @Override
    public String toString() {
      return "ActionZoneInfoFragmentToPayOnExitFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
