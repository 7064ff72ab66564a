/*
 * Binds the fragment_access layout, a RelativeLayout with fourteen named children. These are four
 * text views, two image views, four linear layouts, two buttons, a ProgressBar and a
 * PulsatorLayout from the pulsator4droid library. inflate builds the tree and delegates to bind,
 * which searches for each child in a fixed order. It either returns one object with every field
 * set or throws naming the first missing id. Holding all fourteen references lets callers reach
 * each view through a final field without further lookups.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class FragmentAccessBinding implements ViewBinding {
  /**
   * This is the outer RelativeLayout, the same object passed to bind; it is readable only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentAccessAmount;

  @NonNull
  public final ImageView fragmentAccessSyrenixCode;

  @NonNull
  public final LinearLayout fragmentAccessSyrenixCodeHolder;

  @NonNull
  public final LinearLayout fragmentAccessSyrenixEnterHolder;

  @NonNull
  public final LinearLayout fragmentAccessSyrenixExitHolder;

  @NonNull
  public final AppCompatButton fragmentAccessRescanEnter;

  @NonNull
  public final AppCompatButton fragmentAccessRescanExit;

  @NonNull
  public final TextView fragmentAccessRescanExitAccessType;

  @NonNull
  public final TextView fragmentAccessTimeRemaining;

  @NonNull
  public final TextView fragmentAccessTitleScanning;

  @NonNull
  public final LinearLayout fragmentAccessTitleText;

  @NonNull
  public final ImageView syrenixScanGif;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * bind only finds the PulsatorLayout and starts no animation on it.
   */
  @NonNull
  public final PulsatorLayout pulsator;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentAccessAmount, @NonNull ImageView fragmentAccessSyrenixCode,
      @NonNull LinearLayout fragmentAccessSyrenixCodeHolder,
      @NonNull LinearLayout fragmentAccessSyrenixEnterHolder,
      @NonNull LinearLayout fragmentAccessSyrenixExitHolder,
      @NonNull AppCompatButton fragmentAccessRescanEnter,
      @NonNull AppCompatButton fragmentAccessRescanExit,
      @NonNull TextView fragmentAccessRescanExitAccessType,
      @NonNull TextView fragmentAccessTimeRemaining, @NonNull TextView fragmentAccessTitleScanning,
      @NonNull LinearLayout fragmentAccessTitleText, @NonNull ImageView syrenixScanGif,
      @NonNull ProgressBar progressBar, @NonNull PulsatorLayout pulsator) {
    this.rootView = rootView;
    this.fragmentAccessAmount = fragmentAccessAmount;
    this.fragmentAccessSyrenixCode = fragmentAccessSyrenixCode;
    this.fragmentAccessSyrenixCodeHolder = fragmentAccessSyrenixCodeHolder;
    this.fragmentAccessSyrenixEnterHolder = fragmentAccessSyrenixEnterHolder;
    this.fragmentAccessSyrenixExitHolder = fragmentAccessSyrenixExitHolder;
    this.fragmentAccessRescanEnter = fragmentAccessRescanEnter;
    this.fragmentAccessRescanExit = fragmentAccessRescanExit;
    this.fragmentAccessRescanExitAccessType = fragmentAccessRescanExitAccessType;
    this.fragmentAccessTimeRemaining = fragmentAccessTimeRemaining;
    this.fragmentAccessTitleScanning = fragmentAccessTitleScanning;
    this.fragmentAccessTitleText = fragmentAccessTitleText;
    this.syrenixScanGif = syrenixScanGif;
    this.progressBar = progressBar;
    this.pulsator = pulsator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so layout attributes on the root are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the root is added to it
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order from fragment_access_amount to pulsator. The first null breaks
      // out, so later children are never searched and only that first id appears in the error.
      id = R.id.fragment_access_amount;
      TextView fragmentAccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessAmount == null) {
        break missingId;
      }

      id = R.id.fragment_access_syrenix_code;
      ImageView fragmentAccessSyrenixCode = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessSyrenixCode == null) {
        break missingId;
      }

      id = R.id.fragment_access_syrenix_code_holder;
      LinearLayout fragmentAccessSyrenixCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessSyrenixCodeHolder == null) {
        break missingId;
      }

      id = R.id.fragment_access_syrenix_enter_holder;
      LinearLayout fragmentAccessSyrenixEnterHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessSyrenixEnterHolder == null) {
        break missingId;
      }

      id = R.id.fragment_access_syrenix_exit_holder;
      LinearLayout fragmentAccessSyrenixExitHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessSyrenixExitHolder == null) {
        break missingId;
      }

      id = R.id.fragment_access_rescan_enter;
      AppCompatButton fragmentAccessRescanEnter = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessRescanEnter == null) {
        break missingId;
      }

      id = R.id.fragment_access_rescan_exit;
      AppCompatButton fragmentAccessRescanExit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessRescanExit == null) {
        break missingId;
      }

      id = R.id.fragment_access_rescan_exit_access_type;
      TextView fragmentAccessRescanExitAccessType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessRescanExitAccessType == null) {
        break missingId;
      }

      id = R.id.fragment_access_time_remaining;
      TextView fragmentAccessTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessTimeRemaining == null) {
        break missingId;
      }

      id = R.id.fragment_access_title_scanning;
      TextView fragmentAccessTitleScanning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessTitleScanning == null) {
        break missingId;
      }

      id = R.id.fragment_access_title_text;
      LinearLayout fragmentAccessTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAccessTitleText == null) {
        break missingId;
      }

      id = R.id.syrenix_scan_gif;
      ImageView syrenixScanGif = ViewBindings.findChildViewById(rootView, id);
      if (syrenixScanGif == null) {
        break missingId;
      }

      // This lookup uses R.id.progressBar, the camelCase id, not progress_bar. Renaming the id in
      // the layout without updating this call makes bind throw with a missing-id error.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // pulsator is the last lookup, so it is reported only when all thirteen earlier children
      // were found.
      id = R.id.pulsator;
      PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException; the arguments
      // follow the constructor's order exactly.
      return new FragmentAccessBinding((RelativeLayout) rootView, fragmentAccessAmount,
          fragmentAccessSyrenixCode, fragmentAccessSyrenixCodeHolder, fragmentAccessSyrenixEnterHolder,
          fragmentAccessSyrenixExitHolder, fragmentAccessRescanEnter, fragmentAccessRescanExit,
          fragmentAccessRescanExitAccessType, fragmentAccessTimeRemaining,
          fragmentAccessTitleScanning, fragmentAccessTitleText, syrenixScanGif, progressBar, pulsator);
    }
    // This is reached only through a break, with id holding the failed lookup. For example, a
    // missing pulsator gives a message ending in its package:id/pulsator name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
