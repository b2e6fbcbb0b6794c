/*
 * Wraps the item_monitor_channel layout, whose root is a RelativeLayout, in typed fields for the
 * channel image, title and status labels, state and VIP icons and two inner layouts. Both inflate
 * overloads create the tree and pass it to bind, which collects the views and builds the instance.
 * The root also carries the monitor_channel role, so two fields refer to one object. Changes made
 * through monitorChannel and through rootView therefore affect the same view.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.monitor.R;

public final class ItemMonitorChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView ivVipTag;

  @NonNull
  public final LinearLayout layoutMonitorUnsub;

  /**
   * Always the same object as rootView, because bind assigns it from the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout monitorChannel;

  @NonNull
  public final AppCompatImageView monitorChannelState;

  @NonNull
  public final TextView recommendChannelStatus;

  @NonNull
  public final TextView recommendChannelTitle;

  @NonNull
  public final RoundImageView roundIvChannel;

  /**
   * The constructor does no checking; only instances produced by bind are guaranteed to have every
   * field present and monitorChannel equal to rootView.
   */
  public ItemMonitorChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatImageView ivVipTag,
      @NonNull LinearLayout layoutMonitorUnsub, @NonNull RelativeLayout monitorChannel,
      @NonNull AppCompatImageView monitorChannelState, @NonNull TextView recommendChannelStatus,
      @NonNull TextView recommendChannelTitle, @NonNull RoundImageView roundIvChannel) {
    this.rootView = rootView;
    this.content = content;
    this.ivVipTag = ivVipTag;
    this.layoutMonitorUnsub = layoutMonitorUnsub;
    this.monitorChannel = monitorChannel;
    this.monitorChannelState = monitorChannelState;
    this.recommendChannelStatus = recommendChannelStatus;
    this.recommendChannelTitle = recommendChannelTitle;
    this.roundIvChannel = roundIvChannel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without attaching it.
    // The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_monitor_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorChannelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null, so a layout lacking several IDs reports only the earliest in
    // this order.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      AppCompatImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.layout_monitor_unsub;
      LinearLayout layoutMonitorUnsub = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitorUnsub == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own ID would never be found.
      // The root is reused here instead, which makes this step unable to return null. If the root
      // is not a RelativeLayout, this cast throws ClassCastException before the remaining lookups
      // run.
      RelativeLayout monitorChannel = (RelativeLayout) rootView;

      id = R.id.monitor_channel_state;
      AppCompatImageView monitorChannelState = ViewBindings.findChildViewById(rootView, id);
      if (monitorChannelState == null) {
        break missingId;
      }

      id = R.id.recommend_channel_status;
      TextView recommendChannelStatus = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelStatus == null) {
        break missingId;
      }

      id = R.id.recommend_channel_title;
      TextView recommendChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelTitle == null) {
        break missingId;
      }

      id = R.id.round_iv_channel;
      // A view with this ID that is not a RoundImageView fails at this assignment with
      // ClassCastException rather than breaking out.
      RoundImageView roundIvChannel = ViewBindings.findChildViewById(rootView, id);
      if (roundIvChannel == null) {
        break missingId;
      }

      return new ItemMonitorChannelBinding((RelativeLayout) rootView, content, ivVipTag,
          layoutMonitorUnsub, monitorChannel, monitorChannelState, recommendChannelStatus,
          recommendChannelTitle, roundIvChannel);
    }
    // An ID with no resource entry makes getResourceName throw Resources.NotFoundException in
    // place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
