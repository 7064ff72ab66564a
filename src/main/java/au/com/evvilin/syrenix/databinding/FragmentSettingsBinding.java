/*
 * Resolves the twelve views of the settings layout once and keeps them as final public fields,
 * with the RelativeLayout root reachable through getRoot. Both inflate overloads build the tree
 * from R.layout.fragment_settings and pass its root to bind. bind looks up each required id in a
 * fixed order. It either builds the binding through the private constructor or throws, naming the
 * first absent id. A binding therefore never exists with a null view.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoPayTv;

  @NonNull
  public final ImageView ivAutoPayQuestion;

  /**
   * This field is typed android.widget.Switch, so the layout element at this id must be that class
   * or a subclass. A SwitchCompat extends CompoundButton instead, so it would throw
   * ClassCastException inside bind.
   */
  @NonNull
  public final Switch settingsAutoLogin;

  @NonNull
  public final Switch settingsNotificationSwitch;

  @NonNull
  public final TextView settingsNotificationTime;

  @NonNull
  public final ImageView settingsParkilogo;

  @NonNull
  public final Switch settingsRememberLast;

  @NonNull
  public final Switch settingsShortcutAccess;

  @NonNull
  public final Switch settingsSwitchAutoPay;

  /**
   * This is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar at R.id.toolbar
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView toolbarViewPermitHistoryTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has returned non-null.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView autoPayTv,
      @NonNull ImageView ivAutoPayQuestion, @NonNull Switch settingsAutoLogin,
      @NonNull Switch settingsNotificationSwitch, @NonNull TextView settingsNotificationTime,
      @NonNull ImageView settingsParkilogo, @NonNull Switch settingsRememberLast,
      @NonNull Switch settingsShortcutAccess, @NonNull Switch settingsSwitchAutoPay,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarBack,
      @NonNull TextView toolbarViewPermitHistoryTitle) {
    this.rootView = rootView;
    this.autoPayTv = autoPayTv;
    this.ivAutoPayQuestion = ivAutoPayQuestion;
    this.settingsAutoLogin = settingsAutoLogin;
    this.settingsNotificationSwitch = settingsNotificationSwitch;
    this.settingsNotificationTime = settingsNotificationTime;
    this.settingsParkilogo = settingsParkilogo;
    this.settingsRememberLast = settingsRememberLast;
    this.settingsShortcutAccess = settingsShortcutAccess;
    this.settingsSwitchAutoPay = settingsSwitchAutoPay;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarViewPermitHistoryTitle = toolbarViewPermitHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams without
    // attaching; attaching is left to addView. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a layout missing a required view throws after its root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.auto_pay_tv;
      // findChildViewById walks the root's children in order and returns the first match, so with
      // duplicate ids the earlier subtree wins. A view of the wrong type throws ClassCastException
      // here instead of taking the missing-id path.
      TextView autoPayTv = ViewBindings.findChildViewById(rootView, id);
      if (autoPayTv == null) {
        break missingId;
      }

      id = R.id.iv_auto_pay_question;
      ImageView ivAutoPayQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoPayQuestion == null) {
        break missingId;
      }

      // Example: if only settings_auto_login is absent, the two earlier lookups succeed and id
      // holds R.id.settings_auto_login. The break carries that id to the message, and the later
      // ids are never checked.
      id = R.id.settings_auto_login;
      Switch settingsAutoLogin = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoLogin == null) {
        break missingId;
      }

      id = R.id.settings_notification_switch;
      Switch settingsNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.settings_notification_time;
      TextView settingsNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationTime == null) {
        break missingId;
      }

      id = R.id.settings_parkilogo;
      ImageView settingsParkilogo = ViewBindings.findChildViewById(rootView, id);
      if (settingsParkilogo == null) {
        break missingId;
      }

      id = R.id.settings_remember_last;
      Switch settingsRememberLast = ViewBindings.findChildViewById(rootView, id);
      if (settingsRememberLast == null) {
        break missingId;
      }

      id = R.id.settings_shortcut_access;
      Switch settingsShortcutAccess = ViewBindings.findChildViewById(rootView, id);
      if (settingsShortcutAccess == null) {
        break missingId;
      }

      id = R.id.settings_switch_auto_pay;
      Switch settingsSwitchAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchAutoPay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_permit_history_title;
      TextView toolbarViewPermitHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewPermitHistoryTitle == null) {
        break missingId;
      }

      // The cast means a layout whose top element is not a RelativeLayout throws
      // ClassCastException even when all twelve views were found.
      return new FragmentSettingsBinding((RelativeLayout) rootView, autoPayTv, ivAutoPayQuestion,
          settingsAutoLogin, settingsNotificationSwitch, settingsNotificationTime,
          settingsParkilogo, settingsRememberLast, settingsShortcutAccess, settingsSwitchAutoPay,
          toolbar, toolbarBack, toolbarViewPermitHistoryTitle);
    }
    // The name has the "package:type/entry" form, for example "au.com.evvilin.syrenix:id/toolbar" when
    // the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
