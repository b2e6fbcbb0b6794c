/*
 * Binds the share description layout, whose only exposed view is its LinearLayout root: bind does
 * no id lookups and stores the root in both fields. LayoutCheckPriceTopBinding calls bind on the
 * included view it found by id, so this class also serves nested use.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.monitor.R;

public final class LayoutMonitorShareDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout fakeLayoutMonitorShareDescLayer;

  public LayoutMonitorShareDescBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fakeLayoutMonitorShareDescLayer) {
    this.rootView = rootView;
    this.fakeLayoutMonitorShareDescLayer = fakeLayoutMonitorShareDescLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorShareDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorShareDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_monitor_share_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorShareDescBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would otherwise fail on null; the message carries
    // the parameter name instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException, which also fails the including binding.
    LinearLayout fakeLayoutMonitorShareDescLayer = (LinearLayout) rootView;

    return new LayoutMonitorShareDescBinding((LinearLayout) rootView,
        fakeLayoutMonitorShareDescLayer);
  }
}
