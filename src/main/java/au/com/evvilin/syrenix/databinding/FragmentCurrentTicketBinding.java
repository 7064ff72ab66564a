/*
 * Holds typed references to the twenty-three child views of the fragment_current_ticket layout
 * plus its RelativeLayout root, so a fragment reads and updates them through fields instead of
 * repeated id lookups. Control runs from either inflate overload, which inflates the layout and
 * passes the root to bind, or straight into bind for a view inflated elsewhere. bind resolves each
 * id in a fixed order and constructs the object only after every lookup succeeds. No state is
 * shared between instances: each binding owns final references into one inflated view tree, and a
 * second inflate produces a separate tree and a separate binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * ViewBinding requires only getRoot, so that is the one member generic code can rely on; the typed
 * fields are reached by holding this class directly.
 */
public final class FragmentCurrentTicketBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout. bind casts the passed view to that type, which
   * fixes what the layout's top-level element must be.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field whose type comes from the circularprogressbar library rather than Android or
   * androidx. The layout's element for this id must therefore be that library's
   * CircularProgressBar, or the assignment in bind fails.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView currentTicketTitleId;

  @NonNull
  public final TextView progressStopExit;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView remaining;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarViewCurrentTicket;

  @NonNull
  public final TextView toolbarViewCurrentTicketTitle;

  @NonNull
  public final LinearLayout viewCurrentDetailsLl;

  @NonNull
  public final ConstraintLayout viewCurrentDonutHolder;

  @NonNull
  public final LinearLayout viewCurrentFindCarIc;

  @NonNull
  public final LinearLayout viewCurrentStopIc;

  @NonNull
  public final TextView viewCurrentTicketAmount;

  @NonNull
  public final TextView viewCurrentTicketDuration;

  @NonNull
  public final TextView viewCurrentTicketDurationMinimized;

  @NonNull
  public final TextView viewCurrentTicketExpires;

  @NonNull
  public final TextView viewCurrentTicketExpiresTime;

  @NonNull
  public final TextView viewCurrentTicketLocation;

  @NonNull
  public final TextView viewCurrentTicketPromocode;

  @NonNull
  public final TextView viewCurrentTicketRegistration;

  @NonNull
  public final RelativeLayout viewCurrentTicketSingleHolder;

  @NonNull
  public final TextView viewCurrentTicketZoneid;

  @NonNull
  public final LinearLayout viewCurrentTopupIc;

  /**
   * The constructor is private, so instances come only from bind, after all twenty-three child
   * lookups have succeeded.
   */
  private FragmentCurrentTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull TextView currentTicketTitleId,
      @NonNull TextView progressStopExit,
      @NonNull TextView progressText, @NonNull TextView remaining, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarViewCurrentTicket, @NonNull TextView toolbarViewCurrentTicketTitle,
      @NonNull LinearLayout viewCurrentDetailsLl,
      @NonNull ConstraintLayout viewCurrentDonutHolder, @NonNull LinearLayout viewCurrentFindCarIc,
      @NonNull LinearLayout viewCurrentStopIc, @NonNull TextView viewCurrentTicketAmount,
      @NonNull TextView viewCurrentTicketDuration,
      @NonNull TextView viewCurrentTicketDurationMinimized, @NonNull TextView viewCurrentTicketExpires,
      @NonNull TextView viewCurrentTicketExpiresTime,
      @NonNull TextView viewCurrentTicketLocation, @NonNull TextView viewCurrentTicketPromocode,
      @NonNull TextView viewCurrentTicketRegistration,
      @NonNull RelativeLayout viewCurrentTicketSingleHolder,
      @NonNull TextView viewCurrentTicketZoneid, @NonNull LinearLayout viewCurrentTopupIc) {
    // Each assignment is the only write to its final field, so the references never change for the
    // life of the object, even if the views are later removed from the screen.
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.currentTicketTitleId = currentTicketTitleId;
    this.progressStopExit = progressStopExit;
    this.progressText = progressText;
    this.remaining = remaining;
    this.toolbarBack = toolbarBack;
    this.toolbarViewCurrentTicket = toolbarViewCurrentTicket;
    this.toolbarViewCurrentTicketTitle = toolbarViewCurrentTicketTitle;
    this.viewCurrentDetailsLl = viewCurrentDetailsLl;
    this.viewCurrentDonutHolder = viewCurrentDonutHolder;
    this.viewCurrentFindCarIc = viewCurrentFindCarIc;
    this.viewCurrentStopIc = viewCurrentStopIc;
    this.viewCurrentTicketAmount = viewCurrentTicketAmount;
    this.viewCurrentTicketDuration = viewCurrentTicketDuration;
    this.viewCurrentTicketDurationMinimized = viewCurrentTicketDurationMinimized;
    this.viewCurrentTicketExpires = viewCurrentTicketExpires;
    this.viewCurrentTicketExpiresTime = viewCurrentTicketExpiresTime;
    this.viewCurrentTicketLocation = viewCurrentTicketLocation;
    this.viewCurrentTicketPromocode = viewCurrentTicketPromocode;
    this.viewCurrentTicketRegistration = viewCurrentTicketRegistration;
    this.viewCurrentTicketSingleHolder = viewCurrentTicketSingleHolder;
    this.viewCurrentTicketZoneid = viewCurrentTicketZoneid;
    this.viewCurrentTopupIc = viewCurrentTopupIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflation with no parent and no attachment; the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCurrentTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without attaching it. With true, inflate would return parent instead of the inflated root,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_current_ticket, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true and needs a non-null parent there, since addView on a
      // null parent throws NullPointerException. The view is added before bind, so a missing child
      // still leaves root attached to parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view inflated from this layout by any means. A view from another layout fails at the
   * first id it lacks, or at the final cast if all ids exist but the root is not a RelativeLayout.
   */
  @NonNull
  public static FragmentCurrentTicketBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById returns null when no view below rootView has the id, which triggers the
      // break. A view with the id but another class surfaces as a ClassCastException at this
      // assignment instead.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.current_ticket_title_id;
      TextView currentTicketTitleId = ViewBindings.findChildViewById(rootView, id);
      if (currentTicketTitleId == null) {
        break missingId;
      }

      id = R.id.progress_stop_exit;
      TextView progressStopExit = ViewBindings.findChildViewById(rootView, id);
      if (progressStopExit == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.remaining;
      TextView remaining = ViewBindings.findChildViewById(rootView, id);
      if (remaining == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_ticket;
      Toolbar toolbarViewCurrentTicket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentTicket == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_ticket_title;
      TextView toolbarViewCurrentTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentTicketTitle == null) {
        break missingId;
      }

      id = R.id.view_current_details_ll;
      LinearLayout viewCurrentDetailsLl = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentDetailsLl == null) {
        break missingId;
      }

      id = R.id.view_current_donut_holder;
      ConstraintLayout viewCurrentDonutHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentDonutHolder == null) {
        break missingId;
      }

      id = R.id.view_current_find_car_ic;
      LinearLayout viewCurrentFindCarIc = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentFindCarIc == null) {
        break missingId;
      }

      id = R.id.view_current_stop_ic;
      LinearLayout viewCurrentStopIc = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentStopIc == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_amount;
      TextView viewCurrentTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketAmount == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_duration;
      TextView viewCurrentTicketDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketDuration == null) {
        break missingId;
      }

      // Duration and duration-minimized are separate views with separate ids, so the layout must
      // contain both for bind to succeed.
      id = R.id.view_current_ticket_duration_minimized;
      TextView viewCurrentTicketDurationMinimized = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketDurationMinimized == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_expires;
      TextView viewCurrentTicketExpires = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketExpires == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_expires_time;
      TextView viewCurrentTicketExpiresTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketExpiresTime == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_location;
      TextView viewCurrentTicketLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketLocation == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_promocode;
      TextView viewCurrentTicketPromocode = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketPromocode == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_registration;
      TextView viewCurrentTicketRegistration = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketRegistration == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_single_holder;
      RelativeLayout viewCurrentTicketSingleHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketSingleHolder == null) {
        break missingId;
      }

      id = R.id.view_current_ticket_zoneid;
      TextView viewCurrentTicketZoneid = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTicketZoneid == null) {
        break missingId;
      }

      id = R.id.view_current_topup_ic;
      LinearLayout viewCurrentTopupIc = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentTopupIc == null) {
        break missingId;
      }

      // Reached only if none of the twenty-three checks broke out. The cast to RelativeLayout
      // throws ClassCastException if the passed view is another type.
      return new FragmentCurrentTicketBinding((RelativeLayout) rootView, circularProgressBar,
          currentTicketTitleId, progressStopExit, progressText, remaining, toolbarBack,
          toolbarViewCurrentTicket, toolbarViewCurrentTicketTitle, viewCurrentDetailsLl,
          viewCurrentDonutHolder, viewCurrentFindCarIc, viewCurrentStopIc, viewCurrentTicketAmount,
          viewCurrentTicketDuration, viewCurrentTicketDurationMinimized, viewCurrentTicketExpires,
          viewCurrentTicketExpiresTime,
          viewCurrentTicketLocation, viewCurrentTicketPromocode, viewCurrentTicketRegistration,
          viewCurrentTicketSingleHolder, viewCurrentTicketZoneid, viewCurrentTopupIc);
    }
    // Only the first failing id is reported, because the block exits at it. If both progress_text
    // and remaining were missing, the message names progress_text, which getResourceName renders
    // as package:id/progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
