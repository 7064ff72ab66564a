/*
 * Binds the gate row layout, whose only required child is the lane-number TextView, and throws a
 * NullPointerException naming that id if it is missing.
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

public final class RowGateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a RelativeLayout for bind's cast to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowGateLaneNo;

  private RowGateBinding(@NonNull RelativeLayout rootView, @NonNull TextView rowGateLaneNo) {
    this.rootView = rootView;
    this.rowGateLaneNo = rowGateLaneNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes layout params only; attaching is done below when asked.
    View root = inflater.inflate(R.layout.row_gate, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGateBinding bind(@NonNull View rootView) {
    // With one required view, a direct null check takes the place of a labelled block, and a
    // missing row_gate_lane_no throws at once.
    int id = R.id.row_gate_lane_no;
    TextView rowGateLaneNo = ViewBindings.findChildViewById(rootView, id);
    if (rowGateLaneNo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout throws ClassCastException here.
    return new RowGateBinding((RelativeLayout) rootView, rowGateLaneNo);
  }
}
