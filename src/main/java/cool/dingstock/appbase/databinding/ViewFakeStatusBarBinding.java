/*
 * Wraps the single-view view_fake_status_bar layout: there are no child lookups, so bind only
 * checks the root and keeps it. The one-argument inflate passes a null parent and no attach, so
 * that view has no parent layout params until it is added somewhere.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

/**
 * Binds view_fake_status_bar, a single view that stands in for the status bar's height at the top
 * of full-screen layouts; the root is that view.
 */
public final class ViewFakeStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewFakeStatusBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFakeStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFakeStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fake_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFakeStatusBarBinding bind(@NonNull View rootView) {
    // Throws here, with the message rootView, so no binding is built around a null root even when
    // a caller ignores the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewFakeStatusBarBinding(rootView);
  }
}
