/*
 * Binds the custom_dialog layout, a RelativeLayout holding two text views, an image view, five
 * buttons, two linear layouts and a WebView. inflate builds the tree and hands it to bind, which
 * looks up all eleven children in a fixed order. It either returns one object holding them all or
 * throws for the first one that is absent. Callers then reach each view through its final field
 * without further lookups, and every field is non-null once construction succeeds.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class CustomDialogBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDisable;

  @NonNull
  public final AppCompatButton btnEnable;

  @NonNull
  public final AppCompatButton btnViewTerms;

  @NonNull
  public final AppCompatButton btnWhatIsSyrenix;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ImageView icCustomDialogX;

  @NonNull
  public final LinearLayout llViewTerms;

  @NonNull
  public final LinearLayout llWhatIsSyrenixExitExpress;

  @NonNull
  public final TextView tvWhatIsSyrenixExitExpress;

  /**
   * The WebView is looked up like any other view; bind does not load or configure it.
   */
  @NonNull
  public final WebView wvViewTermsLink;

  private CustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDisable,
      @NonNull AppCompatButton btnEnable, @NonNull AppCompatButton btnViewTerms,
      @NonNull AppCompatButton btnWhatIsSyrenix, @NonNull TextView customDialogTitle,
      @NonNull ImageView icCustomDialogX, @NonNull LinearLayout llViewTerms,
      @NonNull LinearLayout llWhatIsSyrenixExitExpress, @NonNull TextView tvWhatIsSyrenixExitExpress,
      @NonNull WebView wvViewTermsLink) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDisable = btnDisable;
    this.btnEnable = btnEnable;
    this.btnViewTerms = btnViewTerms;
    this.btnWhatIsSyrenix = btnWhatIsSyrenix;
    this.customDialogTitle = customDialogTitle;
    this.icCustomDialogX = icCustomDialogX;
    this.llViewTerms = llViewTerms;
    this.llWhatIsSyrenixExitExpress = llWhatIsSyrenixExitExpress;
    this.tvWhatIsSyrenixExitExpress = tvWhatIsSyrenixExitExpress;
    this.wvViewTermsLink = wvViewTermsLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's layout attributes from the XML
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes be read against parent,
    // and addView then attaches it only when asked. If bind later throws, the root has already
    // been added to parent.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The eleven lookups run in field order from btn_cancel to wv_view_terms_link. The first
      // null ends the block, so later views are never searched.
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_disable;
      AppCompatButton btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btn_enable;
      AppCompatButton btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btn_view_terms;
      AppCompatButton btnViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTerms == null) {
        break missingId;
      }

      id = R.id.btn_what_is_syrenix;
      AppCompatButton btnWhatIsSyrenix = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatIsSyrenix == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.ic_custom_dialog_x;
      ImageView icCustomDialogX = ViewBindings.findChildViewById(rootView, id);
      if (icCustomDialogX == null) {
        break missingId;
      }

      id = R.id.ll_view_terms;
      LinearLayout llViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (llViewTerms == null) {
        break missingId;
      }

      id = R.id.ll_what_is_syrenix_exit_express;
      LinearLayout llWhatIsSyrenixExitExpress = ViewBindings.findChildViewById(rootView, id);
      if (llWhatIsSyrenixExitExpress == null) {
        break missingId;
      }

      id = R.id.tv_what_is_syrenix_exit_express;
      TextView tvWhatIsSyrenixExitExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatIsSyrenixExitExpress == null) {
        break missingId;
      }

      id = R.id.wv_view_terms_link;
      WebView wvViewTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (wvViewTermsLink == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException; every other
      // argument is already known to be non-null here.
      return new CustomDialogBinding((RelativeLayout) rootView, btnCancel, btnDisable, btnEnable,
          btnViewTerms, btnWhatIsSyrenix, customDialogTitle, icCustomDialogX, llViewTerms,
          llWhatIsSyrenixExitExpress, tvWhatIsSyrenixExitExpress, wvViewTermsLink);
    }
    // This is reached only through a break. For example, if btn_enable is absent, id still holds
    // R.id.btn_enable and the message ends with its package:id/btn_enable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
