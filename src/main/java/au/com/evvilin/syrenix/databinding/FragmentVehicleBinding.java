/*
 * Binds the fragment_vehicle layout, whose root is a RelativeLayout, to typed view fields. inflate
 * builds the tree and passes it to bind. bind looks up each child by id and either returns a
 * complete binding or throws with the name of the first id it could not find.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton vehicleAdd;

  /**
   * Found by id under the root like any other view, so it is a separate object from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout vehicleEmpty;

  @NonNull
  public final RecyclerView vehicleRecyclerList;

  @NonNull
  public final TextView vehicleReg;

  @NonNull
  public final SwipeRefreshLayout vehicleSwipe;

  /**
   * Reached only through bind, after each argument has been checked against null.
   */
  private FragmentVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton vehicleAdd, @NonNull RelativeLayout vehicleEmpty,
      @NonNull RecyclerView vehicleRecyclerList, @NonNull TextView vehicleReg,
      @NonNull SwipeRefreshLayout vehicleSwipe) {
    this.rootView = rootView;
    this.vehicleAdd = vehicleAdd;
    this.vehicleEmpty = vehicleEmpty;
    this.vehicleRecyclerList = vehicleRecyclerList;
    this.vehicleReg = vehicleReg;
    this.vehicleSwipe = vehicleSwipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and with no parent for layout parameters; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_vehicle, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.vehicle_add;
      AppCompatButton vehicleAdd = ViewBindings.findChildViewById(rootView, id);
      if (vehicleAdd == null) {
        break missingId;
      }

      id = R.id.vehicle_empty;
      RelativeLayout vehicleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEmpty == null) {
        break missingId;
      }

      id = R.id.vehicle_recycler_list;
      RecyclerView vehicleRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRecyclerList == null) {
        break missingId;
      }

      id = R.id.vehicle_reg;
      TextView vehicleReg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReg == null) {
        break missingId;
      }

      id = R.id.vehicle_swipe;
      SwipeRefreshLayout vehicleSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSwipe == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException
      // once all lookups have passed.
      return new FragmentVehicleBinding((RelativeLayout) rootView, vehicleAdd, vehicleEmpty,
          vehicleRecyclerList, vehicleReg, vehicleSwipe);
    }
    // Produces the package:type/entry name, for example one ending in id/vehicle_swipe when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
