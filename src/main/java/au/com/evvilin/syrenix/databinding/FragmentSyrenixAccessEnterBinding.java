/*
 * Binds the views of the fragment_syrenix_access_enter layout, whose root is a LinearLayout, to
 * typed final fields. inflate builds the layout with an optional parent and delegates to bind.
 * bind resolves each required child id in turn and passes the results to the private constructor.
 * The first id that cannot be found ends the search and is reported through a
 * NullPointerException, so a caller gets either a complete binding or an exception. bind keeps no
 * state between calls, and each call performs fresh lookups on the view it is given.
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
 * Holds typed references to the views of fragment_syrenix_access_enter. Construction only succeeds
 * once all eight child views have been found under the root.
 */
public final class FragmentSyrenixAccessEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView syrenixAccessEnterGif;

  @NonNull
  public final LinearLayout syrenixAccessEnterGifHolder;

  /**
   * The view with this id must be an AndroidX RecyclerView or a subclass. The generic lookup
   * result is assigned to this type in bind, and any other class throws ClassCastException there.
   */
  @NonNull
  public final RecyclerView syrenixAccessEnterRecyclerList;

  @NonNull
  public final LinearLayout syrenixAccessEnterWelcomeHolder;

  @NonNull
  public final TextView syrenixAccessEnterWelcomeText;

  /**
   * Typed as a TextView even though its id suggests a back control, so only TextView members are
   * available through this field.
   */
  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarSyrenixAccessEnter;

  @NonNull
  public final TextView toolbarSyrenixAccessEnterTitle;

  private FragmentSyrenixAccessEnterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView syrenixAccessEnterGif, @NonNull LinearLayout syrenixAccessEnterGifHolder,
      @NonNull RecyclerView syrenixAccessEnterRecyclerList,
      @NonNull LinearLayout syrenixAccessEnterWelcomeHolder,
      @NonNull TextView syrenixAccessEnterWelcomeText, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarSyrenixAccessEnter, @NonNull TextView toolbarSyrenixAccessEnterTitle) {
    this.rootView = rootView;
    this.syrenixAccessEnterGif = syrenixAccessEnterGif;
    this.syrenixAccessEnterGifHolder = syrenixAccessEnterGifHolder;
    this.syrenixAccessEnterRecyclerList = syrenixAccessEnterRecyclerList;
    this.syrenixAccessEnterWelcomeHolder = syrenixAccessEnterWelcomeHolder;
    this.syrenixAccessEnterWelcomeText = syrenixAccessEnterWelcomeText;
    this.toolbarBack = toolbarBack;
    this.toolbarSyrenixAccessEnter = toolbarSyrenixAccessEnter;
    this.toolbarSyrenixAccessEnterTitle = toolbarSyrenixAccessEnterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated layout root itself, not the parent given to inflate, even when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentSyrenixAccessEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root keeps no parent-supplied layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyrenixAccessEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent,
    // which bind needs as its starting view.
    View root = inflater.inflate(R.layout.fragment_syrenix_access_enter, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyrenixAccessEnterBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported. If both the gif and the recycler list
      // are missing, the message names the gif.
      id = R.id.syrenix_access_enter_gif;
      ImageView syrenixAccessEnterGif = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterGif == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_gif_holder;
      LinearLayout syrenixAccessEnterGifHolder = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterGifHolder == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_recycler_list;
      RecyclerView syrenixAccessEnterRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterRecyclerList == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_welcome_holder;
      LinearLayout syrenixAccessEnterWelcomeHolder = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterWelcomeHolder == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_welcome_text;
      TextView syrenixAccessEnterWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterWelcomeText == null) {
        break missingId;
      }

      // Uses the same toolbar_back id as the other bindings, so this lookup depends only on that
      // id being present under this root.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_syrenix_access_enter;
      Toolbar toolbarSyrenixAccessEnter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSyrenixAccessEnter == null) {
        break missingId;
      }

      id = R.id.toolbar_syrenix_access_enter_title;
      TextView toolbarSyrenixAccessEnterTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSyrenixAccessEnterTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The cast requires the layout root to be a
      // LinearLayout; any other root throws ClassCastException.
      return new FragmentSyrenixAccessEnterBinding((LinearLayout) rootView, syrenixAccessEnterGif,
          syrenixAccessEnterGifHolder, syrenixAccessEnterRecyclerList, syrenixAccessEnterWelcomeHolder,
          syrenixAccessEnterWelcomeText, toolbarBack, toolbarSyrenixAccessEnter,
          toolbarSyrenixAccessEnterTitle);
    }
    // For example, "au.com.evvilin.syrenix:id/syrenix_access_enter_welcome_text" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
