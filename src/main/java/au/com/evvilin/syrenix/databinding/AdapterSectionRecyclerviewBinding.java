/*
 * Binds the adapter_section_recyclerview layout, a LinearLayout holding a section title and a
 * nested RecyclerView. inflate builds the tree and delegates to bind, which finds both children
 * and fails on the first missing id.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class AdapterSectionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSectionList;

  @NonNull
  public final TextView tvSectionTitle;

  private AdapterSectionRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSectionList, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.rvSectionList = rvSectionList;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSectionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSectionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root's layout attributes can
    // use the parent's parameters; addView runs only when asked.
    View root = inflater.inflate(R.layout.adapter_section_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSectionRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // rv_section_list is checked before tv_section_title, so this order decides which id the
      // error reports.
      id = R.id.rv_section_list;
      RecyclerView rvSectionList = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionList == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterSectionRecyclerviewBinding((LinearLayout) rootView, rvSectionList,
          tvSectionTitle);
    }
    // getResourceName turns the int id back into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
