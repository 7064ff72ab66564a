/*
 * Binds the fragment_history_permit layout, whose LinearLayout root holds an ImageView, a
 * RelativeLayout, a RecyclerView and a SwipeRefreshLayout. inflate produces the view tree and
 * hands it to bind. bind resolves the four required ids in order and constructs the binding only
 * if all of them are present.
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
 * Has the same field set as FragmentHistoryTicketBinding but is bound from a different layout
 * resource.
 */
public final class FragmentHistoryPermitBinding implements ViewBinding {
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

  private FragmentHistoryPermitBinding(@NonNull LinearLayout rootView,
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
    // The root here is a LinearLayout rather than a RelativeLayout, which is why getRoot declares
    // that return type.
    return rootView;
  }

  @NonNull
  public static FragmentHistoryPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the caller's flag alone decides, through addView,
    // whether the root joins parent.
    View root = inflater.inflate(R.layout.fragment_history_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryPermitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, skipping the constructor, so a binding with
    // a null field is never created.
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

      // The cast needs the layout's top-level element to be a LinearLayout; otherwise it raises
      // ClassCastException.
      return new FragmentHistoryPermitBinding((LinearLayout) rootView, historyEmpty, historyHolder,
          historyRecyclerList, historySwipe);
    }
    // id is the last id tried, which is the missing one. For example, with history_swipe absent,
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
