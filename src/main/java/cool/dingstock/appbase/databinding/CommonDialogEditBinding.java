/*
 * Binds common_dialog_edit: an EditText, two TextView buttons and a title TextView under a
 * RelativeLayout root. Every inflate path passes through bind, which finds the four children in
 * order and builds the holder only when all are present. The holder stores references only, so
 * reading the input text and handling clicks are left to its user.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonDialogEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView inpositiveTv;

  @NonNull
  public final TextView positiveTv;

  @NonNull
  public final TextView titleTv;

  public CommonDialogEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull TextView inpositiveTv, @NonNull TextView positiveTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.editText = editText;
    this.inpositiveTv = inpositiveTv;
    this.positiveTv = positiveTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout parameters but attached only by the addView that
    // follows. That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.common_edit_dialog_edit;

      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.common_edit_dialog_inpositive;

      TextView inpositiveTv = ViewBindings.findChildViewById(rootView, id);
      if (inpositiveTv == null) {
        break missingId;
      }

      // Lookups run edit text, inpositive, positive, then title. If the first two are present and
      // the positive button is missing, id stays common_edit_dialog_positive for the message.
      id = R.id.common_edit_dialog_positive;

      TextView positiveTv = ViewBindings.findChildViewById(rootView, id);
      if (positiveTv == null) {
        break missingId;
      }

      id = R.id.common_edit_dialog_title_txt;

      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException.
      return new CommonDialogEditBinding((RelativeLayout) rootView, editText, inpositiveTv,
          positiveTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
