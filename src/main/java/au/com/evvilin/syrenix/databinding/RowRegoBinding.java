/*
 * Binds the rego row layout, a RelativeLayout root holding one required TextView, and throws a
 * NullPointerException naming row_rego_text if that view is absent.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class RowRegoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowRegoText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout rowZoneHolder;

  private RowRegoBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowRegoText,
      @NonNull RelativeLayout rowZoneHolder) {
    this.rootView = rootView;
    this.rowRegoText = rowRegoText;
    this.rowZoneHolder = rowZoneHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRegoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRegoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_rego, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRegoBinding bind(@NonNull View rootView) {
    int id = R.id.row_rego_text;
    TextView rowRegoText = ViewBindings.findChildViewById(rootView, id);
    // With a single required child, a plain null check replaces the labelled block used in larger
    // rows.
    if (rowRegoText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast runs only after the text view is found; a root that is not a RelativeLayout throws
    // ClassCastException.
    RelativeLayout rowZoneHolder = (RelativeLayout) rootView;
    return new RowRegoBinding((RelativeLayout) rootView, rowRegoText, rowZoneHolder);
  }
}
