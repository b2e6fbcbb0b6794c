/*
 * Binds a FrameLayout-rooted bottom input bar and exposes its six required children as final
 * fields. inflate creates series_details_bottom_input_layout and passes it to bind. bind finds the
 * children by id in a fixed order and either builds the binding or throws, naming the first absent
 * id. Nothing here reads or changes the views' state; showing, hiding and wiring them is left to
 * callers.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;

public final class SeriesDetailsBottomInputLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat closeLayer;

  /**
   * The lookup assigns to EditText, so a view of another type under comment_edit makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final LinearLayoutCompat editLayer;

  /**
   * Bound from i_have_btn, but typed as LinearLayoutCompat rather than a Button, so any listener
   * has to be set on this layout.
   */
  @NonNull
  public final LinearLayoutCompat iHaveButton;

  /**
   * openLayer is the only RelativeLayout here; closeLayer and editLayer are LinearLayoutCompat.
   */
  @NonNull
  public final RelativeLayout openLayer;

  @NonNull
  public final TextView sendCommentText;

  /**
   * Three parameters share the LinearLayoutCompat type, so swapping closeLayer, editLayer or
   * iHaveButton still compiles; only bind's argument order keeps them right.
   */
  public SeriesDetailsBottomInputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat closeLayer, @NonNull EditText commentEdit,
      @NonNull LinearLayoutCompat editLayer, @NonNull LinearLayoutCompat iHaveButton,
      @NonNull RelativeLayout openLayer, @NonNull TextView sendCommentText) {
    this.rootView = rootView;
    this.closeLayer = closeLayer;
    this.commentEdit = commentEdit;
    this.editLayer = editLayer;
    this.iHaveButton = iHaveButton;
    this.openLayer = openLayer;
    this.sendCommentText = sendCommentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesDetailsBottomInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesDetailsBottomInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent's type without adding the root yet.
    View root = inflater.inflate(R.layout.series_details_bottom_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesDetailsBottomInputLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_layer;
      LinearLayoutCompat closeLayer = ViewBindings.findChildViewById(rootView, id);
      if (closeLayer == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.edit_layer;
      LinearLayoutCompat editLayer = ViewBindings.findChildViewById(rootView, id);
      if (editLayer == null) {
        break missingId;
      }

      id = R.id.i_have_btn;
      LinearLayoutCompat iHaveButton = ViewBindings.findChildViewById(rootView, id);
      if (iHaveButton == null) {
        break missingId;
      }

      id = R.id.open_layer;
      RelativeLayout openLayer = ViewBindings.findChildViewById(rootView, id);
      if (openLayer == null) {
        break missingId;
      }

      id = R.id.send_comment_tv;
      TextView sendCommentText = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentText == null) {
        break missingId;
      }

      return new SeriesDetailsBottomInputLayoutBinding((FrameLayout) rootView, closeLayer,
          commentEdit, editLayer, iHaveButton, openLayer, sendCommentText);
    }
    // Example: if close_layer and comment_edit exist but edit_layer does not, the break leaves id
    // at edit_layer and the message names it; later ids such as send_comment_tv are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
