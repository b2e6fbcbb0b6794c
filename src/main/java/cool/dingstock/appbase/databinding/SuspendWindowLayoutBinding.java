/*
 * Wraps suspend_window_layout, a FrameLayout root holding two TextViews, an ImageView and a
 * TimeTextView, behind final fields. Unlike the style layouts here, it has no close button and no
 * container field. Both inflate overloads end in bind, which looks up delay_times_tv, icon_img,
 * timeTv and title_tv in that order. It throws a NullPointerException naming the first ID not
 * found, so a returned instance has every field set.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.customerview.TimeTextView;

public final class SuspendWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView delayTimesTv;

  @NonNull
  public final ImageView iconImg;

  /**
   * The view found under timeTv must be a TimeTextView, because the typed assignment in bind fails
   * otherwise.
   */
  @NonNull
  public final TimeTextView timeTv;

  @NonNull
  public final TextView titleTv;

  public SuspendWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView delayTimesTv, @NonNull ImageView iconImg, @NonNull TimeTextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.delayTimesTv = delayTimesTv;
    this.iconImg = iconImg;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspendWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the FrameLayout root itself; addView attaches it
    // afterwards only if requested.
    View root = inflater.inflate(R.layout.suspend_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delay_times_tv;
      TextView delayTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (delayTimesTv == null) {
        break missingId;
      }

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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new SuspendWindowLayoutBinding((FrameLayout) rootView, delayTimesTv, iconImg, timeTv,
          titleTv);
    }
    // Example: if delay_times_tv and icon_img are found but timeTv is not, the message names
    // timeTv's ID, and title_tv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
