/*
 * Binds the bp_result_hint_details_layout layout, rooted at a FrameLayout, into an object. It
 * exposes the cause, suggestion and title texts, a confirm button, a content container and a
 * ShapeableImageView. inflate creates the layout and forwards the root to bind, which looks up
 * each child in a fixed order and stops at the first one missing. rootView and rootFrame both
 * refer to the root frame itself.
 */
package cool.dingstock.bp.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.bp.R;

public final class BpResultHintDetailsLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView causeTv;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout contentLayer;

  @NonNull
  public final ShapeableImageView imgIv;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView suggestTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Keeps the views as passed, and bind supplies the same FrameLayout as both rootView and
   * rootFrame.
   */
  public BpResultHintDetailsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView causeTv, @NonNull TextView confirmButton,
      @NonNull LinearLayout contentLayer, @NonNull ShapeableImageView imgIv,
      @NonNull FrameLayout rootFrame, @NonNull TextView suggestTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.causeTv = causeTv;
    this.confirmButton = confirmButton;
    this.contentLayer = contentLayer;
    this.imgIv = imgIv;
    this.rootFrame = rootFrame;
    this.suggestTv = suggestTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpResultHintDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpResultHintDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here, and attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bp_result_hint_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpResultHintDetailsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If cause_tv and confirm_button are found but content_layer is not, id is left as
    // R.id.content_layer and the message below names it. Views after that point are never
    // searched.
    missingId: {
      id = R.id.cause_tv;
      TextView causeTv = ViewBindings.findChildViewById(rootView, id);
      if (causeTv == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layer;
      LinearLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.img_iv;
      // The result is typed by this assignment, so a view with this id that is not a
      // ShapeableImageView fails with ClassCastException instead of the missing-view error.
      ShapeableImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // Taken by cast because the lookup searches only beneath the root and could never return the
      // root frame itself.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.suggest_tv;
      TextView suggestTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new BpResultHintDetailsLayoutBinding((FrameLayout) rootView, causeTv, confirmButton,
          contentLayer, imgIv, rootFrame, suggestTv, titleTv);
    }
    // Reached only by a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
