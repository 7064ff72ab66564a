/*
 * Binds the fragment_open_gate layout to typed references to its five required views. inflate
 * builds the tree and passes its root to bind, which finds each view by id. The binding is built
 * only if none of the five is missing; otherwise bind throws, naming the first absent id.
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

public final class FragmentOpenGateBinding implements ViewBinding {
  /**
   * The view passed to bind, which must be a ConstraintLayout; getRoot returns it.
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

  /**
   * Reached only from bind once all five lookups succeeded; it stores the references without
   * checks.
   */
  private FragmentOpenGateBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOpenGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, while a non-null
    // parent still supplies its layout params. Attaching happens below only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_open_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five ids in order and stops at the first miss. Example: if
   * toolbar_syrenix_access_enter is absent, three lookups succeed, the fourth breaks out with id
   * set to it, and the message names it; the title lookup is never tried.
   */
  @NonNull
  public static FragmentOpenGateBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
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

      // Same id constant as in FragmentNewZoneInfoBinding; the search is limited to this root, so
      // it finds the view in this layout only.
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

      return new FragmentOpenGateBinding((ConstraintLayout) rootView, syrenixAccessEnterGif,
          syrenixAccessEnterGifHolder, toolbarBack, toolbarSyrenixAccessEnter, toolbarSyrenixAccessEnterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
