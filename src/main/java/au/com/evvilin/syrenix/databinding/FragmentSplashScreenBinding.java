/*
 * Binds the splash layout, exposing its RelativeLayout root both through getRoot and as the
 * activitySplashScreen field, plus one ImageView, parkilogo. inflate builds the tree and bind
 * resolves it. Only parkilogo is looked up by id, and when it is absent bind throws with its
 * resource name.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentSplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySplashScreen;

  @NonNull
  public final ImageView parkilogo;

  private FragmentSplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplashScreen, @NonNull ImageView parkilogo) {
    this.rootView = rootView;
    this.activitySplashScreen = activitySplashScreen;
    this.parkilogo = parkilogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only below the root, so the root's own id can't be found that way,
   * and bind takes the root as that view by casting. A non-RelativeLayout root throws
   * ClassCastException before any lookup.
   */
  @NonNull
  public static FragmentSplashScreenBinding bind(@NonNull View rootView) {
    // The root layout itself is the activitySplashScreen view.
    RelativeLayout activitySplashScreen = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.parkilogo;
      ImageView parkilogo = ViewBindings.findChildViewById(rootView, id);
      if (parkilogo == null) {
        break missingId;
      }

      // rootView and activitySplashScreen are the same object, so getRoot and the field return one
      // view.
      return new FragmentSplashScreenBinding((RelativeLayout) rootView, activitySplashScreen,
          parkilogo);
    }
    // With a single lookup, id can only hold R.id.parkilogo when this is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
