/*
 * Gives typed, final references to the views of R.layout.fragment_login so callers avoid repeated
 * ID searches. Both inflate overloads build the view tree and pass its root to bind, and bind can
 * also be used on a tree inflated elsewhere. bind looks up each required view beneath the root in
 * a fixed order and wraps the progress_bar view in a DialogCommonProgressBarBinding. It then hands
 * every reference to the private constructor, which is the only way an instance is made.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The root is the view bind received, cast to RelativeLayout, and is reachable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A TextView rather than a Button, so the caller wires clicks with setOnClickListener; nothing
   * here attaches a listener.
   */
  @NonNull
  public final TextView loginButton;

  /**
   * Entered text is read with getText(); this class sets no input handling on either EditText.
   */
  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final EditText loginPassword;

  /**
   * This class sets neither the hide view's nor the show view's visibility, so which one appears
   * starts from the layout and changes only when the caller changes it.
   */
  @NonNull
  public final TextView loginPasswordHide;

  @NonNull
  public final RelativeLayout loginPasswordHolder;

  @NonNull
  public final TextView loginPasswordShow;

  @NonNull
  public final TextView loginRegister;

  /**
   * Not a View but a nested binding built from the progress_bar view, so its inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final DialogCommonProgressBarBinding progressBar;

  @NonNull
  public final RelativeLayout rel1;

  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout2, @NonNull TextView loginButton,
      @NonNull EditText loginEmail, @NonNull TextView loginForgotPassword,
      @NonNull EditText loginPassword, @NonNull TextView loginPasswordHide,
      @NonNull RelativeLayout loginPasswordHolder, @NonNull TextView loginPasswordShow,
      @NonNull TextView loginRegister, @NonNull DialogCommonProgressBarBinding progressBar,
      @NonNull RelativeLayout rel1) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.loginButton = loginButton;
    this.loginEmail = loginEmail;
    this.loginForgotPassword = loginForgotPassword;
    this.loginPassword = loginPassword;
    this.loginPasswordHide = loginPasswordHide;
    this.loginPasswordHolder = loginPasswordHolder;
    this.loginPasswordShow = loginPasswordShow;
    this.loginRegister = loginRegister;
    this.progressBar = progressBar;
    this.rel1 = rel1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater cannot build layout params for the root, so the root's
   * layout_ attributes are not applied until it is added to a parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that parent only supplies layout params; attaching is done
    // below, and only when asked. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is absent the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_email;
      EditText loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_hide;
      TextView loginPasswordHide = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHide == null) {
        break missingId;
      }

      id = R.id.login_password_holder;
      RelativeLayout loginPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordHolder == null) {
        break missingId;
      }

      id = R.id.login_password_show;
      TextView loginPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordShow == null) {
        break missingId;
      }

      id = R.id.login_register;
      TextView loginRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginRegister == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The progress_bar view is bound before rel1 is checked, so any exception from that bind
      // surfaces ahead of a missing rel1.
      DialogCommonProgressBarBinding binding_progressBar = DialogCommonProgressBarBinding.bind(progressBar);

      id = R.id.rel1;
      RelativeLayout rel1 = ViewBindings.findChildViewById(rootView, id);
      if (rel1 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds; a root that is not a RelativeLayout fails
      // here with ClassCastException, not the missing-view error.
      return new FragmentLoginBinding((RelativeLayout) rootView, imageView, linearLayout2,
          loginButton, loginEmail, loginForgotPassword, loginPassword, loginPasswordHide,
          loginPasswordHolder, loginPasswordShow, loginRegister, binding_progressBar, rel1);
    }
    // Converts the numeric ID into its resource name, for example
    // au.com.evvilin.syrenix:id/login_email, so the exception message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order is named: if both login_email and rel1 are missing,
    // the message names login_email because its lookup comes earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
