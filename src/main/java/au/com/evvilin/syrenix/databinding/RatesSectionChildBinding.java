/*
 * Binds the rates_section_child layout, a LinearLayout root holding two TextViews: one under
 * rates_section_child_amount and one under rates_section_child_name. The inflate overloads build
 * the tree and pass its root to bind. bind requires both views and then calls the private
 * constructor.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class RatesSectionChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so when both views are missing the error names the amount id.
   */
  @NonNull
  public final TextView ratesSectionChildAmount;

  @NonNull
  public final TextView ratesSectionChildName;

  private RatesSectionChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ratesSectionChildAmount, @NonNull TextView ratesSectionChildName) {
    this.rootView = rootView;
    this.ratesSectionChildAmount = ratesSectionChildAmount;
    this.ratesSectionChildName = ratesSectionChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesSectionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesSectionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is this layout's root, not the parent, because attachToRoot is false.
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.rates_section_child, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesSectionChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.rates_section_child_amount;
      TextView ratesSectionChildAmount = ViewBindings.findChildViewById(rootView, id);
      if (ratesSectionChildAmount == null) {
        break missingId;
      }

      id = R.id.rates_section_child_name;
      TextView ratesSectionChildName = ViewBindings.findChildViewById(rootView, id);
      if (ratesSectionChildName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new RatesSectionChildBinding((LinearLayout) rootView, ratesSectionChildAmount,
          ratesSectionChildName);
    }
    // Turns the int id into a readable name, e.g.
    // au.com.evvilin.syrenix:id/rates_section_child_name when only the name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
