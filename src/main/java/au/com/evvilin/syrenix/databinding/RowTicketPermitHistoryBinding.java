/*
 * Holds typed references to the views of the row_ticket_permit_history layout. inflate inflates
 * the layout and passes the root to bind, and callers can also call bind directly on an inflated
 * root. bind checks each required child in turn and throws NullPointerException naming the first
 * id it cannot find, so a binding that is returned has every field filled. The layout reuses the
 * row_his_ll1 to row_his_ll3 ids that the ticket history row also uses.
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
 * A view binding implementation for R.layout.row_ticket_permit_history.
 */
public final class RowTicketPermitHistoryBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot. bind also stores this same object in rowPermitHisTicketHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.row_his_ll1; this layout shares that id, and the next two, by name with the
   * ticket history row.
   */
  @NonNull
  public final LinearLayout rowHisLl1;

  @NonNull
  public final LinearLayout rowHisLl2;

  @NonNull
  public final LinearLayout rowHisLl3;

  @NonNull
  public final TextView rowPermitHisTicketEndDate;

  @NonNull
  public final TextView rowPermitHisTicketEndTime;

  @NonNull
  public final RelativeLayout rowPermitHisTicketHolder;

  @NonNull
  public final ImageView rowPermitHisTicketImage;

  @NonNull
  public final TextView rowPermitHisTicketStartDate;

  @NonNull
  public final TextView rowPermitHisTicketStartTime;

  @NonNull
  public final TextView rowPermitHisTicketZone;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private RowTicketPermitHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rowHisLl1, @NonNull LinearLayout rowHisLl2,
      @NonNull LinearLayout rowHisLl3, @NonNull TextView rowPermitHisTicketEndDate,
      @NonNull TextView rowPermitHisTicketEndTime,
      @NonNull RelativeLayout rowPermitHisTicketHolder, @NonNull ImageView rowPermitHisTicketImage,
      @NonNull TextView rowPermitHisTicketStartDate, @NonNull TextView rowPermitHisTicketStartTime,
      @NonNull TextView rowPermitHisTicketZone) {
    this.rootView = rootView;
    this.rowHisLl1 = rowHisLl1;
    this.rowHisLl2 = rowHisLl2;
    this.rowHisLl3 = rowHisLl3;
    this.rowPermitHisTicketEndDate = rowPermitHisTicketEndDate;
    this.rowPermitHisTicketEndTime = rowPermitHisTicketEndTime;
    this.rowPermitHisTicketHolder = rowPermitHisTicketHolder;
    this.rowPermitHisTicketImage = rowPermitHisTicketImage;
    this.rowPermitHisTicketStartDate = rowPermitHisTicketStartDate;
    this.rowPermitHisTicketStartTime = rowPermitHisTicketStartTime;
    this.rowPermitHisTicketZone = rowPermitHisTicketZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTicketPermitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_* attributes are ignored and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTicketPermitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and attachToParent
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.row_ticket_permit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RowTicketPermitHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is also the missing id once a break runs.
    int id;
    // Each failed lookup breaks out of this block to the throw below; full success returns from
    // inside it.
    missingId: {
      // Lookups follow this order, so only the first missing child is reported. For example, if
      // row_his_ll2 is absent, the break runs with id equal to R.id.row_his_ll2 and the later ids
      // are never checked.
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

      id = R.id.row_permit_his_ticket_end_date;
      TextView rowPermitHisTicketEndDate = ViewBindings.findChildViewById(rootView, id);
      if (rowPermitHisTicketEndDate == null) {
        break missingId;
      }

      id = R.id.row_permit_his_ticket_end_time;
      TextView rowPermitHisTicketEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rowPermitHisTicketEndTime == null) {
        break missingId;
      }

      // The root cast sits after five lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once those five children have been found.
      RelativeLayout rowPermitHisTicketHolder = (RelativeLayout) rootView;

      id = R.id.row_permit_his_ticket_image;
      ImageView rowPermitHisTicketImage = ViewBindings.findChildViewById(rootView, id);
      if (rowPermitHisTicketImage == null) {
        break missingId;
      }

      id = R.id.row_permit_his_ticket_start_date;
      TextView rowPermitHisTicketStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rowPermitHisTicketStartDate == null) {
        break missingId;
      }

      id = R.id.row_permit_his_ticket_start_time;
      TextView rowPermitHisTicketStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowPermitHisTicketStartTime == null) {
        break missingId;
      }

      id = R.id.row_permit_his_ticket_zone;
      TextView rowPermitHisTicketZone = ViewBindings.findChildViewById(rootView, id);
      if (rowPermitHisTicketZone == null) {
        break missingId;
      }

      // rootView is passed twice: as the private root and, through rowPermitHisTicketHolder, as
      // the public holder.
      return new RowTicketPermitHistoryBinding((RelativeLayout) rootView, rowHisLl1, rowHisLl2,
          rowHisLl3, rowPermitHisTicketEndDate, rowPermitHisTicketEndTime, rowPermitHisTicketHolder,
          rowPermitHisTicketImage, rowPermitHisTicketStartDate, rowPermitHisTicketStartTime,
          rowPermitHisTicketZone);
    }
    // Converts the int id to its package:type/entry resource name so the message identifies the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
