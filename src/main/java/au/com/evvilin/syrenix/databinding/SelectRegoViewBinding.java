/*
 * Inflates or wraps the select_rego_view layout and exposes its add-vehicle button, list, inner
 * layout and title as typed fields. inflate creates the view tree and hands it to bind. bind looks
 * up each required child by id and builds the binding only once all of them are found; otherwise
 * it throws NullPointerException naming the first id that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Binds select_rego_view, the vehicle picker overlay. FragmentPayTicketBinding binds it for its
 * included select_rego_view, whose id replaces the root's own, so selectRegoLayout is the root
 * itself.
 */
public final class SelectRegoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton selectRegoAddVehicle;

  @NonNull
  public final RelativeLayout selectRegoLayout;

  @NonNull
  public final RecyclerView selectRegoList;

  @NonNull
  public final RelativeLayout selectRegoR1;

  @NonNull
  public final TextView selectRegoTitle;

  private SelectRegoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton selectRegoAddVehicle, @NonNull RelativeLayout selectRegoLayout,
      @NonNull RecyclerView selectRegoList, @NonNull RelativeLayout selectRegoR1,
      @NonNull TextView selectRegoTitle) {
    this.rootView = rootView;
    this.selectRegoAddVehicle = selectRegoAddVehicle;
    this.selectRegoLayout = selectRegoLayout;
    this.selectRegoList = selectRegoList;
    this.selectRegoR1 = selectRegoR1;
    this.selectRegoTitle = selectRegoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRegoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored, since there is
    // nothing to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRegoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.select_rego_view, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of passing true to inflate, keeps the inflated root as the
      // value handed to bind; inflate with true would return parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRegoViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.select_rego_add_vehicle;
      // findChildViewById searches below the root but never matches the root itself, which is why
      // selectRegoLayout is taken from rootView by a cast instead.
      AppCompatButton selectRegoAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (selectRegoAddVehicle == null) {
        break missingId;
      }

      // selectRegoLayout is the root itself, so it and getRoot() are one object.
      RelativeLayout selectRegoLayout = (RelativeLayout) rootView;

      // If select_rego_list is absent, id still holds R.id.select_rego_list when the break
      // happens, and the message names that view.
      id = R.id.select_rego_list;
      RecyclerView selectRegoList = ViewBindings.findChildViewById(rootView, id);
      if (selectRegoList == null) {
        break missingId;
      }

      id = R.id.select_rego_r1;
      RelativeLayout selectRegoR1 = ViewBindings.findChildViewById(rootView, id);
      if (selectRegoR1 == null) {
        break missingId;
      }

      id = R.id.select_rego_title;
      TextView selectRegoTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectRegoTitle == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded. A root that is not a RelativeLayout
      // fails earlier, at the cast, with ClassCastException.
      return new SelectRegoViewBinding((RelativeLayout) rootView, selectRegoAddVehicle,
          selectRegoLayout, selectRegoList, selectRegoR1, selectRegoTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message states exactly which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
