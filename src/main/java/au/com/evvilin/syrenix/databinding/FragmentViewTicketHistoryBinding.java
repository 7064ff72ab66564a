/*
 * Collects the twenty views of the fragment_view_ticket_history layout, including three container
 * layouts, into one immutable holder whose root must be a LinearLayout. Both inflate overloads
 * inflate that layout, optionally add it to a parent, and delegate to bind, which can also bind a
 * view inflated elsewhere. bind looks up each view by ID. It either builds an instance through the
 * private constructor or throws NullPointerException naming the first ID it did not find. Callers
 * then read the public final fields directly, and nothing in the class changes after construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentViewTicketHistoryBinding implements ViewBinding {
  /**
   * Private; getRoot is its only accessor and returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * historyHolder, linearLayout and viewHistoryPromocodeHolder are container views. They are found
   * and checked like the others, so the layout must keep these IDs on one RelativeLayout and two
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout historyHolder;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Named after its layout ID, R.id.textView2, like every field here; it is required as strictly
   * as the rest.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarViewHistory;

  @NonNull
  public final TextView toolbarViewHistoryTitle;

  @NonNull
  public final TextView viewHistoryAmount;

  @NonNull
  public final TextView viewHistoryDuration;

  @NonNull
  public final AppCompatButton viewHistoryEmail;

  @NonNull
  public final TextView viewHistoryFrom;

  @NonNull
  public final TextView viewHistoryGst;

  @NonNull
  public final ImageView viewHistoryLogo;

  @NonNull
  public final TextView viewHistoryPromocode;

  @NonNull
  public final LinearLayout viewHistoryPromocodeHolder;

  @NonNull
  public final TextView viewHistorySurcharge;

  @NonNull
  public final TextView viewHistoryTo;

  @NonNull
  public final TextView viewHistoryVehicle;

  @NonNull
  public final TextView viewHistoryZone;

  @NonNull
  public final TextView viewHistoryZoneLocation;

  @NonNull
  public final TextView viewHistoryZoneRef;

  /**
   * Takes the twenty views in the same order bind finds them; bind is its only caller and passes
   * none as null.
   */
  private FragmentViewTicketHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout historyHolder, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView2, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarViewHistory, @NonNull TextView toolbarViewHistoryTitle,
      @NonNull TextView viewHistoryAmount, @NonNull TextView viewHistoryDuration,
      @NonNull AppCompatButton viewHistoryEmail, @NonNull TextView viewHistoryFrom,
      @NonNull TextView viewHistoryGst, @NonNull ImageView viewHistoryLogo,
      @NonNull TextView viewHistoryPromocode, @NonNull LinearLayout viewHistoryPromocodeHolder,
      @NonNull TextView viewHistorySurcharge, @NonNull TextView viewHistoryTo,
      @NonNull TextView viewHistoryVehicle, @NonNull TextView viewHistoryZone,
      @NonNull TextView viewHistoryZoneLocation, @NonNull TextView viewHistoryZoneRef) {
    this.rootView = rootView;
    this.historyHolder = historyHolder;
    this.linearLayout = linearLayout;
    this.textView2 = textView2;
    this.toolbarBack = toolbarBack;
    this.toolbarViewHistory = toolbarViewHistory;
    this.toolbarViewHistoryTitle = toolbarViewHistoryTitle;
    this.viewHistoryAmount = viewHistoryAmount;
    this.viewHistoryDuration = viewHistoryDuration;
    this.viewHistoryEmail = viewHistoryEmail;
    this.viewHistoryFrom = viewHistoryFrom;
    this.viewHistoryGst = viewHistoryGst;
    this.viewHistoryLogo = viewHistoryLogo;
    this.viewHistoryPromocode = viewHistoryPromocode;
    this.viewHistoryPromocodeHolder = viewHistoryPromocodeHolder;
    this.viewHistorySurcharge = viewHistorySurcharge;
    this.viewHistoryTo = viewHistoryTo;
    this.viewHistoryVehicle = viewHistoryVehicle;
    this.viewHistoryZone = viewHistoryZone;
    this.viewHistoryZoneLocation = viewHistoryZoneLocation;
    this.viewHistoryZoneRef = viewHistoryZoneRef;
  }

  /**
   * Returns the root cast once in bind, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so the returned root
   * is detached.
   */
  @NonNull
  public static FragmentViewTicketHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTicketHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build matching LayoutParams. attachToRoot stays
    // false so that the returned view is the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.fragment_view_ticket_history, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw NullPointerException
    // before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, whether or not it was just added to parent; if bind
    // throws, the attachment has already happened.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all twenty IDs, not only one produced by this class's
   * inflate.
   */
  @NonNull
  public static FragmentViewTicketHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the ID
    // whose lookup returned null.
    missingId: {
      // history_holder is tried first, so if it and view_history_zone_ref are both absent, the
      // message names history_holder.
      id = R.id.history_holder;
      // The local's declared type sets the expected class. A view with ID history_holder that is
      // not a RelativeLayout throws ClassCastException here instead of being reported as missing.
      RelativeLayout historyHolder = ViewBindings.findChildViewById(rootView, id);
      if (historyHolder == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // R.id.toolbar_back is one shared constant, also looked up by the reservation and beacon
      // bindings in this package.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_history;
      // Must be the AppCompat Toolbar imported above; a framework Toolbar with this ID fails the
      // type check at this assignment.
      Toolbar toolbarViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_view_history_title;
      TextView toolbarViewHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewHistoryTitle == null) {
        break missingId;
      }

      id = R.id.view_history_amount;
      TextView viewHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryAmount == null) {
        break missingId;
      }

      id = R.id.view_history_duration;
      TextView viewHistoryDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryDuration == null) {
        break missingId;
      }

      id = R.id.view_history_email;
      // The email view must be an AppCompatButton instance for this assignment to succeed.
      AppCompatButton viewHistoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryEmail == null) {
        break missingId;
      }

      id = R.id.view_history_from;
      TextView viewHistoryFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryFrom == null) {
        break missingId;
      }

      id = R.id.view_history_gst;
      TextView viewHistoryGst = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryGst == null) {
        break missingId;
      }

      id = R.id.view_history_logo;
      ImageView viewHistoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryLogo == null) {
        break missingId;
      }

      id = R.id.view_history_promocode;
      TextView viewHistoryPromocode = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryPromocode == null) {
        break missingId;
      }

      id = R.id.view_history_promocode_holder;
      // The promo code holder is expected as a LinearLayout, unlike the TextView looked up before
      // it. Removing this ID from the layout makes bind throw.
      LinearLayout viewHistoryPromocodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryPromocodeHolder == null) {
        break missingId;
      }

      id = R.id.view_history_surcharge;
      TextView viewHistorySurcharge = ViewBindings.findChildViewById(rootView, id);
      if (viewHistorySurcharge == null) {
        break missingId;
      }

      id = R.id.view_history_to;
      TextView viewHistoryTo = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryTo == null) {
        break missingId;
      }

      id = R.id.view_history_vehicle;
      TextView viewHistoryVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryVehicle == null) {
        break missingId;
      }

      id = R.id.view_history_zone;
      TextView viewHistoryZone = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryZone == null) {
        break missingId;
      }

      id = R.id.view_history_zone_location;
      TextView viewHistoryZoneLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryZoneLocation == null) {
        break missingId;
      }

      id = R.id.view_history_zone_ref;
      TextView viewHistoryZoneRef = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryZoneRef == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The LinearLayout cast here is the last
      // check and throws ClassCastException for a root of another type.
      return new FragmentViewTicketHistoryBinding((LinearLayout) rootView, historyHolder,
          linearLayout, textView2, toolbarBack, toolbarViewHistory, toolbarViewHistoryTitle,
          viewHistoryAmount, viewHistoryDuration, viewHistoryEmail, viewHistoryFrom, viewHistoryGst,
          viewHistoryLogo, viewHistoryPromocode, viewHistoryPromocodeHolder, viewHistorySurcharge,
          viewHistoryTo, viewHistoryVehicle, viewHistoryZone, viewHistoryZoneLocation,
          viewHistoryZoneRef);
    }
    // Converts the int ID to its full resource name in package:id/entry form, for example one
    // ending in id/history_holder when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no instance is created when any view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
