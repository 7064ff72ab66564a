/*
 * Binds the views of the fragment_purchase_tutorial layout to typed final fields: a finish button,
 * a next button, a skip text view and a ViewPager. Both inflate overloads end in bind. bind looks
 * up each required id under the root and builds the object only when all four are found; otherwise
 * it throws, naming the first id it could not find. The root is kept privately and returned by
 * getRoot typed as RelativeLayout.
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

public final class FragmentPurchaseTutorialBinding implements ViewBinding {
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

  private FragmentPurchaseTutorialBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentPurchaseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false, so the parent only supplies layout
    // parameters and attaching is left to addView below; when attachToParent is true the parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_purchase_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // The cast expects the layout's root to be a RelativeLayout; any other root type makes bind
      // throw ClassCastException after all four lookups have succeeded.
      return new FragmentPurchaseTutorialBinding((RelativeLayout) rootView, purchaseTutorialFinish,
          purchaseTutorialNext, purchaseTutorialSkip, tourPager);
    }
    // Reached only through a break, so id still holds the first id that was not found; if only
    // tour_pager is absent, the message ends with a resource name of the form
    // package:id/tour_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
