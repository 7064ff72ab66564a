/*
 * Turns the fragment_add_vehicle layout into an object with final, typed view references. inflate
 * inflates the layout and delegates to bind. bind treats the root itself as activityAddVehicle,
 * then searches below it for a button, an EditText, four TextViews and a Toolbar in a fixed order.
 * A binding exists only if every search succeeded; otherwise bind throws a NullPointerException
 * naming the first absent id.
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

public final class FragmentAddVehicleBinding implements ViewBinding {
  /**
   * Assigned from the same view as activityAddVehicle, so the two fields are one object under two
   * names.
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
   * The constructor is private and is invoked only at the end of bind, once all nine references
   * are known to be non-null.
   */
  private FragmentAddVehicleBinding(@NonNull LinearLayout rootView,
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
    // Returns the view that was passed to bind, which is the same object as activityAddVehicle.
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A given parent still lets the inflater build layout params for
    // the root, and attaching happens afterwards as its own step.
    View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddVehicleBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id that could
    // not be found.
    int id;
    missingId: {
      // The root is taken directly, not searched for, because the lookups below only cover its
      // descendants. The cast runs first, so a root of the wrong class fails with
      // ClassCastException before any view is searched.
      LinearLayout activityAddVehicle = (LinearLayout) rootView;

      id = R.id.add_vehicle_button;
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
      // The registration view must be an EditText. Any other class declared for this id makes the
      // assignment throw ClassCastException.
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

      // If toolbar_back alone is missing, the seven earlier searches succeed and the exception
      // reports toolbar_back.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root is cast again here, yielding the same object as activityAddVehicle. The argument
      // order has to follow the constructor, because swapping two TextViews would compile without
      // error.
      return new FragmentAddVehicleBinding((LinearLayout) rootView, activityAddVehicle,
          addVehicleButton, addVehicleCountry, addVehicleRegistration, addVehicleState,
          addVehicleType, toolbarAddVehicle, toolbarAddVehicleTitle, toolbarBack);
    }
    // Only a break reaches this point. The failed id becomes a package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
