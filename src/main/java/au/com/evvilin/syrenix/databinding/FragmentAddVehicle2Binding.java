/*
 * Turns the fragment_add_vehicle2 layout into an object with typed, final references to its views.
 * inflate builds the tree and passes it to bind. bind takes the root itself as activityAddVehicle,
 * then looks up eight more views underneath it in a fixed order, and constructs the binding only
 * if all are present. The first missing view ends bind with a NullPointerException naming that
 * view's resource id.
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

public final class FragmentAddVehicle2Binding implements ViewBinding {
  /**
   * rootView and activityAddVehicle are set from the same passed view, so both fields refer to one
   * LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAddVehicle;

  @NonNull
  public final AppCompatButton addVehicleButton;

  @NonNull
  public final TextView addVehicleCountry;

  @NonNull
  public final EditText addVehicleRegistration;

  @NonNull
  public final TextView addVehicleState;

  @NonNull
  public final TextView addVehicleType;

  @NonNull
  public final Toolbar toolbarAddVehicle;

  @NonNull
  public final TextView toolbarAddVehicleTitle;

  @NonNull
  public final TextView toolbarBack;

  /**
   * Private, so bind is the only way to create an instance. Every argument has been null-checked
   * before this runs.
   */
  private FragmentAddVehicle2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddVehicle, @NonNull AppCompatButton addVehicleButton,
      @NonNull TextView addVehicleCountry, @NonNull EditText addVehicleRegistration,
      @NonNull TextView addVehicleState, @NonNull TextView addVehicleType,
      @NonNull Toolbar toolbarAddVehicle, @NonNull TextView toolbarAddVehicleTitle,
      @NonNull TextView toolbarBack) {
    this.rootView = rootView;
    this.activityAddVehicle = activityAddVehicle;
    this.addVehicleButton = addVehicleButton;
    this.addVehicleCountry = addVehicleCountry;
    this.addVehicleRegistration = addVehicleRegistration;
    this.addVehicleState = addVehicleState;
    this.addVehicleType = addVehicleType;
    this.toolbarAddVehicle = toolbarAddVehicle;
    this.toolbarAddVehicleTitle = toolbarAddVehicleTitle;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as the activityAddVehicle field.
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params for the root.
    // Attaching is then done separately when requested.
    View root = inflater.inflate(R.layout.fragment_add_vehicle2, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVehicle2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup survives the break.
    int id;
    missingId: {
      // The root is cast before any lookup, because findChildViewById searches only below the root
      // and cannot return the root itself. A root that is not a LinearLayout throws
      // ClassCastException immediately, before any missing-view check.
      LinearLayout activityAddVehicle = (LinearLayout) rootView;

      id = R.id.add_vehicle_button;
      // Each found view is cast to the local's type on assignment. If the layout declares a
      // different class for this id, bind throws ClassCastException.
      AppCompatButton addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.add_vehicle_country;
      TextView addVehicleCountry = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleCountry == null) {
        break missingId;
      }

      id = R.id.add_vehicle_registration;
      EditText addVehicleRegistration = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleRegistration == null) {
        break missingId;
      }

      id = R.id.add_vehicle_state;
      TextView addVehicleState = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleState == null) {
        break missingId;
      }

      id = R.id.add_vehicle_type;
      TextView addVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleType == null) {
        break missingId;
      }

      id = R.id.toolbar_add_vehicle;
      Toolbar toolbarAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar_add_vehicle_title;
      TextView toolbarAddVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddVehicleTitle == null) {
        break missingId;
      }

      // Worked case: if toolbar_back is absent, the seven earlier lookups succeed, id is set here,
      // and the resulting exception names toolbar_back.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The second cast acts on the same object as activityAddVehicle. The arguments must follow
      // the constructor order, since several are TextViews and a swap would still compile.
      return new FragmentAddVehicle2Binding((LinearLayout) rootView, activityAddVehicle,
          addVehicleButton, addVehicleCountry, addVehicleRegistration, addVehicleState,
          addVehicleType, toolbarAddVehicle, toolbarAddVehicleTitle, toolbarBack);
    }
    // Reached only by a break. getResourceName gives package:id/entry for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
