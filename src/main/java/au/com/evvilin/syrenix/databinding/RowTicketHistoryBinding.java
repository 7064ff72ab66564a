/*
 * Holds typed references to the views of the row_ticket_history layout, so callers can reach each
 * child through a field instead of looking it up again. The inflate overloads inflate the layout
 * and pass its root to bind; callers that already have an inflated view can call bind directly.
 * bind looks up each required child by id in a fixed order and throws, naming the resource of the
 * first child it cannot find. A binding that is returned therefore has every field set, and none
 * of the final fields change after the private constructor runs.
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

/**
 * A view binding implementation for R.layout.row_ticket_history.
 */
public final class RowTicketHistoryBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot. bind also stores this same object in rowHisHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rowHisHolder;

  @NonNull
  public final ImageView rowHisImage;

  @NonNull
  public final LinearLayout rowHisLl0;

  @NonNull
  public final LinearLayout rowHisLl1;

  @NonNull
  public final LinearLayout rowHisLl2;

  @NonNull
  public final LinearLayout rowHisLl3;

  @NonNull
  public final TextView rowHisTicketEndDate;

  @NonNull
  public final TextView rowHisTicketEndTime;

  @NonNull
  public final TextView rowHisTicketPrice;

  @NonNull
  public final TextView rowHisTicketRegistration;

  @NonNull
  public final TextView rowHisTicketStartDate;

  @NonNull
  public final TextView rowHisTicketStartTime;

  @NonNull
  public final TextView rowHisTicketZone;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private RowTicketHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowHisHolder, @NonNull ImageView rowHisImage,
      @NonNull LinearLayout rowHisLl0, @NonNull LinearLayout rowHisLl1,
      @NonNull LinearLayout rowHisLl2, @NonNull LinearLayout rowHisLl3,
      @NonNull TextView rowHisTicketEndDate, @NonNull TextView rowHisTicketEndTime,
      @NonNull TextView rowHisTicketPrice, @NonNull TextView rowHisTicketRegistration,
      @NonNull TextView rowHisTicketStartDate, @NonNull TextView rowHisTicketStartTime,
      @NonNull TextView rowHisTicketZone) {
    this.rootView = rootView;
    this.rowHisHolder = rowHisHolder;
    this.rowHisImage = rowHisImage;
    this.rowHisLl0 = rowHisLl0;
    this.rowHisLl1 = rowHisLl1;
    this.rowHisLl2 = rowHisLl2;
    this.rowHisLl3 = rowHisLl3;
    this.rowHisTicketEndDate = rowHisTicketEndDate;
    this.rowHisTicketEndTime = rowHisTicketEndTime;
    this.rowHisTicketPrice = rowHisTicketPrice;
    this.rowHisTicketRegistration = rowHisTicketRegistration;
    this.rowHisTicketStartDate = rowHisTicketStartDate;
    this.rowHisTicketStartTime = rowHisTicketStartTime;
    this.rowHisTicketZone = rowHisTicketZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the parent supplies no layout parameters, so the layout_* attributes on
    // the root are ignored by LayoutInflater, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false, so parent only supplies layout parameters
    // here and the addView call below does any attaching. A caller that passes true must also pass
    // a non-null parent.
    View root = inflater.inflate(R.layout.row_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static RowTicketHistoryBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the id of the view that was
    // not found.
    int id;
    // Labeled block: a failed lookup breaks to the error path after the block, and full success
    // returns from inside it.
    missingId: {
      // The root itself serves as the holder. If rootView is not a RelativeLayout, this cast
      // throws ClassCastException before any lookup runs.
      RelativeLayout rowHisHolder = (RelativeLayout) rootView;

      id = R.id.row_his_image;
      // Lookups run in this order, so when several children are missing only the first one in the
      // sequence is reported. For example, if the image is found but row_his_ll0 is absent, id
      // equals R.id.row_his_ll0 when the break runs.
      ImageView rowHisImage = ViewBindings.findChildViewById(rootView, id);
      if (rowHisImage == null) {
        break missingId;
      }

      id = R.id.row_his_ll0;
      LinearLayout rowHisLl0 = ViewBindings.findChildViewById(rootView, id);
      if (rowHisLl0 == null) {
        break missingId;
      }

      id = R.id.row_his_ll1;
      LinearLayout rowHisLl1 = ViewBindings.findChildViewById(rootView, id);
      if (rowHisLl1 == null) {
        break missingId;
      }

      id = R.id.row_his_ll2;
      LinearLayout rowHisLl2 = ViewBindings.findChildViewById(rootView, id);
      if (rowHisLl2 == null) {
        break missingId;
      }

      id = R.id.row_his_ll3;
      LinearLayout rowHisLl3 = ViewBindings.findChildViewById(rootView, id);
      if (rowHisLl3 == null) {
        break missingId;
      }

      id = R.id.row_his_ticket_end_date;
      TextView rowHisTicketEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rowHisTicketEndDate == null) {
        break missingId;
      }

      id = R.id.row_his_ticket_end_time;
      TextView rowHisTicketEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rowHisTicketEndTime == null) {
        break missingId;
      }

      id = R.id.row_his_ticket_price;
      TextView rowHisTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (rowHisTicketPrice == null) {
        break missingId;
      }

      id = R.id.row_his_ticket_registration;
      TextView rowHisTicketRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rowHisTicketRegistration == null) {
        break missingId;
      }

      id = R.id.row_his_ticket_start_date;
      TextView rowHisTicketStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rowHisTicketStartDate == null) {
        break missingId;
      }

      id = R.id.row_his_ticket_start_time;
      TextView rowHisTicketStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowHisTicketStartTime == null) {
        break missingId;
      }

      id = R.id.row_his_ticket_zone;
      TextView rowHisTicketZone = ViewBindings.findChildViewById(rootView, id);
      if (rowHisTicketZone == null) {
        break missingId;
      }

      // rootView goes in twice: once as the private root and once as rowHisHolder.
      return new RowTicketHistoryBinding((RelativeLayout) rootView, rowHisHolder, rowHisImage,
          rowHisLl0, rowHisLl1, rowHisLl2, rowHisLl3, rowHisTicketEndDate, rowHisTicketEndTime,
          rowHisTicketPrice, rowHisTicketRegistration, rowHisTicketStartDate, rowHisTicketStartTime,
          rowHisTicketZone);
    }
    // getResourceName turns the int id into its package:type/entry form, for example ending in
    // id/row_his_ll0, so the message names the layout element rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
