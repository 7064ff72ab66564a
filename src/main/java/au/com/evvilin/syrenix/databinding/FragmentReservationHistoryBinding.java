/*
 * Keeps typed references to the empty-state image, the holder layout, the list and the
 * swipe-refresh container of the reservation history layout. The two inflate methods build the
 * tree and hand its root to bind. bind can also wrap a tree that was inflated elsewhere. bind
 * finds all four required children by ID and either returns a complete binding or throws with the
 * name of the first missing one. getRoot returns the outer LinearLayout.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class FragmentReservationHistoryBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a layout whose top view is another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView historyEmpty;

  @NonNull
  public final RelativeLayout historyHolder;

  @NonNull
  public final RecyclerView historyRecyclerList;

  @NonNull
  public final SwipeRefreshLayout historySwipe;

  private FragmentReservationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView historyEmpty, @NonNull RelativeLayout historyHolder,
      @NonNull RecyclerView historyRecyclerList, @NonNull SwipeRefreshLayout historySwipe) {
    this.rootView = rootView;
    this.historyEmpty = historyEmpty;
    this.historyHolder = historyHolder;
    this.historyRecyclerList = historyRecyclerList;
    this.historySwipe = historySwipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view has no parent, so it gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens afterwards
    // through addView, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_reservation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run in a fixed order. If the history_holder and history_swipe views are both missing,
    // the message names history_holder because it is looked up first.
    missingId: {
      id = R.id.history_empty;
      ImageView historyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (historyEmpty == null) {
        break missingId;
      }

      id = R.id.history_holder;
      RelativeLayout historyHolder = ViewBindings.findChildViewById(rootView, id);
      if (historyHolder == null) {
        break missingId;
      }

      id = R.id.history_recycler_list;
      RecyclerView historyRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerList == null) {
        break missingId;
      }

      id = R.id.history_swipe;
      SwipeRefreshLayout historySwipe = ViewBindings.findChildViewById(rootView, id);
      if (historySwipe == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children have been found.
      return new FragmentReservationHistoryBinding((LinearLayout) rootView, historyEmpty,
          historyHolder, historyRecyclerList, historySwipe);
    }
    // Converts the ID left by the failed step into its resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
