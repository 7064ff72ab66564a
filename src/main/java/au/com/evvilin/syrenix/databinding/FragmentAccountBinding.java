/*
 * Turns the fragment_account layout into an object with 24 typed, final view fields plus the
 * private root. inflate builds the tree from that layout and hands it to bind. bind looks each
 * view up under the root in a fixed order and calls the constructor only once every lookup has
 * returned a view. The first lookup that returns null ends the sequence and becomes a
 * NullPointerException carrying that view's resource name. Apart from these references into the
 * inflated tree, the binding holds no state and does nothing more after construction.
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
import androidx.viewpager2.widget.ViewPager2;

import au.com.evvilin.syrenix.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * The cast to RelativeLayout happens only in the final return, after all 24 lookups. A layout
   * whose root is another type therefore clears every lookup and then fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's type must match the view class the layout declares for its id. The generic result
   * of findChildViewById is cast when it is assigned to a typed local in bind, so a mismatch
   * throws ClassCastException there, not later at use.
   */
  @NonNull
  public final AppCompatButton accountHolderButtonAccount;

  @NonNull
  public final LinearLayout accountHolderButtonHolder;

  @NonNull
  public final AppCompatButton accountHolderButtonPassword;

  @NonNull
  public final AppCompatButton accountHolderChangePasswordButton;

  /**
   * The old, new and confirm password groups each bind an EditText, two TextViews and a
   * RelativeLayout. All twelve are required, so taking any of them out of the layout makes bind
   * throw.
   */
  @NonNull
  public final EditText accountHolderChangePasswordConfirm;

  @NonNull
  public final TextView accountHolderChangePasswordConfirmHide;

  @NonNull
  public final RelativeLayout accountHolderChangePasswordConfirmHolder;

  @NonNull
  public final TextView accountHolderChangePasswordConfirmShow;

  @NonNull
  public final EditText accountHolderChangePasswordNew;

  @NonNull
  public final TextView accountHolderChangePasswordNewHide;

  @NonNull
  public final RelativeLayout accountHolderChangePasswordNewHolder;

  @NonNull
  public final TextView accountHolderChangePasswordNewShow;

  @NonNull
  public final EditText accountHolderChangePasswordOld;

  @NonNull
  public final TextView accountHolderChangePasswordOldHide;

  @NonNull
  public final RelativeLayout accountHolderChangePasswordOldHolder;

  @NonNull
  public final TextView accountHolderChangePasswordOldShow;

  @NonNull
  public final LinearLayout accountHolderPasswordContainer;

  @NonNull
  public final LinearLayout accountHolderSpace;

  @NonNull
  public final LinearLayout accountHolderTabContainer;

  /**
   * The TabLayout and ViewPager2 are only looked up and stored here. Nothing in this class links
   * them, so any connection between tabs and pages has to be set up by the code using the binding.
   */
  @NonNull
  public final TabLayout accountHolderTabs;

  @NonNull
  public final ViewPager2 accountHolderViewpager;

  @NonNull
  public final Toolbar toolbarAccount;

  /**
   * toolbar_back is looked up only under this binding's root, so other layouts can reuse the same
   * id without affecting what gets bound here.
   */
  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final TextView toolbarViewPermitHistoryTitle;

  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton accountHolderButtonAccount,
      @NonNull LinearLayout accountHolderButtonHolder,
      @NonNull AppCompatButton accountHolderButtonPassword,
      @NonNull AppCompatButton accountHolderChangePasswordButton,
      @NonNull EditText accountHolderChangePasswordConfirm,
      @NonNull TextView accountHolderChangePasswordConfirmHide,
      @NonNull RelativeLayout accountHolderChangePasswordConfirmHolder,
      @NonNull TextView accountHolderChangePasswordConfirmShow,
      @NonNull EditText accountHolderChangePasswordNew,
      @NonNull TextView accountHolderChangePasswordNewHide,
      @NonNull RelativeLayout accountHolderChangePasswordNewHolder,
      @NonNull TextView accountHolderChangePasswordNewShow,
      @NonNull EditText accountHolderChangePasswordOld,
      @NonNull TextView accountHolderChangePasswordOldHide,
      @NonNull RelativeLayout accountHolderChangePasswordOldHolder,
      @NonNull TextView accountHolderChangePasswordOldShow,
      @NonNull LinearLayout accountHolderPasswordContainer,
      @NonNull LinearLayout accountHolderSpace,
      @NonNull LinearLayout accountHolderTabContainer,
      @NonNull TabLayout accountHolderTabs,
      @NonNull ViewPager2 accountHolderViewpager,
      @NonNull Toolbar toolbarAccount,
      @NonNull TextView toolbarBack,
      @NonNull TextView toolbarViewPermitHistoryTitle) {
    this.rootView = rootView;
    this.accountHolderButtonAccount = accountHolderButtonAccount;
    this.accountHolderButtonHolder = accountHolderButtonHolder;
    this.accountHolderButtonPassword = accountHolderButtonPassword;
    this.accountHolderChangePasswordButton = accountHolderChangePasswordButton;
    this.accountHolderChangePasswordConfirm = accountHolderChangePasswordConfirm;
    this.accountHolderChangePasswordConfirmHide = accountHolderChangePasswordConfirmHide;
    this.accountHolderChangePasswordConfirmHolder = accountHolderChangePasswordConfirmHolder;
    this.accountHolderChangePasswordConfirmShow = accountHolderChangePasswordConfirmShow;
    this.accountHolderChangePasswordNew = accountHolderChangePasswordNew;
    this.accountHolderChangePasswordNewHide = accountHolderChangePasswordNewHide;
    this.accountHolderChangePasswordNewHolder = accountHolderChangePasswordNewHolder;
    this.accountHolderChangePasswordNewShow = accountHolderChangePasswordNewShow;
    this.accountHolderChangePasswordOld = accountHolderChangePasswordOld;
    this.accountHolderChangePasswordOldHide = accountHolderChangePasswordOldHide;
    this.accountHolderChangePasswordOldHolder = accountHolderChangePasswordOldHolder;
    this.accountHolderChangePasswordOldShow = accountHolderChangePasswordOldShow;
    this.accountHolderPasswordContainer = accountHolderPasswordContainer;
    this.accountHolderSpace = accountHolderSpace;
    this.accountHolderTabContainer = accountHolderTabContainer;
    this.accountHolderTabs = accountHolderTabs;
    this.accountHolderViewpager = accountHolderViewpager;
    this.toolbarAccount = toolbarAccount;
    this.toolbarBack = toolbarBack;
    this.toolbarViewPermitHistoryTitle = toolbarViewPermitHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view that was passed to bind. When the binding comes from inflate, that is
    // the top of the freshly inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: a supplied parent is still used to create fitting layout params
    // for the root, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException from the addView
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attaching has already happened by this point, but the lookups in bind search only under
    // root, so attaching does not change what they find.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed.
    int id;
    // A null check that breaks jumps past the return at the end of this block to the error code
    // below. The error code can only be reached that way, because the block itself always ends in
    // a return.
    missingId: {
      id = R.id.account_holder_button_account;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent. That null is what each following check tests.
      AppCompatButton accountHolderButtonAccount = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderButtonAccount == null) {
        break missingId;
      }

      id = R.id.account_holder_button_holder;
      LinearLayout accountHolderButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderButtonHolder == null) {
        break missingId;
      }

      id = R.id.account_holder_button_password;
      AppCompatButton accountHolderButtonPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderButtonPassword == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_button;
      AppCompatButton accountHolderChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_confirm;
      EditText accountHolderChangePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_confirm_hide;
      TextView accountHolderChangePasswordConfirmHide = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordConfirmHide == null) {
        break missingId;
      }

      // The holder layouts are looked up like any other view. A group's EditText and TextViews are
      // found directly under the root, not through their holder, so the order of these lookups
      // does not matter for finding them.
      id = R.id.account_holder_change_password_confirm_holder;
      RelativeLayout accountHolderChangePasswordConfirmHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordConfirmHolder == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_confirm_show;
      TextView accountHolderChangePasswordConfirmShow = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordConfirmShow == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_new;
      EditText accountHolderChangePasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordNew == null) {
        break missingId;
      }

      // Worked case: if the layout lacks account_holder_change_password_new_hide, the first nine
      // lookups succeed, id is set here, the lookup returns null and the break reports this id.
      // The remaining fourteen lookups never run.
      id = R.id.account_holder_change_password_new_hide;
      TextView accountHolderChangePasswordNewHide = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordNewHide == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_new_holder;
      RelativeLayout accountHolderChangePasswordNewHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordNewHolder == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_new_show;
      TextView accountHolderChangePasswordNewShow = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordNewShow == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_old;
      EditText accountHolderChangePasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordOld == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_old_hide;
      TextView accountHolderChangePasswordOldHide = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordOldHide == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_old_holder;
      RelativeLayout accountHolderChangePasswordOldHolder = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordOldHolder == null) {
        break missingId;
      }

      id = R.id.account_holder_change_password_old_show;
      TextView accountHolderChangePasswordOldShow = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderChangePasswordOldShow == null) {
        break missingId;
      }

      id = R.id.account_holder_password_container;
      LinearLayout accountHolderPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderPasswordContainer == null) {
        break missingId;
      }

      id = R.id.account_holder_space;
      LinearLayout accountHolderSpace = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderSpace == null) {
        break missingId;
      }

      id = R.id.account_holder_tab_container;
      LinearLayout accountHolderTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderTabContainer == null) {
        break missingId;
      }

      id = R.id.account_holder_tabs;
      TabLayout accountHolderTabs = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderTabs == null) {
        break missingId;
      }

      // A ViewPager2 with this id is required just like the plain views. Its adapter and pages are
      // left entirely to the caller.
      id = R.id.account_holder_viewpager;
      ViewPager2 accountHolderViewpager = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      Toolbar toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Last of the 24 checks. Control reaches the constructor only when this one succeeds too.
      id = R.id.toolbar_view_permit_history_title;
      TextView toolbarViewPermitHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewPermitHistoryTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many neighbours share a type
      // (EditText, TextView, RelativeLayout), so a swap would still compile but bind the wrong
      // view to a field.
      return new FragmentAccountBinding((RelativeLayout) rootView, accountHolderButtonAccount,
          accountHolderButtonHolder, accountHolderButtonPassword, accountHolderChangePasswordButton,
          accountHolderChangePasswordConfirm, accountHolderChangePasswordConfirmHide,
          accountHolderChangePasswordConfirmHolder, accountHolderChangePasswordConfirmShow,
          accountHolderChangePasswordNew, accountHolderChangePasswordNewHide,
          accountHolderChangePasswordNewHolder, accountHolderChangePasswordNewShow,
          accountHolderChangePasswordOld, accountHolderChangePasswordOldHide,
          accountHolderChangePasswordOldHolder, accountHolderChangePasswordOldShow,
          accountHolderPasswordContainer, accountHolderSpace, accountHolderTabContainer,
          accountHolderTabs, accountHolderViewpager, toolbarAccount, toolbarBack,
          toolbarViewPermitHistoryTitle);
    }
    // Runs only after a break, with id holding the failed lookup. It yields a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
