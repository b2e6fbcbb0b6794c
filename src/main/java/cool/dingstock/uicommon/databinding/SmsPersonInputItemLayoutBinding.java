/*
 * Binds sms_person_input_item_layout, a LinearLayout row holding a title, an edit field and a
 * bottom view. inflate creates the tree and passes its root to bind. bind resolves the three
 * children in a fixed order and throws on the first one missing, so a binding that is returned
 * always has every field set.
 */
package cool.dingstock.uicommon.databinding;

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

import cool.dingstock.uicommon.R;

public final class SmsPersonInputItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View bottomLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView titleText;

  public SmsPersonInputItemLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull View bottomLayout, @NonNull EditText editText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.editText = editText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SmsPersonInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPersonInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only shapes the layout params. It is then
    // added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sms_person_input_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsPersonInputItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id at the
    // child that failed. For example, if edit is absent, the message names edit even when title_tv
    // is missing too.
    missingId: {
      id = R.id.bottom_lin;
      // bottom_lin is typed as plain View, so any view type with that id is accepted.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SmsPersonInputItemLayoutBinding((LinearLayout) rootView, bottomLayout, editText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
