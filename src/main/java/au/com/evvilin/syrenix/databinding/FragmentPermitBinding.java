/*
 * Binds the permit screen layout to typed fields. inflate builds R.layout.fragment_permit and
 * passes its root to bind, which finds six views in order by id and builds the binding with them.
 * The first missing id stops the lookups and raises a NullPointerException naming it. The list,
 * the swipe container, the web view and the toolbar parts are then read from the public final
 * fields.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

/**
 * Instances exist only through bind, so each field is non-null and taken from the same root.
 */
public final class FragmentPermitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView permitActivityList;

  /**
   * Looked up on its own, like the list. bind checks only that each id exists under the root, not
   * how the views nest.
   */
  @NonNull
  public final SwipeRefreshLayout permitActivitySwipe;

  @NonNull
  public final WebView permitActivityWebView;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarPermitActivity;

  @NonNull
  public final TextView toolbarPermitActivityTitle;

  /**
   * Private, called only from bind. The three TextView and view parameters must stay in the same
   * order as the call there.
   */
  private FragmentPermitBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView permitActivityList, @NonNull SwipeRefreshLayout permitActivitySwipe,
      @NonNull WebView permitActivityWebView, @NonNull TextView toolbarBack,
      @NonNull Toolbar toolbarPermitActivity, @NonNull TextView toolbarPermitActivityTitle) {
    this.rootView = rootView;
    this.permitActivityList = permitActivityList;
    this.permitActivitySwipe = permitActivitySwipe;
    this.permitActivityWebView = permitActivityWebView;
    this.toolbarBack = toolbarBack;
    this.toolbarPermitActivity = toolbarPermitActivity;
    this.toolbarPermitActivityTitle = toolbarPermitActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller places the returned root and supplies its LayoutParams.
   */
  @NonNull
  public static FragmentPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. Inflating
   * with false keeps the returned view as the layout root for bind.
   */
  @NonNull
  public static FragmentPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the fragment_permit root and a ConstraintLayout. Otherwise this throws a
   * NullPointerException for a missing view or a ClassCastException at the cast.
   */
  @NonNull
  public static FragmentPermitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.permit_activity_list;
      RecyclerView permitActivityList = ViewBindings.findChildViewById(rootView, id);
      if (permitActivityList == null) {
        break missingId;
      }

      id = R.id.permit_activity_swipe;
      SwipeRefreshLayout permitActivitySwipe = ViewBindings.findChildViewById(rootView, id);
      if (permitActivitySwipe == null) {
        break missingId;
      }

      id = R.id.permit_activity_web_view;
      WebView permitActivityWebView = ViewBindings.findChildViewById(rootView, id);
      if (permitActivityWebView == null) {
        break missingId;
      }

      // Same id name as the back view in FragmentPayTicketBinding. The search is confined to this
      // rootView, so the two screens do not clash.
      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_permit_activity;
      Toolbar toolbarPermitActivity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermitActivity == null) {
        break missingId;
      }

      id = R.id.toolbar_permit_activity_title;
      TextView toolbarPermitActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPermitActivityTitle == null) {
        break missingId;
      }

      // Reached only once all six views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentPermitBinding((ConstraintLayout) rootView, permitActivityList,
          permitActivitySwipe, permitActivityWebView, toolbarBack, toolbarPermitActivity,
          toolbarPermitActivityTitle);
    }
    // id still holds the id that was not found. Its resource name goes into the
    // NullPointerException message, so only the first gap in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
