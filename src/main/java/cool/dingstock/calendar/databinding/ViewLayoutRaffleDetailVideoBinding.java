/*
 * Gives typed access to a LinearLayout holding two FrameLayouts, a RoundImageView and a TextView.
 * The inflate overloads build the tree from R.layout.view_layout_raffle_detail_video and pass it
 * to bind. bind resolves four children by id and fails on the first one missing. rootLayout is not
 * looked up, because it is the root itself.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;

public final class ViewLayoutRaffleDetailVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout moreFrame;

  @NonNull
  public final RoundImageView videoFrameImage;

  /**
   * This is the same object as rootView, kept as a separate field typed LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout videoPlayerFrame;

  @NonNull
  public final TextView videoTitle;

  public ViewLayoutRaffleDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout moreFrame, @NonNull RoundImageView videoFrameImage,
      @NonNull LinearLayout rootLayout, @NonNull FrameLayout videoPlayerFrame,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.moreFrame = moreFrame;
    this.videoFrameImage = videoFrameImage;
    this.rootLayout = rootLayout;
    this.videoPlayerFrame = videoPlayerFrame;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutRaffleDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutRaffleDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_layout_raffle_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind can also be used on a view tree inflated elsewhere; it neither inflates nor attaches
   * anything itself.
   */
  @NonNull
  public static ViewLayoutRaffleDetailVideoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by its resource name.
    int id;
    missingId: {
      // If only video_title_tv is missing, the three earlier lookups succeed, id becomes
      // R.id.video_title_tv, and the message names that id.
      id = R.id.more_fra;
      FrameLayout moreFrame = ViewBindings.findChildViewById(rootView, id);
      if (moreFrame == null) {
        break missingId;
      }

      id = R.id.video_frame_img;
      RoundImageView videoFrameImage = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameImage == null) {
        break missingId;
      }

      // This cast sets no id, so a failure after this point still reports a child's id and never
      // the root.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.video_player_fra;
      FrameLayout videoPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerFrame == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // rootView and rootLayout both receive the same cast root.
      return new ViewLayoutRaffleDetailVideoBinding((LinearLayout) rootView, moreFrame,
          videoFrameImage, rootLayout, videoPlayerFrame, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
