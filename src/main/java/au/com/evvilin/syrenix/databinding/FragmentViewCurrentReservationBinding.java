/*
 * Binds the views of the fragment_view_current_reservation layout to typed, final fields, so
 * callers can reach each widget without their own id lookups. Both inflate overloads build the
 * view tree from that layout and hand its root to bind. bind finds every required child by id and
 * only then calls the private constructor; a missing view stops bind with an exception naming its
 * id. An instance holds nothing but these view references, which never change, so each inflated
 * tree needs its own binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Holds the root plus one reference per required view; every field is non-null because bind
 * constructs the object only after all twenty lookups succeed.
 */
public final class FragmentViewCurrentReservationBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is the view that was passed to bind, cast to ConstraintLayout,
   * and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView toolbarEdit;

  @NonNull
  public final Toolbar toolbarViewReservationHistory;

  @NonNull
  public final TextView toolbarViewReservationHistoryTitle;

  @NonNull
  public final TextView viewCurrentReservationZoneName;

  @NonNull
  public final TextView viewReservationHistoryAmount;

  @NonNull
  public final AppCompatButton viewReservationHistoryCancel;

  @NonNull
  public final AppCompatButton viewReservationHistoryChangeRego;

  @NonNull
  public final RelativeLayout viewReservationHistoryEditHolder;

  @NonNull
  public final AppCompatButton viewReservationHistoryEmail;

  @NonNull
  public final TextView viewReservationHistoryEntryDate;

  @NonNull
  public final TextView viewReservationHistoryExitDate;

  @NonNull
  public final ImageView viewReservationHistoryLogo;

  @NonNull
  public final ImageView viewReservationHistorySyrenixCode;

  @NonNull
  public final TextView viewReservationHistoryVehicle;

  @NonNull
  public final TextView viewReservationHistoryZoneAddress;

  @NonNull
  public final TextView viewReservationHistoryZoneAddressHolder;

  /**
   * Private so that only bind creates instances, which means every argument has already been
   * found; the constructor itself only stores the references and checks nothing.
   */
  private FragmentViewCurrentReservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull TextView textView, @NonNull TextView toolbarBack, @NonNull TextView toolbarEdit,
      @NonNull Toolbar toolbarViewReservationHistory,
      @NonNull TextView toolbarViewReservationHistoryTitle,
      @NonNull TextView viewCurrentReservationZoneName,
      @NonNull TextView viewReservationHistoryAmount,
      @NonNull AppCompatButton viewReservationHistoryCancel,
      @NonNull AppCompatButton viewReservationHistoryChangeRego,
      @NonNull RelativeLayout viewReservationHistoryEditHolder,
      @NonNull AppCompatButton viewReservationHistoryEmail,
      @NonNull TextView viewReservationHistoryEntryDate,
      @NonNull TextView viewReservationHistoryExitDate, @NonNull ImageView viewReservationHistoryLogo,
      @NonNull ImageView viewReservationHistorySyrenixCode,
      @NonNull TextView viewReservationHistoryVehicle,
      @NonNull TextView viewReservationHistoryZoneAddress,
      @NonNull TextView viewReservationHistoryZoneAddressHolder) {
    this.rootView = rootView;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.textView = textView;
    this.toolbarBack = toolbarBack;
    this.toolbarEdit = toolbarEdit;
    this.toolbarViewReservationHistory = toolbarViewReservationHistory;
    this.toolbarViewReservationHistoryTitle = toolbarViewReservationHistoryTitle;
    this.viewCurrentReservationZoneName = viewCurrentReservationZoneName;
    this.viewReservationHistoryAmount = viewReservationHistoryAmount;
    this.viewReservationHistoryCancel = viewReservationHistoryCancel;
    this.viewReservationHistoryChangeRego = viewReservationHistoryChangeRego;
    this.viewReservationHistoryEditHolder = viewReservationHistoryEditHolder;
    this.viewReservationHistoryEmail = viewReservationHistoryEmail;
    this.viewReservationHistoryEntryDate = viewReservationHistoryEntryDate;
    this.viewReservationHistoryExitDate = viewReservationHistoryExitDate;
    this.viewReservationHistoryLogo = viewReservationHistoryLogo;
    this.viewReservationHistorySyrenixCode = viewReservationHistorySyrenixCode;
    this.viewReservationHistoryVehicle = viewReservationHistoryVehicle;
    this.viewReservationHistoryZoneAddress = viewReservationHistoryZoneAddress;
    this.viewReservationHistoryZoneAddressHolder = viewReservationHistoryZoneAddressHolder;
  }

  /**
   * Narrows ViewBinding's return type to ConstraintLayout so callers need no cast; the same
   * instance is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentViewCurrentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentViewCurrentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params of the parent's type, and with attach false it returns the
    // layout's own root rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_view_current_reservation, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the binding rooted at the layout's root whether or
      // not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails if rootView is not this layout's root. A missing descendant id gives
   * NullPointerException, and a root that is not a ConstraintLayout gives ClassCastException at
   * the final cast.
   */
  @NonNull
  public static FragmentViewCurrentReservationBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported in the exception.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the id just tried, so
    // the code after the block knows which view was missing. The block ends in a return, so the
    // code after it runs only on failure.
    missingId: {
      // The declared local type acts as a cast on findChildViewById's generic result, so a view
      // with the right id but a different class throws ClassCastException instead of breaking out.
      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Example: if toolbar_back is found but toolbar_edit is not, id equals R.id.toolbar_edit
      // when the break runs and the later lookups are skipped. Only that first gap is reported,
      // even when several views are missing.
      id = R.id.toolbar_edit;
      TextView toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_view_reservation_history;
      Toolbar toolbarViewReservationHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewReservationHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_view_reservation_history_title;
      TextView toolbarViewReservationHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewReservationHistoryTitle == null) {
        break missingId;
      }

      id = R.id.view_current_reservation_zone_name;
      TextView viewCurrentReservationZoneName = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentReservationZoneName == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_amount;
      TextView viewReservationHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryAmount == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_cancel;
      AppCompatButton viewReservationHistoryCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryCancel == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_change_rego;
      AppCompatButton viewReservationHistoryChangeRego = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryChangeRego == null) {
        break missingId;
      }

      // This holder must be a RelativeLayout in the layout, or the assignment's cast fails.
      id = R.id.view_reservation_history_edit_holder;
      RelativeLayout viewReservationHistoryEditHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryEditHolder == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_email;
      AppCompatButton viewReservationHistoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryEmail == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_entry_date;
      TextView viewReservationHistoryEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryEntryDate == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_exit_date;
      TextView viewReservationHistoryExitDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryExitDate == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_logo;
      ImageView viewReservationHistoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryLogo == null) {
        break missingId;
      }

      // Both this view and the logo above must be ImageViews for the assignment to succeed.
      id = R.id.view_reservation_history_syrenix_code;
      ImageView viewReservationHistorySyrenixCode = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistorySyrenixCode == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_vehicle;
      TextView viewReservationHistoryVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryVehicle == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_zone_address;
      TextView viewReservationHistoryZoneAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryZoneAddress == null) {
        break missingId;
      }

      // Last lookup in the fixed order; this order decides which id is reported when several views
      // are absent.
      id = R.id.view_reservation_history_zone_address_holder;
      TextView viewReservationHistoryZoneAddressHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryZoneAddressHolder == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast of rootView happens here,
      // after the lookups, so a root of the wrong class still fails even when every id is present.
      return new FragmentViewCurrentReservationBinding((ConstraintLayout) rootView, linearLayout4,
          linearLayout5, textView, toolbarBack, toolbarEdit, toolbarViewReservationHistory,
          toolbarViewReservationHistoryTitle, viewCurrentReservationZoneName,
          viewReservationHistoryAmount, viewReservationHistoryCancel,
          viewReservationHistoryChangeRego, viewReservationHistoryEditHolder,
          viewReservationHistoryEmail, viewReservationHistoryEntryDate,
          viewReservationHistoryExitDate, viewReservationHistoryLogo,
          viewReservationHistorySyrenixCode, viewReservationHistoryVehicle,
          viewReservationHistoryZoneAddress, viewReservationHistoryZoneAddressHolder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
