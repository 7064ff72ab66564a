/*
 * Gives typed access to the views of the fragment_booking layout: a toolbar with its title, a tab
 * strip, a ViewPager2 and their containers. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds seven required children by id and throws an exception that names the
 * first missing one. It returns an instance only when every view is present.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.com.evvilin.syrenix.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentBookingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout newZoneListListHolder;

  @NonNull
  public final RelativeLayout newZoneListRel1;

  /**
   * tabs and viewpager are stored as separate references, and nothing in this class links the tabs
   * to the pager's pages.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarBooking;

  @NonNull
  public final TextView toolbarBookingTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout mainContent, @NonNull LinearLayout newZoneListListHolder,
      @NonNull RelativeLayout newZoneListRel1, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbarBooking, @NonNull TextView toolbarBookingTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.newZoneListListHolder = newZoneListListHolder;
    this.newZoneListRel1 = newZoneListRel1;
    this.tabs = tabs;
    this.toolbarBooking = toolbarBooking;
    this.toolbarBookingTitle = toolbarBookingTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the overload below with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so the returned view is the layout root and not
    // parent. Attaching, when asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in this fixed order, and id is updated before each lookup so that a break
      // leaves it pointing at the view that was not found.
      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.new_zone_list_list_holder;
      LinearLayout newZoneListListHolder = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListListHolder == null) {
        break missingId;
      }

      id = R.id.new_zone_list_rel1;
      RelativeLayout newZoneListRel1 = ViewBindings.findChildViewById(rootView, id);
      if (newZoneListRel1 == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_booking;
      Toolbar toolbarBooking = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBooking == null) {
        break missingId;
      }

      id = R.id.toolbar_booking_title;
      TextView toolbarBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBookingTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The ConstraintLayout cast is made only after all seven lookups succeed. A root of another
      // type fails here with a ClassCastException, not with the missing-view error.
      return new FragmentBookingBinding((ConstraintLayout) rootView, mainContent,
          newZoneListListHolder, newZoneListRel1, tabs, toolbarBooking, toolbarBookingTitle,
          viewpager);
    }
    // Turns the id kept at the break into its resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
