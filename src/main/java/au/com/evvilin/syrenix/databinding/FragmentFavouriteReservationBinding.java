/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps a typed reference to each of its
 * nineteen required child views. Both inflate overloads end in bind, which searches for the ids in
 * a fixed order, reports only the first one missing, and otherwise passes every view to the
 * private constructor. Unlike the zone binding above, the root is not searched for or exposed as a
 * separate field. Its LinearLayout cast happens only after every lookup has succeeded.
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

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot while screen code
 * reads the named public fields.
 */
public final class FragmentFavouriteReservationBinding implements ViewBinding {
  /**
   * Holds the view given to bind, narrowed to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so a binding keeps referring
   * to the same views for as long as it is held.
   */
  @NonNull
  public final RecyclerView favoriteListRecycler;

  @NonNull
  public final SwipeRefreshLayout favoriteListSwipe;

  @NonNull
  public final TextView favoriteNoFound;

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

  private FragmentFavouriteReservationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favoriteListRecycler, @NonNull SwipeRefreshLayout favoriteListSwipe,
      @NonNull TextView favoriteNoFound, @NonNull ImageView newZoneListFilter,
      @NonNull RelativeLayout newZoneListListHolder,
      @NonNull LinearLayout newZoneListListHolderPadder, @NonNull EditText newZoneListSearchEt,
      @NonNull RelativeLayout payFragmentZoneFilter,
      @NonNull SwitchCompat payFragmentZoneFilterAlmost,
      @NonNull SwitchCompat payFragmentZoneFilterBusy, @NonNull TextView payFragmentZoneFilterClose,
      @NonNull RelativeLayout payFragmentZoneFilterHeader,
      @NonNull SwitchCompat payFragmentZoneFilterMeter,
      @NonNull SwitchCompat payFragmentZoneFilterOffstreet,
      @NonNull SwitchCompat payFragmentZoneFilterOnstreet,
      @NonNull SwitchCompat payFragmentZoneFilterPoe,
      @NonNull SwitchCompat payFragmentZoneFilterQuiet, @NonNull TextView payFragmentZoneFilterReset,
      @NonNull SwitchCompat payFragmentZoneFilterUnknown) {
    // Values are stored without checks; bind is what guarantees none of them is null, since it
    // never reaches the constructor after a failed lookup.
    this.rootView = rootView;
    this.favoriteListRecycler = favoriteListRecycler;
    this.favoriteListSwipe = favoriteListSwipe;
    this.favoriteNoFound = favoriteNoFound;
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
    // Gives back the object that bind received, with no extra wrapper view.
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, producing a detached hierarchy whose root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets LayoutInflater derive layout params for the
    // root from that parent, while the actual attachment is left to the step below.
    View root = inflater.inflate(R.layout.fragment_favourite_reservation, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent, because addView is invoked on
      // it directly.
      parent.addView(root);
    }
    // Attached or not, the root goes through the same checks in bind, so a missing view fails
    // identically from either overload.
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteReservationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed. With
      // several absent, the one earliest in this sequence is the one reported.
      id = R.id.favorite_list_recycler;
      RecyclerView favoriteListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListRecycler == null) {
        break missingId;
      }

      id = R.id.favorite_list_swipe;
      SwipeRefreshLayout favoriteListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListSwipe == null) {
        break missingId;
      }

      id = R.id.favorite_no_found;
      TextView favoriteNoFound = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNoFound == null) {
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

      // Final lookup; passing it means all nineteen locals hold views.
      id = R.id.pay_fragment_zone_filter_unknown;
      SwitchCompat payFragmentZoneFilterUnknown = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentZoneFilterUnknown == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException. That happens only once every child lookup has succeeded; a missing
      // child is always reported first.
      return new FragmentFavouriteReservationBinding((LinearLayout) rootView, favoriteListRecycler,
          favoriteListSwipe, favoriteNoFound, newZoneListFilter, newZoneListListHolder,
          newZoneListListHolderPadder, newZoneListSearchEt, payFragmentZoneFilter,
          payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy, payFragmentZoneFilterClose,
          payFragmentZoneFilterHeader, payFragmentZoneFilterMeter, payFragmentZoneFilterOffstreet,
          payFragmentZoneFilterOnstreet, payFragmentZoneFilterPoe, payFragmentZoneFilterQuiet,
          payFragmentZoneFilterReset, payFragmentZoneFilterUnknown);
    }
    // getResourceName converts the integer id into package:type/entry form. For instance, a layout
    // without pay_fragment_zone_filter_quiet yields a message ending in that entry under the id
    // type, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
