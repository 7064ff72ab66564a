/*
 * Binds the duration_picker_view layout: a LinearLayout with one text view and two NumberPicker
 * widgets for hours and minutes. inflate creates the tree and delegates to bind, which finds the
 * three children in order. It returns them in one object, or throws naming the first missing id.
 */
package au.com.evvilin.syrenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.evvilin.syrenix.R;

public final class DurationPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gateEntryNo;

  /**
   * The range and value of each picker are left as the layout sets them; bind only finds the
   * widgets.
   */
  @NonNull
  public final NumberPicker hoursSpinner;

  @NonNull
  public final NumberPicker minutesSpinner;

  private DurationPickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gateEntryNo, @NonNull NumberPicker hoursSpinner,
      @NonNull NumberPicker minutesSpinner) {
    this.rootView = rootView;
    this.gateEntryNo = gateEntryNo;
    this.hoursSpinner = hoursSpinner;
    this.minutesSpinner = minutesSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DurationPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DurationPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.duration_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DurationPickerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order gate_entry_no, hours_spinner, minutes_spinner decides which id is reported when
      // several are absent.
      id = R.id.gate_entry_no;
      TextView gateEntryNo = ViewBindings.findChildViewById(rootView, id);
      if (gateEntryNo == null) {
        break missingId;
      }

      id = R.id.hours_spinner;
      NumberPicker hoursSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hoursSpinner == null) {
        break missingId;
      }

      id = R.id.minutes_spinner;
      NumberPicker minutesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (minutesSpinner == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DurationPickerViewBinding((LinearLayout) rootView, gateEntryNo, hoursSpinner,
          minutesSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
