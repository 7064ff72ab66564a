/*
 * Gives typed access to the 28 required child views of the reserve layout: a filter panel of
 * switches with header, close and reset controls, and a pop-up panel with zone text, an image and
 * buttons. Both inflate methods build the tree from the reserve layout and pass its root to bind,
 * which can also take a tree inflated elsewhere. bind looks up each child in a fixed order and
 * returns a binding only when every lookup succeeds. Otherwise it throws naming the first ID it
 * could not find, so a returned instance never holds a null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentReserveBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the passed root to RelativeLayout only after all 28
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget class with the bottom_line ID is accepted by bind.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Container of the filter controls that follow. bind requires it along with every control inside
   * it.
   */
  @NonNull
  public final RelativeLayout payFragmentZoneFilter;

  /**
   * This is the first of eight SwitchCompat filter toggles: Almost, Busy, Meter, Offstreet,
   * Onstreet, Poe, Quiet and Unknown. The layout must supply each of them as a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat payFragmentZoneFilterAlmost;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterBusy;

  @NonNull
  public final TextView payFragmentZoneFilterClose;

  /**
   * Header row of the filter panel. It is a RelativeLayout, unlike the close and reset controls
   * declared beside it, which are TextViews.
   */
  @NonNull
  public final RelativeLayout payFragmentZoneFilterHeader;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterMeter;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterOffstreet;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterOnstreet;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterPoe;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterQuiet;

  @NonNull
  public final TextView payFragmentZoneFilterReset;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterUnknown;

  /**
   * This is the first of the pop-up zone views. From here to the end of the field list, all 15 are
   * required by bind in the same way as the filter views.
   */
  @NonNull
  public final LinearLayout popUpZoneButtonHolder;

  @NonNull
  public final AppCompatButton popUpZoneInfoButton;

  @NonNull
  public final TextView popUpZoneMapAddress;

  @NonNull
  public final AppCompatButton popUpZoneMapButton;

  @NonNull
  public final ImageView popUpZoneMapClose;

  @NonNull
  public final AppCompatButton popUpZoneMapDirection;

  /**
   * Container of the pop-up zone views, held as a RelativeLayout. The holders for the bay counts
   * are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout popUpZoneMapHolder;

  @NonNull
  public final ImageView popUpZoneMapImage;

  @NonNull
  public final TextView popUpZoneMapNoOfBays;

  @NonNull
  public final TextView popUpZoneMapNoOfBaysAvailable;

  /**
   * The bay count and available-bay count each have their own TextView and their own holder
   * layout, which gives four separate required views.
   */
  @NonNull
  public final LinearLayout popUpZoneMapNoOfBaysAvailableHolder;

  @NonNull
  public final LinearLayout popUpZoneMapNoOfBaysHolder;

  @NonNull
  public final TextView popUpZoneMapParkingType;

  @NonNull
  public final TextView popUpZoneMapStreetName;

  @NonNull
  public final TextView popUpZoneMapZoneRef;

  /**
   * Takes 29 arguments, and many of them share a type, such as 12 TextViews and 8 SwitchCompats.
   * If two arguments of the same type are swapped here or in the call inside bind, the code still
   * compiles but the fields point at the wrong views.
   */
  private FragmentReserveBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull RelativeLayout payFragmentZoneFilter,
      @NonNull SwitchCompat payFragmentZoneFilterAlmost,
      @NonNull SwitchCompat payFragmentZoneFilterBusy, @NonNull TextView payFragmentZoneFilterClose,
      @NonNull RelativeLayout payFragmentZoneFilterHeader,
      @NonNull SwitchCompat payFragmentZoneFilterMeter,
      @NonNull SwitchCompat payFragmentZoneFilterOffstreet,
      @NonNull SwitchCompat payFragmentZoneFilterOnstreet,
      @NonNull SwitchCompat payFragmentZoneFilterPoe, @NonNull SwitchCompat payFragmentZoneFilterQuiet,
      @NonNull TextView payFragmentZoneFilterReset,
      @NonNull SwitchCompat payFragmentZoneFilterUnknown,
      @NonNull LinearLayout popUpZoneButtonHolder, @NonNull AppCompatButton popUpZoneInfoButton,
      @NonNull TextView popUpZoneMapAddress, @NonNull AppCompatButton popUpZoneMapButton,
      @NonNull ImageView popUpZoneMapClose, @NonNull AppCompatButton popUpZoneMapDirection,
      @NonNull RelativeLayout popUpZoneMapHolder, @NonNull ImageView popUpZoneMapImage,
      @NonNull TextView popUpZoneMapNoOfBays, @NonNull TextView popUpZoneMapNoOfBaysAvailable,
      @NonNull LinearLayout popUpZoneMapNoOfBaysAvailableHolder,
      @NonNull LinearLayout popUpZoneMapNoOfBaysHolder, @NonNull TextView popUpZoneMapParkingType,
      @NonNull TextView popUpZoneMapStreetName, @NonNull TextView popUpZoneMapZoneRef) {
    // Only assigns the fields. Lookups, type checks and null checks all happen earlier, in bind.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.payFragmentZoneFilter = payFragmentZoneFilter;
    this.payFragmentZoneFilterAlmost = payFragmentZoneFilterAlmost;
    this.payFragmentZoneFilterBusy = payFragmentZoneFilterBusy;
    this.payFragmentZoneFilterClose = payFragmentZoneFilterClose;
    this.payFragmentZoneFilterHeader = payFragmentZoneFilterHeader;
    this.payFragmentZoneFilterMeter = payFragmentZoneFilterMeter;
    this.payFragmentZoneFilterOffstreet = payFragmentZoneFilterOffstreet;
    this.payFragmentZoneFilterOnstreet = payFragmentZoneFilterOnstreet;
    this.payFragmentZoneFilterPoe = payFragmentZoneFilterPoe;
    this.payFragmentZoneFilterQuiet = payFragmentZoneFilterQuiet;
    this.payFragmentZoneFilterReset = payFragmentZoneFilterReset;
    this.payFragmentZoneFilterUnknown = payFragmentZoneFilterUnknown;
    this.popUpZoneButtonHolder = popUpZoneButtonHolder;
    this.popUpZoneInfoButton = popUpZoneInfoButton;
    this.popUpZoneMapAddress = popUpZoneMapAddress;
    this.popUpZoneMapButton = popUpZoneMapButton;
    this.popUpZoneMapClose = popUpZoneMapClose;
    this.popUpZoneMapDirection = popUpZoneMapDirection;
    this.popUpZoneMapHolder = popUpZoneMapHolder;
    this.popUpZoneMapImage = popUpZoneMapImage;
    this.popUpZoneMapNoOfBays = popUpZoneMapNoOfBays;
    this.popUpZoneMapNoOfBaysAvailable = popUpZoneMapNoOfBaysAvailable;
    this.popUpZoneMapNoOfBaysAvailableHolder = popUpZoneMapNoOfBaysAvailableHolder;
    this.popUpZoneMapNoOfBaysHolder = popUpZoneMapNoOfBaysHolder;
    this.popUpZoneMapParkingType = popUpZoneMapParkingType;
    this.popUpZoneMapStreetName = popUpZoneMapStreetName;
    this.popUpZoneMapZoneRef = popUpZoneMapZoneRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so a non-null parent only supplies layout params. The
    // addView below does the attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_reserve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReserveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the failed view's ID. The
    // fixed order decides which ID is reported when several are missing. If both
    // pay_fragment_zone_filter_busy and pop_up_zone_map_close are absent, busy is reported because
    // it is checked earlier.
    missingId: {
      // The lookup is generic in its return type, so assigning the result to a typed local checks
      // its class. A view that has the right ID but the wrong class throws a ClassCastException
      // here instead of the missing-view error.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter;
      RelativeLayout payFragmentZoneFilter = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilter == null) {
        break missingId;
      }

      // The eight switch lookups follow the field order, so the error for a missing switch matches
      // the field list.
      id = R.id.pay_fragment_zone_filter_almost;
      SwitchCompat payFragmentZoneFilterAlmost = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterAlmost == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_busy;
      SwitchCompat payFragmentZoneFilterBusy = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterBusy == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_close;
      TextView payFragmentZoneFilterClose = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterClose == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_header;
      RelativeLayout payFragmentZoneFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterHeader == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_meter;
      SwitchCompat payFragmentZoneFilterMeter = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterMeter == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_offstreet;
      SwitchCompat payFragmentZoneFilterOffstreet = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterOffstreet == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_onstreet;
      SwitchCompat payFragmentZoneFilterOnstreet = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterOnstreet == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_poe;
      SwitchCompat payFragmentZoneFilterPoe = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterPoe == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_quiet;
      SwitchCompat payFragmentZoneFilterQuiet = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterQuiet == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_reset;
      TextView payFragmentZoneFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterReset == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter_unknown;
      SwitchCompat payFragmentZoneFilterUnknown = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterUnknown == null) {
        break missingId;
      }

      // From this step on, the pop-up views are checked. A failure here means every filter-panel
      // view was found.
      id = R.id.pop_up_zone_button_holder;
      LinearLayout popUpZoneButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneButtonHolder == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_info_button;
      AppCompatButton popUpZoneInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneInfoButton == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_address;
      TextView popUpZoneMapAddress = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapAddress == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_button;
      AppCompatButton popUpZoneMapButton = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapButton == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_close;
      ImageView popUpZoneMapClose = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapClose == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_direction;
      AppCompatButton popUpZoneMapDirection = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapDirection == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_holder;
      RelativeLayout popUpZoneMapHolder = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapHolder == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_image;
      ImageView popUpZoneMapImage = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapImage == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_no_of_bays;
      TextView popUpZoneMapNoOfBays = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapNoOfBays == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_no_of_bays_available;
      TextView popUpZoneMapNoOfBaysAvailable = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapNoOfBaysAvailable == null) {
        break missingId;
      }

      // The available-bays holder is checked before the plain bays holder, which is the reverse of
      // the order of their TextViews above. When both holders are missing, the error names the
      // available-bays holder.
      id = R.id.pop_up_zone_map_no_of_bays_available_holder;
      LinearLayout popUpZoneMapNoOfBaysAvailableHolder = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapNoOfBaysAvailableHolder == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_no_of_bays_holder;
      LinearLayout popUpZoneMapNoOfBaysHolder = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapNoOfBaysHolder == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_parking_type;
      TextView popUpZoneMapParkingType = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapParkingType == null) {
        break missingId;
      }

      id = R.id.pop_up_zone_map_street_name;
      TextView popUpZoneMapStreetName = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapStreetName == null) {
        break missingId;
      }

      // This is the last required view. Passing this check means all 28 lookups have returned
      // non-null.
      id = R.id.pop_up_zone_map_zoneRef;
      TextView popUpZoneMapZoneRef = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapZoneRef == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast to RelativeLayout is
      // the last check that can fail before the binding is returned.
      return new FragmentReserveBinding((RelativeLayout) rootView, bottomLine,
          payFragmentZoneFilter, payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy,
          payFragmentZoneFilterClose, payFragmentZoneFilterHeader, payFragmentZoneFilterMeter,
          payFragmentZoneFilterOffstreet, payFragmentZoneFilterOnstreet, payFragmentZoneFilterPoe,
          payFragmentZoneFilterQuiet, payFragmentZoneFilterReset, payFragmentZoneFilterUnknown,
          popUpZoneButtonHolder, popUpZoneInfoButton, popUpZoneMapAddress, popUpZoneMapButton,
          popUpZoneMapClose, popUpZoneMapDirection, popUpZoneMapHolder, popUpZoneMapImage,
          popUpZoneMapNoOfBays, popUpZoneMapNoOfBaysAvailable,
          popUpZoneMapNoOfBaysAvailableHolder, popUpZoneMapNoOfBaysHolder,
          popUpZoneMapParkingType, popUpZoneMapStreetName, popUpZoneMapZoneRef);
    }
    // Reached only through a break, so id holds the ID of the first view that was not found, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so callers do not have to declare or catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
