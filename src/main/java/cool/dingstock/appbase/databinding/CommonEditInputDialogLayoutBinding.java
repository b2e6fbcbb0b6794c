/*
 * Binds the common_edit_input_dialog_layout tree: a CardView with an input field, a confirm
 * button, and text views for description, hint, remaining count and title. inflate creates the
 * tree and returns bind's result. bind can also be called on a root inflated another way. Lookups
 * run in field order and the first absent id throws, so a returned holder is always fully
 * populated.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class CommonEditInputDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EditText editText;

  /**
   * Typed as AppCompatButton even though its id is tv_confirm, so the view behind that id must be
   * an AppCompatButton or a subclass.
   */
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView numRemText;

  @NonNull
  public final TextView titleText;

  public CommonEditInputDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull EditText editText, @NonNull AppCompatButton confirmButton,
      @NonNull TextView descText, @NonNull TextView hintText, @NonNull TextView numRemText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.confirmButton = confirmButton;
    this.descText = descText;
    this.hintText = hintText;
    this.numRemText = numRemText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEditInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. The caller must place getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEditInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Whether the root is attached depends on
    // the flag that follows.
    View root = inflater.inflate(R.layout.common_edit_input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEditInputDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup, so at the throw below it always names the lookup
      // that failed.
      id = R.id.edt_input;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // A view with id tv_confirm that is not an AppCompatButton throws ClassCastException here
      // instead of taking the missing-id path.
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_num_rem;
      TextView numRemText = ViewBindings.findChildViewById(rootView, id);
      if (numRemText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast requires a CardView root.
      return new CommonEditInputDialogLayoutBinding((CardView) rootView, editText, confirmButton,
          descText, hintText, numRemText, titleText);
    }
    // Example: if the hint view is absent, the first three lookups succeed and the break leaves id
    // at tv_hint, so the message names tv_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
