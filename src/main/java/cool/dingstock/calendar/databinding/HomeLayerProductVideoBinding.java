/*
 * Binds the views of the home_layer_product_video layout to final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the new root to
 * bind, which looks up each required child by id and builds the instance. bind can also be called
 * alone on a view that is already inflated. getRoot returns the same LinearLayout that the
 * videoLayer field holds, because both come from casting the root.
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

public final class HomeLayerProductVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout moreFra;

  @NonNull
  public final RoundImageView videoFrameImg;

  @NonNull
  public final LinearLayout videoLayer;

  @NonNull
  public final FrameLayout videoPlayerFra;

  @NonNull
  public final TextView videoTitleTv;

  public HomeLayerProductVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout moreFra, @NonNull RoundImageView videoFrameImg,
      @NonNull LinearLayout videoLayer, @NonNull FrameLayout videoPlayerFra,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.moreFra = moreFra;
    this.videoFrameImg = videoFrameImg;
    this.videoLayer = videoLayer;
    this.videoPlayerFra = videoPlayerFra;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayerProductVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayerProductVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is then done by addView, and only when asked, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.home_layer_product_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayerProductVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if more_fra is found but video_frame_img is not, the message names
    // video_frame_img. Only the first missing view in lookup order is reported.
    missingId: {
      id = R.id.more_fra;
      FrameLayout moreFra = ViewBindings.findChildViewById(rootView, id);
      if (moreFra == null) {
        break missingId;
      }

      id = R.id.video_frame_img;
      RoundImageView videoFrameImg = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameImg == null) {
        break missingId;
      }

      // videoLayer is the root itself, not a child lookup. A root that is not a LinearLayout
      // therefore throws a ClassCastException here rather than the missing-view message.
      LinearLayout videoLayer = (LinearLayout) rootView;

      id = R.id.video_player_fra;
      FrameLayout videoPlayerFra = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerFra == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      return new HomeLayerProductVideoBinding((LinearLayout) rootView, moreFra, videoFrameImg,
          videoLayer, videoPlayerFra, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
