/*
 * Finds the title, edit field, input layout, clear and eye icons and bottom line inside a
 * MultiEditText and stores them in its fields. It also forwards each text change of the edit field
 * to the target's textChanged method. unbind nulls those fields and detaches the watcher, so it
 * must follow construction and can run only once.
 */
package cool.dingstock.appbase.widget;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;

public class MultiEditText_ViewBinding implements Unbinder {
  private MultiEditText target;

  /**
   * Kept with textWatcher so unbind can remove the exact listener instance that was added.
   */
  private View editTextView;
  private TextWatcher textWatcher;

  public MultiEditText_ViewBinding(final MultiEditText target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.common_editText_title, "field 'titleTxt'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and the description names both, so an
    // error for a missing view covers either use.
    view = Utils.findRequiredView(source, R.id.common_editText_edit, "field 'editText' and method 'textChanged'");
    target.editText = Utils.castView(view, R.id.common_editText_edit, "field 'editText'", TextInputEditText.class);
    editTextView = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged forwards anything; the CharSequence is cast to Editable to match
        // textChanged's parameter.
        target.textChanged(Utils.castParam(text, "onTextChanged", 0, "textChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.common_editText_inputLayout, "field 'inputLayout'", TextInputLayout.class);
    target.clearIcon = Utils.findRequiredViewAsType(source, R.id.common_editText_clear_btn, "field 'clearIcon'", IconTextView.class);
    target.eyeIcon = Utils.findRequiredViewAsType(source, R.id.common_editText_eye_btn, "field 'eyeIcon'", IconTextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.common_editText_bottom_line, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    MultiEditText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.editText = null;
    target.inputLayout = null;
    target.clearIcon = null;
    target.eyeIcon = null;
    target.bottomLine = null;

    ((TextView) editTextView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    editTextView = null;
  }
}
