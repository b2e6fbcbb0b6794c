/*
 * Binds the note_more_dialog layout: a FrameLayout root holding two TextViews. The layout is
 * either created by inflate or supplied to bind, which checks both children and builds the binding
 * only when each exists.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

public final class NoteMoreDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView reselectTv;

  /**
   * deleteTv and reselectTv are both TextView, so their positional order here must match bind's
   * call or the two fields swap silently.
   */
  public NoteMoreDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteTv,
      @NonNull TextView reselectTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
    this.reselectTv = reselectTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If delete_tv is present but reselect_tv is not, id is R.id.reselect_tv when the block
      // breaks, and the thrown message names reselect_tv.
      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.reselect_tv;
      TextView reselectTv = ViewBindings.findChildViewById(rootView, id);
      if (reselectTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed; any other root type
      // throws ClassCastException.
      return new NoteMoreDialogBinding((FrameLayout) rootView, deleteTv, reselectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
