/*
 * Binds the monitor share bar: inflate builds R.layout.layout_monitor_share_bottom and bind
 * gathers four ShareItemView children by id under a LinearLayout root. shareImage is not a
 * separate child but the root view itself, so it and rootView are one object. All four lookups
 * must succeed, in the order save, moment, QQ, WeChat, before an instance is returned.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;
import cool.dingstock.monitor.widget.ShareItemView;

public final class LayoutMonitorShareBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShareItemView saveImage;

  /**
   * Alias of rootView, filled from the root by a cast rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout shareImage;

  @NonNull
  public final ShareItemView shareMoment;

  @NonNull
  public final ShareItemView shareQq;

  @NonNull
  public final ShareItemView shareWechat;

  public LayoutMonitorShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ShareItemView saveImage, @NonNull LinearLayout shareImage,
      @NonNull ShareItemView shareMoment, @NonNull ShareItemView shareQq,
      @NonNull ShareItemView shareWechat) {
    this.rootView = rootView;
    this.saveImage = saveImage;
    this.shareImage = shareImage;
    this.shareMoment = shareMoment;
    this.shareQq = shareQq;
    this.shareWechat = shareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonitorShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonitorShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_monitor_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonitorShareBottomBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // The order of checks decides the reported id: if share_moment and share_qq are both missing,
    // the message names share_moment because its id was stored first.
    missingId: {
      id = R.id.save_image;
      ShareItemView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // Taking the root here does not touch id, so a later failure still reports the missing
      // child's id, never the root.
      LinearLayout shareImage = (LinearLayout) rootView;

      id = R.id.share_moment;
      ShareItemView shareMoment = ViewBindings.findChildViewById(rootView, id);
      if (shareMoment == null) {
        break missingId;
      }

      id = R.id.share_qq;
      ShareItemView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      ShareItemView shareWechat = ViewBindings.findChildViewById(rootView, id);
      if (shareWechat == null) {
        break missingId;
      }

      // The root is cast twice, here and for shareImage above; both casts hit the same view.
      return new LayoutMonitorShareBottomBinding((LinearLayout) rootView, saveImage, shareImage,
          shareMoment, shareQq, shareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
