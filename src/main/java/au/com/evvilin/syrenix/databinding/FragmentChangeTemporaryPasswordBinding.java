/*
 * Gives typed access to the fragment_change_temporary_password layout: two password EditTexts,
 * each with its own holder and its own show and hide text views, plus a submit button, a progress
 * bar and a toolbar. The inflate overloads inflate the layout and pass the root to bind. bind
 * first takes the root itself as activityChangePassword, then looks up thirteen required children
 * in a fixed order. It throws an exception naming the first missing id, so an instance exists only
 * when every view was found.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentChangeTemporaryPasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the very same object as activityChangePassword.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself and is not looked up by id. Setting properties on it therefore
   * changes the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityChangePassword;

  @NonNull
  public final AppCompatButton changeTemporaryPasswordButton;

  /**
   * The confirm field and the new-password field each come with a holder and a show and hide pair,
   * bound as separate views. Nothing in this class keeps the show and hide views in step or
   * compares the two fields.
   */
  @NonNull
  public final EditText changeTemporaryPasswordConfirm;

  @NonNull
  public final TextView changeTemporaryPasswordConfirmHide;

  @NonNull
  public final RelativeLayout changeTemporaryPasswordConfirmHolder;

  @NonNull
  public final TextView changeTemporaryPasswordConfirmShow;

  @NonNull
  public final EditText changeTemporaryPasswordNew;

  @NonNull
  public final TextView changeTemporaryPasswordNewHide;

  @NonNull
  public final RelativeLayout changeTemporaryPasswordNewHolder;

  @NonNull
  public final TextView changeTemporaryPasswordNewShow;

  /**
   * Binding of the included progress bar layout, reached through this object rather than as a raw
   * view.
   */
  @NonNull
  public final DialogCommonProgressBarBinding progressBar;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarChangeTemporaryPassword;

  @NonNull
  public final TextView toolbarChangeTemporaryPasswordTitle;

  /**
   * The constructor is private and is called only from bind, after all lookups have succeeded,
   * which keeps every field non-null.
   */
  private FragmentChangeTemporaryPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityChangePassword,
      @NonNull AppCompatButton changeTemporaryPasswordButton,
      @NonNull EditText changeTemporaryPasswordConfirm,
      @NonNull TextView changeTemporaryPasswordConfirmHide,
      @NonNull RelativeLayout changeTemporaryPasswordConfirmHolder,
      @NonNull TextView changeTemporaryPasswordConfirmShow,
      @NonNull EditText changeTemporaryPasswordNew,
      @NonNull TextView changeTemporaryPasswordNewHide,
      @NonNull RelativeLayout changeTemporaryPasswordNewHolder,
      @NonNull TextView changeTemporaryPasswordNewShow,
      @NonNull DialogCommonProgressBarBinding progressBar, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarChangeTemporaryPassword,
      @NonNull TextView toolbarChangeTemporaryPasswordTitle) {
    this.rootView = rootView;
    this.activityChangePassword = activityChangePassword;
    this.changeTemporaryPasswordButton = changeTemporaryPasswordButton;
    this.changeTemporaryPasswordConfirm = changeTemporaryPasswordConfirm;
    this.changeTemporaryPasswordConfirmHide = changeTemporaryPasswordConfirmHide;
    this.changeTemporaryPasswordConfirmHolder = changeTemporaryPasswordConfirmHolder;
    this.changeTemporaryPasswordConfirmShow = changeTemporaryPasswordConfirmShow;
    this.changeTemporaryPasswordNew = changeTemporaryPasswordNew;
    this.changeTemporaryPasswordNewHide = changeTemporaryPasswordNewHide;
    this.changeTemporaryPasswordNewHolder = changeTemporaryPasswordNewHolder;
    this.changeTemporaryPasswordNewShow = changeTemporaryPasswordNewShow;
    this.progressBar = progressBar;
    this.toolbarBack = toolbarBack;
    this.toolbarChangeTemporaryPassword = toolbarChangeTemporaryPassword;
    this.toolbarChangeTemporaryPasswordTitle = toolbarChangeTemporaryPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeTemporaryPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeTemporaryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the layout root, and not parent, is returned. Adding to
    // parent happens separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_temporary_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeTemporaryPasswordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, because ViewBindings.findChildViewById searches only
      // below the given view and could not find the root by its own id. A root that is not a
      // ConstraintLayout therefore fails here with a ClassCastException before any id check.
      ConstraintLayout activityChangePassword = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it holding the id of the view that was not
      // found.
      id = R.id.change_temporary_password_button;
      AppCompatButton changeTemporaryPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordButton == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_confirm;
      EditText changeTemporaryPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_confirm_hide;
      TextView changeTemporaryPasswordConfirmHide = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordConfirmHide == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_confirm_holder;
      RelativeLayout changeTemporaryPasswordConfirmHolder = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordConfirmHolder == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_confirm_show;
      TextView changeTemporaryPasswordConfirmShow = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordConfirmShow == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_new;
      EditText changeTemporaryPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordNew == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_new_hide;
      TextView changeTemporaryPasswordNewHide = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordNewHide == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_new_holder;
      RelativeLayout changeTemporaryPasswordNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordNewHolder == null) {
        break missingId;
      }

      id = R.id.change_temporary_password_new_show;
      TextView changeTemporaryPasswordNewShow = ViewBindings.findChildViewById(rootView, id);
      if (changeTemporaryPasswordNewShow == null) {
        break missingId;
      }

      // The progress bar belongs to an included layout, so it is found as a plain View and then
      // wrapped by DialogCommonProgressBarBinding.bind before the toolbar views are checked.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      DialogCommonProgressBarBinding binding_progressBar = DialogCommonProgressBarBinding.bind(progressBar);

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_change_temporary_password;
      Toolbar toolbarChangeTemporaryPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangeTemporaryPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_change_temporary_password_title;
      TextView toolbarChangeTemporaryPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangeTemporaryPasswordTitle == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, because the same cast already succeeded at
      // the top of the block.
      return new FragmentChangeTemporaryPasswordBinding((ConstraintLayout) rootView,
          activityChangePassword, changeTemporaryPasswordButton, changeTemporaryPasswordConfirm,
          changeTemporaryPasswordConfirmHide, changeTemporaryPasswordConfirmHolder,
          changeTemporaryPasswordConfirmShow, changeTemporaryPasswordNew,
          changeTemporaryPasswordNewHide, changeTemporaryPasswordNewHolder,
          changeTemporaryPasswordNewShow, binding_progressBar, toolbarBack,
          toolbarChangeTemporaryPassword, toolbarChangeTemporaryPasswordTitle);
    }
    // This line is reached only after a break. For example, if change_temporary_password_new_show
    // is absent while the earlier views were found, the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
