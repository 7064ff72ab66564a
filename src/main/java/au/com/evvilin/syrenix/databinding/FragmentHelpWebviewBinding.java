/*
 * Wraps the fragment_help_webview layout, exposing its WebView and the toolbar, back and title
 * views as typed fields. Both inflate overloads build the tree and pass it to bind. bind resolves
 * four required ids in turn and builds the binding only when every one is found. Otherwise it
 * throws with the resource name of the first id that is missing.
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

public final class FragmentHelpWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView helpWebviewActivityWebview;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarHelpWebviewActivity;

  @NonNull
  public final TextView toolbarHelpWebviewActivityTitle;

  private FragmentHelpWebviewBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentHelpWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root has no parent and no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach set to false keeps attachment under the caller's
    // flag. When that flag is true, addView below attaches the root.
    View root = inflater.inflate(R.layout.fragment_help_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // These ids mix camel case and underscores. The R.id names must match the layout's
      // android:id values exactly; otherwise the lookup returns null and bind throws.
      id = R.id.helpWebviewActivity_webview;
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

      // The cast to RelativeLayout requires the layout's top-level element to be one.
      return new FragmentHelpWebviewBinding((RelativeLayout) rootView, helpWebviewActivityWebview,
          toolbarBack, toolbarHelpWebviewActivity, toolbarHelpWebviewActivityTitle);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
