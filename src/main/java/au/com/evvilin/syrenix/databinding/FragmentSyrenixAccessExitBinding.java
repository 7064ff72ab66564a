/*
 * Binds the views of the fragment_syrenix_access_exit layout to typed final fields. The flow runs
 * from either inflate overload to bind, which checks each required id in a fixed order, and then
 * to the private constructor, which stores the results. An exception is thrown before construction
 * if any view is missing, so a partly built instance is never returned. Apart from these final
 * references the class holds no state, and getRoot exposes the LinearLayout root with its concrete
 * type.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Holds typed references to the nine child views of fragment_syrenix_access_exit. Every field is set
 * exactly once in bind and is never null.
 */
public final class FragmentSyrenixAccessExitBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that class; a different root element in
   * the layout would fail there, before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so its absence is reported ahead of any other missing view.
   */
  @NonNull
  public final LinearLayout syrenixAccessExitFarewellHolder;

  @NonNull
  public final ImageView syrenixAccessExitGif;

  @NonNull
  public final LinearLayout syrenixAccessExitGifHolder;

  /**
   * The view with this id must be a RecyclerView or a subclass, since bind assigns the generic
   * lookup result to this type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final RecyclerView syrenixAccessExitRecyclerList;

  @NonNull
  public final TextView syrenixAccessExitText;

  @NonNull
  public final LinearLayout syrenixAccessExitWelcomeHolder;

  /**
   * A plain TextView, so any back action has to be attached to it as a listener on this field.
   */
  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarSyrenixAccessExit;

  @NonNull
  public final TextView toolbarSyrenixAccessExitTitle;

  private FragmentSyrenixAccessExitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout syrenixAccessExitFarewellHolder, @NonNull ImageView syrenixAccessExitGif,
      @NonNull LinearLayout syrenixAccessExitGifHolder,
      @NonNull RecyclerView syrenixAccessExitRecyclerList, @NonNull TextView syrenixAccessExitText,
      @NonNull LinearLayout syrenixAccessExitWelcomeHolder, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarSyrenixAccessExit, @NonNull TextView toolbarSyrenixAccessExitTitle) {
    this.rootView = rootView;
    this.syrenixAccessExitFarewellHolder = syrenixAccessExitFarewellHolder;
    this.syrenixAccessExitGif = syrenixAccessExitGif;
    this.syrenixAccessExitGifHolder = syrenixAccessExitGifHolder;
    this.syrenixAccessExitRecyclerList = syrenixAccessExitRecyclerList;
    this.syrenixAccessExitText = syrenixAccessExitText;
    this.syrenixAccessExitWelcomeHolder = syrenixAccessExitWelcomeHolder;
    this.toolbarBack = toolbarBack;
    this.toolbarSyrenixAccessExit = toolbarSyrenixAccessExit;
    this.toolbarSyrenixAccessExitTitle = toolbarSyrenixAccessExitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, which after inflate is the inflated layout root and not the
    // optional parent.
    return rootView;
  }

  @NonNull
  public static FragmentSyrenixAccessExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrenixAccessExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that the returned view is the layout root. That root
    // is what bind expects, whereas passing true would return parent.
    View root = inflater.inflate(R.layout.fragment_syrenix_access_exit, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise addView fails on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrenixAccessExitBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // Checks follow this order, so if both syrenix_access_exit_gif and syrenix_access_exit_text
      // are missing, the message names the gif because it is checked earlier.
      id = R.id.syrenix_access_exit_farewell_holder;
      LinearLayout syrenixAccessExitFarewellHolder = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessExitFarewellHolder == null) {
        break missingId;
      }

      id = R.id.syrenix_access_exit_gif;
      ImageView syrenixAccessExitGif = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessExitGif == null) {
        break missingId;
      }

      id = R.id.syrenix_access_exit_gif_holder;
      LinearLayout syrenixAccessExitGifHolder = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessExitGifHolder == null) {
        break missingId;
      }

      id = R.id.syrenix_access_exit_recycler_list;
      RecyclerView syrenixAccessExitRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessExitRecyclerList == null) {
        break missingId;
      }

      id = R.id.syrenix_access_exit_text;
      TextView syrenixAccessExitText = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessExitText == null) {
        break missingId;
      }

      id = R.id.syrenix_access_exit_welcome_holder;
      LinearLayout syrenixAccessExitWelcomeHolder = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessExitWelcomeHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_syrenix_access_exit;
      Toolbar toolbarSyrenixAccessExit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSyrenixAccessExit == null) {
        break missingId;
      }

      id = R.id.toolbar_syrenix_access_exit_title;
      TextView toolbarSyrenixAccessExitTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSyrenixAccessExitTitle == null) {
        break missingId;
      }

      // All nine lookups found their views. The cast requires the layout root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new FragmentSyrenixAccessExitBinding((LinearLayout) rootView,
          syrenixAccessExitFarewellHolder, syrenixAccessExitGif, syrenixAccessExitGifHolder,
          syrenixAccessExitRecyclerList, syrenixAccessExitText, syrenixAccessExitWelcomeHolder,
          toolbarBack, toolbarSyrenixAccessExit, toolbarSyrenixAccessExitTitle);
    }
    // For example, "au.com.evvilin.syrenix:id/syrenix_access_exit_text" when that view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
