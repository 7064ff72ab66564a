/*
 * Binds the views of the fragment_view_permit_history layout, whose root is a LinearLayout, to
 * fourteen typed final fields. It follows the same path as the reservation binding above. inflate
 * builds the tree from the layout and passes its root to bind. bind looks up each required child
 * by id in a fixed order and constructs the object only when all of them are present; otherwise it
 * throws, naming the first missing id.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Each public field is final and non-null once constructed, because construction happens only
 * after every lookup in bind has succeeded.
 */
public final class FragmentViewPermitHistoryBinding implements ViewBinding {
  /**
   * Root view handed to bind, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarViewPermitHistory;

  @NonNull
  public final TextView toolbarViewPermitHistoryTitle;

  @NonNull
  public final TextView viewPermitHistoryAmount;

  @NonNull
  public final AppCompatButton viewPermitHistoryEmail;

  @NonNull
  public final TextView viewPermitHistoryEntryDate;

  @NonNull
  public final TextView viewPermitHistoryEtin;

  @NonNull
  public final TextView viewPermitHistoryEtinHolder;

  @NonNull
  public final TextView viewPermitHistoryExitDate;

  @NonNull
  public final ImageView viewPermitHistoryLogo;

  @NonNull
  public final ImageView viewPermitHistorySyrenixCode;

  @NonNull
  public final TextView viewPermitHistoryVehicle;

  @NonNull
  public final TextView viewPermitHistoryZone;

  @NonNull
  public final TextView viewcurrentPermitVehicleHolder;

  /**
   * Only bind calls this, and only after checking every argument for null, so the constructor
   * stores them without checks.
   */
  private FragmentViewPermitHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarViewPermitHistory,
      @NonNull TextView toolbarViewPermitHistoryTitle, @NonNull TextView viewPermitHistoryAmount,
      @NonNull AppCompatButton viewPermitHistoryEmail, @NonNull TextView viewPermitHistoryEntryDate,
      @NonNull TextView viewPermitHistoryEtin, @NonNull TextView viewPermitHistoryEtinHolder,
      @NonNull TextView viewPermitHistoryExitDate, @NonNull ImageView viewPermitHistoryLogo,
      @NonNull ImageView viewPermitHistorySyrenixCode, @NonNull TextView viewPermitHistoryVehicle,
      @NonNull TextView viewPermitHistoryZone, @NonNull TextView viewcurrentPermitVehicleHolder) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarViewPermitHistory = toolbarViewPermitHistory;
    this.toolbarViewPermitHistoryTitle = toolbarViewPermitHistoryTitle;
    this.viewPermitHistoryAmount = viewPermitHistoryAmount;
    this.viewPermitHistoryEmail = viewPermitHistoryEmail;
    this.viewPermitHistoryEntryDate = viewPermitHistoryEntryDate;
    this.viewPermitHistoryEtin = viewPermitHistoryEtin;
    this.viewPermitHistoryEtinHolder = viewPermitHistoryEtinHolder;
    this.viewPermitHistoryExitDate = viewPermitHistoryExitDate;
    this.viewPermitHistoryLogo = viewPermitHistoryLogo;
    this.viewPermitHistorySyrenixCode = viewPermitHistorySyrenixCode;
    this.viewPermitHistoryVehicle = viewPermitHistoryVehicle;
    this.viewPermitHistoryZone = viewPermitHistoryZone;
    this.viewcurrentPermitVehicleHolder = viewcurrentPermitVehicleHolder;
  }

  /**
   * Returns the same LinearLayout root that bind received, on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the caller must attach
   * the returned root.
   */
  @NonNull
  public static FragmentViewPermitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPermitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A non-null parent only supplies layout params, and addView
    // below does the attaching, so the returned root is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_view_permit_history, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPermitHistoryBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; its id is reported in the exception.
    int id;
    // Each null result breaks out of this block with id set to the id just searched; the return at
    // the block's end means the code after it runs only on failure.
    missingId: {
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_permit_history;
      Toolbar toolbarViewPermitHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewPermitHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_view_permit_history_title;
      TextView toolbarViewPermitHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewPermitHistoryTitle == null) {
        break missingId;
      }

      id = R.id.view_permit_history_amount;
      TextView viewPermitHistoryAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryAmount == null) {
        break missingId;
      }

      id = R.id.view_permit_history_email;
      AppCompatButton viewPermitHistoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryEmail == null) {
        break missingId;
      }

      id = R.id.view_permit_history_entry_date;
      TextView viewPermitHistoryEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryEntryDate == null) {
        break missingId;
      }

      // Example: if view_permit_history_etin is absent, the block exits here with id equal to
      // R.id.view_permit_history_etin. The remaining seven lookups are skipped, and the exception
      // names that id.
      id = R.id.view_permit_history_etin;
      TextView viewPermitHistoryEtin = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryEtin == null) {
        break missingId;
      }

      id = R.id.view_permit_history_etin_holder;
      TextView viewPermitHistoryEtinHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryEtinHolder == null) {
        break missingId;
      }

      id = R.id.view_permit_history_exit_date;
      TextView viewPermitHistoryExitDate = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryExitDate == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView fails the assignment's cast rather than
      // breaking out.
      id = R.id.view_permit_history_logo;
      ImageView viewPermitHistoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryLogo == null) {
        break missingId;
      }

      id = R.id.view_permit_history_syrenix_code;
      ImageView viewPermitHistorySyrenixCode = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistorySyrenixCode == null) {
        break missingId;
      }

      id = R.id.view_permit_history_vehicle;
      TextView viewPermitHistoryVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryVehicle == null) {
        break missingId;
      }

      id = R.id.view_permit_history_zone;
      TextView viewPermitHistoryZone = ViewBindings.findChildViewById(rootView, id);
      if (viewPermitHistoryZone == null) {
        break missingId;
      }

      // Last required lookup; the order matters only for which id gets reported when several are
      // absent.
      id = R.id.viewcurrent_permit_vehicle_holder;
      TextView viewcurrentPermitVehicleHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitVehicleHolder == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout runs only after all fourteen views are found.
      return new FragmentViewPermitHistoryBinding((LinearLayout) rootView, toolbarBack,
          toolbarViewPermitHistory, toolbarViewPermitHistoryTitle, viewPermitHistoryAmount,
          viewPermitHistoryEmail, viewPermitHistoryEntryDate, viewPermitHistoryEtin,
          viewPermitHistoryEtinHolder, viewPermitHistoryExitDate, viewPermitHistoryLogo,
          viewPermitHistorySyrenixCode, viewPermitHistoryVehicle, viewPermitHistoryZone,
          viewcurrentPermitVehicleHolder);
    }
    // Converts the int id to its resource name so the exception message is readable. The throw
    // means no partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
