/*
 * Binds the terms layout: a WebView, an appcompat Toolbar with two TextViews, and the
 * RelativeLayout root. Both inflate overloads inflate R.layout.fragment_terms_and_condition and
 * pass its root to bind. bind checks the four ids in order and builds the binding only when all
 * resolve. Otherwise it throws, naming the first absent id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentTermsAndConditionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a WebView; the layout element at helpWebviewActivity_webview must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  public final WebView helpWebviewActivityWebview;

  @NonNull
  public final TextView toolbarBack;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must use the
   * appcompat class.
   */
  @NonNull
  public final Toolbar toolbarHelpWebviewActivity;

  @NonNull
  public final TextView toolbarHelpWebviewActivityTitle;

  private FragmentTermsAndConditionBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView helpWebviewActivityWebview, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarHelpWebviewActivity,
      @NonNull TextView toolbarHelpWebviewActivityTitle) {
    this.rootView = rootView;
    this.helpWebviewActivityWebview = helpWebviewActivityWebview;
    this.toolbarBack = toolbarBack;
    this.toolbarHelpWebviewActivity = toolbarHelpWebviewActivity;
    this.toolbarHelpWebviewActivityTitle = toolbarHelpWebviewActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for LayoutParams. addView needs a non-null parent when
    // attachToParent is true, and it runs before bind, so a failed bind leaves the root attached.
    View root = inflater.inflate(R.layout.fragment_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.helpWebviewActivity_webview;
      // Example: if only the WebView is absent, this first check breaks at once and none of the
      // toolbar ids are looked up.
      WebView helpWebviewActivityWebview = ViewBindings.findChildViewById(rootView, id);
      if (helpWebviewActivityWebview == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_HelpWebviewActivity;
      Toolbar toolbarHelpWebviewActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpWebviewActivity == null) {
        break missingId;
      }

      id = R.id.toolbar_HelpWebviewActivity_title;
      TextView toolbarHelpWebviewActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpWebviewActivityTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for a non-RelativeLayout top element even when
      // all four views were found.
      return new FragmentTermsAndConditionBinding((RelativeLayout) rootView,
          helpWebviewActivityWebview, toolbarBack, toolbarHelpWebviewActivity,
          toolbarHelpWebviewActivityTitle);
    }
    // For example "au.com.evvilin.syrenix:id/toolbar_HelpWebviewActivity" when the toolbar lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
