/*
 * Binds the views of the fragment_map_zone layout to typed fields so callers reach them without
 * their own lookups. Either inflate overload builds the layout and hands its root to bind, or a
 * caller passes an already inflated root to bind directly. bind looks up each required child by id
 * in a fixed order and stops at the first one it cannot find, throwing with that id's resource
 * name. Only when all lookups succeed does it call the private constructor, which stores each view
 * in a final field. getRoot then exposes the layout's root RelativeLayout.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Implements ViewBinding so generic code can take the root through getRoot. Instances come only
 * from bind, directly or through inflate, because the constructor is private. After construction
 * every field is final and holds a view that bind proved present, so callers can use them without
 * null checks.
 */
public final class FragmentMapZoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to RelativeLayout in bind. It is private and reached only
   * through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API for it; it needs a cast if a
   * subclass method is wanted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView imgAnim1;

  @NonNull
  public final ImageView imgAnim2;

  @NonNull
  public final LinearLayout mapLegendOccupancy;

  @NonNull
  public final ImageView mapSyrenixExpress;

  @NonNull
  public final ImageView mapQrcode;

  @NonNull
  public final ImageView mapRelocate;

  /**
   * Map widget found under the mapView id; this class only holds the reference and does not call
   * any of its lifecycle methods.
   */
  @NonNull
  public final MapView mapView;

  /**
   * This field and the next three are the views under the new_zone_list_ ids: an ImageView, two
   * layouts and an EditText, bound with the same required lookup as the rest.
   */
  @NonNull
  public final ImageView newZoneListFilter;

  @NonNull
  public final RelativeLayout newZoneListListHolder;

  @NonNull
  public final LinearLayout newZoneListListHolderPadder;

  @NonNull
  public final EditText newZoneListSearchEt;

  /**
   * The fields from here down to payFragmentZoneFilterUnknown are the views under the
   * pay_fragment_zone_filter ids: a RelativeLayout, two RelativeLayout or TextView pieces and
   * eight SwitchCompat toggles.
   */
  @NonNull
  public final RelativeLayout payFragmentZoneFilter;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterAlmost;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterBusy;

  @NonNull
  public final TextView payFragmentZoneFilterClose;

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
   * The fields from here to the end hold the views under the pop_up_zone ids: buttons, text views,
   * an image and the layouts that hold them.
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

  @NonNull
  public final RelativeLayout popUpZoneMapHolder;

  @NonNull
  public final ImageView popUpZoneMapImage;

  @NonNull
  public final TextView popUpZoneMapNoOfBays;

  @NonNull
  public final TextView popUpZoneMapNoOfBaysAvailable;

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
   * Takes the root and all 39 child views in the same order bind finds them and stores each one
   * unchanged. bind calls it only after every lookup has returned a non-null view, which is what
   * backs the NonNull annotations on the fields.
   */
  private FragmentMapZoneBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView imgAnim1, @NonNull ImageView imgAnim2,
      @NonNull LinearLayout mapLegendOccupancy, @NonNull ImageView mapSyrenixExpress,
      @NonNull ImageView mapQrcode, @NonNull ImageView mapRelocate, @NonNull MapView mapView,
      @NonNull ImageView newZoneListFilter, @NonNull RelativeLayout newZoneListListHolder,
      @NonNull LinearLayout newZoneListListHolderPadder, @NonNull EditText newZoneListSearchEt,
      @NonNull RelativeLayout payFragmentZoneFilter, @NonNull SwitchCompat payFragmentZoneFilterAlmost,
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
      @NonNull LinearLayout popUpZoneMapNoOfBaysHolder,
      @NonNull TextView popUpZoneMapParkingType, @NonNull TextView popUpZoneMapStreetName,
      @NonNull TextView popUpZoneMapZoneRef) {
    // The root is kept so getRoot can return it. The later assignments copy each argument into the
    // public field of the same name.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.imgAnim1 = imgAnim1;
    this.imgAnim2 = imgAnim2;
    this.mapLegendOccupancy = mapLegendOccupancy;
    this.mapSyrenixExpress = mapSyrenixExpress;
    this.mapQrcode = mapQrcode;
    this.mapRelocate = mapRelocate;
    this.mapView = mapView;
    this.newZoneListFilter = newZoneListFilter;
    this.newZoneListListHolder = newZoneListListHolder;
    this.newZoneListListHolderPadder = newZoneListListHolderPadder;
    this.newZoneListSearchEt = newZoneListSearchEt;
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

  /**
   * Returns the stored root as a RelativeLayout, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching. The layout is
   * inflated without a parent, so it gets no layout params from a container, and the caller must
   * add getRoot to a view tree.
   */
  @NonNull
  public static FragmentMapZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because the root is added to it directly.
   */
  @NonNull
  public static FragmentMapZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. When the inflater is told to attach, it returns
    // the parent instead of the layout root. Passing false keeps root as the layout's own top view
    // for bind, while parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_map_zone, parent, false);
    // Attaching is done by hand after inflation. The returned binding wraps the layout root in
    // both cases, and only the parent's child list differs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, so a layout that lacks an expected id fails
    // at inflation time and not later at first use.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and builds the binding. rootView must be the
   * root of a fragment_map_zone layout, a RelativeLayout, and must contain a view of the declared
   * type for each id below.
   */
  @NonNull
  public static FragmentMapZoneBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup that ran last. When a lookup fails and control leaves the
    // block, it still names the failed view, which the error message after the block relies on.
    int id;
    // Each failed lookup breaks out of this labeled block. Execution then skips the constructor
    // call and falls through to the error code, so all 39 ids share one error path.
    missingId: {
      id = R.id.bottom_line;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // return is checked-cast to the declared type at each assignment, so a view found under an
      // id but of another class throws ClassCastException rather than returning null.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.imgAnim1;
      ImageView imgAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim1 == null) {
        break missingId;
      }

      id = R.id.imgAnim2;
      ImageView imgAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim2 == null) {
        break missingId;
      }

      id = R.id.map_legend_occupancy;
      LinearLayout mapLegendOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (mapLegendOccupancy == null) {
        break missingId;
      }

      id = R.id.map_syrenix_express;
      ImageView mapSyrenixExpress = ViewBindings.findChildViewById(rootView, id);
      if (mapSyrenixExpress == null) {
        break missingId;
      }

      id = R.id.map_qrcode;
      ImageView mapQrcode = ViewBindings.findChildViewById(rootView, id);
      if (mapQrcode == null) {
        break missingId;
      }

      id = R.id.map_relocate;
      ImageView mapRelocate = ViewBindings.findChildViewById(rootView, id);
      if (mapRelocate == null) {
        break missingId;
      }

      // The map view goes through the same required lookup as every other view, so a layout
      // variant without it fails here and the map is never handed out as null.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.new_zone_list_filter;
      ImageView newZoneListFilter = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListFilter == null) {
        break missingId;
      }

      id = R.id.new_zone_list_list_holder;
      RelativeLayout newZoneListListHolder = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListListHolder == null) {
        break missingId;
      }

      id = R.id.new_zone_list_list_holder_padder;
      LinearLayout newZoneListListHolderPadder = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListListHolderPadder == null) {
        break missingId;
      }

      id = R.id.new_zone_list_search_et;
      EditText newZoneListSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListSearchEt == null) {
        break missingId;
      }

      id = R.id.pay_fragment_zone_filter;
      RelativeLayout payFragmentZoneFilter = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilter == null) {
        break missingId;
      }

      // The eight SwitchCompat lookups in the filter group follow the same pattern. If, for
      // example, the busy switch were absent, the loop of checks would stop at its id and report
      // it, and none of the later popup views would be looked up.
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

      // Lookups continue in the order the fields are declared. Only the first missing id is ever
      // reported, so a layout lacking several views shows them one at a time as each is added
      // back.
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

      // Last required view. Passing this check means all 39 lookups returned non-null views.
      id = R.id.pop_up_zone_map_zoneRef;
      TextView popUpZoneMapZoneRef = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapZoneRef == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of another class throws
      // ClassCastException even when every child id was found.
      return new FragmentMapZoneBinding((RelativeLayout) rootView, bottomLine, imgAnim1, imgAnim2,
          mapLegendOccupancy, mapSyrenixExpress, mapQrcode, mapRelocate, mapView, newZoneListFilter,
          newZoneListListHolder, newZoneListListHolderPadder, newZoneListSearchEt,
          payFragmentZoneFilter, payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy,
          payFragmentZoneFilterClose, payFragmentZoneFilterHeader, payFragmentZoneFilterMeter,
          payFragmentZoneFilterOffstreet, payFragmentZoneFilterOnstreet, payFragmentZoneFilterPoe,
          payFragmentZoneFilterQuiet, payFragmentZoneFilterReset, payFragmentZoneFilterUnknown,
          popUpZoneButtonHolder, popUpZoneInfoButton, popUpZoneMapAddress, popUpZoneMapButton,
          popUpZoneMapClose, popUpZoneMapDirection, popUpZoneMapHolder, popUpZoneMapImage,
          popUpZoneMapNoOfBays, popUpZoneMapNoOfBaysAvailable, popUpZoneMapNoOfBaysAvailableHolder,
          popUpZoneMapNoOfBaysHolder, popUpZoneMapParkingType, popUpZoneMapStreetName,
          popUpZoneMapZoneRef);
    }
    // Reached only through a break out of missingId. The numeric id is turned into its resource
    // name, a string of the form package:id/entry, so the message names the view in layout terms;
    // for example, a missing bottom_line view reports an entry of bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException that carries the resource name, not a
    // checked exception, so callers of inflate and bind are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
