/*
 * Wraps the dc_base_dialog_layout layout, whose root is a FrameLayout with no child views exposed.
 * inflate always inflates unattached, adds the root to the parent only on request, and hands it to
 * bind. bind checks the root for null and casts it to FrameLayout.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class DcBaseDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DcBaseDialogLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcBaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcBaseDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; the root is returned unattached and
    // added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.dc_base_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcBaseDialogLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a FrameLayout.
    return new DcBaseDialogLayoutBinding((FrameLayout) rootView);
  }
}
