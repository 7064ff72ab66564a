/*
 * Binds the picker_input layout: a LinearLayout root with a title TextView, a content TextView and
 * an EditText input, all found by id under the root. Inflation hands the root to bind, which
 * checks the three views in turn and builds the binding only if all of them exist.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class PickerInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickerContent;

  /**
   * The only editable view in this binding; the binding itself never reads or writes its text.
   */
  @NonNull
  public final EditText pickerInput;

  @NonNull
  public final TextView pickerTitle;

  private PickerInputBinding(@NonNull LinearLayout rootView, @NonNull TextView pickerContent,
      @NonNull EditText pickerInput, @NonNull TextView pickerTitle) {
    this.rootView = rootView;
    this.pickerContent = pickerContent;
    this.pickerInput = pickerInput;
    this.pickerTitle = pickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the picker root, which bind requires. The
    // parent only guides layout params.
    View root = inflater.inflate(R.layout.picker_input, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.picker_content;
      TextView pickerContent = ViewBindings.findChildViewById(rootView, id);
      if (pickerContent == null) {
        break missingId;
      }

      // Checked only after picker_content is found, so when both views are missing the message
      // names picker_content.
      id = R.id.picker_input;
      EditText pickerInput = ViewBindings.findChildViewById(rootView, id);
      if (pickerInput == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups pass.
      return new PickerInputBinding((LinearLayout) rootView, pickerContent, pickerInput,
          pickerTitle);
    }
    // Holds the resource name of the last id tried, e.g. au.com.evvilin.syrenix:id/picker_title
    // when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
