/*
 * Ties the views of the activity_boot layout to typed fields, so callers reach them without their
 * own lookups. inflate builds the view tree from the layout and hands its root to bind. bind looks
 * up each required child by id and either returns a binding with every field filled or throws,
 * naming the first id it did not find. The binding holds only references, and the views themselves
 * stay in the inflated tree.
 */
package cool.dingstock.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mobile.R;

public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout bizAdLayer;

  @NonNull
  public final TextView bootAdsText;

  @NonNull
  public final TextView bootTimeText;

  @NonNull
  public final LinearLayoutCompat clickableLayer;

  /**
   * Is the same RelativeLayout object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final FrameLayout topOnLayer;

  public ActivityBootBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull FrameLayout bizAdLayer, @NonNull TextView bootAdsText,
      @NonNull TextView bootTimeText, @NonNull LinearLayoutCompat clickableLayer,
      @NonNull RelativeLayout rootContainer, @NonNull FrameLayout splashAdContainer,
      @NonNull FrameLayout topOnLayer) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.bizAdLayer = bizAdLayer;
    this.bootAdsText = bootAdsText;
    this.bootTimeText = bootTimeText;
    this.clickableLayer = clickableLayer;
    this.rootContainer = rootContainer;
    this.splashAdContainer = splashAdContainer;
    this.topOnLayer = topOnLayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching is done by the explicit addView
    // below, while a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id at the view that was
    // not found. A full pass returns from inside the block and never reaches the error lines.
    missingId: {
      id = R.id.ad_iv;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.biz_ad_layer;
      FrameLayout bizAdLayer = ViewBindings.findChildViewById(rootView, id);
      if (bizAdLayer == null) {
        break missingId;
      }

      id = R.id.boot_ads_tv;
      TextView bootAdsText = ViewBindings.findChildViewById(rootView, id);
      if (bootAdsText == null) {
        break missingId;
      }

      id = R.id.boot_time_txt;
      TextView bootTimeText = ViewBindings.findChildViewById(rootView, id);
      if (bootTimeText == null) {
        break missingId;
      }

      id = R.id.clickable_layer;
      LinearLayoutCompat clickableLayer = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayer == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException rather
      // than the missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.top_on_layer;
      FrameLayout topOnLayer = ViewBindings.findChildViewById(rootView, id);
      if (topOnLayer == null) {
        break missingId;
      }

      return new ActivityBootBinding((RelativeLayout) rootView, adImage, bizAdLayer, bootAdsText,
          bootTimeText, clickableLayer, rootContainer, splashAdContainer, topOnLayer);
    }
    // For example, if boot_ads_tv is absent, id still holds R.id.boot_ads_tv, and the message ends
    // with a name of the form package:id/boot_ads_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
