/*
 * Gives typed access to the views of the fragment_zone_info layout, so callers read fields instead
 * of repeating id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the 16 required children under that root and passes them, with the root, to the
 * private constructor. Only bind reaches the constructor, and it throws if any child cannot be
 * found, so every field of a returned binding is non-null. All fields are final, so a binding
 * keeps the same views for its whole life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.com.evvilin.syrenix.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentZoneInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field points at the view with the matching id inside rootView's tree. The field
   * name is the id in camel case, e.g. reservation_zone_list_bay_available becomes
   * reservationZoneListBayAvailable.
   */
  @NonNull
  public final TextView reservationZoneListBayAvailable;

  @NonNull
  public final LinearLayout reservationZoneListBayHolder;

  @NonNull
  public final AppCompatButton reservationZoneListDirections;

  @NonNull
  public final LinearLayout reservationZoneListInfoButtonHolder;

  @NonNull
  public final ImageView reservationZoneListInfoImage;

  @NonNull
  public final ImageView reservationZoneListInfoImagePin;

  @NonNull
  public final ImageView reservationZoneListInfoZoneImage;

  @NonNull
  public final AppCompatButton reservationZoneListSelect;

  @NonNull
  public final TabLayout reservationZoneListTabs;

  @NonNull
  public final AppCompatTextView reservationZoneListTitle;

  @NonNull
  public final Toolbar reservationZoneListToolbar;

  @NonNull
  public final TextView reservationZoneListTotalBay;

  @NonNull
  public final ViewPager2 reservationZoneListViewpager;

  @NonNull
  public final LinearLayout reservationZoneListZoneDetails;

  @NonNull
  public final TextView reservationZoneListZoneName;

  @NonNull
  public final TextView toolbarBack;

  private FragmentZoneInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reservationZoneListBayAvailable,
      @NonNull LinearLayout reservationZoneListBayHolder,
      @NonNull AppCompatButton reservationZoneListDirections,
      @NonNull LinearLayout reservationZoneListInfoButtonHolder,
      @NonNull ImageView reservationZoneListInfoImage,
      @NonNull ImageView reservationZoneListInfoImagePin,
      @NonNull ImageView reservationZoneListInfoZoneImage,
      @NonNull AppCompatButton reservationZoneListSelect,
      @NonNull TabLayout reservationZoneListTabs,
      @NonNull AppCompatTextView reservationZoneListTitle, @NonNull Toolbar reservationZoneListToolbar,
      @NonNull TextView reservationZoneListTotalBay, @NonNull ViewPager2 reservationZoneListViewpager,
      @NonNull LinearLayout reservationZoneListZoneDetails,
      @NonNull TextView reservationZoneListZoneName, @NonNull TextView toolbarBack) {
    // The assignments follow parameter order. A new view in the layout needs a field, a parameter
    // here, a lookup in bind and an argument in the same position of the constructor call in bind.
    this.rootView = rootView;
    this.reservationZoneListBayAvailable = reservationZoneListBayAvailable;
    this.reservationZoneListBayHolder = reservationZoneListBayHolder;
    this.reservationZoneListDirections = reservationZoneListDirections;
    this.reservationZoneListInfoButtonHolder = reservationZoneListInfoButtonHolder;
    this.reservationZoneListInfoImage = reservationZoneListInfoImage;
    this.reservationZoneListInfoImagePin = reservationZoneListInfoImagePin;
    this.reservationZoneListInfoZoneImage = reservationZoneListInfoZoneImage;
    this.reservationZoneListSelect = reservationZoneListSelect;
    this.reservationZoneListTabs = reservationZoneListTabs;
    this.reservationZoneListTitle = reservationZoneListTitle;
    this.reservationZoneListToolbar = reservationZoneListToolbar;
    this.reservationZoneListTotalBay = reservationZoneListTotalBay;
    this.reservationZoneListViewpager = reservationZoneListViewpager;
    this.reservationZoneListZoneDetails = reservationZoneListZoneDetails;
    this.reservationZoneListZoneName = reservationZoneListZoneName;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, which Java allows, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. With a null parent the inflater ignores the root's
    // layout_ attributes, so the caller must supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs,
    // rather than the parent. The parent is passed only so the inflater can build layout params
    // from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_zone_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; a
    // null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and throws on the first one missing, naming it
   * by resource name. For example, a missing back view gives "Missing required view with ID:
   * au.com.evvilin.syrenix:id/toolbar_back".
   */
  @NonNull
  public static FragmentZoneInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Only the return at the end of this block leaves bind normally. Every break falls through to
    // the throw after the block.
    missingId: {
      id = R.id.reservation_zone_list_bay_available;
      // findChildViewById is generic, so its result is cast to the variable's type. A view of
      // another type under this id gives a ClassCastException, not the missing-view error.
      TextView reservationZoneListBayAvailable = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListBayAvailable == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_bay_holder;
      LinearLayout reservationZoneListBayHolder = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListBayHolder == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_directions;
      AppCompatButton reservationZoneListDirections = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListDirections == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_info_button_holder;
      LinearLayout reservationZoneListInfoButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListInfoButtonHolder == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_info_image;
      ImageView reservationZoneListInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListInfoImage == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_info_image_pin;
      ImageView reservationZoneListInfoImagePin = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListInfoImagePin == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_info_zone_image;
      ImageView reservationZoneListInfoZoneImage = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListInfoZoneImage == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_select;
      AppCompatButton reservationZoneListSelect = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListSelect == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_tabs;
      TabLayout reservationZoneListTabs = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListTabs == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_title;
      AppCompatTextView reservationZoneListTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListTitle == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_toolbar;
      Toolbar reservationZoneListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListToolbar == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_total_bay;
      TextView reservationZoneListTotalBay = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListTotalBay == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_viewpager;
      ViewPager2 reservationZoneListViewpager = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListViewpager == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_zone_details;
      LinearLayout reservationZoneListZoneDetails = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListZoneDetails == null) {
        break missingId;
      }

      id = R.id.reservation_zone_list_zone_name;
      TextView reservationZoneListZoneName = ViewBindings.findChildViewById(rootView, id);
      if (reservationZoneListZoneName == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout. Any other root type
      // fails here with ClassCastException, after all 16 lookups have succeeded.
      return new FragmentZoneInfoBinding((RelativeLayout) rootView, reservationZoneListBayAvailable,
          reservationZoneListBayHolder, reservationZoneListDirections,
          reservationZoneListInfoButtonHolder, reservationZoneListInfoImage,
          reservationZoneListInfoImagePin, reservationZoneListInfoZoneImage,
          reservationZoneListSelect, reservationZoneListTabs, reservationZoneListTitle,
          reservationZoneListToolbar, reservationZoneListTotalBay, reservationZoneListViewpager,
          reservationZoneListZoneDetails, reservationZoneListZoneName, toolbarBack);
    }
    // Reached only through a break. It converts the numeric id to its full resource name, so the
    // message names the view rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
