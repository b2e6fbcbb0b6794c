/*
 * Wraps suspend_windw_view_style_2_layout, a FrameLayout root holding a close ImageView, a
 * SuspendWindow and a ScaleImage, behind final fields. bind looks up close_iv, content_window and
 * scale_iv in that order. The first ID not found ends binding with a NullPointerException that
 * names it. As in the other style layouts, container is the root FrameLayout itself rather than a
 * looked-up child, so it always equals rootView.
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
import cool.dingstock.appbase.customerview.suspendwindow.ScaleImage;
import cool.dingstock.appbase.customerview.suspendwindow.SuspendWindow;

public final class SuspendWindwViewStyle2LayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout container;

  /**
   * The view under content_window must be a SuspendWindow and the one under scale_iv a ScaleImage;
   * the typed assignments in bind fail otherwise.
   */
  @NonNull
  public final SuspendWindow contentWindow;

  @NonNull
  public final ScaleImage scaleIv;

  public SuspendWindwViewStyle2LayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull FrameLayout container,
      @NonNull SuspendWindow contentWindow, @NonNull ScaleImage scaleIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.contentWindow = contentWindow;
    this.scaleIv = scaleIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuspendWindwViewStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuspendWindwViewStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind working on the layout root; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.suspend_windw_view_style_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuspendWindwViewStyle2LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The root doubles as the container, so no ID is checked here, and id keeps close_iv's ID
      // until the next lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.content_window;
      SuspendWindow contentWindow = ViewBindings.findChildViewById(rootView, id);
      if (contentWindow == null) {
        break missingId;
      }

      id = R.id.scale_iv;
      ScaleImage scaleIv = ViewBindings.findChildViewById(rootView, id);
      if (scaleIv == null) {
        break missingId;
      }

      return new SuspendWindwViewStyle2LayoutBinding((FrameLayout) rootView, closeIv, container,
          contentWindow, scaleIv);
    }
    // Example: with close_iv and content_window present but scale_iv absent, id holds scale_iv's
    // ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
