/*
 * Binds the fragment_menu layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_menu and hands its root to bind. bind looks up fifteen required descendants by
 * id and passes them, with the root, to the private constructor. A FragmentMenuBinding exists only
 * when every lookup succeeds; otherwise bind throws, naming the first id it could not find. The
 * instance keeps no state beyond these final references into the inflated tree.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the very view passed to bind, held as a ConstraintLayout and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once from a successful lookup in bind and, being final, never
   * changes; all point into the tree under rootView.
   */
  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView menuFragmentAccount;

  @NonNull
  public final TextView menuFragmentBooking;

  @NonNull
  public final TextView menuFragmentContactUs;

  @NonNull
  public final TextView menuFragmentEmail;

  @NonNull
  public final TextView menuFragmentHelp;

  @NonNull
  public final TextView menuFragmentHistory;

  @NonNull
  public final TextView menuFragmentLatestNews;

  @NonNull
  public final TextView menuFragmentLogout;

  @NonNull
  public final TextView menuFragmentMemNumber;

  @NonNull
  public final TextView menuFragmentName;

  /**
   * The only ImageView among these references, so the layout element carrying
   * menuFragment_syrenix_code must be an ImageView or a subclass for bind to succeed.
   */
  @NonNull
  public final ImageView menuFragmentSyrenixCode;

  @NonNull
  public final TextView menuFragmentPermit;

  @NonNull
  public final TextView menuFragmentSettings;

  @NonNull
  public final Toolbar toolbarMenu;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null;
   * it stores them without further checks.
   */
  private FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextView menuFragmentAccount,
      @NonNull TextView menuFragmentBooking, @NonNull TextView menuFragmentContactUs,
      @NonNull TextView menuFragmentEmail, @NonNull TextView menuFragmentHelp,
      @NonNull TextView menuFragmentHistory, @NonNull TextView menuFragmentLatestNews,
      @NonNull TextView menuFragmentLogout, @NonNull TextView menuFragmentMemNumber,
      @NonNull TextView menuFragmentName, @NonNull ImageView menuFragmentSyrenixCode,
      @NonNull TextView menuFragmentPermit, @NonNull TextView menuFragmentSettings,
      @NonNull Toolbar toolbarMenu) {
    this.rootView = rootView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.menuFragmentAccount = menuFragmentAccount;
    this.menuFragmentBooking = menuFragmentBooking;
    this.menuFragmentContactUs = menuFragmentContactUs;
    this.menuFragmentEmail = menuFragmentEmail;
    this.menuFragmentHelp = menuFragmentHelp;
    this.menuFragmentHistory = menuFragmentHistory;
    this.menuFragmentLatestNews = menuFragmentLatestNews;
    this.menuFragmentLogout = menuFragmentLogout;
    this.menuFragmentMemNumber = menuFragmentMemNumber;
    this.menuFragmentName = menuFragmentName;
    this.menuFragmentSyrenixCode = menuFragmentSyrenixCode;
    this.menuFragmentPermit = menuFragmentPermit;
    this.menuFragmentSettings = menuFragmentSettings;
    this.toolbarMenu = toolbarMenu;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent; parent is still passed so that container generates the root's layout params.
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Attaching by hand keeps root as the value handed to bind; with attachToParent true, parent
    // must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The labelled block turns each null check into a jump past the return to the error path
    // below; the block's only other exit is the return at its end.
    missingId: {
      id = R.id.linearLayoutCompat;
      // findChildViewById searches below rootView and yields null when no view has the id; the
      // result is cast to the declared type on assignment, so a view of another class with this id
      // raises ClassCastException rather than reaching the error path.
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.menuFragment_account;
      TextView menuFragmentAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentAccount == null) {
        break missingId;
      }

      id = R.id.menuFragment_booking;
      TextView menuFragmentBooking = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentBooking == null) {
        break missingId;
      }

      id = R.id.menuFragment_contact_us;
      TextView menuFragmentContactUs = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContactUs == null) {
        break missingId;
      }

      id = R.id.menuFragment_email;
      TextView menuFragmentEmail = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentEmail == null) {
        break missingId;
      }

      id = R.id.menuFragment_help;
      TextView menuFragmentHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentHelp == null) {
        break missingId;
      }

      id = R.id.menuFragment_history;
      TextView menuFragmentHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentHistory == null) {
        break missingId;
      }

      id = R.id.menuFragment_latest_news;
      TextView menuFragmentLatestNews = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentLatestNews == null) {
        break missingId;
      }

      id = R.id.menuFragment_logout;
      TextView menuFragmentLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentLogout == null) {
        break missingId;
      }

      id = R.id.menuFragment_mem_number;
      TextView menuFragmentMemNumber = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentMemNumber == null) {
        break missingId;
      }

      id = R.id.menuFragment_name;
      TextView menuFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentName == null) {
        break missingId;
      }

      id = R.id.menuFragment_syrenix_code;
      ImageView menuFragmentSyrenixCode = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentSyrenixCode == null) {
        break missingId;
      }

      id = R.id.menuFragment_permit;
      TextView menuFragmentPermit = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentPermit == null) {
        break missingId;
      }

      id = R.id.menuFragment_settings;
      TextView menuFragmentSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentSettings == null) {
        break missingId;
      }

      id = R.id.toolbar_menu;
      Toolbar toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the cast requires the root of
      // fragment_menu itself to be a ConstraintLayout.
      return new FragmentMenuBinding((ConstraintLayout) rootView, linearLayoutCompat,
          menuFragmentAccount, menuFragmentBooking, menuFragmentContactUs, menuFragmentEmail,
          menuFragmentHelp, menuFragmentHistory, menuFragmentLatestNews, menuFragmentLogout,
          menuFragmentMemNumber, menuFragmentName, menuFragmentSyrenixCode, menuFragmentPermit,
          menuFragmentSettings, toolbarMenu);
    }
    // Runs only after a break. Example: if menuFragment_email is absent, the first four lookups
    // succeed and the fifth breaks out with id still holding R.id.menuFragment_email. The
    // exception then carries that id's full resource name, and ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
