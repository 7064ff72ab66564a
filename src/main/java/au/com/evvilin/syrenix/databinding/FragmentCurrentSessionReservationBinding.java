/*
 * Binds the fragment_current_session_reservation layout, which has the same shape as the permit
 * screen: a LinearLayout root holding a swipe-refresh container, a list, holder and empty-state
 * layouts, and text and image views. inflate creates the view tree and passes its root to bind.
 * bind fills the fields only when every required ID is found, and otherwise throws for the first
 * one absent.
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

public final class FragmentCurrentSessionReservationBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts to that type before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentReservationClickHere;

  @NonNull
  public final RelativeLayout currentReservationEmpty;

  @NonNull
  public final RelativeLayout currentReservationHolder;

  @NonNull
  public final RecyclerView currentReservationRecyclerList;

  @NonNull
  public final SwipeRefreshLayout currentReservationSwipe;

  /**
   * This field and parkilogo look up the same app-wide ID constants that the permit binding uses.
   */
  @NonNull
  public final TextView currentReservationText;

  @NonNull
  public final ImageView parkilogo;

  /**
   * Argument order must match the call at the end of bind. Adjacent RelativeLayout and TextView
   * parameters of the same type could be swapped without a compile error.
   */
  private FragmentCurrentSessionReservationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentReservationClickHere,
      @NonNull RelativeLayout currentReservationEmpty,
      @NonNull RelativeLayout currentReservationHolder,
      @NonNull RecyclerView currentReservationRecyclerList,
      @NonNull SwipeRefreshLayout currentReservationSwipe,
      @NonNull TextView currentReservationText, @NonNull ImageView parkilogo) {
    this.rootView = rootView;
    this.currentReservationClickHere = currentReservationClickHere;
    this.currentReservationEmpty = currentReservationEmpty;
    this.currentReservationHolder = currentReservationHolder;
    this.currentReservationRecyclerList = currentReservationRecyclerList;
    this.currentReservationSwipe = currentReservationSwipe;
    this.currentReservationText = currentReservationText;
    this.parkilogo = parkilogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentSessionReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout_ attributes are dropped until the root
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentSessionReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_current_session_reservation, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. If bind then throws,
    // the root is left attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentSessionReservationBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with id set to the missing view's ID.
    int id;
    missingId: {
      // Assigning to a typed local casts the result, so a view of another class under this ID
      // throws ClassCastException.
      id = R.id.current_reservation_click_here;
      TextView currentReservationClickHere = ViewBindings.findChildViewById(rootView, id);
      if (currentReservationClickHere == null) {
        break missingId;
      }

      id = R.id.current_reservation_empty;
      RelativeLayout currentReservationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (currentReservationEmpty == null) {
        break missingId;
      }

      // Example: if current_reservation_holder is absent, the first two lookups pass and id stays
      // R.id.current_reservation_holder. The message below then ends with
      // id/current_reservation_holder, and the later views are never checked.
      id = R.id.current_reservation_holder;
      RelativeLayout currentReservationHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentReservationHolder == null) {
        break missingId;
      }

      id = R.id.current_reservation_recycler_list;
      RecyclerView currentReservationRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (currentReservationRecyclerList == null) {
        break missingId;
      }

      id = R.id.current_reservation_swipe;
      SwipeRefreshLayout currentReservationSwipe = ViewBindings.findChildViewById(rootView, id);
      if (currentReservationSwipe == null) {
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

      // Reached only after all seven lookups succeed. The root cast here can still fail if the
      // root is not a LinearLayout.
      return new FragmentCurrentSessionReservationBinding((LinearLayout) rootView,
          currentReservationClickHere, currentReservationEmpty, currentReservationHolder,
          currentReservationRecyclerList, currentReservationSwipe, currentReservationText,
          parkilogo);
    }
    // The numeric ID is turned into its resource name so that the exception text names the layout
    // ID and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
