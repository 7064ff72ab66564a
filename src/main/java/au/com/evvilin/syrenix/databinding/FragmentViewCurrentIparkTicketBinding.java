/*
 * Gives typed references to the views of the fragment_view_current_ipark_ticket layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up fourteen child views by id and calls the private constructor only after every lookup
 * succeeds, so an instance never exists with a view missing. If any id cannot be found, bind
 * throws instead, naming that id. Callers read the public fields and use getRoot as the view to
 * display.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentViewCurrentIparkTicketBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which returns it
   * typed as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor from a lookup that bind has
   * already checked for null, so none of them can be null on a constructed binding.
   */
  @NonNull
  public final LinearLayout poePhase2Ll;

  @NonNull
  public final LinearLayout poeTicketPromoCodeHolder;

  @NonNull
  public final RelativeLayout poeTicketRegistrationIparkHolder;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarViewCurrentIparkTicket;

  @NonNull
  public final TextView toolbarViewCurrentIparkTicketTitle;

  @NonNull
  public final AppCompatButton viewCurrentIparkTicketCompleteButton;

  @NonNull
  public final TextView viewCurrentIparkTicketDuration;

  @NonNull
  public final TextView viewCurrentIparkTicketFee;

  @NonNull
  public final AppCompatButton viewCurrentIparkTicketFindMyCarButton;

  @NonNull
  public final EditText viewCurrentIparkTicketPromoCode;

  @NonNull
  public final TextView viewCurrentIparkTicketPromoCodeAwardedTv;

  @NonNull
  public final TextView viewCurrentIparkTicketRegistration;

  @NonNull
  public final TextView viewCurrentIparkTicketSurcharge;

  /**
   * Private, so bind is the only way to create an instance; the parameter order must match the
   * positional call at the end of bind, which passes fifteen views.
   */
  private FragmentViewCurrentIparkTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout poePhase2Ll, @NonNull LinearLayout poeTicketPromoCodeHolder,
      @NonNull RelativeLayout poeTicketRegistrationIparkHolder, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarViewCurrentIparkTicket,
      @NonNull TextView toolbarViewCurrentIparkTicketTitle,
      @NonNull AppCompatButton viewCurrentIparkTicketCompleteButton,
      @NonNull TextView viewCurrentIparkTicketDuration, @NonNull TextView viewCurrentIparkTicketFee,
      @NonNull AppCompatButton viewCurrentIparkTicketFindMyCarButton,
      @NonNull EditText viewCurrentIparkTicketPromoCode,
      @NonNull TextView viewCurrentIparkTicketPromoCodeAwardedTv,
      @NonNull TextView viewCurrentIparkTicketRegistration,
      @NonNull TextView viewCurrentIparkTicketSurcharge) {
    this.rootView = rootView;
    this.poePhase2Ll = poePhase2Ll;
    this.poeTicketPromoCodeHolder = poeTicketPromoCodeHolder;
    this.poeTicketRegistrationIparkHolder = poeTicketRegistrationIparkHolder;
    this.toolbarBack = toolbarBack;
    this.toolbarViewCurrentIparkTicket = toolbarViewCurrentIparkTicket;
    this.toolbarViewCurrentIparkTicketTitle = toolbarViewCurrentIparkTicketTitle;
    this.viewCurrentIparkTicketCompleteButton = viewCurrentIparkTicketCompleteButton;
    this.viewCurrentIparkTicketDuration = viewCurrentIparkTicketDuration;
    this.viewCurrentIparkTicketFee = viewCurrentIparkTicketFee;
    this.viewCurrentIparkTicketFindMyCarButton = viewCurrentIparkTicketFindMyCarButton;
    this.viewCurrentIparkTicketPromoCode = viewCurrentIparkTicketPromoCode;
    this.viewCurrentIparkTicketPromoCodeAwardedTv = viewCurrentIparkTicketPromoCodeAwardedTv;
    this.viewCurrentIparkTicketRegistration = viewCurrentIparkTicketRegistration;
    this.viewCurrentIparkTicketSurcharge = viewCurrentIparkTicketSurcharge;
  }

  /**
   * Returns the same root instance on every call; this is the view a fragment hands back as its
   * content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * view.
   */
  @NonNull
  public static FragmentViewCurrentIparkTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand when asked, because
   * LayoutInflater.inflate with attach true returns the parent instead of the layout root, and
   * bind needs the root. The parent is still passed so the root can take layout params from it. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentViewCurrentIparkTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_view_current_ipark_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order inside the missingId block, storing each id before
   * its lookup, so a null result breaks out with id holding exactly the first missing one. For
   * example, if poe_phase2_ll is found but poe_ticket_promo_code_holder is not, id is
   * R.id.poe_ticket_promo_code_holder at the throw, and no later id is looked up.
   */
  @NonNull
  public static FragmentViewCurrentIparkTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when the id is absent.
      id = R.id.poe_phase2_ll;
      LinearLayout poePhase2Ll = ViewBindings.findChildViewById(rootView, id);
      if (poePhase2Ll == null) {
        break missingId;
      }

      id = R.id.poe_ticket_promo_code_holder;
      LinearLayout poeTicketPromoCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketPromoCodeHolder == null) {
        break missingId;
      }

      id = R.id.poe_ticket_registration_ipark_holder;
      RelativeLayout poeTicketRegistrationIparkHolder = ViewBindings.findChildViewById(rootView, id);
      if (poeTicketRegistrationIparkHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_ipark_ticket;
      Toolbar toolbarViewCurrentIparkTicket = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentIparkTicket == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_ipark_ticket_title;
      TextView toolbarViewCurrentIparkTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentIparkTicketTitle == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_complete_button;
      AppCompatButton viewCurrentIparkTicketCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketCompleteButton == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_duration;
      TextView viewCurrentIparkTicketDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketDuration == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_fee;
      TextView viewCurrentIparkTicketFee = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketFee == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_find_my_car_button;
      AppCompatButton viewCurrentIparkTicketFindMyCarButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketFindMyCarButton == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_promo_code;
      EditText viewCurrentIparkTicketPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketPromoCode == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_promo_code_awarded_tv;
      TextView viewCurrentIparkTicketPromoCodeAwardedTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketPromoCodeAwardedTv == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_registration;
      TextView viewCurrentIparkTicketRegistration = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketRegistration == null) {
        break missingId;
      }

      id = R.id.view_current_ipark_ticket_surcharge;
      TextView viewCurrentIparkTicketSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentIparkTicketSurcharge == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentViewCurrentIparkTicketBinding((LinearLayout) rootView, poePhase2Ll,
          poeTicketPromoCodeHolder, poeTicketRegistrationIparkHolder, toolbarBack,
          toolbarViewCurrentIparkTicket, toolbarViewCurrentIparkTicketTitle,
          viewCurrentIparkTicketCompleteButton, viewCurrentIparkTicketDuration,
          viewCurrentIparkTicketFee, viewCurrentIparkTicketFindMyCarButton,
          viewCurrentIparkTicketPromoCode, viewCurrentIparkTicketPromoCodeAwardedTv,
          viewCurrentIparkTicketRegistration, viewCurrentIparkTicketSurcharge);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, id/toolbar_back when that is the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
