/*
 * Gives typed access to the common_edit_dialog_layout tree: a CardView holding cancel and confirm
 * texts, an edit field and a title. Inflation always goes through bind. bind finds the four
 * children in order and builds the holder only if every one exists.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonEditDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView titleText;

  public CommonEditDialogLayoutBinding(@NonNull CardView rootView, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull EditText editText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.editText = editText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding the root to it is left to the flag check,
    // so it happens at most once.
    View root = inflater.inflate(R.layout.common_edit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEditDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit. Any missing view breaks out with id set to
    // that view's resource id.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The edit view must be an EditText or a subclass. Any other type throws ClassCastException
      // at this assignment.
      id = R.id.edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be the CardView itself, or this cast fails.
      return new CommonEditDialogLayoutBinding((CardView) rootView, cancelText, confirmText,
          editText, titleText);
    }
    // Reports the first missing view by name. For example, a layout lacking the title view gives a
    // message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
