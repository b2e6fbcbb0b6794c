/*
 * Holds typed references to the circle_item_dynamic_user_head layout: a ConstraintLayout root and
 * seventeen required descendants. These include a DcAvatarView, a ScaleRatingBar and several
 * TextViews, ImageViews and linear layouts. Both inflate overloads lead to bind, which can also
 * bind a view inflated elsewhere. bind first casts the root, then looks up each child by ID in a
 * fixed order and leaves the labelled block at the first miss to throw with that ID's resource
 * name. contentLayout is the root itself, so every field of a returned instance is non-null and
 * two of them point to one view.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.willy.ratingbar.ScaleRatingBar;

import cool.dingstock.post.R;
import cool.dingstock.widget.DcAvatarView;

public final class CircleItemDynamicUserHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the ID group_item_dynamic_location, which lacks the field's Txt ending, so search
   * the layout for that ID rather than the field name.
   */
  @NonNull
  public final TextView groupItemDynamicLocationTxt;

  @NonNull
  public final DcAvatarView groupItemDynamicUserHeadIv;

  @NonNull
  public final TextView groupItemDynamicUserNameTxt;

  @NonNull
  public final TextView groupItemDynamicUserTimeTxt;

  @NonNull
  public final ImageView groupItemDynamicUserVerified;

  /**
   * Required like every other field. bind checks header_score_layer and header_score_rating_bar
   * separately, the layer first.
   */
  @NonNull
  public final LinearLayoutCompat headerScoreLayer;

  @NonNull
  public final ScaleRatingBar headerScoreRatingBar;

  @NonNull
  public final ImageView iconPostTagHot;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout layerFeedDate;

  /**
   * Bound from the ID linearLayout, which is camelCase unlike most IDs here; userIsVerified has
   * the same style.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView postHeaderOverlay;

  @NonNull
  public final LinearLayoutCompat postTradingDetailsOtherPublishLayer;

  @NonNull
  public final TextView postTradingDetailsOtherPublishTv;

  @NonNull
  public final TextView tvFeedAdFlag;

  @NonNull
  public final TextView tvFollowUser;

  @NonNull
  public final ShapeableImageView userIsVerified;

  /**
   * Takes nineteen arguments in field order. bind passes the root twice, as rootView and as
   * contentLayout, and every other argument is a looked-up descendant.
   */
  public CircleItemDynamicUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView groupItemDynamicLocationTxt,
      @NonNull DcAvatarView groupItemDynamicUserHeadIv,
      @NonNull TextView groupItemDynamicUserNameTxt,
      @NonNull TextView groupItemDynamicUserTimeTxt,
      @NonNull ImageView groupItemDynamicUserVerified,
      @NonNull LinearLayoutCompat headerScoreLayer,
      @NonNull ScaleRatingBar headerScoreRatingBar, @NonNull ImageView iconPostTagHot,
      @NonNull ImageView ivMedal, @NonNull LinearLayout layerFeedDate,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatImageView postHeaderOverlay,
      @NonNull LinearLayoutCompat postTradingDetailsOtherPublishLayer,
      @NonNull TextView postTradingDetailsOtherPublishTv, @NonNull TextView tvFeedAdFlag,
      @NonNull TextView tvFollowUser, @NonNull ShapeableImageView userIsVerified) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupItemDynamicLocationTxt = groupItemDynamicLocationTxt;
    this.groupItemDynamicUserHeadIv = groupItemDynamicUserHeadIv;
    this.groupItemDynamicUserNameTxt = groupItemDynamicUserNameTxt;
    this.groupItemDynamicUserTimeTxt = groupItemDynamicUserTimeTxt;
    this.groupItemDynamicUserVerified = groupItemDynamicUserVerified;
    this.headerScoreLayer = headerScoreLayer;
    this.headerScoreRatingBar = headerScoreRatingBar;
    this.iconPostTagHot = iconPostTagHot;
    this.ivMedal = ivMedal;
    this.layerFeedDate = layerFeedDate;
    this.linearLayout = linearLayout;
    this.postHeaderOverlay = postHeaderOverlay;
    this.postTradingDetailsOtherPublishLayer = postTradingDetailsOtherPublishLayer;
    this.postTradingDetailsOtherPublishTv = postTradingDetailsOtherPublishTv;
    this.tvFeedAdFlag = tvFeedAdFlag;
    this.tvFollowUser = tvFollowUser;
    this.userIsVerified = userIsVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemDynamicUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemDynamicUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own ConstraintLayout root, not the
    // parent. Attaching then happens through addView only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.circle_item_dynamic_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemDynamicUserHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is present. contentLayout is taken from the root
      // rather than looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is reassigned before each of the seventeen lookups, so on the first null it holds
      // exactly the ID that failed.
      id = R.id.group_item_dynamic_location;
      TextView groupItemDynamicLocationTxt = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDynamicLocationTxt == null) {
        break missingId;
      }

      id = R.id.group_item_dynamic_user_head_iv;
      // findChildViewById returns the found view cast to the variable's type. A view with this ID
      // that is not a DcAvatarView therefore throws ClassCastException rather than the missing-ID
      // exception.
      DcAvatarView groupItemDynamicUserHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDynamicUserHeadIv == null) {
        break missingId;
      }

      id = R.id.group_item_dynamic_user_name_txt;
      TextView groupItemDynamicUserNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDynamicUserNameTxt == null) {
        break missingId;
      }

      id = R.id.group_item_dynamic_user_time_txt;
      TextView groupItemDynamicUserTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDynamicUserTimeTxt == null) {
        break missingId;
      }

      id = R.id.group_item_dynamic_user_verified;
      ImageView groupItemDynamicUserVerified = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDynamicUserVerified == null) {
        break missingId;
      }

      id = R.id.header_score_layer;
      LinearLayoutCompat headerScoreLayer = ViewBindings.findChildViewById(rootView, id);
      if (headerScoreLayer == null) {
        break missingId;
      }

      id = R.id.header_score_rating_bar;
      ScaleRatingBar headerScoreRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (headerScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.icon_post_tag_hot;
      ImageView iconPostTagHot = ViewBindings.findChildViewById(rootView, id);
      if (iconPostTagHot == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.layer_feed_date;
      LinearLayout layerFeedDate = ViewBindings.findChildViewById(rootView, id);
      if (layerFeedDate == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.post_header_overlay;
      AppCompatImageView postHeaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderOverlay == null) {
        break missingId;
      }

      id = R.id.post_trading_details_other_publish_layer;
      LinearLayoutCompat postTradingDetailsOtherPublishLayer = ViewBindings.findChildViewById(rootView, id);
      if (postTradingDetailsOtherPublishLayer == null) {
        break missingId;
      }

      id = R.id.post_trading_details_other_publish_tv;
      TextView postTradingDetailsOtherPublishTv = ViewBindings.findChildViewById(rootView, id);
      if (postTradingDetailsOtherPublishTv == null) {
        break missingId;
      }

      id = R.id.tv_feed_ad_flag;
      TextView tvFeedAdFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedAdFlag == null) {
        break missingId;
      }

      id = R.id.tv_follow_user;
      TextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      id = R.id.userIsVerified;
      ShapeableImageView userIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (userIsVerified == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast a second time here for
      // rootView.
      return new CircleItemDynamicUserHeadBinding((ConstraintLayout) rootView, contentLayout,
          groupItemDynamicLocationTxt, groupItemDynamicUserHeadIv, groupItemDynamicUserNameTxt,
          groupItemDynamicUserTimeTxt, groupItemDynamicUserVerified, headerScoreLayer,
          headerScoreRatingBar, iconPostTagHot, ivMedal, layerFeedDate, linearLayout,
          postHeaderOverlay, postTradingDetailsOtherPublishLayer, postTradingDetailsOtherPublishTv,
          tvFeedAdFlag, tvFollowUser, userIsVerified);
    }
    // For example, a layout lacking tv_follow_user but holding everything before it gives a
    // message ending in id/tv_follow_user. A missing userIsVerified after it is reported only once
    // tv_follow_user is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
