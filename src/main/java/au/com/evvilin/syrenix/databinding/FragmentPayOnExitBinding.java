/*
 * Binds the pay-on-exit fragment layout to typed view references so callers reach its views
 * through fields rather than repeated id lookups. The two inflate methods turn the layout resource
 * into a view tree and hand its root to bind, which looks up every required view by id and builds
 * one immutable instance. If any lookup comes back null, bind stops and throws with that id's
 * resource name, so a half-filled binding never exists. getRoot then exposes the RelativeLayout
 * that holds everything, ready to be returned as a fragment's view.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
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

/**
 * Holds final references to the layout's views; each is set once in the private constructor and
 * never reassigned, so every reference stays tied to the tree it was bound from.
 */
public final class FragmentPayOnExitBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the view it is given to this type, so the layout's root must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout poePhase1Ll;

  @NonNull
  public final LinearLayout poePhase2Ll;

  @NonNull
  public final TextView poeTicketAddToFavZone;

  @NonNull
  public final AppCompatButton poeTicketCompleteButton;

  @NonNull
  public final TextView poeTicketFee;

  @NonNull
  public final TextView poeTicketFindLoc;

  @NonNull
  public final AppCompatButton poeTicketNext;

  @NonNull
  public final EditText poeTicketPromoCode;

  @NonNull
  public final TextView poeTicketPromoCodeAwardedTv;

  @NonNull
  public final LinearLayout poeTicketPromoCodeHolder;

  @NonNull
  public final TextView poeTicketRegHolderRegistrationIpark;

  @NonNull
  public final RelativeLayout poeTicketRegistrationIparkHolder;

  @NonNull
  public final TextView poeTicketRemoveFavZone;

  @NonNull
  public final AppCompatButton poeTicketScanBarcodeButton;

  @NonNull
  public final TextView poeTicketTime;

  @NonNull
  public final TextView poeTicketTotalSurchargeText;

  @NonNull
  public final AppCompatButton poeTicketTrackMyStay;

  @NonNull
  public final TextView poeTicketVehicle;

  @NonNull
  public final WebView poeTicketWebView;

  @NonNull
  public final LinearLayout poeTicketWebViewLayout;

  @NonNull
  public final TextView poeTicketZone;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarPoeTicket;

  @NonNull
  public final TextView toolbarPoeTicketTitle;

  private FragmentPayOnExitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout poePhase1Ll, @NonNull LinearLayout poePhase2Ll,
      @NonNull TextView poeTicketAddToFavZone, @NonNull AppCompatButton poeTicketCompleteButton,
      @NonNull TextView poeTicketFee, @NonNull TextView poeTicketFindLoc,
      @NonNull AppCompatButton poeTicketNext, @NonNull EditText poeTicketPromoCode,
      @NonNull TextView poeTicketPromoCodeAwardedTv,
      @NonNull LinearLayout poeTicketPromoCodeHolder,
      @NonNull TextView poeTicketRegHolderRegistrationIpark,
      @NonNull RelativeLayout poeTicketRegistrationIparkHolder,
      @NonNull TextView poeTicketRemoveFavZone,
      @NonNull AppCompatButton poeTicketScanBarcodeButton, @NonNull TextView poeTicketTime,
      @NonNull TextView poeTicketTotalSurchargeText,
      @NonNull AppCompatButton poeTicketTrackMyStay, @NonNull TextView poeTicketVehicle,
      @NonNull WebView poeTicketWebView, @NonNull LinearLayout poeTicketWebViewLayout,
      @NonNull TextView poeTicketZone, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarPoeTicket, @NonNull TextView toolbarPoeTicketTitle) {
    this.rootView = rootView;
    this.poePhase1Ll = poePhase1Ll;
    this.poePhase2Ll = poePhase2Ll;
    this.poeTicketAddToFavZone = poeTicketAddToFavZone;
    this.poeTicketCompleteButton = poeTicketCompleteButton;
    this.poeTicketFee = poeTicketFee;
    this.poeTicketFindLoc = poeTicketFindLoc;
    this.poeTicketNext = poeTicketNext;
    this.poeTicketPromoCode = poeTicketPromoCode;
    this.poeTicketPromoCodeAwardedTv = poeTicketPromoCodeAwardedTv;
    this.poeTicketPromoCodeHolder = poeTicketPromoCodeHolder;
    this.poeTicketRegHolderRegistrationIpark = poeTicketRegHolderRegistrationIpark;
    this.poeTicketRegistrationIparkHolder = poeTicketRegistrationIparkHolder;
    this.poeTicketRemoveFavZone = poeTicketRemoveFavZone;
    this.poeTicketScanBarcodeButton = poeTicketScanBarcodeButton;
    this.poeTicketTime = poeTicketTime;
    this.poeTicketTotalSurchargeText = poeTicketTotalSurchargeText;
    this.poeTicketTrackMyStay = poeTicketTrackMyStay;
    this.poeTicketVehicle = poeTicketVehicle;
    this.poeTicketWebView = poeTicketWebView;
    this.poeTicketWebViewLayout = poeTicketWebViewLayout;
    this.poeTicketZone = poeTicketZone;
    this.toolbarBack = toolbarBack;
    this.toolbarPoeTicket = toolbarPoeTicket;
    this.toolbarPoeTicketTitle = toolbarPoeTicketTitle;
  }

  /**
   * Returns the same root view passed to bind, narrowed from View to RelativeLayout so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not resolved against any container; suited to an activity or dialog that sets the view itself.
   */
  @NonNull
  public static FragmentPayOnExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because the attach step calls a method on parent directly.
   */
  @NonNull
  public static FragmentPayOnExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is wanted; parent is still given so
    // layout params are generated from it, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_pay_on_exit, parent, false);
    // When true, the root is added as the last child of parent; a null parent here ends in a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the root whether or not it was attached, so the returned object is the same
    // in both cases.
    return bind(root);
  }

  /**
   * Gets each required view by id below rootView, in a fixed order, and fails fast on the first
   * one that is absent. For example, if the layout lacks poe_ticket_fee, the first four lookups
   * succeed, id is left as R.id.poe_ticket_fee, the break skips the constructor call and the
   * exception names that id. No view is optional here.
   */
  @NonNull
  public static FragmentPayOnExitBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error below.
    int id;
    // The labeled block lets every failed lookup exit with one break instead of repeating the
    // throw, while id carries which lookup failed.
    missingId: {
      // id is assigned before each lookup, not after, so that it already holds the failing id when
      // the break leaves the block.
      id = R.id.poe_phase1_ll;
      LinearLayout poePhase1Ll = ViewBindings.findChildViewById(rootView, id);
      if (poePhase1Ll == null) {
        break missingId;
      }

      id = R.id.poe_phase2_ll;
      LinearLayout poePhase2Ll = ViewBindings.findChildViewById(rootView, id);
      if (poePhase2Ll == null) {
        break missingId;
      }

      id = R.id.poe_ticket_add_to_fav_zone;
      TextView poeTicketAddToFavZone = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketAddToFavZone == null) {
        break missingId;
      }

      id = R.id.poe_ticket_complete_button;
      AppCompatButton poeTicketCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketCompleteButton == null) {
        break missingId;
      }

      id = R.id.poe_ticket_fee;
      TextView poeTicketFee = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketFee == null) {
        break missingId;
      }

      id = R.id.poe_ticket_find_loc;
      TextView poeTicketFindLoc = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketFindLoc == null) {
        break missingId;
      }

      id = R.id.poe_ticket_next;
      AppCompatButton poeTicketNext = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketNext == null) {
        break missingId;
      }

      id = R.id.poe_ticket_promo_code;
      EditText poeTicketPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketPromoCode == null) {
        break missingId;
      }

      id = R.id.poe_ticket_promo_code_awarded_tv;
      TextView poeTicketPromoCodeAwardedTv = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketPromoCodeAwardedTv == null) {
        break missingId;
      }

      id = R.id.poe_ticket_promo_code_holder;
      LinearLayout poeTicketPromoCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketPromoCodeHolder == null) {
        break missingId;
      }

      id = R.id.poe_ticket_reg_holder_registration_ipark;
      TextView poeTicketRegHolderRegistrationIpark = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketRegHolderRegistrationIpark == null) {
        break missingId;
      }

      id = R.id.poe_ticket_registration_ipark_holder;
      RelativeLayout poeTicketRegistrationIparkHolder = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketRegistrationIparkHolder == null) {
        break missingId;
      }

      id = R.id.poe_ticket_remove_fav_zone;
      TextView poeTicketRemoveFavZone = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketRemoveFavZone == null) {
        break missingId;
      }

      id = R.id.poe_ticket_scan_barcode_button;
      AppCompatButton poeTicketScanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketScanBarcodeButton == null) {
        break missingId;
      }

      id = R.id.poe_ticket_time;
      TextView poeTicketTime = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketTime == null) {
        break missingId;
      }

      id = R.id.poe_ticket_total_surcharge_text;
      TextView poeTicketTotalSurchargeText = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketTotalSurchargeText == null) {
        break missingId;
      }

      id = R.id.poe_ticket_track_my_stay;
      AppCompatButton poeTicketTrackMyStay = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketTrackMyStay == null) {
        break missingId;
      }

      id = R.id.poe_ticket_vehicle;
      TextView poeTicketVehicle = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketVehicle == null) {
        break missingId;
      }

      id = R.id.poe_ticket_web_view;
      // A WebView lookup is checked like the others; the binding does not load or configure it,
      // leaving that to the caller.
      WebView poeTicketWebView = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketWebView == null) {
        break missingId;
      }

      id = R.id.poe_ticket_web_view_layout;
      LinearLayout poeTicketWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketWebViewLayout == null) {
        break missingId;
      }

      id = R.id.poe_ticket_zone;
      TextView poeTicketZone = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketZone == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_poe_ticket;
      Toolbar toolbarPoeTicket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPoeTicket == null) {
        break missingId;
      }

      id = R.id.toolbar_poe_ticket_title;
      TextView toolbarPoeTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPoeTicketTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout, which is separate from the missing-view error below.
      return new FragmentPayOnExitBinding((RelativeLayout) rootView, poePhase1Ll, poePhase2Ll,
          poeTicketAddToFavZone, poeTicketCompleteButton, poeTicketFee, poeTicketFindLoc,
          poeTicketNext, poeTicketPromoCode, poeTicketPromoCodeAwardedTv, poeTicketPromoCodeHolder,
          poeTicketRegHolderRegistrationIpark, poeTicketRegistrationIparkHolder,
          poeTicketRemoveFavZone, poeTicketScanBarcodeButton, poeTicketTime,
          poeTicketTotalSurchargeText, poeTicketTrackMyStay, poeTicketVehicle, poeTicketWebView,
          poeTicketWebViewLayout, poeTicketZone, toolbarBack, toolbarPoeTicket,
          toolbarPoeTicketTitle);
    }
    // Runs only after a break, so id is the first required view that was not found;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown directly instead of returning null, so callers never need a
    // null check on the binding and a layout that doesn't match these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
