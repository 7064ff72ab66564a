/*
 * Binds the fragment_view_current_permit layout, whose root is a RelativeLayout, to fifteen typed
 * view fields: text views, a toolbar, two images, two buttons and a nested RelativeLayout. The
 * inflate overloads produce the root view, and bind resolves every child id before building the
 * binding through the private constructor. A binding therefore either holds all fifteen views or
 * is never created, because bind throws on the first id it cannot find. getRoot returns the
 * inflated root to show.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentViewCurrentPermitBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with its concrete RelativeLayout type, so callers can
   * use it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields are final and receive only null-checked lookups from bind, so code holding a
   * binding can use them without null checks.
   */
  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarViewCurrentPermit;

  @NonNull
  public final TextView toolbarViewCurrentPermitTitle;

  @NonNull
  public final ImageView viewCurrentPermitLogo;

  @NonNull
  public final TextView viewCurrentPermitName;

  @NonNull
  public final TextView viewCurrentPermitZone;

  @NonNull
  public final TextView viewcurrentPermitAmount;

  @NonNull
  public final AppCompatButton viewcurrentPermitCancel;

  @NonNull
  public final AppCompatButton viewcurrentPermitChangeRego;

  @NonNull
  public final RelativeLayout viewcurrentPermitEditHolder;

  @NonNull
  public final TextView viewcurrentPermitEntryDate;

  @NonNull
  public final TextView viewcurrentPermitExitDate;

  @NonNull
  public final ImageView viewcurrentPermitSyrenixCode;

  @NonNull
  public final TextView viewcurrentPermitVehicle;

  @NonNull
  public final TextView viewcurrentPermitVehicleHolder;

  /**
   * Only bind calls this; it takes sixteen arguments (the root plus fifteen views) by position, so
   * adding or reordering a view means changing both this signature and the call in bind.
   */
  private FragmentViewCurrentPermitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarViewCurrentPermit,
      @NonNull TextView toolbarViewCurrentPermitTitle, @NonNull ImageView viewCurrentPermitLogo,
      @NonNull TextView viewCurrentPermitName, @NonNull TextView viewCurrentPermitZone,
      @NonNull TextView viewcurrentPermitAmount, @NonNull AppCompatButton viewcurrentPermitCancel,
      @NonNull AppCompatButton viewcurrentPermitChangeRego,
      @NonNull RelativeLayout viewcurrentPermitEditHolder,
      @NonNull TextView viewcurrentPermitEntryDate, @NonNull TextView viewcurrentPermitExitDate,
      @NonNull ImageView viewcurrentPermitSyrenixCode, @NonNull TextView viewcurrentPermitVehicle,
      @NonNull TextView viewcurrentPermitVehicleHolder) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarViewCurrentPermit = toolbarViewCurrentPermit;
    this.toolbarViewCurrentPermitTitle = toolbarViewCurrentPermitTitle;
    this.viewCurrentPermitLogo = viewCurrentPermitLogo;
    this.viewCurrentPermitName = viewCurrentPermitName;
    this.viewCurrentPermitZone = viewCurrentPermitZone;
    this.viewcurrentPermitAmount = viewcurrentPermitAmount;
    this.viewcurrentPermitCancel = viewcurrentPermitCancel;
    this.viewcurrentPermitChangeRego = viewcurrentPermitChangeRego;
    this.viewcurrentPermitEditHolder = viewcurrentPermitEditHolder;
    this.viewcurrentPermitEntryDate = viewcurrentPermitEntryDate;
    this.viewcurrentPermitExitDate = viewcurrentPermitExitDate;
    this.viewcurrentPermitSyrenixCode = viewcurrentPermitSyrenixCode;
    this.viewcurrentPermitVehicle = viewcurrentPermitVehicle;
    this.viewcurrentPermitVehicleHolder = viewcurrentPermitVehicleHolder;
  }

  /**
   * Hands back the same root each time.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with a null parent, so the root's layout params are not taken from any
   * container.
   */
  @NonNull
  public static FragmentViewCurrentPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached by the inflater itself, since inflating with attach true would
   * return the parent rather than the layout root that bind needs. Attaching is done afterwards
   * with addView, so attachToParent true needs a non-null parent. Passing the parent still lets
   * the inflater build suitable layout params for the root.
   */
  @NonNull
  public static FragmentViewCurrentPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_current_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its id into id and breaks out of missingId on null, so the code after
   * the block always sees the first id that failed. For instance, if toolbar_back is found but
   * toolbar_view_current_permit is missing, the break happens at the second lookup, id is
   * R.id.toolbar_view_current_permit, and the remaining thirteen ids are never searched.
   */
  @NonNull
  public static FragmentViewCurrentPermitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers rootView's descendants only and gives null rather than throwing when no
      // view has the id.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_permit;
      Toolbar toolbarViewCurrentPermit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentPermit == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_permit_title;
      TextView toolbarViewCurrentPermitTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentPermitTitle == null) {
        break missingId;
      }

      id = R.id.view_current_permit_logo;
      ImageView viewCurrentPermitLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentPermitLogo == null) {
        break missingId;
      }

      id = R.id.view_current_permit_name;
      TextView viewCurrentPermitName = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentPermitName == null) {
        break missingId;
      }

      id = R.id.view_current_permit_zone;
      TextView viewCurrentPermitZone = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentPermitZone == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_amount;
      TextView viewcurrentPermitAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitAmount == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_cancel;
      AppCompatButton viewcurrentPermitCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitCancel == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_change_rego;
      AppCompatButton viewcurrentPermitChangeRego = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitChangeRego == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_edit_holder;
      RelativeLayout viewcurrentPermitEditHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitEditHolder == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_entry_date;
      TextView viewcurrentPermitEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitEntryDate == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_exit_date;
      TextView viewcurrentPermitExitDate = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitExitDate == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_syrenix_code;
      ImageView viewcurrentPermitSyrenixCode = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitSyrenixCode == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_vehicle;
      TextView viewcurrentPermitVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitVehicle == null) {
        break missingId;
      }

      id = R.id.viewcurrent_permit_vehicle_holder;
      TextView viewcurrentPermitVehicleHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewcurrentPermitVehicleHolder == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups returned views; casting rootView to RelativeLayout
      // fails with ClassCastException if the root is of another type.
      return new FragmentViewCurrentPermitBinding((RelativeLayout) rootView, toolbarBack,
          toolbarViewCurrentPermit, toolbarViewCurrentPermitTitle, viewCurrentPermitLogo,
          viewCurrentPermitName, viewCurrentPermitZone, viewcurrentPermitAmount,
          viewcurrentPermitCancel, viewcurrentPermitChangeRego, viewcurrentPermitEditHolder,
          viewcurrentPermitEntryDate, viewcurrentPermitExitDate, viewcurrentPermitSyrenixCode,
          viewcurrentPermitVehicle, viewcurrentPermitVehicleHolder);
    }
    // The numeric id is converted into its full resource name so the NullPointerException message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
