/*
 * Gives typed, non-null access to the views of the fragment_current_session_access layout. Callers
 * get an instance from inflate, which inflates the layout and passes its root to bind, or they
 * call bind on a root they already have. bind looks up each required child by ID in a fixed order.
 * It then either builds the object from every view it found or throws, naming the first ID it
 * could not find. After that the object only holds references: the private constructor stores each
 * argument in a final field, and getRoot returns the root it was given.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * The constructor is private, so instances come only from bind. Every public field is therefore a
 * view that was present under the root when bind ran, and none is null.
 */
public final class FragmentCurrentSessionAccessBinding implements ViewBinding {
  /**
   * Stored as a ConstraintLayout because bind casts the View it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field below holds the child found under the matching resource ID in bind. The fields
   * are declared in the same order in which bind looks the views up.
   */
  @NonNull
  public final LinearLayoutCompat accessSessionEndPhase;

  @NonNull
  public final LinearLayoutCompat accessSessionGracePeriodPhase;

  @NonNull
  public final LinearLayoutCompat accessSessionPhase;

  @NonNull
  public final LinearLayoutCompat accessSessionStartPhase;

  @NonNull
  public final TextView currentSessionAmount;

  @NonNull
  public final TextView currentSessionDuration;

  @NonNull
  public final TextView currentSessionEndSuccessTv;

  @NonNull
  public final TextView currentSessionGracePeriodAdditionalAmount;

  @NonNull
  public final TextView currentSessionGracePeriodAdditionalTime;

  @NonNull
  public final TextView currentSessionGracePeriodHowEver;

  @NonNull
  public final TextView currentSessionGracePeriodSuccessTv;

  @NonNull
  public final TextView currentSessionParkFor;

  @NonNull
  public final TextView currentSessionZoneName;

  @NonNull
  public final LinearLayout llGates;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView syrenixAccessEnterGif;

  @NonNull
  public final LinearLayout syrenixAccessExitGifHolder;

  @NonNull
  public final ImageView syrenixScanGif;

  @NonNull
  public final LinearLayoutCompat payAccessButtonHolder;

  @NonNull
  public final TextView payAccessCallNowButton;

  @NonNull
  public final TextView payAccessExitButton;

  @NonNull
  public final TextView payAccessPayAndExitButton;

  @NonNull
  public final TextView payAccessPayAndExitGracePeriodButton;

  @NonNull
  public final TextView payAccessUnableToConnect;

  /**
   * The view under pay_access_web_view must be a WebView or a subclass of it; any other class
   * fails the cast in bind.
   */
  @NonNull
  public final WebView payAccessWebView;

  @NonNull
  public final LinearLayout payAccessWebViewLayout;

  /**
   * This is not a View but a DialogCommonProgressBarBinding built from the view under
   * progress_bar, so the views inside it are reached through that binding's own members.
   */
  @NonNull
  public final DialogCommonProgressBarBinding progressBar;

  @NonNull
  public final RecyclerView rvMacAddress;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarViewCurrentAccess;

  @NonNull
  public final TextView toolbarViewCurrentAccessTitle;

  /**
   * Takes the root and then one argument per field, in declaration order. This list and the call
   * in bind must stay aligned, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private FragmentCurrentSessionAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat accessSessionEndPhase,
      @NonNull LinearLayoutCompat accessSessionGracePeriodPhase,
      @NonNull LinearLayoutCompat accessSessionPhase,
      @NonNull LinearLayoutCompat accessSessionStartPhase, @NonNull TextView currentSessionAmount,
      @NonNull TextView currentSessionDuration, @NonNull TextView currentSessionEndSuccessTv,
      @NonNull TextView currentSessionGracePeriodAdditionalAmount,
      @NonNull TextView currentSessionGracePeriodAdditionalTime,
      @NonNull TextView currentSessionGracePeriodHowEver,
      @NonNull TextView currentSessionGracePeriodSuccessTv, @NonNull TextView currentSessionParkFor,
      @NonNull TextView currentSessionZoneName, @NonNull LinearLayout llGates,
      @NonNull ImageView loading, @NonNull LinearLayout loadingLayout,
      @NonNull ImageView syrenixAccessEnterGif, @NonNull LinearLayout syrenixAccessExitGifHolder,
      @NonNull ImageView syrenixScanGif, @NonNull LinearLayoutCompat payAccessButtonHolder,
      @NonNull TextView payAccessCallNowButton, @NonNull TextView payAccessExitButton,
      @NonNull TextView payAccessPayAndExitButton,
      @NonNull TextView payAccessPayAndExitGracePeriodButton,
      @NonNull TextView payAccessUnableToConnect, @NonNull WebView payAccessWebView,
      @NonNull LinearLayout payAccessWebViewLayout,
      @NonNull DialogCommonProgressBarBinding progressBar, @NonNull RecyclerView rvMacAddress,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarViewCurrentAccess,
      @NonNull TextView toolbarViewCurrentAccessTitle) {
    this.rootView = rootView;
    this.accessSessionEndPhase = accessSessionEndPhase;
    this.accessSessionGracePeriodPhase = accessSessionGracePeriodPhase;
    this.accessSessionPhase = accessSessionPhase;
    this.accessSessionStartPhase = accessSessionStartPhase;
    this.currentSessionAmount = currentSessionAmount;
    this.currentSessionDuration = currentSessionDuration;
    this.currentSessionEndSuccessTv = currentSessionEndSuccessTv;
    this.currentSessionGracePeriodAdditionalAmount = currentSessionGracePeriodAdditionalAmount;
    this.currentSessionGracePeriodAdditionalTime = currentSessionGracePeriodAdditionalTime;
    this.currentSessionGracePeriodHowEver = currentSessionGracePeriodHowEver;
    this.currentSessionGracePeriodSuccessTv = currentSessionGracePeriodSuccessTv;
    this.currentSessionParkFor = currentSessionParkFor;
    this.currentSessionZoneName = currentSessionZoneName;
    this.llGates = llGates;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.syrenixAccessEnterGif = syrenixAccessEnterGif;
    this.syrenixAccessExitGifHolder = syrenixAccessExitGifHolder;
    this.syrenixScanGif = syrenixScanGif;
    this.payAccessButtonHolder = payAccessButtonHolder;
    this.payAccessCallNowButton = payAccessCallNowButton;
    this.payAccessExitButton = payAccessExitButton;
    this.payAccessPayAndExitButton = payAccessPayAndExitButton;
    this.payAccessPayAndExitGracePeriodButton = payAccessPayAndExitGracePeriodButton;
    this.payAccessUnableToConnect = payAccessUnableToConnect;
    this.payAccessWebView = payAccessWebView;
    this.payAccessWebViewLayout = payAccessWebViewLayout;
    this.progressBar = progressBar;
    this.rvMacAddress = rvMacAddress;
    this.toolbarBack = toolbarBack;
    this.toolbarViewCurrentAccess = toolbarViewCurrentAccess;
    this.toolbarViewCurrentAccessTitle = toolbarViewCurrentAccessTitle;
  }

  /**
   * Implements ViewBinding with the narrower ConstraintLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentSessionAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's
    // layout_width and layout_height from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentSessionAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the parent only supplies LayoutParams for the root, and
    // attaching is done below by addView. With true, LayoutInflater would return the parent
    // instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_current_session_access, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every listed ID. An absent ID fails with
   * NullPointerException. A view of the wrong class, or a root of the wrong type, fails with
   * ClassCastException.
   */
  @NonNull
  public static FragmentCurrentSessionAccessBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with id set to the missing view's ID.
    int id;
    // The labeled block gives a single exit: every failed check breaks out to the shared throw
    // after it, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.access_session_end_phase;
      // Assigning the result to a typed local inserts a cast. A view of another class under this
      // ID throws ClassCastException here rather than giving null.
      LinearLayoutCompat accessSessionEndPhase = ViewBindings.findChildViewById(rootView, id);
      if (accessSessionEndPhase == null) {
        break missingId;
      }

      id = R.id.access_session_grace_period_phase;
      LinearLayoutCompat accessSessionGracePeriodPhase = ViewBindings.findChildViewById(rootView, id);
      if (accessSessionGracePeriodPhase == null) {
        break missingId;
      }

      id = R.id.access_session_phase;
      LinearLayoutCompat accessSessionPhase = ViewBindings.findChildViewById(rootView, id);
      if (accessSessionPhase == null) {
        break missingId;
      }

      id = R.id.access_session_start_phase;
      LinearLayoutCompat accessSessionStartPhase = ViewBindings.findChildViewById(rootView, id);
      if (accessSessionStartPhase == null) {
        break missingId;
      }

      // Example: if the layout lacks current_session_amount, the four phase lookups above succeed
      // and id is left as R.id.current_session_amount. The throw below reports that name. Later
      // views are never checked, so only the first gap is reported.
      id = R.id.current_session_amount;
      TextView currentSessionAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionAmount == null) {
        break missingId;
      }

      id = R.id.current_session_duration;
      TextView currentSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionDuration == null) {
        break missingId;
      }

      id = R.id.current_session_end_success_tv;
      TextView currentSessionEndSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionEndSuccessTv == null) {
        break missingId;
      }

      id = R.id.current_session_grace_period_additional_amount;
      TextView currentSessionGracePeriodAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionGracePeriodAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.current_session_grace_period_additional_time;
      TextView currentSessionGracePeriodAdditionalTime = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionGracePeriodAdditionalTime == null) {
        break missingId;
      }

      id = R.id.current_session_grace_period_how_ever;
      TextView currentSessionGracePeriodHowEver = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionGracePeriodHowEver == null) {
        break missingId;
      }

      id = R.id.current_session_grace_period_success_tv;
      TextView currentSessionGracePeriodSuccessTv = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionGracePeriodSuccessTv == null) {
        break missingId;
      }

      id = R.id.current_session_park_for;
      TextView currentSessionParkFor = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionParkFor == null) {
        break missingId;
      }

      id = R.id.current_session_zone_name;
      TextView currentSessionZoneName = ViewBindings.findChildViewById(rootView, id);
      if (currentSessionZoneName == null) {
        break missingId;
      }

      id = R.id.ll_gates;
      LinearLayout llGates = ViewBindings.findChildViewById(rootView, id);
      if (llGates == null) {
        break missingId;
      }

      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.syrenix_access_enter_gif;
      ImageView syrenixAccessEnterGif = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessEnterGif == null) {
        break missingId;
      }

      id = R.id.syrenix_access_exit_gif_holder;
      LinearLayout syrenixAccessExitGifHolder = ViewBindings.findChildViewById(rootView, id);
      if (syrenixAccessExitGifHolder == null) {
        break missingId;
      }

      id = R.id.syrenix_scan_gif;
      ImageView syrenixScanGif = ViewBindings.findChildViewById(rootView, id);
      if (syrenixScanGif == null) {
        break missingId;
      }

      id = R.id.pay_access_button_holder;
      LinearLayoutCompat payAccessButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (payAccessButtonHolder == null) {
        break missingId;
      }

      id = R.id.pay_access_call_now_button;
      TextView payAccessCallNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payAccessCallNowButton == null) {
        break missingId;
      }

      id = R.id.pay_access_exit_button;
      TextView payAccessExitButton = ViewBindings.findChildViewById(rootView, id);
      if (payAccessExitButton == null) {
        break missingId;
      }

      id = R.id.pay_access_pay_and_exit_button;
      TextView payAccessPayAndExitButton = ViewBindings.findChildViewById(rootView, id);
      if (payAccessPayAndExitButton == null) {
        break missingId;
      }

      id = R.id.pay_access_pay_and_exit_grace_period_button;
      TextView payAccessPayAndExitGracePeriodButton = ViewBindings.findChildViewById(rootView, id);
      if (payAccessPayAndExitGracePeriodButton == null) {
        break missingId;
      }

      id = R.id.pay_access_unable_to_connect;
      TextView payAccessUnableToConnect = ViewBindings.findChildViewById(rootView, id);
      if (payAccessUnableToConnect == null) {
        break missingId;
      }

      id = R.id.pay_access_web_view;
      WebView payAccessWebView = ViewBindings.findChildViewById(rootView, id);
      if (payAccessWebView == null) {
        break missingId;
      }

      id = R.id.pay_access_web_view_layout;
      LinearLayout payAccessWebViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (payAccessWebViewLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because the field holds a binding, not a view. The null check
      // must come before bind is called on it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside DialogCommonProgressBarBinding.bind
      // goes straight to the caller of this method.
      DialogCommonProgressBarBinding binding_progressBar = DialogCommonProgressBarBinding.bind(progressBar);

      id = R.id.rv_mac_address;
      RecyclerView rvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvMacAddress == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_access;
      Toolbar toolbarViewCurrentAccess = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentAccess == null) {
        break missingId;
      }

      id = R.id.toolbar_view_current_access_title;
      TextView toolbarViewCurrentAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewCurrentAccessTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of the wrong type that also lacks
      // children therefore reports the missing ID, not the ClassCastException.
      return new FragmentCurrentSessionAccessBinding((ConstraintLayout) rootView,
          accessSessionEndPhase, accessSessionGracePeriodPhase, accessSessionPhase,
          accessSessionStartPhase, currentSessionAmount, currentSessionDuration,
          currentSessionEndSuccessTv, currentSessionGracePeriodAdditionalAmount,
          currentSessionGracePeriodAdditionalTime, currentSessionGracePeriodHowEver,
          currentSessionGracePeriodSuccessTv, currentSessionParkFor, currentSessionZoneName,
          llGates, loading, loadingLayout, syrenixAccessEnterGif, syrenixAccessExitGifHolder,
          syrenixScanGif, payAccessButtonHolder, payAccessCallNowButton, payAccessExitButton,
          payAccessPayAndExitButton, payAccessPayAndExitGracePeriodButton,
          payAccessUnableToConnect, payAccessWebView, payAccessWebViewLayout,
          binding_progressBar, rvMacAddress, toolbarBack, toolbarViewCurrentAccess,
          toolbarViewCurrentAccessTitle);
    }
    // getResourceName turns the number into its package:type/entry name. For example, a missing
    // toolbar_back gives a name ending in id/toolbar_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
