/*
 * Holds typed references to the child views of the current-session row layout: accrued and days
 * text, start and end dates and times, registration-and-zone text, image, a LinearLayout and the
 * holder. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * pass the root to bind. bind looks up the nine children in a fixed order and throws a
 * NullPointerException naming the first missing one. Otherwise it builds the binding. The
 * constructor is private and used only by bind, so each public field is non-null in any instance.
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

public final class RowCurrentSessionBinding implements ViewBinding {
  /**
   * Same object as rowCurrentSessionHolder and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rowCurrentSessionAccrued;

  @NonNull
  public final TextView rowCurrentSessionDays;

  @NonNull
  public final TextView rowCurrentSessionEndDate;

  @NonNull
  public final TextView rowCurrentSessionEndTime;

  /**
   * Filled in bind by casting the root view itself, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rowCurrentSessionHolder;

  @NonNull
  public final ImageView rowCurrentSessionImage;

  @NonNull
  public final LinearLayout rowCurrentSessionLl;

  @NonNull
  public final TextView rowCurrentSessionRegistrationAndZoneName;

  @NonNull
  public final TextView rowCurrentSessionStartDate;

  @NonNull
  public final TextView rowCurrentSessionStartTime;

  /**
   * Private; reached only from bind once each child lookup has succeeded.
   */
  private RowCurrentSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rowCurrentSessionAccrued, @NonNull TextView rowCurrentSessionDays,
      @NonNull TextView rowCurrentSessionEndDate, @NonNull TextView rowCurrentSessionEndTime,
      @NonNull RelativeLayout rowCurrentSessionHolder, @NonNull ImageView rowCurrentSessionImage,
      @NonNull LinearLayout rowCurrentSessionLl,
      @NonNull TextView rowCurrentSessionRegistrationAndZoneName,
      @NonNull TextView rowCurrentSessionStartDate, @NonNull TextView rowCurrentSessionStartTime) {
    this.rootView = rootView;
    this.rowCurrentSessionAccrued = rowCurrentSessionAccrued;
    this.rowCurrentSessionDays = rowCurrentSessionDays;
    this.rowCurrentSessionEndDate = rowCurrentSessionEndDate;
    this.rowCurrentSessionEndTime = rowCurrentSessionEndTime;
    this.rowCurrentSessionHolder = rowCurrentSessionHolder;
    this.rowCurrentSessionImage = rowCurrentSessionImage;
    this.rowCurrentSessionLl = rowCurrentSessionLl;
    this.rowCurrentSessionRegistrationAndZoneName = rowCurrentSessionRegistrationAndZoneName;
    this.rowCurrentSessionStartDate = rowCurrentSessionStartDate;
    this.rowCurrentSessionStartTime = rowCurrentSessionStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attach, so no parent layout params are applied to the root.
   */
  @NonNull
  public static RowCurrentSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCurrentSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, if given, is used for the root's layout
    // params.
    View root = inflater.inflate(R.layout.row_current_session, parent, false);
    // Needs a non-null parent when true, because addView is called on parent without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCurrentSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The first null result breaks out with id naming it; if only row_current_session_days is
    // absent, accrued has passed and days is reported.
    missingId: {
      id = R.id.row_current_session_accrued;
      TextView rowCurrentSessionAccrued = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionAccrued == null) {
        break missingId;
      }

      id = R.id.row_current_session_days;
      TextView rowCurrentSessionDays = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionDays == null) {
        break missingId;
      }

      id = R.id.row_current_session_end_date;
      TextView rowCurrentSessionEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionEndDate == null) {
        break missingId;
      }

      id = R.id.row_current_session_end_time;
      TextView rowCurrentSessionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionEndTime == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing accrued or end-time view is reported before a
      // wrong root type would throw ClassCastException here.
      RelativeLayout rowCurrentSessionHolder = (RelativeLayout) rootView;

      id = R.id.row_current_session_image;
      ImageView rowCurrentSessionImage = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionImage == null) {
        break missingId;
      }

      id = R.id.row_current_session_ll;
      LinearLayout rowCurrentSessionLl = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionLl == null) {
        break missingId;
      }

      id = R.id.row_current_session_registration_and_zone_name;
      TextView rowCurrentSessionRegistrationAndZoneName = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionRegistrationAndZoneName == null) {
        break missingId;
      }

      id = R.id.row_current_session_start_date;
      TextView rowCurrentSessionStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionStartDate == null) {
        break missingId;
      }

      id = R.id.row_current_session_start_time;
      TextView rowCurrentSessionStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentSessionStartTime == null) {
        break missingId;
      }

      // The root is cast twice, once into the holder and once into rootView, giving both fields
      // the same object.
      return new RowCurrentSessionBinding((RelativeLayout) rootView, rowCurrentSessionAccrued,
          rowCurrentSessionDays, rowCurrentSessionEndDate, rowCurrentSessionEndTime,
          rowCurrentSessionHolder, rowCurrentSessionImage, rowCurrentSessionLl,
          rowCurrentSessionRegistrationAndZoneName, rowCurrentSessionStartDate,
          rowCurrentSessionStartTime);
    }
    // The message names the first missing view in lookup order, e.g. "Missing required view with
    // ID: au.com.evvilin.syrenix:id/row_current_session_days". Other missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
