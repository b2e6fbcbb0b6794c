/*
 * Gives typed access to a layout whose FrameLayout root holds an AppCompatImageView, a
 * LinearLayout and a TextView. Callers use inflate or call bind on a view they already have. bind
 * resolves the three children in a fixed order, image, LinearLayout, then text, and throws naming
 * the first one not found, so construction only happens once all three exist.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.monitor.R;

public final class ViewEmptyMonitorRegionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView addIv;

  @NonNull
  public final LinearLayout btnLine;

  @NonNull
  public final TextView offlineTv;

  public ViewEmptyMonitorRegionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView addIv, @NonNull LinearLayout btnLine,
      @NonNull TextView offlineTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.btnLine = btnLine;
    this.offlineTv = offlineTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyMonitorRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyMonitorRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below attaches the root, so inflate
    // always returns the layout root.
    View root = inflater.inflate(R.layout.view_empty_monitor_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyMonitorRegionBinding bind(@NonNull View rootView) {
    // Tracks the id currently looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_iv;
      AppCompatImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.btn_line;
      LinearLayout btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.offline_tv;
      TextView offlineTv = ViewBindings.findChildViewById(rootView, id);
      if (offlineTv == null) {
        break missingId;
      }

      // This cast requires a FrameLayout root; another root type throws here after all three
      // lookups have succeeded.
      return new ViewEmptyMonitorRegionBinding((FrameLayout) rootView, addIv, btnLine, offlineTv);
    }
    // id is whatever was tried last: if add_iv and btn_line are found but offline_tv is not, the
    // message names R.id.offline_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
