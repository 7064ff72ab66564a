/*
 * Turns the fragment_access_tutorial layout into an object with one typed, final field per
 * required view. inflate builds the view tree and passes it to bind. bind looks up two
 * AppCompatButtons, a TextView and a ViewPager under the root, and builds the binding only when
 * all four are found. Callers therefore get either a complete binding or an exception, never a
 * binding with a null view.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import au.com.evvilin.syrenix.R;

public final class FragmentAccessTutorialBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout only after all four lookups succeed. A root of another
   * type therefore passes every lookup and then fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton purchaseTutorialFinish;

  @NonNull
  public final AppCompatButton purchaseTutorialNext;

  @NonNull
  public final TextView purchaseTutorialSkip;

  @NonNull
  public final ViewPager tourPager;

  private FragmentAccessTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton purchaseTutorialFinish,
      @NonNull AppCompatButton purchaseTutorialNext, @NonNull TextView purchaseTutorialSkip,
      @NonNull ViewPager tourPager) {
    this.rootView = rootView;
    this.purchaseTutorialFinish = purchaseTutorialFinish;
    this.purchaseTutorialNext = purchaseTutorialNext;
    this.purchaseTutorialSkip = purchaseTutorialSkip;
    this.tourPager = tourPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still gives the root layout params that
    // suit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_access_tutorial, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a lookup breaks out of the block, id names that
    // view. For example, if purchase_tutorial_skip is absent, finish and next were found and the
    // skip id is the one reported.
    missingId: {
      id = R.id.purchase_tutorial_finish;
      AppCompatButton purchaseTutorialFinish = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTutorialFinish == null) {
        break missingId;
      }

      id = R.id.purchase_tutorial_next;
      AppCompatButton purchaseTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTutorialNext == null) {
        break missingId;
      }

      id = R.id.purchase_tutorial_skip;
      TextView purchaseTutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTutorialSkip == null) {
        break missingId;
      }

      id = R.id.tour_pager;
      ViewPager tourPager = ViewBindings.findChildViewById(rootView, id);
      if (tourPager == null) {
        break missingId;
      }

      return new FragmentAccessTutorialBinding((RelativeLayout) rootView, purchaseTutorialFinish,
          purchaseTutorialNext, purchaseTutorialSkip, tourPager);
    }
    // Reached only through a break. getResourceName turns the int into a name of the form
    // package:id/entry, so the message names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
