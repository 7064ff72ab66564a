/*
 * Binds the fragment_register layout, whose root is a ConstraintLayout, to typed final fields for
 * a registration form. The fields cover text inputs, show and hide labels for two password fields,
 * three step containers, menu labels, a toolbar with its labels, an app bar and a nested progress
 * bar binding. The inflate overloads funnel into bind, which looks up every required id in a fixed
 * order and stops at the first one that is absent, throwing with its name. Only when all lookups
 * succeed does bind call the private constructor, which stores each view in its matching field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding keeps pointing at the views found at bind time.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogCommonProgressBarBinding progressBar;

  @NonNull
  public final EditText registerCity;

  @NonNull
  public final AppCompatButton registerConfirm;

  @NonNull
  public final EditText registerConfirmEmail;

  @NonNull
  public final EditText registerConfirmFirstName;

  @NonNull
  public final EditText registerConfirmMobile;

  @NonNull
  public final EditText registerConfirmPassword;

  @NonNull
  public final TextView registerConfirmPasswordHide;

  @NonNull
  public final RelativeLayout registerConfirmPasswordHolder;

  @NonNull
  public final TextView registerConfirmPasswordShow;

  @NonNull
  public final EditText registerConfirmSecondName;

  @NonNull
  public final TextView registerCountry;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final EditText registerFirstName;

  @NonNull
  public final TextView registerMenuConfirm;

  @NonNull
  public final LinearLayout registerMenuHolder;

  @NonNull
  public final TextView registerMenuPersonal;

  @NonNull
  public final TextView registerMenuVehicle;

  @NonNull
  public final EditText registerMobile;

  @NonNull
  public final TextView registerMobileCc;

  @NonNull
  public final RelativeLayout registerMobileHolder;

  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final TextView registerPasswordHide;

  @NonNull
  public final RelativeLayout registerPasswordHolder;

  @NonNull
  public final TextView registerPasswordShow;

  @NonNull
  public final EditText registerRegistration;

  @NonNull
  public final EditText registerSecondName;

  @NonNull
  public final TextView registerState;

  @NonNull
  public final LinearLayout registerStep1;

  @NonNull
  public final LinearLayout registerStep2;

  @NonNull
  public final LinearLayout registerStep3;

  @NonNull
  public final EditText registerStreetAddress1;

  @NonNull
  public final EditText registerStreetAddress2;

  @NonNull
  public final TextView registerTermsAndCondition;

  @NonNull
  public final TextView registerVehicleCountry;

  @NonNull
  public final TextView registerVehicleState;

  @NonNull
  public final TextView registerVehicleType;

  @NonNull
  public final EditText registerZipcode;

  @NonNull
  public final MaterialToolbar toolbarRegister;

  @NonNull
  public final TextView toolbarRegisterBack;

  @NonNull
  public final TextView toolbarRegisterCancel;

  @NonNull
  public final TextView toolbarRegisterNext;

  @NonNull
  public final TextView toolbarRegisterTitle;

  @NonNull
  public final AppBarLayout topAppBar;

  /**
   * Parameters are positional and many share a type (EditText or TextView), so two swapped
   * arguments in the call from bind would still compile but store views in the wrong fields; the
   * parameter order, the assignments below and the argument list in bind must stay aligned.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogCommonProgressBarBinding progressBar, @NonNull EditText registerCity,
      @NonNull AppCompatButton registerConfirm, @NonNull EditText registerConfirmEmail,
      @NonNull EditText registerConfirmFirstName, @NonNull EditText registerConfirmMobile,
      @NonNull EditText registerConfirmPassword, @NonNull TextView registerConfirmPasswordHide,
      @NonNull RelativeLayout registerConfirmPasswordHolder,
      @NonNull TextView registerConfirmPasswordShow, @NonNull EditText registerConfirmSecondName,
      @NonNull TextView registerCountry, @NonNull EditText registerEmail,
      @NonNull EditText registerFirstName, @NonNull TextView registerMenuConfirm,
      @NonNull LinearLayout registerMenuHolder, @NonNull TextView registerMenuPersonal,
      @NonNull TextView registerMenuVehicle, @NonNull EditText registerMobile,
      @NonNull TextView registerMobileCc, @NonNull RelativeLayout registerMobileHolder,
      @NonNull EditText registerPassword, @NonNull TextView registerPasswordHide,
      @NonNull RelativeLayout registerPasswordHolder, @NonNull TextView registerPasswordShow,
      @NonNull EditText registerRegistration, @NonNull EditText registerSecondName,
      @NonNull TextView registerState, @NonNull LinearLayout registerStep1,
      @NonNull LinearLayout registerStep2, @NonNull LinearLayout registerStep3,
      @NonNull EditText registerStreetAddress1, @NonNull EditText registerStreetAddress2,
      @NonNull TextView registerTermsAndCondition, @NonNull TextView registerVehicleCountry,
      @NonNull TextView registerVehicleState, @NonNull TextView registerVehicleType,
      @NonNull EditText registerZipcode, @NonNull MaterialToolbar toolbarRegister,
      @NonNull TextView toolbarRegisterBack, @NonNull TextView toolbarRegisterCancel,
      @NonNull TextView toolbarRegisterNext, @NonNull TextView toolbarRegisterTitle,
      @NonNull AppBarLayout topAppBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.registerCity = registerCity;
    this.registerConfirm = registerConfirm;
    this.registerConfirmEmail = registerConfirmEmail;
    this.registerConfirmFirstName = registerConfirmFirstName;
    this.registerConfirmMobile = registerConfirmMobile;
    this.registerConfirmPassword = registerConfirmPassword;
    this.registerConfirmPasswordHide = registerConfirmPasswordHide;
    this.registerConfirmPasswordHolder = registerConfirmPasswordHolder;
    this.registerConfirmPasswordShow = registerConfirmPasswordShow;
    this.registerConfirmSecondName = registerConfirmSecondName;
    this.registerCountry = registerCountry;
    this.registerEmail = registerEmail;
    this.registerFirstName = registerFirstName;
    this.registerMenuConfirm = registerMenuConfirm;
    this.registerMenuHolder = registerMenuHolder;
    this.registerMenuPersonal = registerMenuPersonal;
    this.registerMenuVehicle = registerMenuVehicle;
    this.registerMobile = registerMobile;
    this.registerMobileCc = registerMobileCc;
    this.registerMobileHolder = registerMobileHolder;
    this.registerPassword = registerPassword;
    this.registerPasswordHide = registerPasswordHide;
    this.registerPasswordHolder = registerPasswordHolder;
    this.registerPasswordShow = registerPasswordShow;
    this.registerRegistration = registerRegistration;
    this.registerSecondName = registerSecondName;
    this.registerState = registerState;
    this.registerStep1 = registerStep1;
    this.registerStep2 = registerStep2;
    this.registerStep3 = registerStep3;
    this.registerStreetAddress1 = registerStreetAddress1;
    this.registerStreetAddress2 = registerStreetAddress2;
    this.registerTermsAndCondition = registerTermsAndCondition;
    this.registerVehicleCountry = registerVehicleCountry;
    this.registerVehicleState = registerVehicleState;
    this.registerVehicleType = registerVehicleType;
    this.registerZipcode = registerZipcode;
    this.toolbarRegister = toolbarRegister;
    this.toolbarRegisterBack = toolbarRegisterBack;
    this.toolbarRegisterCancel = toolbarRegisterCancel;
    this.toolbarRegisterNext = toolbarRegisterNext;
    this.toolbarRegisterTitle = toolbarRegisterTitle;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This override narrows the View that ViewBinding asks for to ConstraintLayout, so callers can
    // use layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root's XML layout
    // parameters then have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflation never attaches; attaching happens in the next
    // step only when asked, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable directly on a view inflated elsewhere: it does no inflating and only looks up and
   * checks the required ids under the given root.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; the
    // label and the later String are both called missingId, which Java allows because labels have
    // their own namespace.
    missingId: {
      id = R.id.progress_bar;
      // Looked up as a plain View, since only the nested binding created from it is stored.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before any other lookup; if a
      // later lookup fails, this nested binding is dropped along with everything else.
      DialogCommonProgressBarBinding binding_progressBar = DialogCommonProgressBarBinding.bind(progressBar);

      // From here each lookup sets id, searches under the root and breaks on null. The order
      // decides which id is reported when several are absent: with both register_city and
      // register_zipcode gone, only register_city appears in the message.
      id = R.id.register_city;
      EditText registerCity = ViewBindings.findChildViewById(rootView, id);
      if (registerCity == null) {
        break missingId;
      }

      id = R.id.register_confirm;
      AppCompatButton registerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirm == null) {
        break missingId;
      }

      id = R.id.register_confirm_email;
      EditText registerConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmEmail == null) {
        break missingId;
      }

      id = R.id.register_confirm_first_name;
      EditText registerConfirmFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmFirstName == null) {
        break missingId;
      }

      id = R.id.register_confirm_mobile;
      EditText registerConfirmMobile = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmMobile == null) {
        break missingId;
      }

      // Each password input, its holder and its show and hide labels are required separately; bind
      // only checks that each id exists somewhere under the root, not that they are nested in each
      // other.
      id = R.id.register_confirm_password;
      EditText registerConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmPassword == null) {
        break missingId;
      }

      id = R.id.register_confirm_password_hide;
      TextView registerConfirmPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmPasswordHide == null) {
        break missingId;
      }

      id = R.id.register_confirm_password_holder;
      RelativeLayout registerConfirmPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmPasswordHolder == null) {
        break missingId;
      }

      id = R.id.register_confirm_password_show;
      TextView registerConfirmPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmPasswordShow == null) {
        break missingId;
      }

      id = R.id.register_confirm_second_name;
      EditText registerConfirmSecondName = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmSecondName == null) {
        break missingId;
      }

      // Country, state and the vehicle fields are bound as TextView, so code using these fields
      // gets only TextView's API; an EditText in the layout would still pass, since EditText is a
      // TextView.
      id = R.id.register_country;
      TextView registerCountry = ViewBindings.findChildViewById(rootView, id);
      if (registerCountry == null) {
        break missingId;
      }

      id = R.id.register_email;
      EditText registerEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.register_first_name;
      EditText registerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registerFirstName == null) {
        break missingId;
      }

      id = R.id.register_menu_confirm;
      TextView registerMenuConfirm = ViewBindings.findChildViewById(rootView, id);
      if (registerMenuConfirm == null) {
        break missingId;
      }

      id = R.id.register_menu_holder;
      LinearLayout registerMenuHolder = ViewBindings.findChildViewById(rootView, id);
      if (registerMenuHolder == null) {
        break missingId;
      }

      id = R.id.register_menu_personal;
      TextView registerMenuPersonal = ViewBindings.findChildViewById(rootView, id);
      if (registerMenuPersonal == null) {
        break missingId;
      }

      id = R.id.register_menu_vehicle;
      TextView registerMenuVehicle = ViewBindings.findChildViewById(rootView, id);
      if (registerMenuVehicle == null) {
        break missingId;
      }

      id = R.id.register_mobile;
      EditText registerMobile = ViewBindings.findChildViewById(rootView, id);
      if (registerMobile == null) {
        break missingId;
      }

      id = R.id.register_mobile_cc;
      TextView registerMobileCc = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileCc == null) {
        break missingId;
      }

      id = R.id.register_mobile_holder;
      RelativeLayout registerMobileHolder = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileHolder == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_password_hide;
      TextView registerPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordHide == null) {
        break missingId;
      }

      id = R.id.register_password_holder;
      RelativeLayout registerPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordHolder == null) {
        break missingId;
      }

      id = R.id.register_password_show;
      TextView registerPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordShow == null) {
        break missingId;
      }

      id = R.id.register_registration;
      EditText registerRegistration = ViewBindings.findChildViewById(rootView, id);
      if (registerRegistration == null) {
        break missingId;
      }

      id = R.id.register_second_name;
      EditText registerSecondName = ViewBindings.findChildViewById(rootView, id);
      if (registerSecondName == null) {
        break missingId;
      }

      id = R.id.register_state;
      TextView registerState = ViewBindings.findChildViewById(rootView, id);
      if (registerState == null) {
        break missingId;
      }

      // The three step containers are all required regardless of their visibility, so a step that
      // starts hidden in the layout must still be present.
      id = R.id.register_step1;
      LinearLayout registerStep1 = ViewBindings.findChildViewById(rootView, id);
      if (registerStep1 == null) {
        break missingId;
      }

      id = R.id.register_step2;
      LinearLayout registerStep2 = ViewBindings.findChildViewById(rootView, id);
      if (registerStep2 == null) {
        break missingId;
      }

      id = R.id.register_step3;
      LinearLayout registerStep3 = ViewBindings.findChildViewById(rootView, id);
      if (registerStep3 == null) {
        break missingId;
      }

      id = R.id.register_street_address_1;
      EditText registerStreetAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (registerStreetAddress1 == null) {
        break missingId;
      }

      id = R.id.register_street_address_2;
      EditText registerStreetAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (registerStreetAddress2 == null) {
        break missingId;
      }

      id = R.id.register_terms_and_condition;
      TextView registerTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (registerTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.register_vehicle_country;
      TextView registerVehicleCountry = ViewBindings.findChildViewById(rootView, id);
      if (registerVehicleCountry == null) {
        break missingId;
      }

      id = R.id.register_vehicle_state;
      TextView registerVehicleState = ViewBindings.findChildViewById(rootView, id);
      if (registerVehicleState == null) {
        break missingId;
      }

      id = R.id.register_vehicle_type;
      TextView registerVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (registerVehicleType == null) {
        break missingId;
      }

      id = R.id.register_zipcode;
      EditText registerZipcode = ViewBindings.findChildViewById(rootView, id);
      if (registerZipcode == null) {
        break missingId;
      }

      // The toolbar and its four labels are each searched for from the root, not from inside
      // toolbarRegister, so each is found wherever it sits in the tree.
      id = R.id.toolbar_register;
      MaterialToolbar toolbarRegister = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegister == null) {
        break missingId;
      }

      id = R.id.toolbar_register_back;
      TextView toolbarRegisterBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterBack == null) {
        break missingId;
      }

      id = R.id.toolbar_register_cancel;
      TextView toolbarRegisterCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterCancel == null) {
        break missingId;
      }

      id = R.id.toolbar_register_next;
      TextView toolbarRegisterNext = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterNext == null) {
        break missingId;
      }

      id = R.id.toolbar_register_title;
      TextView toolbarRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterTitle == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier id was found.
      id = R.id.topAppBar;
      AppBarLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. The argument order mirrors the
      // constructor's parameter list, and progressBar receives the nested binding, not the View
      // that was looked up.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, binding_progressBar,
          registerCity, registerConfirm, registerConfirmEmail, registerConfirmFirstName,
          registerConfirmMobile, registerConfirmPassword, registerConfirmPasswordHide,
          registerConfirmPasswordHolder, registerConfirmPasswordShow, registerConfirmSecondName,
          registerCountry, registerEmail, registerFirstName, registerMenuConfirm, registerMenuHolder,
          registerMenuPersonal, registerMenuVehicle, registerMobile, registerMobileCc,
          registerMobileHolder, registerPassword, registerPasswordHide, registerPasswordHolder,
          registerPasswordShow, registerRegistration, registerSecondName, registerState,
          registerStep1, registerStep2, registerStep3, registerStreetAddress1,
          registerStreetAddress2, registerTermsAndCondition, registerVehicleCountry,
          registerVehicleState, registerVehicleType, registerZipcode, toolbarRegister,
          toolbarRegisterBack, toolbarRegisterCancel, toolbarRegisterNext, toolbarRegisterTitle,
          topAppBar);
    }
    // Runs only after a break, with id still holding the lookup that returned null. If only
    // register_state is absent, getResourceName gives a string of the form
    // package:id/register_state, and the NullPointerException message is Missing required view
    // with ID: followed by that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
