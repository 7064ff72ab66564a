/*
 * Gives typed access to the views of the fragment_barcode layout, so callers can use them without
 * looking them up again. Callers either inflate the layout through an inflate overload, which
 * hands the new root to bind, or pass a root they already have to bind directly. bind looks up ten
 * required child views by id in a fixed order. It builds the instance only when all ten are found,
 * and otherwise throws an exception naming the first id that was not found. Every field is final,
 * so an instance never changes after it is built.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentBarcodeBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it is the same view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton barcodeScannerCancelButton;

  @NonNull
  public final AppCompatButton barcodeScannerConfirmButton;

  @NonNull
  public final RelativeLayout barcodeScannerSuccessHolderPay;

  @NonNull
  public final AppCompatButton barcodeScannerTrackButton;

  @NonNull
  public final LinearLayout barcodeSuccessHolder;

  @NonNull
  public final TextView barcodeText;

  /**
   * Holds the binding object for the included progress bar layout rather than a raw view, so that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final DialogCommonProgressBarBinding progressBar;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarBarcodeScanner;

  @NonNull
  public final TextView toolbarBarcodeScannerTitle;

  /**
   * The constructor is private and is called only from bind, so every instance is built from views
   * that bind has already found to be non-null.
   */
  private FragmentBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton barcodeScannerCancelButton,
      @NonNull AppCompatButton barcodeScannerConfirmButton,
      @NonNull RelativeLayout barcodeScannerSuccessHolderPay,
      @NonNull AppCompatButton barcodeScannerTrackButton,
      @NonNull LinearLayout barcodeSuccessHolder, @NonNull TextView barcodeText,
      @NonNull DialogCommonProgressBarBinding progressBar, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarBarcodeScanner, @NonNull TextView toolbarBarcodeScannerTitle) {
    this.rootView = rootView;
    this.barcodeScannerCancelButton = barcodeScannerCancelButton;
    this.barcodeScannerConfirmButton = barcodeScannerConfirmButton;
    this.barcodeScannerSuccessHolderPay = barcodeScannerSuccessHolderPay;
    this.barcodeScannerTrackButton = barcodeScannerTrackButton;
    this.barcodeSuccessHolder = barcodeSuccessHolder;
    this.barcodeText = barcodeText;
    this.progressBar = progressBar;
    this.toolbarBack = toolbarBack;
    this.toolbarBarcodeScanner = toolbarBarcodeScanner;
    this.toolbarBarcodeScannerTitle = toolbarBarcodeScannerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, but attaching is
    // always false here. With attaching on, LayoutInflater would return the parent instead of the
    // inflated root, so the root is added separately below.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the exception names the
      // first one checked here.
      id = R.id.barcode_scanner_cancel_button;
      AppCompatButton barcodeScannerCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerCancelButton == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_confirm_button;
      AppCompatButton barcodeScannerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerConfirmButton == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_success_holder_pay;
      RelativeLayout barcodeScannerSuccessHolderPay = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerSuccessHolderPay == null) {
        break missingId;
      }

      id = R.id.barcode_scanner_track_button;
      AppCompatButton barcodeScannerTrackButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerTrackButton == null) {
        break missingId;
      }

      id = R.id.barcode_success_holder;
      LinearLayout barcodeSuccessHolder = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSuccessHolder == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress bar comes from an included layout, so it is found as a plain View and then
      // wrapped by DialogCommonProgressBarBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      DialogCommonProgressBarBinding binding_progressBar = DialogCommonProgressBarBinding.bind(progressBar);

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_barcode_scanner;
      Toolbar toolbarBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.toolbar_barcode_scanner_title;
      TextView toolbarBarcodeScannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarcodeScannerTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A root of another type
      // therefore passes all the id checks and then fails with a ClassCastException.
      return new FragmentBarcodeBinding((RelativeLayout) rootView, barcodeScannerCancelButton,
          barcodeScannerConfirmButton, barcodeScannerSuccessHolderPay, barcodeScannerTrackButton,
          barcodeSuccessHolder, barcodeText, binding_progressBar, toolbarBack,
          toolbarBarcodeScanner, toolbarBarcodeScannerTitle);
    }
    // This line is reached only through a break. For example, if barcode_text is absent, id still
    // holds R.id.barcode_text, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
