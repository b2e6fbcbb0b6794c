/*
 * Binds the layout_skeleton_monitor_detail layout, exposing its LinearLayout root and four
 * RobotoBoldTv children. bind asks findChildViewById for each id as a RobotoBoldTv, in the order
 * tv_bottom, tv_icon, tv_mid, tv_top. The binding is built only once all four are found.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class LayoutSkeletonMonitorDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoBoldTv tvBottom;

  @NonNull
  public final RobotoBoldTv tvIcon;

  @NonNull
  public final RobotoBoldTv tvMid;

  @NonNull
  public final RobotoBoldTv tvTop;

  public LayoutSkeletonMonitorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoBoldTv tvBottom, @NonNull RobotoBoldTv tvIcon, @NonNull RobotoBoldTv tvMid,
      @NonNull RobotoBoldTv tvTop) {
    this.rootView = rootView;
    this.tvBottom = tvBottom;
    this.tvIcon = tvIcon;
    this.tvMid = tvMid;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The attach step below requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_skeleton_monitor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMonitorDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A root lacking tv_icon breaks out with id set to tv_icon, so tv_mid and tv_top are never
    // looked up.
    missingId: {
      id = R.id.tv_bottom;
      RobotoBoldTv tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      RobotoBoldTv tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      RobotoBoldTv tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_top;
      RobotoBoldTv tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The arguments follow the constructor's
      // order: bottom, icon, mid, top.
      return new LayoutSkeletonMonitorDetailBinding((LinearLayout) rootView, tvBottom, tvIcon, tvMid,
          tvTop);
    }
    // The failing id is named by its resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
