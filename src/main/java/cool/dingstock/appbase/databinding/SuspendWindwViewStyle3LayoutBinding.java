/*
 * Wraps suspend_windw_view_style_3_layout with the same fields and lookup order as the style 1
 * binding: close_iv, icon_img and timeTv under a FrameLayout root. bind builds the object only
 * when all three are found. Otherwise it throws a NullPointerException naming the first missing
 * ID. container is not a separate child but the root FrameLayout itself, so container and rootView
 * always hold the same view.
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

public final class SuspendWindwViewStyle3LayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Always the same object as rootView, since bind passes the cast root for both fields.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TimeTextView timeTv;

  public SuspendWindwViewStyle3LayoutBinding(@NonNull FrameLayout rootView,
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
  public static SuspendWindwViewStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspendWindwViewStyle3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the root; addView attaches it afterwards only when
    // asked.
    View root = inflater.inflate(R.layout.suspend_windw_view_style_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendWindwViewStyle3LayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id on the missing view; getResourceName then turns that
    // ID into a readable name for the message.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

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

      // The root is cast twice, so rootView and container receive the same object.
      return new SuspendWindwViewStyle3LayoutBinding((FrameLayout) rootView, closeIv, container,
          iconImg, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
