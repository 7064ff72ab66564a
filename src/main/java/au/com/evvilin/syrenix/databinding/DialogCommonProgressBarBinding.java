/*
 * Binds the dialog_common_progress_bar layout, whose root LinearLayout also serves as holder and
 * contains a ProgressBar with id loading_bar. inflate builds the tree and passes it to bind.
 * ActivityNavigationBinding also calls bind directly on the view it finds under progress_bar.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class DialogCommonProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ProgressBar loadingBar;

  private DialogCommonProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holder, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.holder = holder;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonProgressBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // holder is rootView itself, not a looked-up child, so the cast requires the root to be a
      // LinearLayout; this step cannot fail with a missing id.
      LinearLayout holder = (LinearLayout) rootView;

      // loading_bar is the only lookup, so it is the only id this method can report.
      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new DialogCommonProgressBarBinding((LinearLayout) rootView, holder, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
