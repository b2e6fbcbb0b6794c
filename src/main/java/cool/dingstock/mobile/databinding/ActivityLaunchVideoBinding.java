/*
 * Binds the activity_launch_video layout to typed fields. inflate builds the tree and passes its
 * root to bind, which resolves topView, tv_jump_video and videoView by id. The root FrameLayout is
 * exposed twice, as rootView and as rootContainer. bind fails with a NullPointerException naming
 * the first id that is absent.
 */
package cool.dingstock.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mobile.R;

public final class ActivityLaunchVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView jumpVideoText;

  @NonNull
  public final VideoView videoView;

  public ActivityLaunchVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull View topView, @NonNull TextView jumpVideoText,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.topView = topView;
    this.jumpVideoText = jumpVideoText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the result stays detached from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below attaches the root only when
    // attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child exists.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_jump_video;
      TextView jumpVideoText = ViewBindings.findChildViewById(rootView, id);
      if (jumpVideoText == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityLaunchVideoBinding((FrameLayout) rootView, rootContainer, topView,
          jumpVideoText, videoView);
    }
    // id holds the last id tried, for example R.id.videoView when only the video view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
