/*
 * Gives typed access to the fragment_booking_tutorial layout: a page pager plus next, finish and
 * skip controls. The inflate overloads build the layout and delegate to bind. bind looks up four
 * required children in order and throws an exception naming the first missing id.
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

public final class FragmentBookingTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton purchaseTutorialFinish;

  @NonNull
  public final AppCompatButton purchaseTutorialNext;

  @NonNull
  public final TextView purchaseTutorialSkip;

  /**
   * This is the androidx.viewpager ViewPager and not ViewPager2, so adapters made for the other
   * pager type cannot be set on it.
   */
  @NonNull
  public final ViewPager tourPager;

  private FragmentBookingTutorialBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentBookingTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root is returned, and it is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingTutorialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The finish button is looked up first, so if several views are absent the error names
      // purchase_tutorial_finish before the others.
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

      // The root is cast to RelativeLayout only after all four views are found, so a root of
      // another type throws a ClassCastException at this point.
      return new FragmentBookingTutorialBinding((RelativeLayout) rootView, purchaseTutorialFinish,
          purchaseTutorialNext, purchaseTutorialSkip, tourPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
