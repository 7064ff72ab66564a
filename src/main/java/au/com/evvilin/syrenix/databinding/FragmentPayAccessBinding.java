/*
 * Wraps the views of one inflated layout, rooted in a ConstraintLayout, into a single object whose
 * final fields give direct, non-null access to 27 child views. Callers either use one of the two
 * inflate methods, which both end in bind, or call bind on a view tree they already hold. bind
 * looks up each child id in a fixed order and reaches the private constructor only once every
 * lookup has succeeded, so an instance never exists with a view missing. The first id that is not
 * found stops the lookups, and its name is reported in a NullPointerException.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. All state is the root plus view references fixed at construction.
 */
public final class FragmentPayAccessBinding implements ViewBinding {
  /**
   * This root is not looked up by id. bind casts the view it was given, so a root of any other
   * type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once from a lookup that bind has already checked for
   * null, so readers need no null checks for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout llGates;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView syrenixAccessEnterGif;

  @NonNull
  public final LinearLayout syrenixAccessEnterGifHolder;

  @NonNull
  public final TextView payAccessAddToFavZone;

  @NonNull
  public final LinearLayoutCompat payAccessButtonHolder;

  @NonNull
  public final LinearLayout payAccessFindL1;

  @NonNull
  public final TextView payAccessSyrenixInfo;

  @NonNull
  public final LinearLayoutCompat payAccessSyrenixInfoHolder;

  @NonNull
  public final TextView payAccessPromoAwardedTv;

  @NonNull
  public final EditText payAccessPromoCode;

  @NonNull
  public final LinearLayout payAccessPromoCodeHolder;

  @NonNull
  public final TextView payAccessRemoveFavZone;

  @NonNull
  public final TextView payAccessStartButton;

  @NonNull
  public final TextView payAccessTime;

  @NonNull
  public final TextView payAccessUnableToConnect;

  @NonNull
  public final AppCompatButton payAccessValidatePromoCodeButton;

  @NonNull
  public final TextView payAccessVehicle;

  @NonNull
  public final WebView payAccessWebView;

  @NonNull
  public final LinearLayout payAccessWebViewLayout;

  @NonNull
  public final TextView payAccessZone;

  @NonNull
  public final TextView payTicketFindLoc;

  @NonNull
  public final RecyclerView rvMacAddress;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarPayAccess;

  @NonNull
  public final TextView toolbarPayAccessTitle;

  /**
   * Private, so bind is the only way to create an instance. It stores its arguments unchanged and
   * does no checks of its own, relying on bind having rejected every null.
   */
  private FragmentPayAccessBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llGates,
      @NonNull ImageView loading, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView syrenixAccessEnterGif, @NonNull LinearLayout syrenixAccessEnterGifHolder,
      @NonNull TextView payAccessAddToFavZone, @NonNull LinearLayoutCompat payAccessButtonHolder,
      @NonNull LinearLayout payAccessFindL1, @NonNull TextView payAccessSyrenixInfo,
      @NonNull LinearLayoutCompat payAccessSyrenixInfoHolder,
      @NonNull TextView payAccessPromoAwardedTv, @NonNull EditText payAccessPromoCode,
      @NonNull LinearLayout payAccessPromoCodeHolder, @NonNull TextView payAccessRemoveFavZone,
      @NonNull TextView payAccessStartButton, @NonNull TextView payAccessTime,
      @NonNull TextView payAccessUnableToConnect,
      @NonNull AppCompatButton payAccessValidatePromoCodeButton,
      @NonNull TextView payAccessVehicle, @NonNull WebView payAccessWebView,
      @NonNull LinearLayout payAccessWebViewLayout, @NonNull TextView payAccessZone,
      @NonNull TextView payTicketFindLoc, @NonNull RecyclerView rvMacAddress,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarPayAccess,
      @NonNull TextView toolbarPayAccessTitle) {
    this.rootView = rootView;
    this.llGates = llGates;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.syrenixAccessEnterGif = syrenixAccessEnterGif;
    this.syrenixAccessEnterGifHolder = syrenixAccessEnterGifHolder;
    this.payAccessAddToFavZone = payAccessAddToFavZone;
    this.payAccessButtonHolder = payAccessButtonHolder;
    this.payAccessFindL1 = payAccessFindL1;
    this.payAccessSyrenixInfo = payAccessSyrenixInfo;
    this.payAccessSyrenixInfoHolder = payAccessSyrenixInfoHolder;
    this.payAccessPromoAwardedTv = payAccessPromoAwardedTv;
    this.payAccessPromoCode = payAccessPromoCode;
    this.payAccessPromoCodeHolder = payAccessPromoCodeHolder;
    this.payAccessRemoveFavZone = payAccessRemoveFavZone;
    this.payAccessStartButton = payAccessStartButton;
    this.payAccessTime = payAccessTime;
    this.payAccessUnableToConnect = payAccessUnableToConnect;
    this.payAccessValidatePromoCodeButton = payAccessValidatePromoCodeButton;
    this.payAccessVehicle = payAccessVehicle;
    this.payAccessWebView = payAccessWebView;
    this.payAccessWebViewLayout = payAccessWebViewLayout;
    this.payAccessZone = payAccessZone;
    this.payTicketFindLoc = payTicketFindLoc;
    this.rvMacAddress = rvMacAddress;
    this.toolbarBack = toolbarBack;
    this.toolbarPayAccess = toolbarPayAccess;
    this.toolbarPayAccessTitle = toolbarPayAccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind. For inflate results this is the freshly inflated view, which
    // is in a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentPayAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout parameters
    // against, and the caller must add the returned view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called directly.
   */
  @NonNull
  public static FragmentPayAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot. parent, when present, only supplies layout
    // parameters, and attaching is done separately below. This keeps the returned view the
    // layout's own root rather than parent, which bind needs both for its child lookups and for
    // its cast.
    View root = inflater.inflate(R.layout.fragment_pay_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a failed lookup throws with the root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. Lookups run in the fixed order below, and each is made
   * beneath rootView.
   */
  @NonNull
  public static FragmentPayAccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the constructor and falling
    // through to the throw, while full success returns from inside it. After a break, id still
    // holds the id of the view that was not found.
    missingId: {
      id = R.id.ll_gates;
      LinearLayout llGates = ViewBindings.findChildViewById(rootView, id);
      if (llGates == null) {
        break missingId;
      }

      id = R.id.loading;
      // Order decides what gets reported. If both loading and toolbar_back were absent, the
      // loading check fires first, id keeps the loading id, and only that name appears in the
      // message; later checks never run.
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_gif;
      ImageView syrenixAccessEnterGif = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterGif == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_gif_holder;
      LinearLayout syrenixAccessEnterGifHolder = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterGifHolder == null) {
        break missingId;
      }

      id = R.id.pay_access_add_to_fav_zone;
      TextView payAccessAddToFavZone = ViewBindings.findChildViewById(rootView, id);
      if (payAccessAddToFavZone == null) {
        break missingId;
      }

      id = R.id.pay_access_button_holder;
      LinearLayoutCompat payAccessButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (payAccessButtonHolder == null) {
        break missingId;
      }

      id = R.id.pay_access_find_l1;
      LinearLayout payAccessFindL1 = ViewBindings.findChildViewById(rootView, id);
      if (payAccessFindL1 == null) {
        break missingId;
      }

      id = R.id.pay_access_syrenix_info;
      TextView payAccessSyrenixInfo = ViewBindings.findChildViewById(rootView, id);
      if (payAccessSyrenixInfo == null) {
        break missingId;
      }

      id = R.id.pay_access_syrenix_info_holder;
      LinearLayoutCompat payAccessSyrenixInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (payAccessSyrenixInfoHolder == null) {
        break missingId;
      }

      id = R.id.pay_access_promo_awarded_tv;
      TextView payAccessPromoAwardedTv = ViewBindings.findChildViewById(rootView, id);
      if (payAccessPromoAwardedTv == null) {
        break missingId;
      }

      id = R.id.pay_access_promo_code;
      // findChildViewById has a generic return type, so the cast to EditText happens at this
      // assignment. A view of some other class under this id therefore fails with
      // ClassCastException here, not with the missing-view message.
      EditText payAccessPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (payAccessPromoCode == null) {
        break missingId;
      }

      id = R.id.pay_access_promo_code_holder;
      LinearLayout payAccessPromoCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (payAccessPromoCodeHolder == null) {
        break missingId;
      }

      id = R.id.pay_access_remove_fav_zone;
      TextView payAccessRemoveFavZone = ViewBindings.findChildViewById(rootView, id);
      if (payAccessRemoveFavZone == null) {
        break missingId;
      }

      id = R.id.pay_access_start_button;
      TextView payAccessStartButton = ViewBindings.findChildViewById(rootView, id);
      if (payAccessStartButton == null) {
        break missingId;
      }

      id = R.id.pay_access_time;
      TextView payAccessTime = ViewBindings.findChildViewById(rootView, id);
      if (payAccessTime == null) {
        break missingId;
      }

      id = R.id.pay_access_unable_to_connect;
      TextView payAccessUnableToConnect = ViewBindings.findChildViewById(rootView, id);
      if (payAccessUnableToConnect == null) {
        break missingId;
      }

      id = R.id.pay_access_validate_promo_code_button;
      AppCompatButton payAccessValidatePromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (payAccessValidatePromoCodeButton == null) {
        break missingId;
      }

      id = R.id.pay_access_vehicle;
      TextView payAccessVehicle = ViewBindings.findChildViewById(rootView, id);
      if (payAccessVehicle == null) {
        break missingId;
      }

      id = R.id.pay_access_web_view;
      WebView payAccessWebView = ViewBindings.findChildViewById(rootView, id);
      if (payAccessWebView == null) {
        break missingId;
      }

      id = R.id.pay_access_web_view_layout;
      LinearLayout payAccessWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (payAccessWebViewLayout == null) {
        break missingId;
      }

      id = R.id.pay_access_zone;
      TextView payAccessZone = ViewBindings.findChildViewById(rootView, id);
      if (payAccessZone == null) {
        break missingId;
      }

      id = R.id.pay_ticket_find_loc;
      TextView payTicketFindLoc = ViewBindings.findChildViewById(rootView, id);
      if (payTicketFindLoc == null) {
        break missingId;
      }

      id = R.id.rv_mac_address;
      RecyclerView rvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvMacAddress == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_access;
      Toolbar toolbarPayAccess = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayAccess == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_access_title;
      TextView toolbarPayAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayAccessTitle == null) {
        break missingId;
      }

      // Reached only when all 27 child lookups succeeded. The cast of rootView is the last check,
      // so a non-ConstraintLayout root fails here even when every child exists.
      return new FragmentPayAccessBinding((ConstraintLayout) rootView, llGates, loading,
          loadingLayout, syrenixAccessEnterGif, syrenixAccessEnterGifHolder, payAccessAddToFavZone,
          payAccessButtonHolder, payAccessFindL1, payAccessSyrenixInfo, payAccessSyrenixInfoHolder,
          payAccessPromoAwardedTv, payAccessPromoCode, payAccessPromoCodeHolder,
          payAccessRemoveFavZone, payAccessStartButton, payAccessTime, payAccessUnableToConnect,
          payAccessValidatePromoCodeButton, payAccessVehicle, payAccessWebView,
          payAccessWebViewLayout, payAccessZone, payTicketFindLoc, rvMacAddress, toolbarBack,
          toolbarPayAccess, toolbarPayAccessTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example ending in id/loading when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised at bind time, so a layout lacking any required view fails here rather
    // than at a later use of one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
