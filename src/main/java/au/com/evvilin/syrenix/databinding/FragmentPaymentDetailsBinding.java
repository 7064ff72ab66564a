/*
 * Binds the payment-details layout to typed fields. inflate builds
 * R.layout.fragment_payment_details and passes its ConstraintLayout root to bind, which looks up
 * eleven views in a fixed order, each by id. The first view not found ends the lookups and raises
 * a NullPointerException naming its id, so a returned binding holds no null view. Callers then use
 * the public final fields and getRoot.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Created only inside bind. Every field points into the single tree rooted at rootView.
 */
public final class FragmentPaymentDetailsBinding implements ViewBinding {
  /**
   * Private, and typed as ConstraintLayout to match the cast in bind. It is exposed through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentDetailsAcc;

  @NonNull
  public final TextView paymentDetailsAccExp;

  @NonNull
  public final TextView paymentDetailsAccExpDate;

  @NonNull
  public final TextView paymentDetailsAccNo;

  /**
   * The two image fields are declared as ImageView. A view with one of these ids that is not an
   * ImageView fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView paymentDetailsCcImage;

  @NonNull
  public final ImageView paymentDetailsDelete;

  @NonNull
  public final TextView paymentDetailsNoCc;

  /**
   * This ScrollView is just one of the found views. Its children here are reached through the
   * other fields, which are all looked up from rootView, not from the scroll view.
   */
  @NonNull
  public final ScrollView paymentDetailsScrollView;

  @NonNull
  public final AppCompatButton paymentDetailsUpdateOrAddButton;

  /**
   * Named after the layout id relativeLayout, which is already camel case. The field name and the
   * id match with no conversion.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView vehicleReg;

  /**
   * Several adjacent parameters are TextView or ImageView, so a swapped argument in bind still
   * compiles but links the wrong view. Keep this order and the call in bind aligned.
   */
  private FragmentPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentDetailsAcc, @NonNull TextView paymentDetailsAccExp,
      @NonNull TextView paymentDetailsAccExpDate, @NonNull TextView paymentDetailsAccNo,
      @NonNull ImageView paymentDetailsCcImage, @NonNull ImageView paymentDetailsDelete,
      @NonNull TextView paymentDetailsNoCc, @NonNull ScrollView paymentDetailsScrollView,
      @NonNull AppCompatButton paymentDetailsUpdateOrAddButton,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView vehicleReg) {
    this.rootView = rootView;
    this.paymentDetailsAcc = paymentDetailsAcc;
    this.paymentDetailsAccExp = paymentDetailsAccExp;
    this.paymentDetailsAccExpDate = paymentDetailsAccExpDate;
    this.paymentDetailsAccNo = paymentDetailsAccNo;
    this.paymentDetailsCcImage = paymentDetailsCcImage;
    this.paymentDetailsDelete = paymentDetailsDelete;
    this.paymentDetailsNoCc = paymentDetailsNoCc;
    this.paymentDetailsScrollView = paymentDetailsScrollView;
    this.paymentDetailsUpdateOrAddButton = paymentDetailsUpdateOrAddButton;
    this.relativeLayout = relativeLayout;
    this.vehicleReg = vehicleReg;
  }

  /**
   * Returns the root as ConstraintLayout, a narrower type than ViewBinding's View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root rather than parent, which bind depends on.
    // parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_payment_details. A missing id ends in a
   * NullPointerException, and a root of another class ends in a ClassCastException at the cast
   * below.
   */
  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the block past the return, leaving in id the id that was not
    // found. For example, a missing payment_details_delete leaves id equal to
    // R.id.payment_details_delete.
    missingId: {
      id = R.id.payment_details_acc;
      TextView paymentDetailsAcc = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsAcc == null) {
        break missingId;
      }

      id = R.id.payment_details_acc_exp;
      TextView paymentDetailsAccExp = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsAccExp == null) {
        break missingId;
      }

      id = R.id.payment_details_acc_exp_date;
      TextView paymentDetailsAccExpDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsAccExpDate == null) {
        break missingId;
      }

      id = R.id.payment_details_acc_no;
      TextView paymentDetailsAccNo = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsAccNo == null) {
        break missingId;
      }

      id = R.id.payment_details_cc_image;
      ImageView paymentDetailsCcImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsCcImage == null) {
        break missingId;
      }

      id = R.id.payment_details_delete;
      ImageView paymentDetailsDelete = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsDelete == null) {
        break missingId;
      }

      id = R.id.payment_details_no_cc;
      TextView paymentDetailsNoCc = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsNoCc == null) {
        break missingId;
      }

      id = R.id.payment_details_scroll_view;
      ScrollView paymentDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsScrollView == null) {
        break missingId;
      }

      id = R.id.payment_details_update_or_add_button;
      AppCompatButton paymentDetailsUpdateOrAddButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsUpdateOrAddButton == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_reg;
      TextView vehicleReg = ViewBindings.findChildViewById(rootView, id);
      if (vehicleReg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires a ConstraintLayout root.
      return new FragmentPaymentDetailsBinding((ConstraintLayout) rootView, paymentDetailsAcc,
          paymentDetailsAccExp, paymentDetailsAccExpDate, paymentDetailsAccNo, paymentDetailsCcImage,
          paymentDetailsDelete, paymentDetailsNoCc, paymentDetailsScrollView,
          paymentDetailsUpdateOrAddButton, relativeLayout, vehicleReg);
    }
    // Converts the failing id to its resource name for the message. Only the first missing view is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
