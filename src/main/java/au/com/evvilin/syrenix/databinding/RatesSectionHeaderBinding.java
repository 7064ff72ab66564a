/*
 * Binds the rates_section_header layout, whose LinearLayout root holds one required TextView.
 * inflate builds the tree, and bind checks for that view before calling the private constructor.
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

public final class RatesSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. bind throws when the layout lacks a view with the
   * rates_section_header id, so this field is never null.
   */
  @NonNull
  public final TextView ratesSectionHeader;

  private RatesSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ratesSectionHeader) {
    this.rootView = rootView;
    this.ratesSectionHeader = ratesSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatesSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatesSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the header root itself comes back for bind. A parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.rates_section_header, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatesSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.rates_section_header;
      TextView ratesSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (ratesSectionHeader == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new RatesSectionHeaderBinding((LinearLayout) rootView, ratesSectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
