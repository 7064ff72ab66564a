/*
 * Resolves the twenty-five views of the fragment_skip_pay_on_exit layout, among them a WebView, an
 * EditText, several buttons and container layouts, and keeps them as final public fields beside
 * the RelativeLayout root. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves each id from the root in one fixed sequence, stopping at the first absent view. It
 * then passes all twenty-five views positionally to the private constructor. Callers read the
 * fields directly, and since they are final, the same view instances stay bound for the life of
 * the binding.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentSkipPayOnExitBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and poePhase2Ll are separate LinearLayouts with their own ids. bind checks both
   * independently, so neither may be absent from the layout.
   */
  @NonNull
  public final LinearLayout poePhase1Ll;

  @NonNull
  public final LinearLayout poePhase2Ll;

  @NonNull
  public final TextView poeTicketAddToFavZone;

  @NonNull
  public final Button poeTicketCompleteButton;

  @NonNull
  public final TextView poeTicketFee;

  @NonNull
  public final TextView poeTicketFindLoc;

  @NonNull
  public final Button poeTicketNext;

  /**
   * This field is an EditText, so the layout element at poe_ticket_promo_code must be an EditText
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText poeTicketPromoCode;

  @NonNull
  public final TextView poeTicketPromoCodeAwardedTv;

  @NonNull
  public final LinearLayout poeTicketPromoCodeHolder;

  @NonNull
  public final TextView poeTicketRegHolderRegistrationIpark;

  /**
   * This holder is a RelativeLayout, while poeTicketRegHolderRegistrationIpark is a TextView. They
   * are distinct ids, each checked for its own type.
   */
  @NonNull
  public final RelativeLayout poeTicketRegistrationIparkHolder;

  @NonNull
  public final TextView poeTicketRemoveFavZone;

  @NonNull
  public final Button poeTicketScanBarcodeButton;

  @NonNull
  public final TextView poeTicketTime;

  @NonNull
  public final TextView poeTicketTotalSurchargeText;

  @NonNull
  public final Button poeTicketTrackMyStay;

  @NonNull
  public final TextView poeTicketVehicle;

  /**
   * The WebView and poeTicketWebViewLayout are looked up independently from the root, so bind
   * finds the WebView whether or not it sits inside that LinearLayout.
   */
  @NonNull
  public final WebView poeTicketWebView;

  @NonNull
  public final LinearLayout poeTicketWebViewLayout;

  @NonNull
  public final TextView poeTicketZone;

  @NonNull
  public final TextView poeTicketZoneNameSkip;

  @NonNull
  public final TextView toolbarBack;

  /**
   * This is the androidx.appcompat Toolbar; a framework Toolbar at toolbar_poe_ticket would fail
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbarPoeTicket;

  @NonNull
  public final TextView toolbarPoeTicketTitle;

  /**
   * Arguments are positional and many adjacent ones share a type (runs of TextViews and Buttons).
   * Swapping two of them in bind's call would still compile yet bind the wrong views. The
   * constructor is private, so bind is its only caller.
   */
  private FragmentSkipPayOnExitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout poePhase1Ll, @NonNull LinearLayout poePhase2Ll,
      @NonNull TextView poeTicketAddToFavZone, @NonNull Button poeTicketCompleteButton,
      @NonNull TextView poeTicketFee, @NonNull TextView poeTicketFindLoc,
      @NonNull Button poeTicketNext, @NonNull EditText poeTicketPromoCode,
      @NonNull TextView poeTicketPromoCodeAwardedTv,
      @NonNull LinearLayout poeTicketPromoCodeHolder,
      @NonNull TextView poeTicketRegHolderRegistrationIpark,
      @NonNull RelativeLayout poeTicketRegistrationIparkHolder,
      @NonNull TextView poeTicketRemoveFavZone, @NonNull Button poeTicketScanBarcodeButton,
      @NonNull TextView poeTicketTime, @NonNull TextView poeTicketTotalSurchargeText,
      @NonNull Button poeTicketTrackMyStay, @NonNull TextView poeTicketVehicle,
      @NonNull WebView poeTicketWebView, @NonNull LinearLayout poeTicketWebViewLayout,
      @NonNull TextView poeTicketZone, @NonNull TextView poeTicketZoneNameSkip,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarPoeTicket,
      @NonNull TextView toolbarPoeTicketTitle) {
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
    this.poeTicketZoneNameSkip = poeTicketZoneNameSkip;
    this.toolbarBack = toolbarBack;
    this.toolbarPoeTicket = toolbarPoeTicket;
    this.toolbarPoeTicketTitle = toolbarPoeTicketTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkipPayOnExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not turned into
    // LayoutParams; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkipPayOnExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's LayoutParams and attaches nothing.
    // attachToParent then decides whether addView runs, which needs a non-null parent or throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_skip_pay_on_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSkipPayOnExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.poe_phase1_ll;
      // findChildViewById checks the root's children in order and returns the first descendant
      // with the id. If the root is not a ViewGroup it returns null, and bind reports the first
      // id.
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
      Button poeTicketCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketCompleteButton == null) {
        break missingId;
      }

      // Example: if poe_ticket_fee and poe_ticket_zone are both absent, the lookups before this
      // one succeed and this check breaks first. The message names poe_ticket_fee, and
      // poe_ticket_zone is never reached.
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
      Button poeTicketNext = ViewBindings.findChildViewById(rootView, id);
      // The check order, not a view's position in the layout, decides which id is reported when
      // several are absent.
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
      Button poeTicketScanBarcodeButton = ViewBindings.findChildViewById(rootView, id);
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
      Button poeTicketTrackMyStay = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketTrackMyStay == null) {
        break missingId;
      }

      id = R.id.poe_ticket_vehicle;
      TextView poeTicketVehicle = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketVehicle == null) {
        break missingId;
      }

      id = R.id.poe_ticket_web_view;
      // A view found at this id but of another type throws ClassCastException on this assignment
      // rather than reaching the missing-id message.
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

      id = R.id.poe_ticket_zone_name_skip;
      TextView poeTicketZoneNameSkip = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketZoneNameSkip == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      // R.id.toolbar_back is a single int shared with other bindings that use the same id name;
      // here it is resolved only beneath this root.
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

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout, even when every lookup succeeded.
      return new FragmentSkipPayOnExitBinding((RelativeLayout) rootView, poePhase1Ll, poePhase2Ll,
          poeTicketAddToFavZone, poeTicketCompleteButton, poeTicketFee, poeTicketFindLoc,
          poeTicketNext, poeTicketPromoCode, poeTicketPromoCodeAwardedTv, poeTicketPromoCodeHolder,
          poeTicketRegHolderRegistrationIpark, poeTicketRegistrationIparkHolder,
          poeTicketRemoveFavZone, poeTicketScanBarcodeButton, poeTicketTime,
          poeTicketTotalSurchargeText, poeTicketTrackMyStay, poeTicketVehicle, poeTicketWebView,
          poeTicketWebViewLayout, poeTicketZone, poeTicketZoneNameSkip, toolbarBack,
          toolbarPoeTicket, toolbarPoeTicketTitle);
    }
    // For example "au.com.evvilin.syrenix:id/poe_ticket_web_view" when the web view lookup failed.
    // getResourceName throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
