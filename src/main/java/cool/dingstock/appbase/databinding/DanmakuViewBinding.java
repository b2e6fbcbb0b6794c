/*
 * Wraps the danmaku_view layout, whose root is itself a DanmakuView, in a binding object. Both
 * inflate overloads end in bind. Because the layout exposes no child views, bind only checks the
 * root for null and casts it, and the binding holds nothing but that root.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.danmaku.danmaku.DanmakuView;

public final class DanmakuViewBinding implements ViewBinding {
  @NonNull
  public final DanmakuView rootView;

  public DanmakuViewBinding(@NonNull DanmakuView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DanmakuView getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmakuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmakuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the parent supply layout params while
    // returning the layout root itself; attaching is done separately below so bind always receives
    // that root.
    View root = inflater.inflate(R.layout.danmaku_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmakuViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails with ClassCastException.
    return new DanmakuViewBinding((DanmakuView) rootView);
  }
}
