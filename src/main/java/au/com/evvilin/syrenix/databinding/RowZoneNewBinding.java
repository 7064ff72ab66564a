/*
 * Holds typed references to the views of the row_zone_new layout, including a delete image and an
 * AppCompatButton. inflate inflates the layout and hands the root to bind; callers can also call
 * bind on a root they have already inflated. bind finds each required child by id in a fixed order
 * and throws, naming the first missing one, so a binding that is returned has every field set.
 * Here rowZoneHolder is a child found by id, not the root.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * A view binding implementation for R.layout.row_zone_new.
 */
public final class RowZoneNewBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot. Unlike in the row_zone binding, it is distinct from
   * rowZoneHolder.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.linearLayout3, an id that the row_zone layout also uses.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView rowZoneDeleteButton;

  /**
   * Typed as AppCompatButton. If the view with this id is another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton rowZoneDirection;

  /**
   * A child RelativeLayout looked up by R.id.row_zone_holder, not the root itself.
   */
  @NonNull
  public final RelativeLayout rowZoneHolder;

  @NonNull
  public final ImageView rowZoneImage;

  @NonNull
  public final TextView rowZoneInfo;

  @NonNull
  public final TextView rowZoneStreetNameHolder;

  @NonNull
  public final TextView rowZoneZoneId;

  @NonNull
  public final TextView rowZoneZoneRefHolder;

  /**
   * Private; bind calls it only after all nine lookups have found their views.
   */
  private RowZoneNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView rowZoneDeleteButton, @NonNull AppCompatButton rowZoneDirection,
      @NonNull RelativeLayout rowZoneHolder, @NonNull ImageView rowZoneImage,
      @NonNull TextView rowZoneInfo, @NonNull TextView rowZoneStreetNameHolder,
      @NonNull TextView rowZoneZoneId, @NonNull TextView rowZoneZoneRefHolder) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.rowZoneDeleteButton = rowZoneDeleteButton;
    this.rowZoneDirection = rowZoneDirection;
    this.rowZoneHolder = rowZoneHolder;
    this.rowZoneImage = rowZoneImage;
    this.rowZoneInfo = rowZoneInfo;
    this.rowZoneStreetNameHolder = rowZoneStreetNameHolder;
    this.rowZoneZoneId = rowZoneZoneId;
    this.rowZoneZoneRefHolder = rowZoneZoneRefHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowZoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are ignored and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowZoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.row_zone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static RowZoneNewBinding bind(@NonNull View rootView) {
    // Carries the id being looked up, so after a break it names the missing view.
    int id;
    // Failed lookups break to the throw below; full success returns from inside the block.
    missingId: {
      // Checked in this order. For example, if row_zone_direction is absent, the break runs with
      // id equal to R.id.row_zone_direction, before row_zone_holder or any later child is checked.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.row_zone_delete_button;
      ImageView rowZoneDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneDeleteButton == null) {
        break missingId;
      }

      id = R.id.row_zone_direction;
      AppCompatButton rowZoneDirection = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneDirection == null) {
        break missingId;
      }

      id = R.id.row_zone_holder;
      RelativeLayout rowZoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneHolder == null) {
        break missingId;
      }

      id = R.id.row_zone_image;
      ImageView rowZoneImage = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneImage == null) {
        break missingId;
      }

      id = R.id.row_zone_info;
      TextView rowZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneInfo == null) {
        break missingId;
      }

      id = R.id.row_zone_street_name_holder;
      TextView rowZoneStreetNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneStreetNameHolder == null) {
        break missingId;
      }

      id = R.id.row_zone_zoneId;
      TextView rowZoneZoneId = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneZoneId == null) {
        break missingId;
      }

      id = R.id.row_zone_zone_ref_holder;
      TextView rowZoneZoneRefHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneZoneRefHolder == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a RelativeLayout
      // throws ClassCastException only once all children have been found.
      return new RowZoneNewBinding((RelativeLayout) rootView, linearLayout3, rowZoneDeleteButton,
          rowZoneDirection, rowZoneHolder, rowZoneImage, rowZoneInfo, rowZoneStreetNameHolder,
          rowZoneZoneId, rowZoneZoneRefHolder);
    }
    // Converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
