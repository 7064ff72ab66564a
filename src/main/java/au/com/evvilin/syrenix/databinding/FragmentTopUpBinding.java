/*
 * Binds the fragment_top_up layout to typed view fields. inflate builds the view tree and always
 * passes it to bind. bind looks up each required child by id, in a fixed order, and either returns
 * a complete binding or throws. The fields are set once in the private constructor and never
 * change, so a binding stays tied to one view tree for its whole life.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Instances come only from bind, which rejects any missing view, so every public field of a
 * returned binding is non-null and refers to a view inside getRoot().
 */
public final class FragmentTopUpBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarToolbarTopup;

  @NonNull
  public final TextView toolbarTopupTitle;

  @NonNull
  public final TextView topupEndDate;

  @NonNull
  public final TextView topupEndTime;

  @NonNull
  public final TextView topupNewFee;

  @NonNull
  public final TextView topupNewSurcharges;

  @NonNull
  public final TextView topupPreviousFee;

  @NonNull
  public final TextView topupPromoAwardedTv;

  @NonNull
  public final EditText topupPromoCode;

  @NonNull
  public final LinearLayout topupPromoCodeHolder;

  @NonNull
  public final AppCompatButton topupStartButton;

  @NonNull
  public final TextView topupStartDate;

  @NonNull
  public final TextView topupStartTime;

  @NonNull
  public final TextView topupTime;

  @NonNull
  public final AppCompatButton topupValidatePromoCodeButton;

  @NonNull
  public final TextView topupVehicle;

  @NonNull
  public final TextView topupZone;

  private FragmentTopUpBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarToolbarTopup, @NonNull TextView toolbarTopupTitle,
      @NonNull TextView topupEndDate, @NonNull TextView topupEndTime, @NonNull TextView topupNewFee,
      @NonNull TextView topupNewSurcharges, @NonNull TextView topupPreviousFee,
      @NonNull TextView topupPromoAwardedTv, @NonNull EditText topupPromoCode,
      @NonNull LinearLayout topupPromoCodeHolder, @NonNull AppCompatButton topupStartButton,
      @NonNull TextView topupStartDate, @NonNull TextView topupStartTime,
      @NonNull TextView topupTime, @NonNull AppCompatButton topupValidatePromoCodeButton,
      @NonNull TextView topupVehicle, @NonNull TextView topupZone) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarToolbarTopup = toolbarToolbarTopup;
    this.toolbarTopupTitle = toolbarTopupTitle;
    this.topupEndDate = topupEndDate;
    this.topupEndTime = topupEndTime;
    this.topupNewFee = topupNewFee;
    this.topupNewSurcharges = topupNewSurcharges;
    this.topupPreviousFee = topupPreviousFee;
    this.topupPromoAwardedTv = topupPromoAwardedTv;
    this.topupPromoCode = topupPromoCode;
    this.topupPromoCodeHolder = topupPromoCodeHolder;
    this.topupStartButton = topupStartButton;
    this.topupStartDate = topupStartDate;
    this.topupStartTime = topupStartTime;
    this.topupTime = topupTime;
    this.topupValidatePromoCodeButton = topupValidatePromoCodeButton;
    this.topupVehicle = topupVehicle;
    this.topupZone = topupZone;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout, the class bind
   * casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root from,
    // and nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it.
    // Attaching is always false here and is done by the addView below, so the returned root is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_top_up, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns through bind, so an inflated layout that lacks a required view fails here the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block to the error path below; only the return
    // at its end leaves the method normally.
    missingId: {
      id = R.id.toolbar_back;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException instead of reaching the missing-view path.
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_toolbar_topup;
      Toolbar toolbarToolbarTopup = ViewBindings.findChildViewById(rootView, id);
      if (toolbarToolbarTopup == null) {
        break missingId;
      }

      id = R.id.toolbar_topup_title;
      TextView toolbarTopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopupTitle == null) {
        break missingId;
      }

      id = R.id.topup_end_date;
      TextView topupEndDate = ViewBindings.findChildViewById(rootView, id);
      if (topupEndDate == null) {
        break missingId;
      }

      id = R.id.topup_end_time;
      TextView topupEndTime = ViewBindings.findChildViewById(rootView, id);
      if (topupEndTime == null) {
        break missingId;
      }

      id = R.id.topup_new_fee;
      TextView topupNewFee = ViewBindings.findChildViewById(rootView, id);
      if (topupNewFee == null) {
        break missingId;
      }

      id = R.id.topup_new_surcharges;
      TextView topupNewSurcharges = ViewBindings.findChildViewById(rootView, id);
      if (topupNewSurcharges == null) {
        break missingId;
      }

      id = R.id.topup_previous_fee;
      TextView topupPreviousFee = ViewBindings.findChildViewById(rootView, id);
      if (topupPreviousFee == null) {
        break missingId;
      }

      id = R.id.topup_promo_awarded_tv;
      TextView topupPromoAwardedTv = ViewBindings.findChildViewById(rootView, id);
      if (topupPromoAwardedTv == null) {
        break missingId;
      }

      // Lookups run in id-name order and stop at the first gap: if both topup_promo_code and
      // topup_zone were absent, bind breaks here and the message names only topup_promo_code.
      id = R.id.topup_promo_code;
      EditText topupPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (topupPromoCode == null) {
        break missingId;
      }

      id = R.id.topup_promo_code_holder;
      LinearLayout topupPromoCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (topupPromoCodeHolder == null) {
        break missingId;
      }

      id = R.id.topup_start_button;
      AppCompatButton topupStartButton = ViewBindings.findChildViewById(rootView, id);
      if (topupStartButton == null) {
        break missingId;
      }

      id = R.id.topup_start_date;
      TextView topupStartDate = ViewBindings.findChildViewById(rootView, id);
      if (topupStartDate == null) {
        break missingId;
      }

      id = R.id.topup_start_time;
      TextView topupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (topupStartTime == null) {
        break missingId;
      }

      id = R.id.topup_time;
      TextView topupTime = ViewBindings.findChildViewById(rootView, id);
      if (topupTime == null) {
        break missingId;
      }

      id = R.id.topup_validate_promo_code_button;
      AppCompatButton topupValidatePromoCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (topupValidatePromoCodeButton == null) {
        break missingId;
      }

      id = R.id.topup_vehicle;
      TextView topupVehicle = ViewBindings.findChildViewById(rootView, id);
      if (topupVehicle == null) {
        break missingId;
      }

      id = R.id.topup_zone;
      TextView topupZone = ViewBindings.findChildViewById(rootView, id);
      if (topupZone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTopUpBinding((LinearLayout) rootView, toolbarBack, toolbarToolbarTopup,
          toolbarTopupTitle, topupEndDate, topupEndTime, topupNewFee, topupNewSurcharges,
          topupPreviousFee, topupPromoAwardedTv, topupPromoCode, topupPromoCodeHolder,
          topupStartButton, topupStartDate, topupStartTime, topupTime, topupValidatePromoCodeButton,
          topupVehicle, topupZone);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message ends with,
    // for example, id/topup_zone when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
