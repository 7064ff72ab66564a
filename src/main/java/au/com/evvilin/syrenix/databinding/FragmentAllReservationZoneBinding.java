/*
 * Gives calling code typed references to the views of the fragment_all_reservation_zone layout, so
 * it needs no id lookups of its own. Both inflate methods build the view tree and hand its root to
 * bind. bind searches for twenty-one child ids in a fixed order and only then calls the private
 * constructor. Every public view field is therefore set exactly once and is never reassigned. A
 * layout that lacks any of those ids makes bind throw instead of returning a partly filled
 * binding.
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

public final class FragmentAllReservationZoneBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts whatever view it received to LinearLayout, so a root of
   * another type fails with a ClassCastException, and only after all the child searches have
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * The SwitchCompat fields are stored exactly as found. Nothing in this class sets their checked
   * state or attaches listeners, so any filtering they drive is up to the caller.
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
   * Private, so bind is the only way to get an instance. It copies each argument into its field
   * without checks and relies on bind to have rejected missing views. Keep the parameter order in
   * step with the argument list in bind, because many neighbouring parameters share a type. For
   * example, swapping the two TextViews allListNearby and allListSelectedCountry would still
   * compile but would bind the wrong views.
   */
  private FragmentAllReservationZoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allListNearby, @NonNull RecyclerView allListRecycler,
      @NonNull TextView allListSelectedCountry, @NonNull SwipeRefreshLayout allListSwipe,
      @NonNull TextView allNotFound, @NonNull ImageView newZoneListFilter,
      @NonNull RelativeLayout newZoneListListHolder,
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
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the root's layout_ attributes get
   * no LayoutParams, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentAllReservationZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies LayoutParams for the
   * root. Attaching, when requested, happens afterwards through addView. In both cases the root
   * goes straight to bind, so a missing view surfaces here as the same exception that bind throws.
   */
  @NonNull
  public static FragmentAllReservationZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_reservation_zone, parent, false);
    // When true, the root is appended as the parent's last child, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first null, so later ids are never searched and one call reports only one missing
   * view. Example: all_list_nearby is found but all_list_recycler is not. The block exits with id
   * still holding R.id.all_list_recycler, and the error names that id.
   */
  @NonNull
  public static FragmentAllReservationZoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Searches go through ViewBindings.findChildViewById, which looks below rootView for each id
      // in turn.
      id = R.id.all_list_nearby;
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
      // The local here is named payFragmentZonePoe, and the constructor call passes it into the
      // payFragmentZoneFilterPoe slot.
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

      // Reached only when all twenty-one searches returned a view. The cast of rootView happens
      // here, after the searches.
      return new FragmentAllReservationZoneBinding((LinearLayout) rootView, allListNearby,
          allListRecycler, allListSelectedCountry, allListSwipe, allNotFound, newZoneListFilter,
          newZoneListListHolder, newZoneListListHolderPadder, newZoneListSearchEt,
          payFragmentZoneFilter, payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy,
          payFragmentZoneFilterClose, payFragmentZoneFilterHeader, payFragmentZoneFilterMeter,
          payFragmentZoneFilterOffstreet, payFragmentZoneFilterOnstreet, payFragmentZonePoe,
          payFragmentZoneFilterQuiet, payFragmentZoneFilterReset, payFragmentZoneFilterUnknown);
    }
    // Turns the numeric id left by the failed search into its resource name, in the
    // package:id/entry form, so the message shows a readable layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying that name, so the caller gets no binding at all
    // rather than one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
