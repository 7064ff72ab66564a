/*
 * Binds the views of the fragment_syrenix_access_pop_up layout, including an AppCompatButton and
 * several text fields, to typed final fields. inflate creates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the ten required child ids one at a time and
 * passes them to the private constructor in that same order. A missing id stops the search at
 * once, and bind throws a NullPointerException naming that id, so no binding exists with a gap.
 * Each bind call repeats all the lookups and caches nothing between calls.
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

/**
 * Holds typed references to the ten child views of fragment_syrenix_access_pop_up. Construction
 * requires every one of them, and no field is ever null.
 */
public final class FragmentSyrenixAccessPopUpBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, and getRoot returns it with this type
   * instead of plain View.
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

  /**
   * The view with this id must be an AndroidX AppCompatButton or a subclass. bind assigns the
   * generic lookup result to this type, so a plain Button or other view throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton syrenixAccessPopupEndGateDoor;

  @NonNull
  public final TextView syrenixAccessPopupEndSessionText;

  @NonNull
  public final TextView syrenixAccessZoneName;

  /**
   * Typed as a TextView rather than a button, so the binding offers only TextView members for it.
   */
  @NonNull
  public final TextView toolbarBack;

  /**
   * The field declaration order differs from the id names, but bind looks this id up before
   * toolbar_syrenix_access_popup_enter. That lookup order decides which id an error reports.
   */
  @NonNull
  public final TextView toolbarSyrenixAccessEnterPopupTitle;

  @NonNull
  public final Toolbar toolbarSyrenixAccessPopupEnter;

  private FragmentSyrenixAccessPopUpBinding(@NonNull LinearLayout rootView,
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
    // Returns the inflated layout root, not the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static FragmentSyrenixAccessPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent-supplied layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrenixAccessPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself. The optional
    // parent is used only for layout params here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_syrenix_access_pop_up, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it with
      // no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrenixAccessPopUpBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // Lookups go from top to bottom. If both syrenix_access_zone_name and toolbar_back are
      // missing, the message names zone_name, which is checked first.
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

      // The id must resolve to an AppCompatButton. A view of another class found under this id
      // throws ClassCastException here instead of being reported as missing.
      id = R.id.syrenix_access_popup_end_gate_door;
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
      Toolbar toolbarSyrenixAccessPopupEnter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSyrenixAccessPopupEnter == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires a LinearLayout root; any
      // other root type throws ClassCastException before the binding is created.
      return new FragmentSyrenixAccessPopUpBinding((LinearLayout) rootView,
          syrenixAccessEnterPopupAccessAmount, syrenixAccessEnterPopupAccessTime,
          syrenixAccessEnterPopupAccessType, syrenixAccessEnterPopupLogo, syrenixAccessPopupEndGateDoor,
          syrenixAccessPopupEndSessionText, syrenixAccessZoneName, toolbarBack,
          toolbarSyrenixAccessEnterPopupTitle, toolbarSyrenixAccessPopupEnter);
    }
    // For example, "au.com.evvilin.syrenix:id/syrenix_access_zone_name" when that view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
