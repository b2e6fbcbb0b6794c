/*
 * Binds the item_monitor_region_channel layout, whose root is a single TextView. inflate creates
 * that view and bind wraps it, so text and rootView are one and the same view.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.monitor.R;

public final class ItemMonitorRegionChannelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public ItemMonitorRegionChannelBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorRegionChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorRegionChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so parent only supplies layout parameters. attachToParent
    // true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_monitor_region_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorRegionChannelBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java; without it, a null root would
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a TextView.
    TextView text = (TextView) rootView;

    return new ItemMonitorRegionChannelBinding((TextView) rootView, text);
  }
}
