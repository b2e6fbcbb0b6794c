/*
 * Wraps suspend_windw_view_style_1_layout, a FrameLayout root with a close ImageView, an icon
 * ImageView and a TimeTextView, behind final fields. bind looks up close_iv, icon_img and timeTv
 * in that order. It throws a NullPointerException naming the first ID not found. The container
 * field is not looked up: it is the root FrameLayout itself, so container and rootView always
 * refer to the same view.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.customerview.TimeTextView;

public final class SuspendWindwViewStyle1LayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TimeTextView timeTv;

  public SuspendWindwViewStyle1LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull FrameLayout container, @NonNull ImageView iconImg,
      @NonNull TimeTextView timeTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.iconImg = iconImg;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendWindwViewStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspendWindwViewStyle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root; attaching happens through addView
    // afterwards, only when requested.
    View root = inflater.inflate(R.layout.suspend_windw_view_style_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendWindwViewStyle1LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // No lookup is made for the container because the root is reused, so this step never
      // triggers the missing-ID error, though the cast throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TimeTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new SuspendWindwViewStyle1LayoutBinding((FrameLayout) rootView, closeIv, container,
          iconImg, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
