/*
 * Gives typed access to a LinearLayoutCompat row holding an EditText and a TextView title.
 * Inflation builds the tree from R.layout.sms_person_basic_input_item_layout and hands it to bind.
 * bind finds both children by id in a fixed order and builds the binding only when both are
 * present.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;

public final class SmsPersonBasicInputItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView title;

  public SmsPersonBasicInputItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText inputEdit, @NonNull TextView title) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsPersonBasicInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPersonBasicInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sms_person_basic_input_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsPersonBasicInputItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // input_edit is checked before title, so when both are missing the error names input_edit.
      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that it always equals the id that failed; if title
      // is absent, id is R.id.title at the break and the message reports that name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SmsPersonBasicInputItemLayoutBinding((LinearLayoutCompat) rootView, inputEdit,
          title);
    }
    // This is reached only through a break, so id holds the failed lookup; getResourceName turns
    // it into the package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
