/*
 * Builds the navigation actions that leave the pay screen. Five of the six are argument-free
 * ActionOnlyNavDirections. The pay-on-exit action is a builder that stores an optional int id in a
 * map and turns it into a Bundle when navigation calls getArguments(). A caller chains setId on it
 * before handing it to a NavController.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import au.com.evvilin.syrenix.R;

import java.util.HashMap;

public class PayFragmentDirections {
  private PayFragmentDirections() {
  }

  /**
   * Returns a fresh builder on each call, so setId on one result never affects another.
   */
  public static ActionPayFragmentToPayOnExitFragment actionPayFragmentToPayOnExitFragment() {
    return new ActionPayFragmentToPayOnExitFragment();
  }

  public static NavDirections actionPayFragmentToPayTicketFragment() {
    return new ActionOnlyNavDirections(R.id.action_payFragment_to_payTicketFragment);
  }

  public static NavDirections actionPayFragmentToFindMyCarFragment() {
    return new ActionOnlyNavDirections(R.id.action_payFragment_to_findMyCarFragment);
  }

  public static NavDirections actionPayFragmentToZoneInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_payFragment_to_zoneInfoFragment);
  }

  public static NavDirections actionPayFragmentToBarcodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_payFragment_to_barcodeFragment);
  }

  public static NavDirections actionPayFragmentToPayAccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_payFragment_to_payAccessFragment);
  }

  public static class ActionPayFragmentToPayOnExitFragment implements NavDirections {
    /**
     * Holds only arguments set explicitly. An absent key means the default applies, which is why
     * equals compares key presence as well as value.
     */
    private final HashMap arguments = new HashMap();

    private ActionPayFragmentToPayOnExitFragment() {
    }

    /**
     * Autoboxes id into the map and returns this, so calls can be chained.
     */
    public ActionPayFragmentToPayOnExitFragment setId(int id) {
      this.arguments.put("id", id);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("id")) {
        int id = (int) arguments.get("id");
        __result.putInt("id", id);
      } else  {
        // Without a setId call the Bundle still carries id, set to the default 1650, so the
        // destination always finds the key.
        __result.putInt("id", 1650);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_payFragment_to_payOnExitFragment;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
      // Mirrors getArguments, so an unset id reads as the same default, 1650.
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
      ActionPayFragmentToPayOnExitFragment that = (ActionPayFragmentToPayOnExitFragment) object;
      // An action given setId(1650) and an unset one report the same getId(), yet they are unequal
      // here because key presence differs.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
      if (getId() != that.getId()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Hashes only getId() and the action ID. The pair above therefore shares a hash code while
      // being unequal, which the hashCode contract allows.
      int result = 1;
      result = 31 * result + getId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPayFragmentToPayOnExitFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }
  }
}
