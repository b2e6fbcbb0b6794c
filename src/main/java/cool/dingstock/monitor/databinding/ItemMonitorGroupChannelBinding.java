/*
 * Binds the item_monitor_group_channel layout: a ConstraintLayout root with nine child views,
 * among them a DrawableCenterTextView and a RoundImageView. inflate creates the views from the
 * layout and hands the root to bind. bind resolves the children by id in a fixed order and either
 * returns a binding holding all of them or throws naming the first id not found. All fields are
 * final and set once in the constructor, so a binding always refers to the views of a single
 * inflated tree.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.monitor.R;
import cool.dalrora.monitor.widget.DrawableCenterTextView;

public final class ItemMonitorGroupChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView vipTagIcon;

  @NonNull
  public final LinearLayout unsubLayout;

  /**
   * This is not a separate child: bind assigns the root ConstraintLayout itself here, so wrapper
   * and rootView are the same view.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final ImageView channelState;

  @NonNull
  public final DrawableCenterTextView recommendStatus;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final RoundImageView channelImage;

  @NonNull
  public final TextView ruleEffectText;

  @NonNull
  public final TextView channelDesc;

  /**
   * Arguments are stored exactly as given; bind passes the cast root twice, once as rootView and
   * once as wrapper.
   */
  public ItemMonitorGroupChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView vipTagIcon,
      @NonNull LinearLayout unsubLayout, @NonNull ConstraintLayout wrapper,
      @NonNull ImageView channelState, @NonNull DrawableCenterTextView recommendStatus,
      @NonNull TextView recommendTitle, @NonNull RoundImageView channelImage,
      @NonNull TextView ruleEffectText, @NonNull TextView channelDesc) {
    this.rootView = rootView;
    this.content = content;
    this.vipTagIcon = vipTagIcon;
    this.unsubLayout = unsubLayout;
    this.wrapper = wrapper;
    this.channelState = channelState;
    this.recommendStatus = recommendStatus;
    this.recommendTitle = recommendTitle;
    this.channelImage = channelImage;
    this.ruleEffectText = ruleEffectText;
    this.channelDesc = channelDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorGroupChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attach false so that parent only supplies layout parameters; addView then
   * attaches when asked. Passing true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemMonitorGroupChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_monitor_group_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorGroupChannelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: content, iv_vip_tag, layout_monitor_unsub, monitor_channel_state,
    // recommend_channel_status, recommend_channel_title, round_iv_channel, rule_effect_tv,
    // tv_monitor_channel_desc. The first null breaks out with id pointing at that view. For
    // example, if only rule_effect_tv is absent, the first seven lookups succeed and the message
    // names rule_effect_tv.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView vipTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipTagIcon == null) {
        break missingId;
      }

      id = R.id.layout_monitor_unsub;
      LinearLayout unsubLayout = ViewBindings.findChildViewById(rootView, id);
      if (unsubLayout == null) {
        break missingId;
      }

      // The root is cast here with no lookup and no null check. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      ConstraintLayout wrapper = (ConstraintLayout) rootView;

      id = R.id.monitor_channel_state;
      ImageView channelState = ViewBindings.findChildViewById(rootView, id);
      if (channelState == null) {
        break missingId;
      }

      id = R.id.recommend_channel_status;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class fails here with ClassCastException.
      DrawableCenterTextView recommendStatus = ViewBindings.findChildViewById(rootView, id);
      if (recommendStatus == null) {
        break missingId;
      }

      id = R.id.recommend_channel_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.round_iv_channel;
      RoundImageView channelImage = ViewBindings.findChildViewById(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      id = R.id.rule_effect_tv;
      TextView ruleEffectText = ViewBindings.findChildViewById(rootView, id);
      if (ruleEffectText == null) {
        break missingId;
      }

      id = R.id.tv_monitor_channel_desc;
      TextView channelDesc = ViewBindings.findChildViewById(rootView, id);
      if (channelDesc == null) {
        break missingId;
      }

      return new ItemMonitorGroupChannelBinding((ConstraintLayout) rootView, content, vipTagIcon,
          unsubLayout, wrapper, channelState, recommendStatus, recommendTitle, channelImage,
          ruleEffectText, channelDesc);
    }
    // This is reached only through a break, and id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
