/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps a typed reference to each
 * required child view, so callers reach them without repeated lookups. Both inflate overloads end
 * in bind, which looks up twenty views by resource id in a fixed order. It stops at the first one
 * that is absent, and calls the private constructor only when all are found. The fields never
 * change after construction, and getRoot hands back the same view that bind was given. A layout
 * missing any of the ids, or whose root is not a LinearLayout, raises an exception instead of
 * yielding a binding.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot while screen code
 * reads the named public fields directly.
 */
public final class FragmentFavoriteZoneBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set exactly once in the constructor, so a binding keeps
   * pointing at the same view objects for its whole life even if the hierarchy is later changed.
   */
  @NonNull
  public final RecyclerView favoriteListRecycler;

  @NonNull
  public final SwipeRefreshLayout favoriteListSwipe;

  @NonNull
  public final TextView favoriteNoFound;

  /**
   * Refers to the very same object as rootView, because bind assigns the root itself here instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout favoriteZoneFragmentParent;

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

  @NonNull
  public final ContentLoadingProgressBar zoneResourceProgressBar;

  /**
   * Private so that a binding can exist only after bind has found all twenty child views.
   */
  private FragmentFavoriteZoneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favoriteListRecycler, @NonNull SwipeRefreshLayout favoriteListSwipe,
      @NonNull TextView favoriteNoFound, @NonNull LinearLayout favoriteZoneFragmentParent,
      @NonNull ImageView newZoneListFilter,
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
      @NonNull SwitchCompat payFragmentZoneFilterUnknown,
      @NonNull ContentLoadingProgressBar zoneResourceProgressBar) {
    // Arguments are stored without checks; their non-null state is guaranteed only because bind
    // returns before construction whenever a lookup fails.
    this.rootView = rootView;
    this.favoriteListRecycler = favoriteListRecycler;
    this.favoriteListSwipe = favoriteListSwipe;
    this.favoriteNoFound = favoriteNoFound;
    this.favoriteZoneFragmentParent = favoriteZoneFragmentParent;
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
    this.zoneResourceProgressBar = zoneResourceProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, so the binding adds no wrapper view around the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which gives a detached hierarchy whose root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build layout params for the
    // root from that parent without adding it yet; attachment is done separately just below.
    View root = inflater.inflate(R.layout.fragment_favorite_zone, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Whether or not the root was attached, the same bind path checks the views, so both inflate
    // overloads fail in the same way on an incomplete layout.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids and whose root is a LinearLayout,
   * including one inflated elsewhere.
   */
  @NonNull
  public static FragmentFavoriteZoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is updated before each one. If several views are
      // missing, only the first in this order is reported.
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

      // The root carries this id, and findChildViewById searches only below it, so the root is
      // taken as it is.
      LinearLayout favoriteZoneFragmentParent = (LinearLayout) rootView;

      // The root has already been cast to LinearLayout above, so a root of another type throws
      // ClassCastException here. That happens after the first three lookups succeed, before any
      // missing later id can be reported.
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

      // Last of the twenty lookups; if it passes, every local below holds a non-null view.
      id = R.id.zone_resource_progress_bar;
      ContentLoadingProgressBar zoneResourceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zoneResourceProgressBar == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so the constructor never receives a
      // null view.
      return new FragmentFavoriteZoneBinding((LinearLayout) rootView, favoriteListRecycler,
          favoriteListSwipe, favoriteNoFound, favoriteZoneFragmentParent, newZoneListFilter,
          newZoneListListHolder,
          newZoneListListHolderPadder, newZoneListSearchEt, payFragmentZoneFilter,
          payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy, payFragmentZoneFilterClose,
          payFragmentZoneFilterHeader, payFragmentZoneFilterMeter, payFragmentZoneFilterOffstreet,
          payFragmentZoneFilterOnstreet, payFragmentZoneFilterPoe, payFragmentZoneFilterQuiet,
          payFragmentZoneFilterReset, payFragmentZoneFilterUnknown, zoneResourceProgressBar);
    }
    // getResourceName turns the integer id into package:type/entry form. For example, if the
    // recycler and swipe views exist but favorite_no_found does not, id still holds
    // R.id.favorite_no_found, and the message ends with that name under the id type rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
