/*
 * Binds the common_item_photo_select_camera layout, whose root is a PercentRelativeLayout with no
 * child views exposed. Inflating and binding come down to casting the root.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class CommonItemPhotoSelectCameraBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  public CommonItemPhotoSelectCameraBinding(@NonNull PercentRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemPhotoSelectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemPhotoSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment depends on the flag below.
    View root = inflater.inflate(R.layout.common_item_photo_select_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemPhotoSelectCameraBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. It reports the argument name
    // rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a PercentRelativeLayout. Any other layout root throws ClassCastException.
    return new CommonItemPhotoSelectCameraBinding((PercentRelativeLayout) rootView);
  }
}
