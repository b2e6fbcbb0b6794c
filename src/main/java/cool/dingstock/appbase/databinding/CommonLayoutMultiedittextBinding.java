/*
 * Binds the multi-line edit text layout. Its root is a TextInputLayout holding a bottom line,
 * clear and eye IconTextView buttons, a TextInputEditText and a title TextView. Inflating
 * R.layout.common_layout_multiedittext leads to bind, which finds the five children by id and
 * fails on the first absent one. The root is kept twice, as rootView and as inputLayout, so both
 * fields always refer to the same view.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.IconTextView;

public final class CommonLayoutMultiedittextBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final IconTextView clearButton;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final IconTextView eyeButton;

  /**
   * Same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView title;

  public CommonLayoutMultiedittextBinding(@NonNull TextInputLayout rootView,
      @NonNull View bottomLine, @NonNull IconTextView clearButton,
      @NonNull TextInputEditText editText, @NonNull IconTextView eyeButton,
      @NonNull TextInputLayout inputLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clearButton = clearButton;
    this.editText = editText;
    this.eyeButton = eyeButton;
    this.inputLayout = inputLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutMultiedittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutMultiedittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the root itself comes back. The parent only lends
    // layout params until the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_layout_multiedittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutMultiedittextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.common_editText_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.common_editText_clear_btn;
      IconTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.common_editText_edit;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.common_editText_eye_btn;
      IconTextView eyeButton = ViewBindings.findChildViewById(rootView, id);
      if (eyeButton == null) {
        break missingId;
      }

      // No lookup is made for this field; the root view is used. A root that is not a
      // TextInputLayout therefore throws ClassCastException here, before the title check runs.
      TextInputLayout inputLayout = (TextInputLayout) rootView;

      // The title is checked after the cast, so with a wrong root type and a missing title, the
      // cast error is the one seen.
      id = R.id.common_editText_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommonLayoutMultiedittextBinding((TextInputLayout) rootView, bottomLine, clearButton,
          editText, eyeButton, inputLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
