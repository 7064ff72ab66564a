/*
 * Binds the fragment_rates layout, whose root is a LinearLayout, to two typed fields: a
 * RelativeLayout holder and a RecyclerView. Both inflate overloads delegate to bind, which
 * requires both ids under the root and otherwise throws, naming the id that was not found.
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

public final class FragmentRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ratesHolder;

  @NonNull
  public final RecyclerView ratesRecyclerList;

  private FragmentRatesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ratesHolder, @NonNull RecyclerView ratesRecyclerList) {
    this.rootView = rootView;
    this.ratesHolder = ratesHolder;
    this.ratesRecyclerList = ratesRecyclerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // rates_holder is checked first, so if both views are absent the exception names
      // rates_holder and never rates_recycler_list.
      id = R.id.rates_holder;
      RelativeLayout ratesHolder = ViewBindings.findChildViewById(rootView, id);
      if (ratesHolder == null) {
        break missingId;
      }

      id = R.id.rates_recycler_list;
      RecyclerView ratesRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (ratesRecyclerList == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentRatesBinding((LinearLayout) rootView, ratesHolder, ratesRecyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
