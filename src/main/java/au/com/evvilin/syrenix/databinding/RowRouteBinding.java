/*
 * Binds the route row layout, holding a LinearLayout, an image, and two TextViews for instructions
 * and instruction distance. Both inflate overloads inflate the layout unattached, optionally add
 * it to a parent, then call bind. bind looks up the four children in a fixed order and casts the
 * root into the holder field. It throws a NullPointerException naming the first id it could not
 * find. The constructor is private and called only from bind, so every field is non-null in any
 * instance.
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

public final class RowRouteBinding implements ViewBinding {
  /**
   * Same object as rowRouteHolder and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found below the root by the id row_current_permit_ll.
   */
  @NonNull
  public final LinearLayout rowCurrentPermitLl;

  /**
   * The root itself, filled by a cast in bind rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout rowRouteHolder;

  @NonNull
  public final ImageView rowRouteImage;

  @NonNull
  public final TextView rowRouteInstructions;

  @NonNull
  public final TextView rowRouteInstructionsDistance;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private RowRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rowCurrentPermitLl, @NonNull RelativeLayout rowRouteHolder,
      @NonNull ImageView rowRouteImage, @NonNull TextView rowRouteInstructions,
      @NonNull TextView rowRouteInstructionsDistance) {
    this.rootView = rootView;
    this.rowCurrentPermitLl = rowCurrentPermitLl;
    this.rowRouteHolder = rowRouteHolder;
    this.rowRouteImage = rowRouteImage;
    this.rowRouteInstructions = rowRouteInstructions;
    this.rowRouteInstructionsDistance = rowRouteInstructionsDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's layout params are not built from a parent.
   */
  @NonNull
  public static RowRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is left to the next step.
    View root = inflater.inflate(R.layout.row_route, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRouteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A missing view breaks out with id set to it; if row_route_image is absent,
    // row_current_permit_ll has passed, the holder cast has run, and the message names
    // row_route_image.
    missingId: {
      id = R.id.row_current_permit_ll;
      LinearLayout rowCurrentPermitLl = ViewBindings.findChildViewById(rootView, id);
      if (rowCurrentPermitLl == null) {
        break missingId;
      }

      // Placed after the first lookup, so a missing row_current_permit_ll is reported before this
      // cast is tried; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rowRouteHolder = (RelativeLayout) rootView;

      id = R.id.row_route_image;
      ImageView rowRouteImage = ViewBindings.findChildViewById(rootView, id);
      if (rowRouteImage == null) {
        break missingId;
      }

      id = R.id.row_route_instructions;
      TextView rowRouteInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rowRouteInstructions == null) {
        break missingId;
      }

      id = R.id.row_route_instructions_distance;
      TextView rowRouteInstructionsDistance = ViewBindings.findChildViewById(rootView, id);
      if (rowRouteInstructionsDistance == null) {
        break missingId;
      }

      // rootView is cast again, so rootView and rowRouteHolder hold the same object.
      return new RowRouteBinding((RelativeLayout) rootView, rowCurrentPermitLl, rowRouteHolder,
          rowRouteImage, rowRouteInstructions, rowRouteInstructionsDistance);
    }
    // Reached only by a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
