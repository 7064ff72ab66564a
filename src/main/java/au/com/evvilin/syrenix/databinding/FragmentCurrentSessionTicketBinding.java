/*
 * Binds the views of the fragment_current_session_ticket layout to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload inflates the layout and
 * hands the root to bind. A caller that already has an inflated view calls bind directly. bind
 * looks up sixteen child views by id in a fixed order and calls the private constructor only when
 * every lookup has succeeded. The result exposes the root through getRoot as a LinearLayout, and
 * every field keeps the non-null view it was given for the life of the binding, since all are
 * final and set once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Implements ViewBinding, so generic code can take the root through getRoot without knowing this
 * class; the typed fields need a reference to this class itself.
 */
public final class FragmentCurrentSessionTicketBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the passed view to LinearLayout,
   * so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentTicketAmount;

  @NonNull
  public final LinearLayout currentTicketDonutHolder;

  @NonNull
  public final TextView currentTicketDuration;

  @NonNull
  public final RelativeLayout currentTicketEmpty;

  @NonNull
  public final TextView currentTicketExpires;

  @NonNull
  public final TextView currentTicketExpiresTime;

  @NonNull
  public final LinearLayout currentTicketInfoHolder;

  @NonNull
  public final RelativeLayout currentTicketListHolder;

  @NonNull
  public final TextView currentTicketLocation;

  @NonNull
  public final RecyclerView currentTicketRecyclerList;

  @NonNull
  public final TextView currentTicketRegistration;

  @NonNull
  public final RelativeLayout currentTicketSingleHolder;

  @NonNull
  public final SwipeRefreshLayout currentTicketSwipe;

  @NonNull
  public final AppCompatButton currentTicketTopupButton;

  @NonNull
  public final TextView currentTicketZoneid;

  @NonNull
  public final ImageView parkilogo;

  /**
   * Private, so the only way to get an instance is bind, which passes each view only after its
   * lookup returned non-null. The parameter order must match the argument order in bind.
   */
  private FragmentCurrentSessionTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentTicketAmount, @NonNull LinearLayout currentTicketDonutHolder,
      @NonNull TextView currentTicketDuration, @NonNull RelativeLayout currentTicketEmpty,
      @NonNull TextView currentTicketExpires, @NonNull TextView currentTicketExpiresTime,
      @NonNull LinearLayout currentTicketInfoHolder, @NonNull RelativeLayout currentTicketListHolder,
      @NonNull TextView currentTicketLocation, @NonNull RecyclerView currentTicketRecyclerList,
      @NonNull TextView currentTicketRegistration,
      @NonNull RelativeLayout currentTicketSingleHolder,
      @NonNull SwipeRefreshLayout currentTicketSwipe,
      @NonNull AppCompatButton currentTicketTopupButton, @NonNull TextView currentTicketZoneid,
      @NonNull ImageView parkilogo) {
    this.rootView = rootView;
    this.currentTicketAmount = currentTicketAmount;
    this.currentTicketDonutHolder = currentTicketDonutHolder;
    this.currentTicketDuration = currentTicketDuration;
    this.currentTicketEmpty = currentTicketEmpty;
    this.currentTicketExpires = currentTicketExpires;
    this.currentTicketExpiresTime = currentTicketExpiresTime;
    this.currentTicketInfoHolder = currentTicketInfoHolder;
    this.currentTicketListHolder = currentTicketListHolder;
    this.currentTicketLocation = currentTicketLocation;
    this.currentTicketRecyclerList = currentTicketRecyclerList;
    this.currentTicketRegistration = currentTicketRegistration;
    this.currentTicketSingleHolder = currentTicketSingleHolder;
    this.currentTicketSwipe = currentTicketSwipe;
    this.currentTicketTopupButton = currentTicketTopupButton;
    this.currentTicketZoneid = currentTicketZoneid;
    this.parkilogo = parkilogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentCurrentSessionTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentSessionTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when a parent is given. parent still supplies
    // layout params for the root, and attaching is done separately below. That keeps root the
    // inflated layout itself rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_current_session_ticket, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one a fragment received; it does
   * no inflation of its own.
   */
  @NonNull
  public static FragmentCurrentSessionTicketBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.current_ticket_amount;
      // findChildViewById searches below rootView and returns null when nothing has the id. The
      // result is cast to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      TextView currentTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketAmount == null) {
        break missingId;
      }

      id = R.id.current_ticket_donut_holder;
      LinearLayout currentTicketDonutHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketDonutHolder == null) {
        break missingId;
      }

      id = R.id.current_ticket_duration;
      TextView currentTicketDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketDuration == null) {
        break missingId;
      }

      id = R.id.current_ticket_empty;
      RelativeLayout currentTicketEmpty = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketEmpty == null) {
        break missingId;
      }

      id = R.id.current_ticket_expires;
      TextView currentTicketExpires = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketExpires == null) {
        break missingId;
      }

      id = R.id.current_ticket_expires_time;
      TextView currentTicketExpiresTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketExpiresTime == null) {
        break missingId;
      }

      id = R.id.current_ticket_info_holder;
      LinearLayout currentTicketInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketInfoHolder == null) {
        break missingId;
      }

      id = R.id.current_ticket_list_holder;
      RelativeLayout currentTicketListHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketListHolder == null) {
        break missingId;
      }

      id = R.id.current_ticket_location;
      TextView currentTicketLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketLocation == null) {
        break missingId;
      }

      id = R.id.current_ticket_recycler_list;
      RecyclerView currentTicketRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketRecyclerList == null) {
        break missingId;
      }

      id = R.id.current_ticket_registration;
      TextView currentTicketRegistration = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketRegistration == null) {
        break missingId;
      }

      id = R.id.current_ticket_single_holder;
      RelativeLayout currentTicketSingleHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketSingleHolder == null) {
        break missingId;
      }

      id = R.id.current_ticket_swipe;
      SwipeRefreshLayout currentTicketSwipe = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketSwipe == null) {
        break missingId;
      }

      id = R.id.current_ticket_topup_button;
      AppCompatButton currentTicketTopupButton = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketTopupButton == null) {
        break missingId;
      }

      id = R.id.current_ticket_zoneid;
      TextView currentTicketZoneid = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketZoneid == null) {
        break missingId;
      }

      id = R.id.parkilogo;
      ImageView parkilogo = ViewBindings.findChildViewById(rootView, id);
      if (parkilogo == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast needs rootView to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new FragmentCurrentSessionTicketBinding((LinearLayout) rootView, currentTicketAmount,
          currentTicketDonutHolder, currentTicketDuration, currentTicketEmpty,
          currentTicketExpires, currentTicketExpiresTime, currentTicketInfoHolder,
          currentTicketListHolder, currentTicketLocation, currentTicketRecyclerList,
          currentTicketRegistration, currentTicketSingleHolder, currentTicketSwipe,
          currentTicketTopupButton, currentTicketZoneid, parkilogo);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the
    // package:type/entry form. For example, a missing donut holder yields a message ending in
    // id/current_ticket_donut_holder. Lookups before it found their views and later ones were
    // never tried, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
