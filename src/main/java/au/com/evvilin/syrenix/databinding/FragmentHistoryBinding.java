/*
 * Binds the fragment_history layout, which holds a TabLayout, a ViewPager2 and toolbar views under
 * a RelativeLayout root. inflate creates the view tree from the layout and always ends in bind.
 * bind looks up the five required children by id and constructs the binding. A missing child makes
 * bind throw rather than return a partial binding.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.com.evvilin.syrenix.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Fields are public and final. The tabs and the pager come from the same tree, but this class does
 * not connect them, so any wiring between them is left to the caller.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout historyTabs;

  @NonNull
  public final ViewPager2 historyViewpager;

  @NonNull
  public final TextView toolbarBack;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView toolbarViewPermitHistoryTitle;

  private FragmentHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout historyTabs, @NonNull ViewPager2 historyViewpager,
      @NonNull TextView toolbarBack, @NonNull Toolbar toolbarHistory,
      @NonNull TextView toolbarViewPermitHistoryTitle) {
    this.rootView = rootView;
    this.historyTabs = historyTabs;
    this.historyViewpager = historyViewpager;
    this.toolbarBack = toolbarBack;
    this.toolbarHistory = toolbarHistory;
    this.toolbarViewPermitHistoryTitle = toolbarViewPermitHistoryTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. When parent is given, it only shapes the root's layout
    // params, and addView attaches the root if the caller asks.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in this order: tabs, pager, back, toolbar, title. If both history_tabs and
    // history_viewpager were missing, the error would name history_tabs.
    missingId: {
      id = R.id.history_tabs;
      TabLayout historyTabs = ViewBindings.findChildViewById(rootView, id);
      if (historyTabs == null) {
        break missingId;
      }

      id = R.id.history_viewpager;
      ViewPager2 historyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (historyViewpager == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      TextView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_history;
      Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_view_permit_history_title;
      TextView toolbarViewPermitHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewPermitHistoryTitle == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((RelativeLayout) rootView, historyTabs, historyViewpager,
          toolbarBack, toolbarHistory, toolbarViewPermitHistoryTitle);
    }
    // id holds the id of the failed lookup, and getResourceName maps it back to its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
