/*
 * Binds the fragment_hours layout, a LinearLayout root holding a RelativeLayout and a
 * RecyclerView. inflate builds the tree and delegates to bind. bind resolves both required ids and
 * returns the binding, or throws with the name of the first id it cannot find.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout hoursHolder;

  @NonNull
  public final RecyclerView ratesRecyclerList;

  private FragmentHoursBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hoursHolder, @NonNull RecyclerView ratesRecyclerList) {
    this.rootView = rootView;
    this.hoursHolder = hoursHolder;
    this.ratesRecyclerList = ratesRecyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call. parent only informs the layout params, and
    // addView does the attaching when the caller requests it.
    View root = inflater.inflate(R.layout.fragment_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // There are only two lookups. If hours_holder is missing, rates_recycler_list is never looked
    // up and the error names hours_holder.
    missingId: {
      id = R.id.hours_holder;
      RelativeLayout hoursHolder = ViewBindings.findChildViewById(rootView, id);
      if (hoursHolder == null) {
        break missingId;
      }

      id = R.id.rates_recycler_list;
      RecyclerView ratesRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentHoursBinding((LinearLayout) rootView, hoursHolder, ratesRecyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
