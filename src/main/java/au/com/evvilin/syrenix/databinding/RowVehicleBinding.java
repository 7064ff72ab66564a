/*
 * Holds typed references to the views of the row_vehicle layout. Callers get an instance through
 * inflate, which inflates the layout and hands the root to bind, or by calling bind on an inflated
 * root. bind looks up each child by id in turn and throws, naming the first one it cannot find, so
 * a binding that is returned has every field set. The root is exposed as rowCurrentSessionHolder,
 * while rowVehHolder is a separate nested layout.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * A view binding implementation for R.layout.row_vehicle.
 */
public final class RowVehicleBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot; rowCurrentSessionHolder refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rowCurrentSessionHolder;

  /**
   * Unlike rowCurrentSessionHolder, this is a child RelativeLayout found by id, not the root.
   */
  @NonNull
  public final RelativeLayout rowVehHolder;

  @NonNull
  public final TextView rowVehicleReg;

  @NonNull
  public final ImageView rowVehicleRegDelete;

  @NonNull
  public final ImageView rowVehicleRegImage;

  @NonNull
  public final TextView rowVehicleRegLoc;

  @NonNull
  public final TextView rowVehicleRegState;

  /**
   * Private, so the only way to build one is through bind's null checks.
   */
  private RowVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowCurrentSessionHolder, @NonNull RelativeLayout rowVehHolder,
      @NonNull TextView rowVehicleReg, @NonNull ImageView rowVehicleRegDelete,
      @NonNull ImageView rowVehicleRegImage, @NonNull TextView rowVehicleRegLoc,
      @NonNull TextView rowVehicleRegState) {
    this.rootView = rootView;
    this.rowCurrentSessionHolder = rowCurrentSessionHolder;
    this.rowVehHolder = rowVehHolder;
    this.rowVehicleReg = rowVehicleReg;
    this.rowVehicleRegDelete = rowVehicleRegDelete;
    this.rowVehicleRegImage = rowVehicleRegImage;
    this.rowVehicleRegLoc = rowVehicleRegLoc;
    this.rowVehicleRegState = rowVehicleRegState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_* attributes, and the row stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters, and a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVehicleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path knows which id failed.
    int id;
    // A break from here skips the return and reaches the throw below.
    missingId: {
      // Taken from the root itself, with no lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rowCurrentSessionHolder = (RelativeLayout) rootView;

      // Checked first, so if both this and row_vehicle_reg are missing, id is R.id.row_veh_holder
      // and only it is reported.
      id = R.id.row_veh_holder;
      RelativeLayout rowVehHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowVehHolder == null) {
        break missingId;
      }

      id = R.id.row_vehicle_reg;
      TextView rowVehicleReg = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleReg == null) {
        break missingId;
      }

      id = R.id.row_vehicle_reg_delete;
      ImageView rowVehicleRegDelete = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleRegDelete == null) {
        break missingId;
      }

      id = R.id.row_vehicle_reg_image;
      ImageView rowVehicleRegImage = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleRegImage == null) {
        break missingId;
      }

      id = R.id.row_vehicle_reg_loc;
      TextView rowVehicleRegLoc = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleRegLoc == null) {
        break missingId;
      }

      id = R.id.row_vehicle_reg_state;
      TextView rowVehicleRegState = ViewBindings.findChildViewById(rootView, id);
      if (rowVehicleRegState == null) {
        break missingId;
      }

      return new RowVehicleBinding((RelativeLayout) rootView, rowCurrentSessionHolder, rowVehHolder,
          rowVehicleReg, rowVehicleRegDelete, rowVehicleRegImage, rowVehicleRegLoc,
          rowVehicleRegState);
    }
    // Turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
