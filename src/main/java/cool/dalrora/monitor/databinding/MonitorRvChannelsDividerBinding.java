/*
 * Binds monitor_rv_channels_divider, whose root is the only bound view, so bind just stores it
 * without any child lookup or cast.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.monitor.R;

public final class MonitorRvChannelsDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public MonitorRvChannelsDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorRvChannelsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorRvChannelsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; adding to it below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.monitor_rv_channels_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorRvChannelsDividerBinding bind(@NonNull View rootView) {
    // Without this guard a null root would be stored unchecked; it throws with the message
    // "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MonitorRvChannelsDividerBinding(rootView);
  }
}
