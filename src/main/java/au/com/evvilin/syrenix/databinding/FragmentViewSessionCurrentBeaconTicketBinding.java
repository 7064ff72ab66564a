/*
 * Wraps the ten views of the fragment_view_session_current_beacon_ticket layout in one immutable
 * holder whose root must be a LinearLayout. Both inflate overloads inflate that layout, optionally
 * add it to a parent, and pass the root to bind; bind can also be called on a view inflated
 * elsewhere. bind resolves each view by ID. It either returns an instance with all ten fields set
 * or throws NullPointerException naming the first ID that had no match, so a half-filled binding
 * is never created.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentViewSessionCurrentBeaconTicketBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syrenixAccessEnterPopupAccessAmount;

  @NonNull
  public final TextView syrenixAccessEnterPopupAccessTime;

  @NonNull
  public final TextView syrenixAccessEnterPopupAccessType;

  @NonNull
  public final ImageView syrenixAccessEnterPopupLogo;

  @NonNull
  public final AppCompatButton syrenixAccessPopupEndGateDoor;

  @NonNull
  public final TextView syrenixAccessPopupEndSessionText;

  @NonNull
  public final TextView syrenixAccessZoneName;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView toolbarSyrenixAccessEnterPopupTitle;

  @NonNull
  public final Toolbar toolbarSyrenixAccessPopupEnter;

  /**
   * Only bind calls this, after checking every argument, so no null check is repeated here.
   */
  private FragmentViewSessionCurrentBeaconTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView syrenixAccessEnterPopupAccessAmount,
      @NonNull TextView syrenixAccessEnterPopupAccessTime,
      @NonNull TextView syrenixAccessEnterPopupAccessType,
      @NonNull ImageView syrenixAccessEnterPopupLogo,
      @NonNull AppCompatButton syrenixAccessPopupEndGateDoor,
      @NonNull TextView syrenixAccessPopupEndSessionText, @NonNull TextView syrenixAccessZoneName,
      @NonNull TextView toolbarBack, @NonNull TextView toolbarSyrenixAccessEnterPopupTitle,
      @NonNull Toolbar toolbarSyrenixAccessPopupEnter) {
    this.rootView = rootView;
    this.syrenixAccessEnterPopupAccessAmount = syrenixAccessEnterPopupAccessAmount;
    this.syrenixAccessEnterPopupAccessTime = syrenixAccessEnterPopupAccessTime;
    this.syrenixAccessEnterPopupAccessType = syrenixAccessEnterPopupAccessType;
    this.syrenixAccessEnterPopupLogo = syrenixAccessEnterPopupLogo;
    this.syrenixAccessPopupEndGateDoor = syrenixAccessPopupEndGateDoor;
    this.syrenixAccessPopupEndSessionText = syrenixAccessPopupEndSessionText;
    this.syrenixAccessZoneName = syrenixAccessZoneName;
    this.toolbarBack = toolbarBack;
    this.toolbarSyrenixAccessEnterPopupTitle = toolbarSyrenixAccessEnterPopupTitle;
    this.toolbarSyrenixAccessPopupEnter = toolbarSyrenixAccessPopupEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is returned detached and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static FragmentViewSessionCurrentBeaconTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewSessionCurrentBeaconTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_view_session_current_beacon_ticket, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewSessionCurrentBeaconTicketBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after this block can name
    // it.
    missingId: {
      // Lookups run in this order, so when several IDs are missing the earliest one here is
      // reported, for example syrenix_access_enter_popup_access_amount before toolbar_back.
      id = R.id.syrenix_access_enter_popup_access_amount;
      TextView syrenixAccessEnterPopupAccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterPopupAccessAmount == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_popup_access_time;
      TextView syrenixAccessEnterPopupAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterPopupAccessTime == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_popup_access_type;
      TextView syrenixAccessEnterPopupAccessType = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterPopupAccessType == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_popup_logo;
      ImageView syrenixAccessEnterPopupLogo = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterPopupLogo == null) {
        break missingId;
      }

      id = R.id.syrenix_access_popup_end_gate_door;
      // The declared type sets the expected class, so a view with this ID that is not an
      // AppCompatButton throws ClassCastException here instead of being reported as missing.
      AppCompatButton syrenixAccessPopupEndGateDoor = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessPopupEndGateDoor == null) {
        break missingId;
      }

      id = R.id.syrenix_access_popup_end_session_text;
      TextView syrenixAccessPopupEndSessionText = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessPopupEndSessionText == null) {
        break missingId;
      }

      id = R.id.syrenix_access_zone_name;
      TextView syrenixAccessZoneName = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessZoneName == null) {
        break missingId;
      }

      // R.id.toolbar_back is one shared constant, also looked up by the other two bindings in this
      // package.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_syrenix_access_enter_popup_title;
      TextView toolbarSyrenixAccessEnterPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSyrenixAccessEnterPopupTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_syrenix_access_popup_enter;
      // Checked last; it must be the AppCompat Toolbar imported above, otherwise the assignment
      // throws ClassCastException rather than breaking.
      Toolbar toolbarSyrenixAccessPopupEnter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSyrenixAccessPopupEnter == null) {
        break missingId;
      }

      // The LinearLayout cast sits here, after all ten lookups, so a wrong root type shows up only
      // once every child was found.
      return new FragmentViewSessionCurrentBeaconTicketBinding((LinearLayout) rootView,
          syrenixAccessEnterPopupAccessAmount, syrenixAccessEnterPopupAccessTime,
          syrenixAccessEnterPopupAccessType, syrenixAccessEnterPopupLogo, syrenixAccessPopupEndGateDoor,
          syrenixAccessPopupEndSessionText, syrenixAccessZoneName, toolbarBack,
          toolbarSyrenixAccessEnterPopupTitle, toolbarSyrenixAccessPopupEnter);
    }
    // Converts the numeric ID into its package:id/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
