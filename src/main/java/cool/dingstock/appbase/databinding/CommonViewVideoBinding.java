/*
 * Wraps the common_view_video layout, whose CardView root holds six children: an error TextView, a
 * ShapeableImageView, a plain View used as a mask, a play ImageView, a DCSurface and a ProgressBar
 * pb. The inflate overloads end in bind, which looks up the six ids in a fixed order. It returns a
 * holder only when every lookup succeeds. Otherwise it throws a NullPointerException that carries
 * the resource name of the first id not found, so callers never get a holder with null fields.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.videoview.DCSurface;

public final class CommonViewVideoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView commonViewVideoErrorTxt;

  @NonNull
  public final ShapeableImageView commonViewVideoFirstIv;

  /**
   * Declared as a plain View, so any view type in the layout satisfies this id; bind checks only
   * that it is present.
   */
  @NonNull
  public final View commonViewVideoMaskIv;

  @NonNull
  public final ImageView commonViewVideoPlayIcon;

  @NonNull
  public final DCSurface commonViewVideoSurface;

  @NonNull
  public final ProgressBar pb;

  public CommonViewVideoBinding(@NonNull CardView rootView,
      @NonNull TextView commonViewVideoErrorTxt,
      @NonNull ShapeableImageView commonViewVideoFirstIv, @NonNull View commonViewVideoMaskIv,
      @NonNull ImageView commonViewVideoPlayIcon, @NonNull DCSurface commonViewVideoSurface,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.commonViewVideoErrorTxt = commonViewVideoErrorTxt;
    this.commonViewVideoFirstIv = commonViewVideoFirstIv;
    this.commonViewVideoMaskIv = commonViewVideoMaskIv;
    this.commonViewVideoPlayIcon = commonViewVideoPlayIcon;
    this.commonViewVideoSurface = commonViewVideoSurface;
    this.pb = pb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the root; the
    // addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // The order is error text, first image, mask, play icon, surface, pb. For example, if the
      // first three are found and the play icon is not, id holds common_view_video_play_icon at
      // the break. The surface and pb are then never looked up, and the message names only the
      // play icon.
      id = R.id.common_view_video_error_txt;
      TextView commonViewVideoErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (commonViewVideoErrorTxt == null) {
        break missingId;
      }

      id = R.id.common_view_video_first_iv;
      ShapeableImageView commonViewVideoFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (commonViewVideoFirstIv == null) {
        break missingId;
      }

      id = R.id.common_view_video_mask_iv;
      // Assigning to View accepts any type, so this lookup can fail only when the id is absent.
      View commonViewVideoMaskIv = ViewBindings.findChildViewById(rootView, id);
      if (commonViewVideoMaskIv == null) {
        break missingId;
      }

      id = R.id.common_view_video_play_icon;
      ImageView commonViewVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonViewVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.common_view_video_surface;
      DCSurface commonViewVideoSurface = ViewBindings.findChildViewById(rootView, id);
      if (commonViewVideoSurface == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new CommonViewVideoBinding((CardView) rootView, commonViewVideoErrorTxt,
          commonViewVideoFirstIv, commonViewVideoMaskIv, commonViewVideoPlayIcon,
          commonViewVideoSurface, pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
