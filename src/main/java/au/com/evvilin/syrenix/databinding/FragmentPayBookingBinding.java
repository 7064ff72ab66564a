/*
 * Gives typed, ready-made references to every widget of the fragment_pay_booking layout, so
 * callers can use fields instead of repeated ID lookups. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and can attach it to a parent, or from bind on a
 * view tree that is already inflated. Every path ends in bind, which looks up each child by ID in
 * a fixed order and stops at the first one that is absent. If all are found, bind passes them to
 * the private constructor, which stores them in final fields. The instance keeps no other state,
 * and nothing in it refreshes those references if the view tree is later changed.
 */
package au.com.evvilin.syrenix.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Implements ViewBinding, so getRoot returns the layout's root; every other field is public, final
 * and marked NonNull. That mark holds because the only constructor is private and bind calls it
 * only after all 47 lookups have returned non-null views.
 */
public final class FragmentPayBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type, which is the
   * same object bind received and cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton newBookingConfirmButton;

  @NonNull
  public final TextView newBookingConfirmEntry;

  @NonNull
  public final TextView newBookingConfirmEntryDate;

  @NonNull
  public final TextView newBookingConfirmExitDate;

  @NonNull
  public final TextView newBookingConfirmExitDateText;

  @NonNull
  public final LinearLayout newBookingConfirmPhase;

  @NonNull
  public final TextView newBookingDetailsAmount;

  @NonNull
  public final TextView newBookingDetailsEntryDate;

  @NonNull
  public final TextView newBookingDetailsExitDate;

  @NonNull
  public final LinearLayout newBookingDetailsLlEntry;

  @NonNull
  public final LinearLayout newBookingDetailsLlExit;

  @NonNull
  public final LinearLayout newBookingDetailsPhase;

  @NonNull
  public final TextView newBookingDetailsVehicle;

  @NonNull
  public final TextView newBookingDetailsZoneSelected;

  @NonNull
  public final TextView newBookingFee;

  @NonNull
  public final TextView newBookingFeeAmountText;

  @NonNull
  public final RelativeLayout newBookingLlEntry;

  @NonNull
  public final RelativeLayout newBookingLlExit;

  /**
   * Typed as ImageView, so whatever image it shows is set by the caller; the binding itself only
   * holds the reference.
   */
  @NonNull
  public final ImageView newBookingSyrenixCode;

  /**
   * This field and newBookingPromoCode2 are two separate EditText views bound to two distinct IDs;
   * neither is optional, so the layout must declare both.
   */
  @NonNull
  public final EditText newBookingPromoCode;

  @NonNull
  public final EditText newBookingPromoCode2;

  @NonNull
  public final TextView newBookingPromoCodeAwardedTv;

  @NonNull
  public final LinearLayout newBookingPromoCodeHolder;

  @NonNull
  public final LinearLayout newBookingSelectionPhase;

  @NonNull
  public final TextView newBookingTicketAddToFavZone;

  @NonNull
  public final TextView newBookingTicketFindLoc;

  @NonNull
  public final TextView newBookingTicketRemoveFavZone;

  @NonNull
  public final TextView newBookingTicketSelectVehicle;

  @NonNull
  public final TextView newBookingTicketTimeEnd;

  @NonNull
  public final TextView newBookingTicketTimeStart;

  @NonNull
  public final TextView newBookingTicketZone;

  @NonNull
  public final TextView newBookingTotalFee;

  @NonNull
  public final LinearLayout newBookingTotalFeeLl;

  @NonNull
  public final TextView newBookingTotalFeeText;

  @NonNull
  public final TextView newBookingTotalSurchargeText;

  @NonNull
  public final AppCompatButton newBookingValidatePromoCodeButton;

  /**
   * The binding applies no settings to this WebView and loads nothing into it; any configuration
   * is left to the caller.
   */
  @NonNull
  public final WebView newBookingWebView;

  @NonNull
  public final LinearLayout newBookingWebViewLayout;

  @NonNull
  public final ImageView newBookingZoneImage;

  @NonNull
  public final TextView newBookingZoneSelected;

  @NonNull
  public final TextView newBookingZoneSelectedHolder;

  @NonNull
  public final RelativeLayout newBookingZoneSelectedLl;

  /**
   * Bound to the unprefixed ID progress_bar; findViewById returns the first match in a depth-first
   * search, so a second view with that ID elsewhere in the tree would not be the one bound.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton purchaseTicketNextButton;

  @NonNull
  public final TextView toolbarBack;

  /**
   * Typed as the AppCompat Toolbar, not the platform one, so the layout must declare this widget
   * class or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarPayBooking;

  @NonNull
  public final TextView toolbarPayBookingTitle;

  /**
   * Private, so bind is the only way to build an instance and every field is always filled. The
   * parameters are matched by position with the argument list in bind; many share the type
   * TextView or LinearLayout, so swapping two of them would still compile but wire the wrong view
   * to a field.
   */
  private FragmentPayBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton newBookingConfirmButton, @NonNull TextView newBookingConfirmEntry,
      @NonNull TextView newBookingConfirmEntryDate, @NonNull TextView newBookingConfirmExitDate,
      @NonNull TextView newBookingConfirmExitDateText,
      @NonNull LinearLayout newBookingConfirmPhase, @NonNull TextView newBookingDetailsAmount,
      @NonNull TextView newBookingDetailsEntryDate, @NonNull TextView newBookingDetailsExitDate,
      @NonNull LinearLayout newBookingDetailsLlEntry, @NonNull LinearLayout newBookingDetailsLlExit,
      @NonNull LinearLayout newBookingDetailsPhase, @NonNull TextView newBookingDetailsVehicle,
      @NonNull TextView newBookingDetailsZoneSelected, @NonNull TextView newBookingFee,
      @NonNull TextView newBookingFeeAmountText, @NonNull RelativeLayout newBookingLlEntry,
      @NonNull RelativeLayout newBookingLlExit, @NonNull ImageView newBookingSyrenixCode,
      @NonNull EditText newBookingPromoCode, @NonNull EditText newBookingPromoCode2,
      @NonNull TextView newBookingPromoCodeAwardedTv,
      @NonNull LinearLayout newBookingPromoCodeHolder,
      @NonNull LinearLayout newBookingSelectionPhase,
      @NonNull TextView newBookingTicketAddToFavZone,
      @NonNull TextView newBookingTicketFindLoc,
      @NonNull TextView newBookingTicketRemoveFavZone,
      @NonNull TextView newBookingTicketSelectVehicle,
      @NonNull TextView newBookingTicketTimeEnd, @NonNull TextView newBookingTicketTimeStart,
      @NonNull TextView newBookingTicketZone, @NonNull TextView newBookingTotalFee,
      @NonNull LinearLayout newBookingTotalFeeLl,
      @NonNull TextView newBookingTotalFeeText,
      @NonNull TextView newBookingTotalSurchargeText,
      @NonNull AppCompatButton newBookingValidatePromoCodeButton,
      @NonNull WebView newBookingWebView,
      @NonNull LinearLayout newBookingWebViewLayout,
      @NonNull ImageView newBookingZoneImage,
      @NonNull TextView newBookingZoneSelected,
      @NonNull TextView newBookingZoneSelectedHolder,
      @NonNull RelativeLayout newBookingZoneSelectedLl,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton purchaseTicketNextButton,
      @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarPayBooking,
      @NonNull TextView toolbarPayBookingTitle) {
    // Each field is written exactly once, here, and never reassigned, since all of them are final.
    this.rootView = rootView;
    this.newBookingConfirmButton = newBookingConfirmButton;
    this.newBookingConfirmEntry = newBookingConfirmEntry;
    this.newBookingConfirmEntryDate = newBookingConfirmEntryDate;
    this.newBookingConfirmExitDate = newBookingConfirmExitDate;
    this.newBookingConfirmExitDateText = newBookingConfirmExitDateText;
    this.newBookingConfirmPhase = newBookingConfirmPhase;
    this.newBookingDetailsAmount = newBookingDetailsAmount;
    this.newBookingDetailsEntryDate = newBookingDetailsEntryDate;
    this.newBookingDetailsExitDate = newBookingDetailsExitDate;
    this.newBookingDetailsLlEntry = newBookingDetailsLlEntry;
    this.newBookingDetailsLlExit = newBookingDetailsLlExit;
    this.newBookingDetailsPhase = newBookingDetailsPhase;
    this.newBookingDetailsVehicle = newBookingDetailsVehicle;
    this.newBookingDetailsZoneSelected = newBookingDetailsZoneSelected;
    this.newBookingFee = newBookingFee;
    this.newBookingFeeAmountText = newBookingFeeAmountText;
    this.newBookingLlEntry = newBookingLlEntry;
    this.newBookingLlExit = newBookingLlExit;
    this.newBookingSyrenixCode = newBookingSyrenixCode;
    this.newBookingPromoCode = newBookingPromoCode;
    this.newBookingPromoCode2 = newBookingPromoCode2;
    this.newBookingPromoCodeAwardedTv = newBookingPromoCodeAwardedTv;
    this.newBookingPromoCodeHolder = newBookingPromoCodeHolder;
    this.newBookingSelectionPhase = newBookingSelectionPhase;
    this.newBookingTicketAddToFavZone = newBookingTicketAddToFavZone;
    this.newBookingTicketFindLoc = newBookingTicketFindLoc;
    this.newBookingTicketRemoveFavZone = newBookingTicketRemoveFavZone;
    this.newBookingTicketSelectVehicle = newBookingTicketSelectVehicle;
    this.newBookingTicketTimeEnd = newBookingTicketTimeEnd;
    this.newBookingTicketTimeStart = newBookingTicketTimeStart;
    this.newBookingTicketZone = newBookingTicketZone;
    this.newBookingTotalFee = newBookingTotalFee;
    this.newBookingTotalFeeLl = newBookingTotalFeeLl;
    this.newBookingTotalFeeText = newBookingTotalFeeText;
    this.newBookingTotalSurchargeText = newBookingTotalSurchargeText;
    this.newBookingValidatePromoCodeButton = newBookingValidatePromoCodeButton;
    this.newBookingWebView = newBookingWebView;
    this.newBookingWebViewLayout = newBookingWebViewLayout;
    this.newBookingZoneImage = newBookingZoneImage;
    this.newBookingZoneSelected = newBookingZoneSelected;
    this.newBookingZoneSelectedHolder = newBookingZoneSelectedHolder;
    this.newBookingZoneSelectedLl = newBookingZoneSelectedLl;
    this.progressBar = progressBar;
    this.purchaseTicketNextButton = purchaseTicketNextButton;
    this.toolbarBack = toolbarBack;
    this.toolbarPayBooking = toolbarPayBooking;
    this.toolbarPayBookingTitle = toolbarPayBookingTitle;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and must be added to a
   * container by the caller. LayoutInflater with a null root ignores the layout_ attributes of the
   * XML root, since there is no parent to build LayoutParams from.
   */
  @NonNull
  public static FragmentPayBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true; that way
    // LayoutInflater returns the layout's own root rather than the parent, and bind receives the
    // root it expects. The parent is still passed so that the root's LayoutParams are built for
    // that parent type.
    View root = inflater.inflate(R.layout.fragment_pay_booking, parent, false);
    // Attaching is done here by hand; if attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException, so attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view absent from the inflated layout makes bind throw, so this overload fails before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of fragment_pay_booking: the final cast to RelativeLayout
   * throws a ClassCastException after all lookups succeed if the root is another type.
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees, so
   * rootView itself is not matched by any of these IDs.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentPayBookingBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found ends the lookup and its ID is reported.
    int id;
    // A labeled block: each break skips the return and drops to the error code below, with id
    // still holding the ID just tried. Example: if new_booking_fee were absent, the 14 lookups
    // before it succeed, id is set to R.id.new_booking_fee, its lookup returns null, and the
    // thrown message names that resource.
    missingId: {
      // The ID is stored in id before each lookup, so that when a lookup fails, id names the view
      // that was not found rather than the previous one.
      id = R.id.new_booking_confirm_button;
      // findChildViewById is generic and takes its return type from this local; a view that exists
      // but has another class fails with a ClassCastException at this assignment instead of taking
      // the missing-ID path.
      AppCompatButton newBookingConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (newBookingConfirmButton == null) {
        break missingId;
      }

      id = R.id.new_booking_confirm_entry;
      TextView newBookingConfirmEntry = ViewBindings.findChildViewById(rootView, id);
      if (newBookingConfirmEntry == null) {
        break missingId;
      }

      id = R.id.new_booking_confirm_entry_date;
      TextView newBookingConfirmEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (newBookingConfirmEntryDate == null) {
        break missingId;
      }

      id = R.id.new_booking_confirm_exit_date;
      TextView newBookingConfirmExitDate = ViewBindings.findChildViewById(rootView, id);
      if (newBookingConfirmExitDate == null) {
        break missingId;
      }

      id = R.id.new_booking_confirm_exit_date_text;
      TextView newBookingConfirmExitDateText = ViewBindings.findChildViewById(rootView, id);
      if (newBookingConfirmExitDateText == null) {
        break missingId;
      }

      id = R.id.new_booking_confirm_phase;
      LinearLayout newBookingConfirmPhase = ViewBindings.findChildViewById(rootView, id);
      if (newBookingConfirmPhase == null) {
        break missingId;
      }

      id = R.id.new_booking_details_amount;
      TextView newBookingDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsAmount == null) {
        break missingId;
      }

      id = R.id.new_booking_details_entry_date;
      TextView newBookingDetailsEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsEntryDate == null) {
        break missingId;
      }

      id = R.id.new_booking_details_exit_date;
      TextView newBookingDetailsExitDate = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsExitDate == null) {
        break missingId;
      }

      id = R.id.new_booking_details_ll_entry;
      LinearLayout newBookingDetailsLlEntry = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsLlEntry == null) {
        break missingId;
      }

      id = R.id.new_booking_details_ll_exit;
      LinearLayout newBookingDetailsLlExit = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsLlExit == null) {
        break missingId;
      }

      id = R.id.new_booking_details_phase;
      LinearLayout newBookingDetailsPhase = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsPhase == null) {
        break missingId;
      }

      id = R.id.new_booking_details_vehicle;
      TextView newBookingDetailsVehicle = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsVehicle == null) {
        break missingId;
      }

      id = R.id.new_booking_details_zone_selected;
      TextView newBookingDetailsZoneSelected = ViewBindings.findChildViewById(rootView, id);
      if (newBookingDetailsZoneSelected == null) {
        break missingId;
      }

      id = R.id.new_booking_fee;
      TextView newBookingFee = ViewBindings.findChildViewById(rootView, id);
      if (newBookingFee == null) {
        break missingId;
      }

      id = R.id.new_booking_fee_amount_text;
      TextView newBookingFeeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (newBookingFeeAmountText == null) {
        break missingId;
      }

      // This container and the one for new_booking_ll_exit are bound as RelativeLayout, while the
      // similarly named details containers are LinearLayout; each declared type must match the
      // XML.
      id = R.id.new_booking_ll_entry;
      RelativeLayout newBookingLlEntry = ViewBindings.findChildViewById(rootView, id);
      if (newBookingLlEntry == null) {
        break missingId;
      }

      id = R.id.new_booking_ll_exit;
      RelativeLayout newBookingLlExit = ViewBindings.findChildViewById(rootView, id);
      if (newBookingLlExit == null) {
        break missingId;
      }

      id = R.id.new_booking_syrenix_code;
      ImageView newBookingSyrenixCode = ViewBindings.findChildViewById(rootView, id);
      if (newBookingSyrenixCode == null) {
        break missingId;
      }

      // Each promo-code field is looked up separately, so if both were absent, only this first ID
      // would appear in the exception.
      id = R.id.new_booking_promo_code;
      EditText newBookingPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (newBookingPromoCode == null) {
        break missingId;
      }

      id = R.id.new_booking_promo_code2;
      EditText newBookingPromoCode2 = ViewBindings.findChildViewById(rootView, id);
      if (newBookingPromoCode2 == null) {
        break missingId;
      }

      id = R.id.new_booking_promo_code_awarded_tv;
      TextView newBookingPromoCodeAwardedTv = ViewBindings.findChildViewById(rootView, id);
      if (newBookingPromoCodeAwardedTv == null) {
        break missingId;
      }

      id = R.id.new_booking_promo_code_holder;
      LinearLayout newBookingPromoCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (newBookingPromoCodeHolder == null) {
        break missingId;
      }

      id = R.id.new_booking_selection_phase;
      LinearLayout newBookingSelectionPhase = ViewBindings.findChildViewById(rootView, id);
      if (newBookingSelectionPhase == null) {
        break missingId;
      }

      id = R.id.new_booking_ticket_add_to_fav_zone;
      TextView newBookingTicketAddToFavZone = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTicketAddToFavZone == null) {
        break missingId;
      }

      id = R.id.new_booking_ticket_find_loc;
      TextView newBookingTicketFindLoc = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTicketFindLoc == null) {
        break missingId;
      }

      id = R.id.new_booking_ticket_remove_fav_zone;
      TextView newBookingTicketRemoveFavZone = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTicketRemoveFavZone == null) {
        break missingId;
      }

      id = R.id.new_booking_ticket_select_vehicle;
      TextView newBookingTicketSelectVehicle = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTicketSelectVehicle == null) {
        break missingId;
      }

      id = R.id.new_booking_ticket_time_end;
      TextView newBookingTicketTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTicketTimeEnd == null) {
        break missingId;
      }

      id = R.id.new_booking_ticket_time_start;
      TextView newBookingTicketTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTicketTimeStart == null) {
        break missingId;
      }

      id = R.id.new_booking_ticket_zone;
      TextView newBookingTicketZone = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTicketZone == null) {
        break missingId;
      }

      id = R.id.new_booking_total_fee;
      TextView newBookingTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTotalFee == null) {
        break missingId;
      }

      id = R.id.new_booking_total_fee_ll;
      LinearLayout newBookingTotalFeeLl = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTotalFeeLl == null) {
        break missingId;
      }

      id = R.id.new_booking_total_fee_text;
      TextView newBookingTotalFeeText = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTotalFeeText == null) {
        break missingId;
      }

      id = R.id.new_booking_total_surcharge_text;
      TextView newBookingTotalSurchargeText = ViewBindings.findChildViewById(rootView, id);
      if (newBookingTotalSurchargeText == null) {
        break missingId;
      }

      id = R.id.new_booking_validate_promo_code_button;
      AppCompatButton newBookingValidatePromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (newBookingValidatePromoCodeButton == null) {
        break missingId;
      }

      // Holds the WebView itself; its enclosing LinearLayout is bound separately from
      // new_booking_web_view_layout, so both must be present.
      id = R.id.new_booking_web_view;
      WebView newBookingWebView = ViewBindings.findChildViewById(rootView, id);
      if (newBookingWebView == null) {
        break missingId;
      }

      id = R.id.new_booking_web_view_layout;
      LinearLayout newBookingWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBookingWebViewLayout == null) {
        break missingId;
      }

      id = R.id.new_booking_zone_image;
      ImageView newBookingZoneImage = ViewBindings.findChildViewById(rootView, id);
      if (newBookingZoneImage == null) {
        break missingId;
      }

      id = R.id.new_booking_zone_selected;
      TextView newBookingZoneSelected = ViewBindings.findChildViewById(rootView, id);
      if (newBookingZoneSelected == null) {
        break missingId;
      }

      id = R.id.new_booking_zone_selected_holder;
      TextView newBookingZoneSelectedHolder = ViewBindings.findChildViewById(rootView, id);
      if (newBookingZoneSelectedHolder == null) {
        break missingId;
      }

      id = R.id.new_booking_zone_selected_ll;
      RelativeLayout newBookingZoneSelectedLl = ViewBindings.findChildViewById(rootView, id);
      if (newBookingZoneSelectedLl == null) {
        break missingId;
      }

      // The lookup order here need not match field order, only the argument order of the
      // constructor call below; a missing view is reported by the first failing step in this
      // sequence.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchase_ticket_next_button;
      AppCompatButton purchaseTicketNextButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTicketNextButton == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The generic lookup casts the found view to androidx.appcompat.widget.Toolbar; a platform
      // Toolbar at this ID would throw a ClassCastException here.
      id = R.id.toolbar_pay_booking;
      Toolbar toolbarPayBooking = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayBooking == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_booking_title;
      TextView toolbarPayBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayBookingTitle == null) {
        break missingId;
      }

      // Reached only when all 47 lookups have returned views; the cast of rootView happens here,
      // after the lookups, so a wrong root type is reported only once every child was found.
      return new FragmentPayBookingBinding((RelativeLayout) rootView, newBookingConfirmButton,
          newBookingConfirmEntry, newBookingConfirmEntryDate, newBookingConfirmExitDate,
          newBookingConfirmExitDateText, newBookingConfirmPhase, newBookingDetailsAmount,
          newBookingDetailsEntryDate, newBookingDetailsExitDate, newBookingDetailsLlEntry,
          newBookingDetailsLlExit, newBookingDetailsPhase, newBookingDetailsVehicle,
          newBookingDetailsZoneSelected, newBookingFee, newBookingFeeAmountText, newBookingLlEntry,
          newBookingLlExit, newBookingSyrenixCode, newBookingPromoCode, newBookingPromoCode2,
          newBookingPromoCodeAwardedTv, newBookingPromoCodeHolder, newBookingSelectionPhase,
          newBookingTicketAddToFavZone, newBookingTicketFindLoc, newBookingTicketRemoveFavZone,
          newBookingTicketSelectVehicle, newBookingTicketTimeEnd, newBookingTicketTimeStart,
          newBookingTicketZone, newBookingTotalFee, newBookingTotalFeeLl, newBookingTotalFeeText,
          newBookingTotalSurchargeText, newBookingValidatePromoCodeButton, newBookingWebView,
          newBookingWebViewLayout, newBookingZoneImage, newBookingZoneSelected,
          newBookingZoneSelectedHolder, newBookingZoneSelectedLl, progressBar,
          purchaseTicketNextButton, toolbarBack, toolbarPayBooking, toolbarPayBookingTitle);
    }
    // Reached only through a break, with id set to the first ID that was not found.
    // getResourceName turns the number into the package:type/entry form for the message, and
    // itself throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need no try block; the
    // message joins the fixed prefix and the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
