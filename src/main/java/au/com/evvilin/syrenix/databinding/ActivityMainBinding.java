/*
 * Wraps the activity_main layout. inflate builds the view tree and hands it to bind, which checks
 * for the nav host child and packs the root and that child into one immutable object. The root
 * ConstraintLayout is exposed twice, through getRoot and as containerHome.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerHome;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerHome, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.containerHome = containerHome;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters; the root is added to the parent by hand afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    ConstraintLayout containerHome = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or these casts throw ClassCastException;
      // containerHome and rootView are the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, containerHome, navHostFragment);
    }
    // This runs only after a failed lookup. The message names the missing view in the form
    // package:id/nav_host_fragment, and getResourceName needs id to be a real resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
