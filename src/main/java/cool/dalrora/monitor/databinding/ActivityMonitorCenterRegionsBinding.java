/*
 * Binds the activity_monitor_center_regions layout, a LinearLayout root that holds a title bar and
 * a FrameLayout. inflate builds the tree and passes it to bind, which finds both children or
 * throws a NullPointerException naming the first absent id.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dalrora.monitor.R;

public final class ActivityMonitorCenterRegionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only located here; nothing is placed inside it by this binding.
   */
  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final TitleBar titleBar;

  public ActivityMonitorCenterRegionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFragment, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorCenterRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorCenterRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_monitor_center_regions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorCenterRegionsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its resource name.
    int id;
    missingId: {
      // frame_fragment is checked before title_bar, so if both are absent the message names
      // frame_fragment.
      id = R.id.frame_fragment;
      FrameLayout frameFragment = ViewBindings.findChildViewById(rootView, id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMonitorCenterRegionsBinding((LinearLayout) rootView, frameFragment,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
