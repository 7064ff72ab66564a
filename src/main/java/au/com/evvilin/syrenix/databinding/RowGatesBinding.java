/*
 * Binds the gates row layout, which has a ConstraintLayout root, an entry-number TextView and an
 * image. The inflate overloads inflate it unattached, optionally add it to a parent, then call
 * bind. bind requires both children and throws a NullPointerException naming the first missing
 * one.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class RowGatesBinding implements ViewBinding {
  /**
   * Same object as rowGatesHolder, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gateEntryNo;

  @NonNull
  public final ImageView gateImg;

  /**
   * The root itself, cast in bind; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout rowGatesHolder;

  private RowGatesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gateEntryNo,
      @NonNull ImageView gateImg, @NonNull ConstraintLayout rowGatesHolder) {
    this.rootView = rootView;
    this.gateEntryNo = gateEntryNo;
    this.gateImg = gateImg;
    this.rowGatesHolder = rowGatesHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_gates, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // gate_entry_no is checked first, so if both children are missing the message names
    // gate_entry_no and not gate_img.
    missingId: {
      id = R.id.gate_entry_no;
      TextView gateEntryNo = ViewBindings.findChildViewById(rootView, id);
      if (gateEntryNo == null) {
        break missingId;
      }

      id = R.id.gate_img;
      ImageView gateImg = ViewBindings.findChildViewById(rootView, id);
      if (gateImg == null) {
        break missingId;
      }

      // Runs only after both lookups pass; a root of another type throws ClassCastException here.
      ConstraintLayout rowGatesHolder = (ConstraintLayout) rootView;

      return new RowGatesBinding((ConstraintLayout) rootView, gateEntryNo, gateImg, rowGatesHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
