/*
 * Binds the setting_dialog_layout views: a LinearLayout root with cancel and open texts and three
 * NumberPickers named start, center and end. Both inflate overloads inflate the layout and then
 * delegate to bind. bind resolves each child by id and builds the binding only when all five are
 * present; otherwise it throws with the name of the missing id. Fields are final and set once in
 * the constructor, so a binding always reflects the view tree it was made from.
 */
package cool.dingstock.uicommon.databinding;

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

import cool.dingstock.uicommon.R;

public final class SettingDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final NumberPicker centerPicker;

  @NonNull
  public final NumberPicker endPicker;

  @NonNull
  public final TextView openText;

  @NonNull
  public final NumberPicker startPicker;

  public SettingDialogLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView cancelText, @NonNull NumberPicker centerPicker,
      @NonNull NumberPicker endPicker, @NonNull TextView openText,
      @NonNull NumberPicker startPicker) {
    this.rootLayout = rootLayout;
    this.cancelText = cancelText;
    this.centerPicker = centerPicker;
    this.endPicker = endPicker;
    this.openText = openText;
    this.startPicker = startPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static SettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (cancel, center, end, open, start), and the first null breaks
    // out of the block with id still set to that view's id. The lines after the block turn that id
    // into a resource name for the exception message.
    missingId: {
      id = R.id.setting_dialog_cancel_txt;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.setting_dialog_center_picker;
      NumberPicker centerPicker = ViewBindings.findChildViewById(rootView, id);
      if (centerPicker == null) {
        break missingId;
      }

      id = R.id.setting_dialog_end_picker;
      NumberPicker endPicker = ViewBindings.findChildViewById(rootView, id);
      if (endPicker == null) {
        break missingId;
      }

      id = R.id.setting_dialog_open_txt;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.setting_dialog_start_picker;
      NumberPicker startPicker = ViewBindings.findChildViewById(rootView, id);
      if (startPicker == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view exception.
      return new SettingDialogLayoutBinding((LinearLayout) rootView, cancelText, centerPicker,
          endPicker, openText, startPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
