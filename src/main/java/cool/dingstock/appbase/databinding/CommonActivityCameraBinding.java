/*
 * Wraps common_activity_camera, whose LinearLayout root is the only view exposed. There are no
 * child lookups, so bind never reads IDs. Both inflate overloads end in bind, which rejects a null
 * root and casts.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class CommonActivityCameraBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CommonActivityCameraBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached with parent.addView rather than the inflater's flag, so a null parent
    // together with attachToParent set to true throws.
    View root = inflater.inflate(R.layout.common_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityCameraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here instead of producing a
    // holder.
    return new CommonActivityCameraBinding((LinearLayout) rootView);
  }
}
