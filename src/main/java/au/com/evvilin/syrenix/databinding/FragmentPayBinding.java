/*
 * Holds the 19 child views of an inflated layout rooted in a ConstraintLayout, among them eight
 * SwitchCompat toggles, a TabLayout and a ViewPager2. Both inflate methods funnel into bind, which
 * looks up each id in a fixed order beneath the given root. It constructs the binding only after
 * every lookup succeeds, so a constructed instance always has every field set. A missing view
 * stops the sequence at the first absent id, and its resource name is reported in a
 * NullPointerException.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.com.evvilin.syrenix.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds no mutable state, so one instance stays tied to the view tree it was bound to. Binding a
 * new tree means calling bind or inflate again.
 */
public final class FragmentPayBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. It is the view given to bind, cast rather
   * than looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout newZoneListListHolder;

  @NonNull
  public final RelativeLayout newZoneListRel1;

  @NonNull
  public final RelativeLayout payFragmentZoneFilter;

  /**
   * Eight of the fields are SwitchCompat, each checked by its own id. Removing any of them from
   * the layout makes bind throw for that id.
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
   * TabLayout comes from the Material Components library, so this binding needs that dependency
   * alongside AndroidX.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarPay;

  @NonNull
  public final TextView toolbarViewReservationHistoryTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private: instances come only from bind, after every argument has been null-checked there.
   */
  private FragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mainContent, @NonNull LinearLayout newZoneListListHolder,
      @NonNull RelativeLayout newZoneListRel1, @NonNull RelativeLayout payFragmentZoneFilter,
      @NonNull SwitchCompat payFragmentZoneFilterAlmost,
      @NonNull SwitchCompat payFragmentZoneFilterBusy,
      @NonNull TextView payFragmentZoneFilterClose,
      @NonNull RelativeLayout payFragmentZoneFilterHeader,
      @NonNull SwitchCompat payFragmentZoneFilterMeter,
      @NonNull SwitchCompat payFragmentZoneFilterOffstreet,
      @NonNull SwitchCompat payFragmentZoneFilterOnstreet,
      @NonNull SwitchCompat payFragmentZoneFilterPoe,
      @NonNull SwitchCompat payFragmentZoneFilterQuiet,
      @NonNull TextView payFragmentZoneFilterReset,
      @NonNull SwitchCompat payFragmentZoneFilterUnknown, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbarPay, @NonNull TextView toolbarViewReservationHistoryTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.newZoneListListHolder = newZoneListListHolder;
    this.newZoneListRel1 = newZoneListRel1;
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
    this.tabs = tabs;
    this.toolbarPay = toolbarPay;
    this.toolbarViewReservationHistoryTitle = toolbarViewReservationHistoryTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the one given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach. The caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is acceptable only with attachToParent false, since true leads straight to
   * parent.addView.
   */
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself. With true, LayoutInflater
    // would return parent, and bind would then search the wrong tree and cast parent to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a tree from any source. It neither inflates nor attaches.
   */
  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed check breaks out of this labeled block with id left at the failing lookup's id.
    // Only a fully successful pass reaches the return inside it.
    missingId: {
      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.new_zone_list_list_holder;
      LinearLayout newZoneListListHolder = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListListHolder == null) {
        break missingId;
      }

      id = R.id.new_zone_list_rel1;
      RelativeLayout newZoneListRel1 = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListRel1 == null) {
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

      // Example: if the layout lacked both the busy and quiet switches, the busy check comes
      // first, so the message names only the busy id and the quiet check never runs.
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

      id = R.id.tabs;
      // The generic lookup is cast at this assignment. A view of another class under this id
      // therefore fails with ClassCastException here, before the null check.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_pay;
      Toolbar toolbarPay = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPay == null) {
        break missingId;
      }

      id = R.id.toolbar_view_reservation_history_title;
      TextView toolbarViewReservationHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewReservationHistoryTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Last check: a root that is not a ConstraintLayout fails here with ClassCastException,
      // after all 19 child lookups have passed.
      return new FragmentPayBinding((ConstraintLayout) rootView, mainContent,
          newZoneListListHolder, newZoneListRel1, payFragmentZoneFilter,
          payFragmentZoneFilterAlmost, payFragmentZoneFilterBusy, payFragmentZoneFilterClose,
          payFragmentZoneFilterHeader, payFragmentZoneFilterMeter, payFragmentZoneFilterOffstreet,
          payFragmentZoneFilterOnstreet, payFragmentZoneFilterPoe, payFragmentZoneFilterQuiet,
          payFragmentZoneFilterReset, payFragmentZoneFilterUnknown, tabs, toolbarPay,
          toolbarViewReservationHistoryTitle, viewpager);
    }
    // Converts the numeric id to its package:type/entry name, so the message identifies the view
    // in readable form rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so an incomplete layout surfaces immediately instead of at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
