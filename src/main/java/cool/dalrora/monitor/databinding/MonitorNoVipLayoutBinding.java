/*
 * Binds the monitor_no_vip_layout layout, exposing its ConstraintLayout root plus a required
 * ShapeableImageView and TextView. inflate builds the tree without attaching, may add it to a
 * parent, then bind finds each child by id and fails with the resource name of the first one
 * absent.
 */
package cool.dalrora.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dalrora.monitor.R;

public final class MonitorNoVipLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.iv_vip.
   */
  @NonNull
  public final ShapeableImageView vipIcon;

  /**
   * Looked up by R.id.tv_vip.
   */
  @NonNull
  public final TextView vipText;

  public MonitorNoVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vipIcon, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.vipIcon = vipIcon;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorNoVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorNoVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is manual below, and with attachToParent true
    // a null parent cannot be added to.
    View root = inflater.inflate(R.layout.monitor_no_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorNoVipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_vip;
      ShapeableImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Checked only after iv_vip was found, so when both are absent the error names iv_vip.
      id = R.id.tv_vip;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if it is not a ConstraintLayout.
      return new MonitorNoVipLayoutBinding((ConstraintLayout) rootView, vipIcon, vipText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
  }
}
