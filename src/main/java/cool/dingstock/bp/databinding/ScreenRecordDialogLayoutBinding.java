/*
 * Holds typed references to the views of screen_record_dialog_layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child by id and stops at the first one that is absent, throwing with that id's
 * resource name; otherwise it builds a holder whose fields never change. The layout root is stored
 * twice, as rootView and root, and both refer to the same ConstraintLayout.
 */
package cool.dingstock.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.bp.R;

public final class ScreenRecordDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayer;

  /**
   * The same object as rootView, filled by casting the bound root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView recordingTv;

  @NonNull
  public final TextView stopRecordingTv;

  public ScreenRecordDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayer, @NonNull ConstraintLayout root,
      @NonNull TextView recordingTv, @NonNull TextView stopRecordingTv) {
    this.rootView = rootView;
    this.contentLayer = contentLayer;
    this.root = root;
    this.recordingTv = recordingTv;
    this.stopRecordingTv = stopRecordingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRecordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRecordDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false lets the parent supply layout params for the root's
    // attributes. Attaching is done afterwards, by addView, only when requested.
    View root = inflater.inflate(R.layout.screen_record_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRecordDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // This is a labelled block. Any missing child breaks out with id still holding the id that
    // failed, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.content_layer;
      ConstraintLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.recording_tv;
      TextView recordingTv = ViewBindings.findChildViewById(rootView, id);
      if (recordingTv == null) {
        break missingId;
      }

      id = R.id.stop_recording_tv;
      TextView stopRecordingTv = ViewBindings.findChildViewById(rootView, id);
      if (stopRecordingTv == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, and the root is cast once more for rootView.
      return new ScreenRecordDialogLayoutBinding((ConstraintLayout) rootView, contentLayer, root,
          recordingTv, stopRecordingTv);
    }
    // For example, if recording_tv is absent, id equals R.id.recording_tv here, and
    // getResourceName turns it into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
