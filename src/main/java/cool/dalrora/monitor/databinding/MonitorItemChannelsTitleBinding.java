/*
 * Inflates or wraps the monitor_item_channels_title layout and exposes its RelativeLayout root and
 * one required TextView as final fields. Both inflate overloads end in bind, which looks up the
 * title view and fails fast if it is absent, so every instance holds non-null references.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class MonitorItemChannelsTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, filled by casting the root, because the child-id lookup searches only
   * the root's descendants and never returns the root itself.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView monitorRecommendItemTitle;

  public MonitorItemChannelsTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootAlias, @NonNull TextView monitorRecommendItemTitle) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.monitorRecommendItemTitle = monitorRecommendItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorItemChannelsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorItemChannelsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build layout params; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.monitor_item_channels_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorItemChannelsTitleBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a RelativeLayout.
    RelativeLayout rootAlias = (RelativeLayout) rootView;

    TextView monitorRecommendItemTitle =
        ViewBindings.findChildViewById(rootView, R.id.monitor_recommend_item_title);
    if (monitorRecommendItemTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.monitor_recommend_item_title)));
    }

    return new MonitorItemChannelsTitleBinding((RelativeLayout) rootView, rootAlias,
        monitorRecommendItemTitle);
  }
}
