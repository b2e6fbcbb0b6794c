/*
 * Wraps the dialog_create_talk_desc layout, whose FrameLayout root is its only bound view, so bind
 * checks no children and only casts the root.
 */
package cool.dingstock.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.find.R;

public final class DialogCreateTalkDescBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DialogCreateTalkDescBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTalkDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTalkDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so bind receives the FrameLayout root itself rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_create_talk_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTalkDescBinding bind(@NonNull View rootView) {
    // With no child ids to report, this null check is the only failure bind throws itself. A root
    // that is not a FrameLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCreateTalkDescBinding((FrameLayout) rootView);
  }
}
