/*
 * Gives typed, non-null access to the fifteen views of the fragment_view_reservation_history
 * layout, whose root must be a LinearLayout. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or hand an already inflated view straight to
 * bind. bind resolves every view by ID in a fixed order. It then either returns a new instance
 * holding them all or throws NullPointerException naming the first ID it could not find. The
 * instance never changes afterwards, because all fields are final and are set once by the private
 * constructor.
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

public final class FragmentViewReservationHistoryBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; its LinearLayout type is guaranteed
   * by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and was checked non-null in bind before construction, so
   * callers can use them without null checks for the life of this object.
   */
  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarViewReservationHistory;

  @NonNull
  public final TextView toolbarViewReservationHistoryTitle;

  @NonNull
  public final TextView viewCurrentReservationZoneName;

  @NonNull
  public final TextView viewReservationHistoryAmount;

  @NonNull
  public final AppCompatButton viewReservationHistoryEmail;

  @NonNull
  public final TextView viewReservationHistoryEntryDate;

  @NonNull
  public final TextView viewReservationHistoryEtin;

  @NonNull
  public final TextView viewReservationHistoryEtinHolder;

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
  public final TextView viewReservationHistoryZoneHolder;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already verified
   * every argument; the constructor only stores them.
   */
  private FragmentViewReservationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarViewReservationHistory,
      @NonNull TextView toolbarViewReservationHistoryTitle,
      @NonNull TextView viewCurrentReservationZoneName,
      @NonNull TextView viewReservationHistoryAmount,
      @NonNull AppCompatButton viewReservationHistoryEmail,
      @NonNull TextView viewReservationHistoryEntryDate, @NonNull TextView viewReservationHistoryEtin,
      @NonNull TextView viewReservationHistoryEtinHolder,
      @NonNull TextView viewReservationHistoryExitDate, @NonNull ImageView viewReservationHistoryLogo,
      @NonNull ImageView viewReservationHistorySyrenixCode,
      @NonNull TextView viewReservationHistoryVehicle,
      @NonNull TextView viewReservationHistoryZoneAddress,
      @NonNull TextView viewReservationHistoryZoneHolder) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.toolbarViewReservationHistory = toolbarViewReservationHistory;
    this.toolbarViewReservationHistoryTitle = toolbarViewReservationHistoryTitle;
    this.viewCurrentReservationZoneName = viewCurrentReservationZoneName;
    this.viewReservationHistoryAmount = viewReservationHistoryAmount;
    this.viewReservationHistoryEmail = viewReservationHistoryEmail;
    this.viewReservationHistoryEntryDate = viewReservationHistoryEntryDate;
    this.viewReservationHistoryEtin = viewReservationHistoryEtin;
    this.viewReservationHistoryEtinHolder = viewReservationHistoryEtinHolder;
    this.viewReservationHistoryExitDate = viewReservationHistoryExitDate;
    this.viewReservationHistoryLogo = viewReservationHistoryLogo;
    this.viewReservationHistorySyrenixCode = viewReservationHistorySyrenixCode;
    this.viewReservationHistoryVehicle = viewReservationHistoryVehicle;
    this.viewReservationHistoryZoneAddress = viewReservationHistoryZoneAddress;
    this.viewReservationHistoryZoneHolder = viewReservationHistoryZoneHolder;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so the root comes
   * back detached and its XML layout_ attributes get no parent to build LayoutParams from.
   */
  @NonNull
  public static FragmentViewReservationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewReservationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams suited to it. attachToRoot
    // is false here and attachment is done by hand below, so that bind receives the layout's own
    // root rather than the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_view_reservation_history, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call below
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if bind throws for a missing view, the inflated root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these IDs, including one inflated elsewhere. The
   * root itself must be a LinearLayout; because the cast comes only after all fifteen lookups
   * succeed, a root of another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public static FragmentViewReservationHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // id is declared outside the labeled block and always holds the ID being looked up, so after a
    // break it still names the view that was not found.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, if both toolbar_back and view_reservation_history_zone_holder are absent,
      // toolbar_back is named because it is tried first.
      id = R.id.toolbar_back;
      // findChildViewById is generic, so the declared type of the local fixes the expected class.
      // A view with this ID but of another class throws ClassCastException at this assignment
      // instead of breaking out.
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_reservation_history;
      // The expected type is the AppCompat Toolbar imported above, so a framework
      // android.widget.Toolbar with this ID fails the type check.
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

      id = R.id.view_reservation_history_email;
      // The email view must be an instance of AppCompatButton for the assignment to succeed.
      AppCompatButton viewReservationHistoryEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryEmail == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_entry_date;
      TextView viewReservationHistoryEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryEntryDate == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_etin;
      TextView viewReservationHistoryEtin = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryEtin == null) {
        break missingId;
      }

      id = R.id.view_reservation_history_etin_holder;
      TextView viewReservationHistoryEtinHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryEtinHolder == null) {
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

      id = R.id.view_reservation_history_zone_holder;
      TextView viewReservationHistoryZoneHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewReservationHistoryZoneHolder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor never receives
      // null; the code after this block runs only through a break.
      return new FragmentViewReservationHistoryBinding((LinearLayout) rootView, toolbarBack,
          toolbarViewReservationHistory, toolbarViewReservationHistoryTitle,
          viewCurrentReservationZoneName, viewReservationHistoryAmount, viewReservationHistoryEmail,
          viewReservationHistoryEntryDate, viewReservationHistoryEtin,
          viewReservationHistoryEtinHolder, viewReservationHistoryExitDate,
          viewReservationHistoryLogo, viewReservationHistorySyrenixCode, viewReservationHistoryVehicle,
          viewReservationHistoryZoneAddress, viewReservationHistoryZoneHolder);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, for example one
    // ending in id/toolbar_back when the first lookup failed, so the message says which element is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no instance ever exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
