/*
 * Binds the fragment_current_session_permit layout, a LinearLayout root with a swipe-refresh
 * container, a list, empty-state layouts and text and image views. inflate inflates the layout and
 * hands the root to bind. bind checks each required ID in order and either returns the filled
 * object or throws for the first ID that is absent.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentCurrentSessionPermitBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentPermitClickHere;

  @NonNull
  public final RelativeLayout currentPermitEmpty;

  @NonNull
  public final RelativeLayout currentPermitHolder;

  @NonNull
  public final RecyclerView currentPermitRecyclerList;

  @NonNull
  public final SwipeRefreshLayout currentPermitSwipe;

  /**
   * R.id values are shared across the app's layouts, so current_reservation_text and parkilogo use
   * the same constants as the reservation screen's binding.
   */
  @NonNull
  public final TextView currentReservationText;

  @NonNull
  public final ImageView parkilogo;

  /**
   * Parameters follow field order, and bind passes its locals in that same order. Two
   * RelativeLayout parameters sit side by side, so swapping them would still compile.
   */
  private FragmentCurrentSessionPermitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentPermitClickHere, @NonNull RelativeLayout currentPermitEmpty,
      @NonNull RelativeLayout currentPermitHolder,
      @NonNull RecyclerView currentPermitRecyclerList,
      @NonNull SwipeRefreshLayout currentPermitSwipe, @NonNull TextView currentReservationText,
      @NonNull ImageView parkilogo) {
    this.rootView = rootView;
    this.currentPermitClickHere = currentPermitClickHere;
    this.currentPermitEmpty = currentPermitEmpty;
    this.currentPermitHolder = currentPermitHolder;
    this.currentPermitRecyclerList = currentPermitRecyclerList;
    this.currentPermitSwipe = currentPermitSwipe;
    this.currentReservationText = currentReservationText;
    this.parkilogo = parkilogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentSessionPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentSessionPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, if requested, happens through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_current_session_permit, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentSessionPermitBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with id set to the missing view's ID.
    int id;
    missingId: {
      id = R.id.current_permit_click_here;
      TextView currentPermitClickHere = ViewBindings.findChildViewById(rootView, id);
      if (currentPermitClickHere == null) {
        break missingId;
      }

      id = R.id.current_permit_empty;
      RelativeLayout currentPermitEmpty = ViewBindings.findChildViewById(rootView, id);
      if (currentPermitEmpty == null) {
        break missingId;
      }

      id = R.id.current_permit_holder;
      RelativeLayout currentPermitHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentPermitHolder == null) {
        break missingId;
      }

      id = R.id.current_permit_recycler_list;
      RecyclerView currentPermitRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (currentPermitRecyclerList == null) {
        break missingId;
      }

      // The local's type forces a cast, so a view of another class under this ID throws
      // ClassCastException rather than counting as absent.
      id = R.id.current_permit_swipe;
      SwipeRefreshLayout currentPermitSwipe = ViewBindings.findChildViewById(rootView, id);
      if (currentPermitSwipe == null) {
        break missingId;
      }

      id = R.id.current_reservation_text;
      TextView currentReservationText = ViewBindings.findChildViewById(rootView, id);
      if (currentReservationText == null) {
        break missingId;
      }

      id = R.id.parkilogo;
      ImageView parkilogo = ViewBindings.findChildViewById(rootView, id);
      if (parkilogo == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type.
      return new FragmentCurrentSessionPermitBinding((LinearLayout) rootView,
          currentPermitClickHere, currentPermitEmpty, currentPermitHolder,
          currentPermitRecyclerList, currentPermitSwipe, currentReservationText, parkilogo);
    }
    // Example: if current_permit_holder is absent, id still holds R.id.current_permit_holder, and
    // the message ends with id/current_permit_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
