/*
 * Binds the fragment_update_vehicle layout to typed view fields. inflate builds the view tree and
 * passes it to bind. bind takes the root as one field, looks up each remaining view by id, and
 * either builds the binding or throws naming the first id it could not find.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentUpdateVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView: bind casts the root into this field rather than looking it
   * up, so it cannot be missing.
   */
  @NonNull
  public final LinearLayout activityUpdateVehicle;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarUpdateVehicle;

  @NonNull
  public final TextView toolbarUpdateVehicleTitle;

  @NonNull
  public final AppCompatButton updateVehicleButton;

  @NonNull
  public final TextView updateVehicleCountry;

  @NonNull
  public final EditText updateVehicleRegistration;

  @NonNull
  public final TextView updateVehicleState;

  @NonNull
  public final TextView updateVehicleType;

  /**
   * Reached only from bind, after every view argument has been checked against null.
   */
  private FragmentUpdateVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityUpdateVehicle, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarUpdateVehicle, @NonNull TextView toolbarUpdateVehicleTitle,
      @NonNull AppCompatButton updateVehicleButton, @NonNull TextView updateVehicleCountry,
      @NonNull EditText updateVehicleRegistration, @NonNull TextView updateVehicleState,
      @NonNull TextView updateVehicleType) {
    this.rootView = rootView;
    this.activityUpdateVehicle = activityUpdateVehicle;
    this.toolbarBack = toolbarBack;
    this.toolbarUpdateVehicle = toolbarUpdateVehicle;
    this.toolbarUpdateVehicleTitle = toolbarUpdateVehicleTitle;
    this.updateVehicleButton = updateVehicleButton;
    this.updateVehicleCountry = updateVehicleCountry;
    this.updateVehicleRegistration = updateVehicleRegistration;
    this.updateVehicleState = updateVehicleState;
    this.updateVehicleType = updateVehicleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout parameters; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done below by addView, so the parent only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_update_vehicle, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateVehicleBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the error path below can name the view that
    // failed.
    int id;
    missingId: {
      // The root is used as a view of its own, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout activityUpdateVehicle = (LinearLayout) rootView;

      id = R.id.toolbar_back;
      // Assigning the generic result to TextView casts it, so a view with this id of another class
      // throws ClassCastException.
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_update_vehicle;
      Toolbar toolbarUpdateVehicle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdateVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar_update_vehicle_title;
      TextView toolbarUpdateVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpdateVehicleTitle == null) {
        break missingId;
      }

      id = R.id.update_vehicle_button;
      AppCompatButton updateVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleButton == null) {
        break missingId;
      }

      id = R.id.update_vehicle_country;
      TextView updateVehicleCountry = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleCountry == null) {
        break missingId;
      }

      id = R.id.update_vehicle_registration;
      EditText updateVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleRegistration == null) {
        break missingId;
      }

      id = R.id.update_vehicle_state;
      TextView updateVehicleState = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleState == null) {
        break missingId;
      }

      id = R.id.update_vehicle_type;
      TextView updateVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (updateVehicleType == null) {
        break missingId;
      }

      // The root goes in twice: once as rootView for getRoot and once as activityUpdateVehicle.
      return new FragmentUpdateVehicleBinding((LinearLayout) rootView, activityUpdateVehicle,
          toolbarBack, toolbarUpdateVehicle, toolbarUpdateVehicleTitle, updateVehicleButton,
          updateVehicleCountry, updateVehicleRegistration, updateVehicleState, updateVehicleType);
    }
    // Turns the numeric id into its package:type/entry name, for example one ending in
    // id/update_vehicle_type when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of a null return, so a binding is either complete or never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
