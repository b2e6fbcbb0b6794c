/*
 * Wraps the common_view_camera layout, whose RelativeLayout root holds a DCFocusView and a
 * TextureView. inflate reaches bind through the three-argument overload. bind checks both children
 * and returns a holder with final references to the root and both views. When a child is absent,
 * it throws a NullPointerException that names that child's id.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.camera.DCFocusView;

public final class CommonViewCameraBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DCFocusView commonViewCameraFocus;

  @NonNull
  public final TextureView commonViewCameraSurface;

  public CommonViewCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull DCFocusView commonViewCameraFocus,
      @NonNull TextureView commonViewCameraSurface) {
    this.rootView = rootView;
    this.commonViewCameraFocus = commonViewCameraFocus;
    this.commonViewCameraSurface = commonViewCameraSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is a separate step below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewCameraBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      // Lookups run focus then surface. If both are absent, only common_view_camera_focus is
      // reported, because the block exits at the first null.
      id = R.id.common_view_camera_focus;
      DCFocusView commonViewCameraFocus = ViewBindings.findChildViewById(rootView, id);
      if (commonViewCameraFocus == null) {
        break missingId;
      }

      id = R.id.common_view_camera_surface;
      // The result is assigned straight to TextureView, so whatever view carries this id must be a
      // TextureView, or the assignment fails with a ClassCastException.
      TextureView commonViewCameraSurface = ViewBindings.findChildViewById(rootView, id);
      if (commonViewCameraSurface == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CommonViewCameraBinding((RelativeLayout) rootView, commonViewCameraFocus,
          commonViewCameraSurface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
