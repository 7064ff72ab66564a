/*
 * Binds the fragment_user_details layout to typed view fields. inflate produces the view tree and
 * always goes through bind. bind uses the root itself as one field and looks up the other views by
 * id, in a fixed order. It stops at the first missing id and throws with that id's resource name;
 * otherwise it passes every view to the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Every public field of a returned instance is non-null, because bind is the only path to the
 * constructor and it checks each lookup.
 */
public final class FragmentUserDetailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; the same object is also held in activityMain2.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind casts the root into it, so it is the same object as rootView and is
   * always present.
   */
  @NonNull
  public final LinearLayout activityMain2;

  @NonNull
  public final AppCompatButton userDeleteAccount;

  @NonNull
  public final EditText userDetailsCity;

  @NonNull
  public final TextView userDetailsCountry;

  @NonNull
  public final EditText userDetailsEmail;

  @NonNull
  public final EditText userDetailsFirstName;

  @NonNull
  public final EditText userDetailsMobile;

  @NonNull
  public final TextView userDetailsMobileCc;

  @NonNull
  public final RelativeLayout userDetailsMobileHolder;

  @NonNull
  public final EditText userDetailsSecondName;

  @NonNull
  public final TextView userDetailsState;

  @NonNull
  public final EditText userDetailsStreetAddress1;

  @NonNull
  public final EditText userDetailsStreetAddress2;

  @NonNull
  public final AppCompatButton userDetailsUpdate;

  @NonNull
  public final EditText userDetailsZipcode;

  private FragmentUserDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain2, @NonNull AppCompatButton userDeleteAccount,
      @NonNull EditText userDetailsCity, @NonNull TextView userDetailsCountry,
      @NonNull EditText userDetailsEmail, @NonNull EditText userDetailsFirstName,
      @NonNull EditText userDetailsMobile, @NonNull TextView userDetailsMobileCc,
      @NonNull RelativeLayout userDetailsMobileHolder, @NonNull EditText userDetailsSecondName,
      @NonNull TextView userDetailsState, @NonNull EditText userDetailsStreetAddress1,
      @NonNull EditText userDetailsStreetAddress2, @NonNull AppCompatButton userDetailsUpdate,
      @NonNull EditText userDetailsZipcode) {
    this.rootView = rootView;
    this.activityMain2 = activityMain2;
    this.userDeleteAccount = userDeleteAccount;
    this.userDetailsCity = userDetailsCity;
    this.userDetailsCountry = userDetailsCountry;
    this.userDetailsEmail = userDetailsEmail;
    this.userDetailsFirstName = userDetailsFirstName;
    this.userDetailsMobile = userDetailsMobile;
    this.userDetailsMobileCc = userDetailsMobileCc;
    this.userDetailsMobileHolder = userDetailsMobileHolder;
    this.userDetailsSecondName = userDetailsSecondName;
    this.userDetailsState = userDetailsState;
    this.userDetailsStreetAddress1 = userDetailsStreetAddress1;
    this.userDetailsStreetAddress2 = userDetailsStreetAddress2;
    this.userDetailsUpdate = userDetailsUpdate;
    this.userDetailsZipcode = userDetailsZipcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters from a container and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is handled by the addView below, so the value
    // returned is always the layout's root.
    View root = inflater.inflate(R.layout.fragment_user_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it holds the id that produced null.
    int id;
    missingId: {
      // Casts the root before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout activityMain2 = (LinearLayout) rootView;

      id = R.id.user_delete_account;
      // Assigning the generic result casts it to AppCompatButton, so a view with this id of
      // another class throws ClassCastException.
      AppCompatButton userDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (userDeleteAccount == null) {
        break missingId;
      }

      id = R.id.user_details_city;
      EditText userDetailsCity = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsCity == null) {
        break missingId;
      }

      id = R.id.user_details_country;
      TextView userDetailsCountry = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsCountry == null) {
        break missingId;
      }

      id = R.id.user_details_email;
      EditText userDetailsEmail = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsEmail == null) {
        break missingId;
      }

      // Lookups follow id-name order, not screen order: with both user_details_email and
      // user_details_first_name absent, bind stops at the email lookup and reports only that id.
      id = R.id.user_details_first_name;
      EditText userDetailsFirstName = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsFirstName == null) {
        break missingId;
      }

      id = R.id.user_details_mobile;
      EditText userDetailsMobile = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsMobile == null) {
        break missingId;
      }

      id = R.id.user_details_mobile_cc;
      TextView userDetailsMobileCc = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsMobileCc == null) {
        break missingId;
      }

      id = R.id.user_details_mobile_holder;
      // The holder is looked up like any other view; the checks do not depend on where
      // user_details_mobile and user_details_mobile_cc sit in the tree, only on whether they can
      // be found.
      RelativeLayout userDetailsMobileHolder = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsMobileHolder == null) {
        break missingId;
      }

      id = R.id.user_details_second_name;
      EditText userDetailsSecondName = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsSecondName == null) {
        break missingId;
      }

      id = R.id.user_details_state;
      TextView userDetailsState = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsState == null) {
        break missingId;
      }

      id = R.id.user_details_street_address_1;
      EditText userDetailsStreetAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsStreetAddress1 == null) {
        break missingId;
      }

      id = R.id.user_details_street_address_2;
      EditText userDetailsStreetAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsStreetAddress2 == null) {
        break missingId;
      }

      id = R.id.user_details_update;
      AppCompatButton userDetailsUpdate = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsUpdate == null) {
        break missingId;
      }

      id = R.id.user_details_zipcode;
      EditText userDetailsZipcode = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsZipcode == null) {
        break missingId;
      }

      // The root goes in twice, as rootView for getRoot and as activityMain2.
      return new FragmentUserDetailsBinding((LinearLayout) rootView, activityMain2,
          userDeleteAccount, userDetailsCity, userDetailsCountry, userDetailsEmail,
          userDetailsFirstName, userDetailsMobile, userDetailsMobileCc, userDetailsMobileHolder,
          userDetailsSecondName, userDetailsState, userDetailsStreetAddress1,
          userDetailsStreetAddress2, userDetailsUpdate, userDetailsZipcode);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/user_details_zipcode when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view ends binding with an exception, so no partly filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
