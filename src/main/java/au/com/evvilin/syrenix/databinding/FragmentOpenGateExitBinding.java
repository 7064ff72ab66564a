/*
 * Binds the views of the fragment_open_gate_exit layout to typed final fields. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up five required child views
 * in a fixed order and only then calls the private constructor, so an instance exists only after
 * every lookup has succeeded. If a lookup fails, bind throws a NullPointerException that names the
 * first missing id rather than returning a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentOpenGateExitBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the layout root to that type, and getRoot
   * returns it with this narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView syrenixAccessEnterGif;

  @NonNull
  public final LinearLayout syrenixAccessEnterGifHolder;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarSyrenixAccessEnter;

  @NonNull
  public final TextView toolbarSyrenixAccessEnterTitle;

  private FragmentOpenGateExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView syrenixAccessEnterGif, @NonNull LinearLayout syrenixAccessEnterGifHolder,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarSyrenixAccessEnter,
      @NonNull TextView toolbarSyrenixAccessEnterTitle) {
    this.rootView = rootView;
    this.syrenixAccessEnterGif = syrenixAccessEnterGif;
    this.syrenixAccessEnterGifHolder = syrenixAccessEnterGifHolder;
    this.toolbarBack = toolbarBack;
    this.toolbarSyrenixAccessEnter = toolbarSyrenixAccessEnter;
    this.toolbarSyrenixAccessEnterTitle = toolbarSyrenixAccessEnterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenGateExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenGateExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. Attaching is done by hand below, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_open_gate_exit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenGateExitBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first required view that is missing.
    int id;
    missingId: {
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

      // Lookups run in this fixed order. If both toolbar_back and the title are missing, the error
      // names toolbar_back because it is checked first.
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

      // Reached only when all five lookups found a view. The layout root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentOpenGateExitBinding((ConstraintLayout) rootView, syrenixAccessEnterGif,
          syrenixAccessEnterGifHolder, toolbarBack, toolbarSyrenixAccessEnter,
          toolbarSyrenixAccessEnterTitle);
    }
    // The error carries the full resource name, for example "au.com.evvilin.syrenix:id/toolbar_back",
    // so the message identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
