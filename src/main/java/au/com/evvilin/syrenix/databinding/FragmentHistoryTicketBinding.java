/*
 * Binds the fragment_history_ticket layout to typed fields for an ImageView, a RelativeLayout, a
 * RecyclerView and a SwipeRefreshLayout under a LinearLayout root. Either inflate overload builds
 * the tree and ends in bind. bind checks each required id in a fixed order and either returns a
 * complete binding or throws, naming the missing id.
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

/**
 * Mirrors FragmentHistoryPermitBinding field for field; only the layout resource that gets
 * inflated differs.
 */
public final class FragmentHistoryTicketBinding implements ViewBinding {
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

  private FragmentHistoryTicketBinding(@NonNull LinearLayout rootView,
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
  public static FragmentHistoryTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens, if at all, through addView in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_history_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are absent: history_empty is
    // checked before history_holder, and so on.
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

      // Built only after all four lookups succeed, and requires a LinearLayout root for the cast.
      return new FragmentHistoryTicketBinding((LinearLayout) rootView, historyEmpty, historyHolder,
          historyRecyclerList, historySwipe);
    }
    // getResourceName converts the failing id to its resource name, so the exception text
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
