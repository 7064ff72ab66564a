/*
 * Binds the map_search_layout view tree, whose LinearLayout root holds a RecyclerView, a
 * SwipeRefreshLayout, an EditText and several LinearLayout, RelativeLayout and TextView
 * descendants. Inflating produces the tree and hands its root to bind. bind looks up eleven
 * children by id and passes them, with the root, to the private constructor. standardBottomSheet
 * is not looked up; it is the root itself, so the binding holds the root under two fields.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class MapSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allListRecycler;

  @NonNull
  public final SwipeRefreshLayout allListSwipe;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llLastSession;

  @NonNull
  public final EditText newZoneListSearchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout searchLayoutTrigger;

  /**
   * The same object as rootView, not a separate child, so changes made through either reference
   * affect the one root view.
   */
  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvFilters;

  @NonNull
  public final TextView tvLastSession;

  /**
   * Private, so only bind calls it, after each looked-up argument has passed its null check.
   * standardBottomSheet needs no check because it is the root.
   */
  private MapSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allListRecycler, @NonNull SwipeRefreshLayout allListSwipe,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llLastSession,
      @NonNull EditText newZoneListSearchEt, @NonNull LinearLayout searchLayout,
      @NonNull RelativeLayout searchLayoutTrigger, @NonNull LinearLayout standardBottomSheet,
      @NonNull TextView tvCountry, @NonNull TextView tvFavorites, @NonNull TextView tvFilters,
      @NonNull TextView tvLastSession) {
    this.rootView = rootView;
    this.allListRecycler = allListRecycler;
    this.allListSwipe = allListSwipe;
    this.llFilter = llFilter;
    this.llLastSession = llLastSession;
    this.newZoneListSearchEt = newZoneListSearchEt;
    this.searchLayout = searchLayout;
    this.searchLayoutTrigger = searchLayoutTrigger;
    this.standardBottomSheet = standardBottomSheet;
    this.tvCountry = tvCountry;
    this.tvFavorites = tvFavorites;
    this.tvFilters = tvFilters;
    this.tvLastSession = tvLastSession;
  }

  /**
   * Typed as LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root, which bind needs,
    // rather than the parent. The parent only feeds layout params to the inflater.
    View root = inflater.inflate(R.layout.map_search_layout, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Leaves normally only through the return at its end. Every break lands on the throw after the
    // block.
    missingId: {
      id = R.id.all_list_recycler;
      RecyclerView allListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (allListRecycler == null) {
        break missingId;
      }

      id = R.id.all_list_swipe;
      SwipeRefreshLayout allListSwipe = ViewBindings.findChildViewById(rootView, id);
      if (allListSwipe == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_last_session;
      LinearLayout llLastSession = ViewBindings.findChildViewById(rootView, id);
      if (llLastSession == null) {
        break missingId;
      }

      id = R.id.new_zone_list_search_et;
      EditText newZoneListSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListSearchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_layout_trigger;
      RelativeLayout searchLayoutTrigger = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutTrigger == null) {
        break missingId;
      }

      // No lookup or null check here: the sheet is the root view itself, cast to LinearLayout, so
      // it can never be reported as missing. It keeps its place in the constructor arguments,
      // between the trigger and tv_country.
      LinearLayout standardBottomSheet = (LinearLayout) rootView;

      // id still held search_layout_trigger's value until this line. That is harmless, because the
      // cast above cannot break out of the block.
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_filters;
      TextView tvFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvFilters == null) {
        break missingId;
      }

      id = R.id.tv_last_session;
      TextView tvLastSession = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSession == null) {
        break missingId;
      }

      // rootView is cast twice, here and for standardBottomSheet above, and both casts give the
      // same object. A root that is not a LinearLayout fails at the first cast with
      // ClassCastException, before tv_country is looked up.
      return new MapSearchLayoutBinding((LinearLayout) rootView, allListRecycler, allListSwipe,
          llFilter, llLastSession, newZoneListSearchEt, searchLayout, searchLayoutTrigger,
          standardBottomSheet, tvCountry, tvFavorites, tvFilters, tvLastSession);
    }
    // getResourceName expands the int id to package:id/name form, e.g. a missing filter row is
    // reported as au.com.evvilin.syrenix:id/ll_filter.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller sees a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
