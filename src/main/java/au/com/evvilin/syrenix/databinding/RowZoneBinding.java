/*
 * Holds typed references to the views of the row_zone layout. inflate inflates the layout and
 * passes the root to bind, and callers can also call bind on an inflated root. bind looks up each
 * required child by id in a fixed order and throws NullPointerException naming the first id it
 * cannot find. A binding that is returned therefore has every field set, and the root doubles as
 * rowZoneHolder.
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
 * A view binding implementation for R.layout.row_zone.
 */
public final class RowZoneBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot; rowZoneHolder refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.linearLayout3, an id that the row_zone_new layout also uses.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout rowZoneHolder;

  @NonNull
  public final ImageView rowZoneImage;

  @NonNull
  public final TextView rowZoneStreetName;

  @NonNull
  public final TextView rowZoneStreetNameHolder;

  @NonNull
  public final TextView rowZoneZoneId;

  @NonNull
  public final TextView rowZoneZoneRef;

  @NonNull
  public final TextView rowZoneZoneRefHolder;

  /**
   * Private; bind is the only caller, and it calls only after every lookup has succeeded.
   */
  private RowZoneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout3,
      @NonNull RelativeLayout rowZoneHolder, @NonNull ImageView rowZoneImage,
      @NonNull TextView rowZoneStreetName, @NonNull TextView rowZoneStreetNameHolder,
      @NonNull TextView rowZoneZoneId, @NonNull TextView rowZoneZoneRef,
      @NonNull TextView rowZoneZoneRefHolder) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.rowZoneHolder = rowZoneHolder;
    this.rowZoneImage = rowZoneImage;
    this.rowZoneStreetName = rowZoneStreetName;
    this.rowZoneStreetNameHolder = rowZoneStreetNameHolder;
    this.rowZoneZoneId = rowZoneZoneId;
    this.rowZoneZoneRef = rowZoneZoneRef;
    this.rowZoneZoneRefHolder = rowZoneZoneRefHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.row_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static RowZoneBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw below can name the one that failed.
    int id;
    // Labeled block: a failed lookup breaks out to the throw, and success returns from inside it.
    missingId: {
      // Lookups run in this order. For example, if row_zone_image and row_zone_zoneId are both
      // absent, the break happens at the image with id equal to R.id.row_zone_image, and only that
      // id is reported.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root doubles as the holder. This cast runs only after linearLayout3 is found, and
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rowZoneHolder = (RelativeLayout) rootView;

      id = R.id.row_zone_image;
      ImageView rowZoneImage = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneImage == null) {
        break missingId;
      }

      id = R.id.row_zone_street_name;
      TextView rowZoneStreetName = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneStreetName == null) {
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

      id = R.id.row_zone_zone_ref;
      TextView rowZoneZoneRef = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneZoneRef == null) {
        break missingId;
      }

      id = R.id.row_zone_zone_ref_holder;
      TextView rowZoneZoneRefHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneZoneRefHolder == null) {
        break missingId;
      }

      // rootView is passed twice: as the private root and, through rowZoneHolder, as the public
      // holder.
      return new RowZoneBinding((RelativeLayout) rootView, linearLayout3, rowZoneHolder,
          rowZoneImage, rowZoneStreetName, rowZoneStreetNameHolder, rowZoneZoneId, rowZoneZoneRef,
          rowZoneZoneRefHolder);
    }
    // Converts the int id into its package:type/entry name so the message points to the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
