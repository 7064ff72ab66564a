/*
 * Wraps the pay-ticket fragment layout in one typed holder. inflate builds the view tree from
 * R.layout.fragment_pay_ticket and passes its root to bind. bind looks up 28 views by id, wraps
 * the included select_rego_view in its own SelectRegoViewBinding, and hands everything to the
 * private constructor. The lookups run in a fixed order and stop at the first id not found, which
 * becomes a NullPointerException naming that id, so a returned binding holds no null view. Callers
 * then read the public final fields and getRoot, and no view is looked up again.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Instances come only from bind, through inflate or directly, so every view field refers to a view
 * found under the same root. A binding made from one inflated tree must not be used with another
 * tree.
 */
public final class FragmentPayTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView payTicketAddToFavZone;

  @NonNull
  public final TextView payTicketEndDate;

  @NonNull
  public final TextView payTicketEndTime;

  @NonNull
  public final TextView payTicketFee;

  @NonNull
  public final LinearLayout payTicketFindL1;

  @NonNull
  public final TextView payTicketFindLoc;

  @NonNull
  public final TextView payTicketInitialFee;

  @NonNull
  public final TextView payTicketSyrenixInfo;

  /**
   * Declared as LinearLayoutCompat, unlike the LinearLayout holders. findChildViewById returns
   * whatever type the assignment asks for, so a mismatch between this field type and the view
   * class in the layout shows up in bind as a ClassCastException, not as a null.
   */
  @NonNull
  public final LinearLayoutCompat payTicketSyrenixInfoHolder;

  @NonNull
  public final LinearLayout payTicketPricesL1;

  @NonNull
  public final TextView payTicketPromoAwardedTv;

  /**
   * An EditText, so code can read the typed text from it; the other pay-ticket text fields are
   * plain TextViews.
   */
  @NonNull
  public final EditText payTicketPromoCode;

  @NonNull
  public final LinearLayout payTicketPromoCodeHolder;

  @NonNull
  public final TextView payTicketRemoveFavZone;

  @NonNull
  public final TextView payTicketStartButton;

  @NonNull
  public final TextView payTicketStartDate;

  @NonNull
  public final TextView payTicketStartTime;

  @NonNull
  public final TextView payTicketSurcharges;

  @NonNull
  public final TextView payTicketTime;

  /**
   * Declared as AppCompatButton, not Button. The layout must use that class or a subclass of it,
   * or bind fails on the assignment.
   */
  @NonNull
  public final AppCompatButton payTicketValidatePromoCodeButton;

  @NonNull
  public final TextView payTicketVehicle;

  /**
   * A WebView held inside the tree. Its lifecycle and its loading of pages are handled by whoever
   * owns this binding, not here.
   */
  @NonNull
  public final WebView payTicketWebView;

  @NonNull
  public final LinearLayout payTicketWebViewLayout;

  @NonNull
  public final TextView payTicketZone;

  /**
   * Holds a nested binding object, not a View. The views inside the included layout are reached
   * through that object's own fields.
   */
  @NonNull
  public final SelectRegoViewBinding selectRegoView;

  /**
   * The id toolbar_back is also looked up by FragmentPermitBinding. Each lookup is scoped to its
   * own root view, so the shared id name does not mix the two screens up.
   */
  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarPayTicket;

  @NonNull
  public final TextView toolbarPayTicketTitle;

  /**
   * Private, so bind is the only caller. Most parameters share the type TextView, so swapping two
   * arguments here or in bind still compiles but wires a field to the wrong view. Keep the
   * parameter order and the call in bind in step.
   */
  private FragmentPayTicketBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView payTicketAddToFavZone, @NonNull TextView payTicketEndDate,
      @NonNull TextView payTicketEndTime, @NonNull TextView payTicketFee,
      @NonNull LinearLayout payTicketFindL1, @NonNull TextView payTicketFindLoc,
      @NonNull TextView payTicketInitialFee, @NonNull TextView payTicketSyrenixInfo,
      @NonNull LinearLayoutCompat payTicketSyrenixInfoHolder, @NonNull LinearLayout payTicketPricesL1,
      @NonNull TextView payTicketPromoAwardedTv, @NonNull EditText payTicketPromoCode,
      @NonNull LinearLayout payTicketPromoCodeHolder, @NonNull TextView payTicketRemoveFavZone,
      @NonNull TextView payTicketStartButton, @NonNull TextView payTicketStartDate,
      @NonNull TextView payTicketStartTime, @NonNull TextView payTicketSurcharges,
      @NonNull TextView payTicketTime, @NonNull AppCompatButton payTicketValidatePromoCodeButton,
      @NonNull TextView payTicketVehicle, @NonNull WebView payTicketWebView,
      @NonNull LinearLayout payTicketWebViewLayout, @NonNull TextView payTicketZone,
      @NonNull SelectRegoViewBinding selectRegoView, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarPayTicket, @NonNull TextView toolbarPayTicketTitle) {
    this.rootView = rootView;
    this.payTicketAddToFavZone = payTicketAddToFavZone;
    this.payTicketEndDate = payTicketEndDate;
    this.payTicketEndTime = payTicketEndTime;
    this.payTicketFee = payTicketFee;
    this.payTicketFindL1 = payTicketFindL1;
    this.payTicketFindLoc = payTicketFindLoc;
    this.payTicketInitialFee = payTicketInitialFee;
    this.payTicketSyrenixInfo = payTicketSyrenixInfo;
    this.payTicketSyrenixInfoHolder = payTicketSyrenixInfoHolder;
    this.payTicketPricesL1 = payTicketPricesL1;
    this.payTicketPromoAwardedTv = payTicketPromoAwardedTv;
    this.payTicketPromoCode = payTicketPromoCode;
    this.payTicketPromoCodeHolder = payTicketPromoCodeHolder;
    this.payTicketRemoveFavZone = payTicketRemoveFavZone;
    this.payTicketStartButton = payTicketStartButton;
    this.payTicketStartDate = payTicketStartDate;
    this.payTicketStartTime = payTicketStartTime;
    this.payTicketSurcharges = payTicketSurcharges;
    this.payTicketTime = payTicketTime;
    this.payTicketValidatePromoCodeButton = payTicketValidatePromoCodeButton;
    this.payTicketVehicle = payTicketVehicle;
    this.payTicketWebView = payTicketWebView;
    this.payTicketWebViewLayout = payTicketWebViewLayout;
    this.payTicketZone = payTicketZone;
    this.selectRegoView = selectRegoView;
    this.toolbarBack = toolbarBack;
    this.toolbarPayTicket = toolbarPayTicket;
    this.toolbarPayTicketTitle = toolbarPayTicketTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout. Callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams.
   * The caller is expected to add the returned root to a container itself.
   */
  @NonNull
  public static FragmentPayTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
   * With false, parent may be null and only shapes the root's LayoutParams.
   */
  @NonNull
  public static FragmentPayTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than parent. bind needs
    // that root for its cast and its lookups, and parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.fragment_pay_ticket, parent, false);
    // Attaching here, after inflation, gives the same result as inflating with attach set to true,
    // while root stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_pay_ticket. If a view with one of the ids below is
   * missing, this throws a NullPointerException. If the root is not a RelativeLayout, the cast in
   * the constructor call throws a ClassCastException.
   */
  @NonNull
  public static FragmentPayTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id still holds
    // the id that was not found, for the message after the block.
    missingId: {
      // Example: if add_to_fav_zone, end_date and end_time are found but pay_ticket_fee is not,
      // the block exits with id equal to R.id.pay_ticket_fee. Only that id is reported, even if
      // later views are also missing.
      id = R.id.pay_ticket_add_to_fav_zone;
      TextView payTicketAddToFavZone = ViewBindings.findChildViewById(rootView, id);
      if (payTicketAddToFavZone == null) {
        break missingId;
      }

      id = R.id.pay_ticket_end_date;
      TextView payTicketEndDate = ViewBindings.findChildViewById(rootView, id);
      if (payTicketEndDate == null) {
        break missingId;
      }

      id = R.id.pay_ticket_end_time;
      TextView payTicketEndTime = ViewBindings.findChildViewById(rootView, id);
      if (payTicketEndTime == null) {
        break missingId;
      }

      id = R.id.pay_ticket_fee;
      TextView payTicketFee = ViewBindings.findChildViewById(rootView, id);
      if (payTicketFee == null) {
        break missingId;
      }

      id = R.id.pay_ticket_find_l1;
      LinearLayout payTicketFindL1 = ViewBindings.findChildViewById(rootView, id);
      if (payTicketFindL1 == null) {
        break missingId;
      }

      id = R.id.pay_ticket_find_loc;
      TextView payTicketFindLoc = ViewBindings.findChildViewById(rootView, id);
      if (payTicketFindLoc == null) {
        break missingId;
      }

      id = R.id.pay_ticket_initial_fee;
      TextView payTicketInitialFee = ViewBindings.findChildViewById(rootView, id);
      if (payTicketInitialFee == null) {
        break missingId;
      }

      id = R.id.pay_ticket_syrenix_info;
      TextView payTicketSyrenixInfo = ViewBindings.findChildViewById(rootView, id);
      if (payTicketSyrenixInfo == null) {
        break missingId;
      }

      id = R.id.pay_ticket_syrenix_info_holder;
      LinearLayoutCompat payTicketSyrenixInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (payTicketSyrenixInfoHolder == null) {
        break missingId;
      }

      id = R.id.pay_ticket_prices_l1;
      LinearLayout payTicketPricesL1 = ViewBindings.findChildViewById(rootView, id);
      if (payTicketPricesL1 == null) {
        break missingId;
      }

      id = R.id.pay_ticket_promo_awarded_tv;
      TextView payTicketPromoAwardedTv = ViewBindings.findChildViewById(rootView, id);
      if (payTicketPromoAwardedTv == null) {
        break missingId;
      }

      id = R.id.pay_ticket_promo_code;
      EditText payTicketPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (payTicketPromoCode == null) {
        break missingId;
      }

      id = R.id.pay_ticket_promo_code_holder;
      LinearLayout payTicketPromoCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (payTicketPromoCodeHolder == null) {
        break missingId;
      }

      id = R.id.pay_ticket_remove_fav_zone;
      TextView payTicketRemoveFavZone = ViewBindings.findChildViewById(rootView, id);
      if (payTicketRemoveFavZone == null) {
        break missingId;
      }

      id = R.id.pay_ticket_start_button;
      TextView payTicketStartButton = ViewBindings.findChildViewById(rootView, id);
      if (payTicketStartButton == null) {
        break missingId;
      }

      id = R.id.pay_ticket_start_date;
      TextView payTicketStartDate = ViewBindings.findChildViewById(rootView, id);
      if (payTicketStartDate == null) {
        break missingId;
      }

      id = R.id.pay_ticket_start_time;
      TextView payTicketStartTime = ViewBindings.findChildViewById(rootView, id);
      if (payTicketStartTime == null) {
        break missingId;
      }

      id = R.id.pay_ticket_surcharges;
      TextView payTicketSurcharges = ViewBindings.findChildViewById(rootView, id);
      if (payTicketSurcharges == null) {
        break missingId;
      }

      id = R.id.pay_ticket_time;
      TextView payTicketTime = ViewBindings.findChildViewById(rootView, id);
      if (payTicketTime == null) {
        break missingId;
      }

      id = R.id.pay_ticket_validate_promo_code_button;
      AppCompatButton payTicketValidatePromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (payTicketValidatePromoCodeButton == null) {
        break missingId;
      }

      id = R.id.pay_ticket_vehicle;
      TextView payTicketVehicle = ViewBindings.findChildViewById(rootView, id);
      if (payTicketVehicle == null) {
        break missingId;
      }

      id = R.id.pay_ticket_web_view;
      WebView payTicketWebView = ViewBindings.findChildViewById(rootView, id);
      if (payTicketWebView == null) {
        break missingId;
      }

      id = R.id.pay_ticket_web_view_layout;
      LinearLayout payTicketWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTicketWebViewLayout == null) {
        break missingId;
      }

      id = R.id.pay_ticket_zone;
      TextView payTicketZone = ViewBindings.findChildViewById(rootView, id);
      if (payTicketZone == null) {
        break missingId;
      }

      id = R.id.select_rego_view;
      // Looked up as a plain View, because only the included layout's own binding knows its root
      // type. The null check comes first so that SelectRegoViewBinding.bind is never handed null.
      View selectRegoView = ViewBindings.findChildViewById(rootView, id);
      if (selectRegoView == null) {
        break missingId;
      }
      // Binds the views inside the included layout against its own root, so the ids inside it are
      // searched only within that subtree.
      SelectRegoViewBinding binding_selectRegoView = SelectRegoViewBinding.bind(selectRegoView);

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_ticket;
      Toolbar toolbarPayTicket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayTicket == null) {
        break missingId;
      }

      id = R.id.toolbar_pay_ticket_title;
      TextView toolbarPayTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPayTicketTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. The argument order must match the
      // constructor's parameter list exactly.
      return new FragmentPayTicketBinding((RelativeLayout) rootView, payTicketAddToFavZone,
          payTicketEndDate, payTicketEndTime, payTicketFee, payTicketFindL1, payTicketFindLoc,
          payTicketInitialFee, payTicketSyrenixInfo, payTicketSyrenixInfoHolder, payTicketPricesL1,
          payTicketPromoAwardedTv, payTicketPromoCode, payTicketPromoCodeHolder,
          payTicketRemoveFavZone, payTicketStartButton, payTicketStartDate, payTicketStartTime,
          payTicketSurcharges, payTicketTime, payTicketValidatePromoCodeButton, payTicketVehicle,
          payTicketWebView, payTicketWebViewLayout, payTicketZone, binding_selectRegoView,
          toolbarBack, toolbarPayTicket, toolbarPayTicketTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/pay_ticket_fee. This gives a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type thrown for any missing view. The message names
    // only the first id that failed in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
