/*
 * Gives calling code typed references to the views of the fragment_all_zone layout. Its fields,
 * lookup order and error handling match FragmentAllReservationZoneBinding, and the only difference
 * is the layout resource that is inflated. Inflation always ends in bind, which resolves every
 * required child id before it creates the object. The result is a binding whose fields are all
 * non-null and final, or an exception that names the first id not found.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentAllZoneBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. A root of a different class raises
   * ClassCastException once the child searches have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here on is a child located by its own R.id in bind. Because
   * construction waits until all of them are found, none of them is ever null.
   */
  @NonNull
  public final TextView allListNearby;

  @NonNull
  public final RecyclerView allListRecycler;

  @NonNull
  public final TextView allListSelectedCountry;

  @NonNull
  public final SwipeRefreshLayout allListSwipe;

  @NonNull
  public final TextView allNotFound;

  @NonNull
  public final ImageView newZoneListFilter;

  @NonNull
  public final RelativeLayout newZoneListListHolder;

  @NonNull
  public final LinearLayout newZoneListListHolderPadder;

  @NonNull
  public final EditText newZoneListSearchEt;

  @NonNull
  public final RelativeLayout payFragmentZoneFilter;

  /**
   * These switches are kept as plain references. This class neither reads nor changes their state,
   * so whatever they filter is handled by code that uses the binding.
   */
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
   * Only bind calls this private constructor, and it stores the arguments without validation. Its
   * parameter list must stay aligned with the argument list in bind. Several adjacent parameters
   * share a type, such as the SwitchCompat run from Meter to Unknown, so a misordering would
   * compile and silently cross-wire the fields.
   */
  private FragmentAllZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView allListNearby,
      @NonNull RecyclerView allListRecycler, @NonNull TextView allListSelectedCountry,
      @NonNull SwipeRefreshLayout allListSwipe, @NonNull TextView allNotFound,
      @NonNull ImageView newZoneListFilter, @NonNull RelativeLayout newZoneListListHolder,
      @NonNull LinearLayout newZoneListListHolderPadder, @NonNull EditText newZoneListSearchEt,
      @NonNull RelativeLayout payFragmentZoneFilter,
      @NonNull SwitchCompat payFragmentZoneFilterAlmost,
      @NonNull SwitchCompat payFragmentZoneFilterBusy,
      @NonNull TextView payFragmentZoneFilterClose,
      @NonNull RelativeLayout payFragmentZoneFilterHeader,
      @NonNull SwitchCompat payFragmentZoneFilterMeter,
      @NonNull SwitchCompat payFragmentZoneFilterOffstreet,
      @NonNull SwitchCompat payFragmentZoneFilterOnstreet,
      @NonNull SwitchCompat payFragmentZoneFilterPoe, @NonNull SwitchCompat payFragmentZoneFilterQuiet,
      @NonNull TextView payFragmentZoneFilterReset,
      @NonNull SwitchCompat payFragmentZoneFilterUnknown) {
    this.rootView = rootView;
    this.allListNearby = allListNearby;
    this.allListRecycler = allListRecycler;
    this.allListSelectedCountry = allListSelectedCountry;
    this.allListSwipe = allListSwipe;
    this.allNotFound = allNotFound;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root that bind was called with, the ancestor of all the bound views.
    return rootView;
  }

  @NonNull
  public static FragmentAllZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can create LayoutParams for the root, and never lets
   * the inflater attach. If attachToParent is true, addView attaches afterwards. bind then
   * resolves the children, so a layout without a required id throws from here as well.
   */
  @NonNull
  public static FragmentAllZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_zone, parent, false);
    // Attaching requires a non-null parent. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllZoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.all_list_nearby;
      // ViewBindings.findChildViewById does each search, looking beneath rootView for the given
      // id.
      TextView allListNearby = ViewBindings.findChildViewById(rootView, id);
      if (allListNearby == null) {
        break missingId;
      }

      id = R.id.all_list_recycler;
      RecyclerView allListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allListRecycler == null) {
        break missingId;
      }

      id = R.id.all_list_selected_country;
      TextView allListSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (allListSelectedCountry == null) {
        break missingId;
      }

      id = R.id.all_list_swipe;
      SwipeRefreshLayout allListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (allListSwipe == null) {
        break missingId;
      }

      id = R.id.all_not_found;
      TextView allNotFound = ViewBindings.findChildViewById(rootView, id);
      if (allNotFound == null) {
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
      // Held in a local called payFragmentZonePoe, which the constructor call passes as its
      // payFragmentZoneFilterPoe argument.
      SwitchCompat payFragmentZonePoe = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZonePoe == null) {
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

      // Only reachable once no search has returned null. The LinearLayout cast of rootView is
      // applied here.
      return new FragmentAllZoneBinding((LinearLayout) rootView, allListNearby, allListRecycler,
          allListSelectedCountry, allListSwipe, allNotFound, newZoneListFilter,
          newZoneListListHolder, newZoneListListHolderPadder, newZoneListSearchEt,
          payFragmentZoneFilter, payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy,
          payFragmentZoneFilterClose, payFragmentZoneFilterHeader, payFragmentZoneFilterMeter,
          payFragmentZoneFilterOffstreet, payFragmentZoneFilterOnstreet, payFragmentZonePoe,
          payFragmentZoneFilterQuiet, payFragmentZoneFilterReset, payFragmentZoneFilterUnknown);
    }
    // Looks up the resource name, in the package:id/entry form, for the id where the search
    // stopped, so the message identifies the view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, so no binding object escapes when
    // any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
