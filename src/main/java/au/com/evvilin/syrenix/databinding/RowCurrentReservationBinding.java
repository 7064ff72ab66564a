/*
 * Holds typed references to the child views of the current-reservation row layout: dates, times,
 * start session, registration-and-zone text, image, two LinearLayouts and two RelativeLayout
 * holders. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * then call bind. bind checks each child in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names it. Because the constructor is private and reached
 * only from bind, every public field is non-null once a binding exists.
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

public final class RowCurrentReservationBinding implements ViewBinding {
  /**
   * Same object as rowCurrentReservationHolder; getRoot returns it as the row's top-level view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView rowCurrentReservationEndDate;

  @NonNull
  public final TextView rowCurrentReservationEndTime;

  /**
   * The root itself, cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout rowCurrentReservationHolder;

  /**
   * A separate RelativeLayout that must exist below the root with id
   * row_current_reservation_holder_2; it is not the root.
   */
  @NonNull
  public final RelativeLayout rowCurrentReservationHolder2;

  @NonNull
  public final ImageView rowCurrentReservationImage;

  @NonNull
  public final LinearLayout rowCurrentReservationLl;

  @NonNull
  public final TextView rowCurrentReservationRegistrationAndZoneName;

  @NonNull
  public final TextView rowCurrentReservationStartDate;

  @NonNull
  public final TextView rowCurrentReservationStartSession;

  @NonNull
  public final TextView rowCurrentReservationStartTime;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private RowCurrentReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout6, @NonNull TextView rowCurrentReservationEndDate,
      @NonNull TextView rowCurrentReservationEndTime,
      @NonNull RelativeLayout rowCurrentReservationHolder,
      @NonNull RelativeLayout rowCurrentReservationHolder2,
      @NonNull ImageView rowCurrentReservationImage, @NonNull LinearLayout rowCurrentReservationLl,
      @NonNull TextView rowCurrentReservationRegistrationAndZoneName,
      @NonNull TextView rowCurrentReservationStartDate,
      @NonNull TextView rowCurrentReservationStartSession,
      @NonNull TextView rowCurrentReservationStartTime) {
    this.rootView = rootView;
    this.linearLayout6 = linearLayout6;
    this.rowCurrentReservationEndDate = rowCurrentReservationEndDate;
    this.rowCurrentReservationEndTime = rowCurrentReservationEndTime;
    this.rowCurrentReservationHolder = rowCurrentReservationHolder;
    this.rowCurrentReservationHolder2 = rowCurrentReservationHolder2;
    this.rowCurrentReservationImage = rowCurrentReservationImage;
    this.rowCurrentReservationLl = rowCurrentReservationLl;
    this.rowCurrentReservationRegistrationAndZoneName = rowCurrentReservationRegistrationAndZoneName;
    this.rowCurrentReservationStartDate = rowCurrentReservationStartDate;
    this.rowCurrentReservationStartSession = rowCurrentReservationStartSession;
    this.rowCurrentReservationStartTime = rowCurrentReservationStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static RowCurrentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCurrentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens, if at all, in the next
    // step.
    View root = inflater.inflate(R.layout.row_current_reservation, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCurrentReservationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom; if linearLayout6 is missing, id stays R.id.linearLayout6, the
    // block is left at once and no later view is checked.
    missingId: {
      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.row_current_reservation_end_date;
      TextView rowCurrentReservationEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationEndDate == null) {
        break missingId;
      }

      id = R.id.row_current_reservation_end_time;
      TextView rowCurrentReservationEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationEndTime == null) {
        break missingId;
      }

      // No lookup is needed for the root; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout rowCurrentReservationHolder = (RelativeLayout) rootView;

      // Unlike the holder above, this one is searched for among the root's descendants and fails
      // the binding if absent.
      id = R.id.row_current_reservation_holder_2;
      RelativeLayout rowCurrentReservationHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationHolder2 == null) {
        break missingId;
      }

      id = R.id.row_current_reservation_image;
      ImageView rowCurrentReservationImage = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationImage == null) {
        break missingId;
      }

      id = R.id.row_current_reservation_ll;
      LinearLayout rowCurrentReservationLl = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationLl == null) {
        break missingId;
      }

      id = R.id.row_current_reservation_registration_and_zone_name;
      TextView rowCurrentReservationRegistrationAndZoneName = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationRegistrationAndZoneName == null) {
        break missingId;
      }

      id = R.id.row_current_reservation_start_date;
      TextView rowCurrentReservationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationStartDate == null) {
        break missingId;
      }

      id = R.id.rowCurrentReservationStartSession;
      TextView rowCurrentReservationStartSession = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationStartSession == null) {
        break missingId;
      }

      id = R.id.row_current_reservation_start_time;
      TextView rowCurrentReservationStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentReservationStartTime == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView field and rowCurrentReservationHolder
      // refer to one object.
      return new RowCurrentReservationBinding((RelativeLayout) rootView, linearLayout6,
          rowCurrentReservationEndDate, rowCurrentReservationEndTime, rowCurrentReservationHolder,
          rowCurrentReservationHolder2, rowCurrentReservationImage, rowCurrentReservationLl,
          rowCurrentReservationRegistrationAndZoneName, rowCurrentReservationStartDate,
          rowCurrentReservationStartSession, rowCurrentReservationStartTime);
    }
    // getResourceName gives the "package:type/entry" form, e.g.
    // au.com.evvilin.syrenix:id/row_current_reservation_ll. Only the first missing view in lookup order
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
