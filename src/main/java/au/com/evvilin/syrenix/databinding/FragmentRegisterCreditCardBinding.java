/*
 * Keeps typed references to the retry button, web view and toolbar views of the credit-card
 * registration layout, so callers do not need repeated ID lookups. Both inflate methods build the
 * view tree and then pass its root to bind. bind can also take a tree that was inflated elsewhere.
 * It returns a binding only when all five child views are found, and otherwise throws with the
 * name of the first ID it could not find. getRoot returns the outer RelativeLayout, which a
 * fragment can return as its content view.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentRegisterCreditCardBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the view it receives to RelativeLayout, so a layout with
   * a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton registerCcTryAgain;

  @NonNull
  public final WebView registerCcWebView;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarRegisterCC;

  @NonNull
  public final TextView toolbarRegisterCCTitle;

  private FragmentRegisterCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton registerCcTryAgain, @NonNull WebView registerCcWebView,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarRegisterCC,
      @NonNull TextView toolbarRegisterCCTitle) {
    this.rootView = rootView;
    this.registerCcTryAgain = registerCcTryAgain;
    this.registerCcWebView = registerCcWebView;
    this.toolbarBack = toolbarBack;
    this.toolbarRegisterCC = toolbarRegisterCC;
    this.toolbarRegisterCCTitle = toolbarRegisterCCTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent only supplies layout params.
    // Attaching is done by hand below, and asking to attach with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_register_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterCreditCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step stores its ID in id before the lookup, so when a break leaves the block, id still
    // holds the ID of the view that was not found.
    missingId: {
      id = R.id.register_cc_try_again;
      AppCompatButton registerCcTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (registerCcTryAgain == null) {
        break missingId;
      }

      id = R.id.register_cc_web_view;
      WebView registerCcWebView = ViewBindings.findChildViewById(rootView, id);
      if (registerCcWebView == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_registerCC;
      Toolbar toolbarRegisterCC = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterCC == null) {
        break missingId;
      }

      id = R.id.toolbar_registerCC_title;
      TextView toolbarRegisterCCTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterCCTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null, so every field of the new binding is
      // set.
      return new FragmentRegisterCreditCardBinding((RelativeLayout) rootView, registerCcTryAgain,
          registerCcWebView, toolbarBack, toolbarRegisterCC, toolbarRegisterCCTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so the
    // failure names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
