/*
 * Gives typed, final references to the views of R.layout.fragment_map_reservation: the map, plus
 * the views under the new_zone_list, pay_fragment_zone_filter and pop_up_zone ID prefixes. Both
 * inflate overloads build the tree and pass its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each required view beneath the root in a fixed order and stops
 * at the first absent one to report it. Otherwise it passes every reference to the private
 * constructor. The binding only holds views; it sets no text, listeners, visibility or map state.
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
 * Built only by bind; every field is final and refers into one inflated tree, so binding a freshly
 * inflated tree needs a new instance.
 */
public final class FragmentMapReservationBinding implements ViewBinding {
  /**
   * Not found by lookup: it is the argument bind received, cast to RelativeLayout, and is exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only the View API is available on it, and any view class found under
   * bottom_line is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout mapLegendOccupancy;

  /**
   * The ImageView fields, such as mapQrcode, mapRelocate and newZoneListFilter, get no click
   * listeners here; any tap handling must be attached by the caller.
   */
  @NonNull
  public final ImageView mapQrcode;

  @NonNull
  public final ImageView mapRelocate;

  /**
   * A Mapbox MapView, which needs its owner to forward lifecycle calls such as onCreate, onStart,
   * onResume, onPause, onStop, onDestroy and onLowMemory; this binding makes none of those calls,
   * so the hosting code must.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView newZoneListFilter;

  @NonNull
  public final RelativeLayout newZoneListListHolder;

  @NonNull
  public final LinearLayout newZoneListListHolderPadder;

  /**
   * Search text is read with getText(); no text watcher is attached here, so reacting to typing is
   * the caller's job.
   */
  @NonNull
  public final EditText newZoneListSearchEt;

  /**
   * Lookups search beneath the root without regard to nesting, so these fields do not show which
   * filter view sits inside which; that structure comes only from the inflated layout.
   */
  @NonNull
  public final RelativeLayout payFragmentZoneFilter;

  /**
   * Each SwitchCompat starts in whatever checked state the layout gives it; read it with
   * isChecked() and observe it with setOnCheckedChangeListener, since this class attaches no
   * listener.
   */
  @NonNull
  public final SwitchCompat payFragmentZoneFilterAlmost;

  @NonNull
  public final SwitchCompat payFragmentZoneFilterBusy;

  /**
   * Close and reset are TextViews, not buttons, so they respond to taps only once the caller sets
   * a click listener on them.
   */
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

  @NonNull
  public final LinearLayout popUpZoneButtonHolder;

  /**
   * The pop_up_zone action views are AppCompatButton, a Button subclass from AppCompat, so Button
   * and TextView methods such as setText and setEnabled apply.
   */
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
   * The holder's visibility is left as the layout sets it; showing or hiding the pop_up_zone views
   * is up to the caller, since bind only looks them up.
   */
  @NonNull
  public final RelativeLayout popUpZoneMapHolder;

  @NonNull
  public final ImageView popUpZoneMapImage;

  /**
   * The pop_up_zone TextViews keep the layout's initial text until the caller sets it; this class
   * writes no values into them.
   */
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

  /**
   * Looked up by R.id.pop_up_zone_map_zoneRef, an ID that mixes cases unlike its neighbours, so
   * searching for this field's spelling will not find the ID.
   */
  @NonNull
  public final TextView popUpZoneMapZoneRef;

  /**
   * Only bind calls this constructor, and its parameters must stay in the same order as bind's
   * argument list. Many neighbours share a type, such as the eight SwitchCompat parameters, so
   * swapping two of them compiles yet wires the wrong view to a field.
   */
  private FragmentMapReservationBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout mapLegendOccupancy, @NonNull ImageView mapQrcode,
      @NonNull ImageView mapRelocate, @NonNull MapView mapView, @NonNull ImageView newZoneListFilter,
      @NonNull RelativeLayout newZoneListListHolder,
      @NonNull LinearLayout newZoneListListHolderPadder,
      @NonNull EditText newZoneListSearchEt, @NonNull RelativeLayout payFragmentZoneFilter,
      @NonNull SwitchCompat payFragmentZoneFilterAlmost,
      @NonNull SwitchCompat payFragmentZoneFilterBusy, @NonNull TextView payFragmentZoneFilterClose,
      @NonNull RelativeLayout payFragmentZoneFilterHeader,
      @NonNull SwitchCompat payFragmentZoneFilterMeter,
      @NonNull SwitchCompat payFragmentZoneFilterOffstreet,
      @NonNull SwitchCompat payFragmentZoneFilterOnstreet,
      @NonNull SwitchCompat payFragmentZoneFilterPoe,
      @NonNull SwitchCompat payFragmentZoneFilterQuiet,
      @NonNull TextView payFragmentZoneFilterReset,
      @NonNull SwitchCompat payFragmentZoneFilterUnknown,
      @NonNull LinearLayout popUpZoneButtonHolder, @NonNull AppCompatButton popUpZoneInfoButton,
      @NonNull TextView popUpZoneMapAddress, @NonNull AppCompatButton popUpZoneMapButton,
      @NonNull ImageView popUpZoneMapClose, @NonNull AppCompatButton popUpZoneMapDirection,
      @NonNull RelativeLayout popUpZoneMapHolder, @NonNull ImageView popUpZoneMapImage,
      @NonNull TextView popUpZoneMapNoOfBays,
      @NonNull TextView popUpZoneMapNoOfBaysAvailable,
      @NonNull LinearLayout popUpZoneMapNoOfBaysAvailableHolder,
      @NonNull LinearLayout popUpZoneMapNoOfBaysHolder, @NonNull TextView popUpZoneMapParkingType,
      @NonNull TextView popUpZoneMapStreetName, @NonNull TextView popUpZoneMapZoneRef) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.mapLegendOccupancy = mapLegendOccupancy;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received; this is the view to add to a parent or hand to
    // whatever hosts the layout.
    return rootView;
  }

  @NonNull
  public static FragmentMapReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater cannot build layout params for the root, so its layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so parent only supplies layout params; attaching happens below
    // and only on request.
    View root = inflater.inflate(R.layout.fragment_map_reservation, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is absent the root stays inside parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root under which every listed ID exists; it works on any
   * already-inflated tree, not only one from inflate.
   */
  @NonNull
  public static FragmentMapReservationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    // The label missingId and the String missingId declared after the block live in separate Java
    // namespaces, so they do not clash.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.map_legend_occupancy;
      LinearLayout mapLegendOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (mapLegendOccupancy == null) {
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

      // Unlike its snake_case neighbours this ID is camel-case, R.id.mapView.
      id = R.id.mapView;
      // findChildViewById is generic, so its result is cast to the target type on assignment: a
      // view under this ID that is not a MapView throws ClassCastException instead of producing
      // null.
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

      // This is the last lookup, so the binding is built only once it succeeds.
      id = R.id.pop_up_zone_map_zoneRef;
      TextView popUpZoneMapZoneRef = ViewBindings.findChildViewById(rootView, id);
      if (popUpZoneMapZoneRef == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the RelativeLayout cast runs
      // only after every lookup succeeds, so a root of another type fails here with
      // ClassCastException.
      return new FragmentMapReservationBinding((RelativeLayout) rootView, bottomLine,
          mapLegendOccupancy, mapQrcode, mapRelocate, mapView, newZoneListFilter,
          newZoneListListHolder, newZoneListListHolderPadder, newZoneListSearchEt, payFragmentZoneFilter,
          payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy, payFragmentZoneFilterClose,
          payFragmentZoneFilterHeader, payFragmentZoneFilterMeter, payFragmentZoneFilterOffstreet,
          payFragmentZoneFilterOnstreet, payFragmentZoneFilterPoe, payFragmentZoneFilterQuiet,
          payFragmentZoneFilterReset, payFragmentZoneFilterUnknown, popUpZoneButtonHolder,
          popUpZoneInfoButton, popUpZoneMapAddress, popUpZoneMapButton, popUpZoneMapClose,
          popUpZoneMapDirection, popUpZoneMapHolder, popUpZoneMapImage, popUpZoneMapNoOfBays,
          popUpZoneMapNoOfBaysAvailable, popUpZoneMapNoOfBaysAvailableHolder, popUpZoneMapNoOfBaysHolder,
          popUpZoneMapParkingType, popUpZoneMapStreetName, popUpZoneMapZoneRef);
    }
    // Converts the numeric ID of the first absent view into its resource name, for example
    // au.com.evvilin.syrenix:id/mapView, so the message names that view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are absent only the first in lookup order is named; for example, with both
    // mapView and pop_up_zone_map_zoneRef missing, the message names mapView because its lookup
    // runs earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
