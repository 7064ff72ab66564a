/*
 * Holds typed references to the child views of the current-permit row layout: end and start date
 * and time, zone name, image, a LinearLayout and the holder. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, then pass the root to bind. bind
 * looks up each child by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The constructor is private and
 * called only from bind, so every public field is non-null once a binding exists.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class RowCurrentPermitBinding implements ViewBinding {
  /**
   * Same object as rowCurrentPermitHolder; getRoot hands it out so the row can be placed in a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowCurrentPermitEndDate;

  @NonNull
  public final TextView rowCurrentPermitEndTime;

  /**
   * Not found by id: bind fills this by casting the root view itself.
   */
  @NonNull
  public final RelativeLayout rowCurrentPermitHolder;

  @NonNull
  public final ImageView rowCurrentPermitImage;

  @NonNull
  public final LinearLayout rowCurrentPermitLl;

  @NonNull
  public final TextView rowCurrentPermitStartDate;

  @NonNull
  public final TextView rowCurrentPermitStartTime;

  @NonNull
  public final TextView rowCurrentPermitZoneName;

  /**
   * Private, so bind is the only way in, and each view argument has already passed its null check.
   */
  private RowCurrentPermitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowCurrentPermitEndDate, @NonNull TextView rowCurrentPermitEndTime,
      @NonNull RelativeLayout rowCurrentPermitHolder, @NonNull ImageView rowCurrentPermitImage,
      @NonNull LinearLayout rowCurrentPermitLl, @NonNull TextView rowCurrentPermitStartDate,
      @NonNull TextView rowCurrentPermitStartTime, @NonNull TextView rowCurrentPermitZoneName) {
    this.rootView = rootView;
    this.rowCurrentPermitEndDate = rowCurrentPermitEndDate;
    this.rowCurrentPermitEndTime = rowCurrentPermitEndTime;
    this.rowCurrentPermitHolder = rowCurrentPermitHolder;
    this.rowCurrentPermitImage = rowCurrentPermitImage;
    this.rowCurrentPermitLl = rowCurrentPermitLl;
    this.rowCurrentPermitStartDate = rowCurrentPermitStartDate;
    this.rowCurrentPermitStartTime = rowCurrentPermitStartTime;
    this.rowCurrentPermitZoneName = rowCurrentPermitZoneName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attach, so the root's layout parameters are not built from any
   * parent.
   */
  @NonNull
  public static RowCurrentPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCurrentPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type; false
    // stops it attaching, leaving the addView below as the only attach.
    View root = inflater.inflate(R.layout.row_current_permit, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCurrentPermitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A missing view breaks out with id still set to its own id; if row_current_permit_end_time is
    // absent, the end-date lookup has passed and the message names end_time.
    missingId: {
      id = R.id.row_current_permit_end_date;
      TextView rowCurrentPermitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitEndDate == null) {
        break missingId;
      }

      id = R.id.row_current_permit_end_time;
      TextView rowCurrentPermitEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitEndTime == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException rather than the
      // NullPointerException below.
      RelativeLayout rowCurrentPermitHolder = (RelativeLayout) rootView;

      id = R.id.row_current_permit_image;
      ImageView rowCurrentPermitImage = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitImage == null) {
        break missingId;
      }

      id = R.id.row_current_permit_ll;
      LinearLayout rowCurrentPermitLl = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitLl == null) {
        break missingId;
      }

      id = R.id.row_current_permit_start_date;
      TextView rowCurrentPermitStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitStartDate == null) {
        break missingId;
      }

      id = R.id.row_current_permit_start_time;
      TextView rowCurrentPermitStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitStartTime == null) {
        break missingId;
      }

      id = R.id.row_current_permit_zone_name;
      TextView rowCurrentPermitZoneName = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitZoneName == null) {
        break missingId;
      }

      return new RowCurrentPermitBinding((RelativeLayout) rootView, rowCurrentPermitEndDate,
          rowCurrentPermitEndTime, rowCurrentPermitHolder, rowCurrentPermitImage,
          rowCurrentPermitLl, rowCurrentPermitStartDate, rowCurrentPermitStartTime,
          rowCurrentPermitZoneName);
    }
    // Reached only through a break, so id is always the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
