/*
 * Collects thirty-five required child views of the mine_post_header layout and its
 * ConstraintLayout root into one object, so callers reach them as fields instead of repeated
 * lookups. An instance comes either from inflate, which builds the layout and passes its root on,
 * or from bind on a view the caller already has. bind finds each child by id in a fixed order and
 * stops at the first one absent, so a binding exists only when every child was found. Every
 * reference is final and set once in the constructor, so a re-inflated layout needs a fresh
 * binding.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.mine.R;
import cool.dingstock.widget.DcAvatarView;

public final class MinePostHeaderBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout after all lookups succeed, so a root of
   * another type fails with ClassCastException at that point.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivVipBub;

  @NonNull
  public final AppCompatImageView ivVipFlag;

  @NonNull
  public final FrameLayout layoutBadge;

  @NonNull
  public final LinearLayout layoutBadgeContainer;

  @NonNull
  public final ConstraintLayout layoutFansFollowed;

  @NonNull
  public final LinearLayout layoutFocus;

  @NonNull
  public final LinearLayout layoutFollowed;

  @NonNull
  public final FrameLayout layoutMedal;

  @NonNull
  public final LinearLayout layoutMedalContainer;

  @NonNull
  public final LinearLayout layoutThinkGood;

  @NonNull
  public final ConstraintLayout llVip;

  /**
   * Typed as DcAvatarView, so the view under mine_head_user_info_iv must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final DcAvatarView mineHeadUserInfoIv;

  @NonNull
  public final TextView mineHeadUserInfoVipTxt;

  @NonNull
  public final FrameLayout mineHeaderBg;

  @NonNull
  public final ImageView mineHeaderIv;

  @NonNull
  public final TextView mineHeaderUserInfoNickname;

  /**
   * Typed as plain View, so bind accepts any view class at this id and only checks that it exists;
   * the same holds for mineScoreHintV.
   */
  @NonNull
  public final View mineMedalHintV;

  @NonNull
  public final View mineScoreHintV;

  @NonNull
  public final ImageView mineScoreShowMoreIv;

  @NonNull
  public final TextView mineVipInfoActionTxt;

  @NonNull
  public final ConstraintLayout mineVipLayer;

  @NonNull
  public final ConstraintLayout scoreLayer;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView titleGood;

  @NonNull
  public final TextView titleStared;

  @NonNull
  public final TextView tvBadge;

  /**
   * One of four RobotoBoldTv fields; as with the other specific types, the class is enforced only
   * when bind assigns the lookup result.
   */
  @NonNull
  public final RobotoBoldTv tvClickGoodCount;

  @NonNull
  public final RobotoBoldTv tvFansCount;

  @NonNull
  public final RobotoBoldTv tvFollowedCount;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final TextView tvOtherUserDesc;

  @NonNull
  public final RobotoBoldTv tvScoreCount;

  @NonNull
  public final TextView tvUserDesc;

  /**
   * Kept only as a reference: no adapter or layout manager is set in this class, so the caller
   * must attach them before the list shows items.
   */
  @NonNull
  public final RecyclerView vipHintRv;

  public MinePostHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMedal,
      @NonNull ImageView ivVipBub, @NonNull AppCompatImageView ivVipFlag,
      @NonNull FrameLayout layoutBadge, @NonNull LinearLayout layoutBadgeContainer,
      @NonNull ConstraintLayout layoutFansFollowed, @NonNull LinearLayout layoutFocus,
      @NonNull LinearLayout layoutFollowed, @NonNull FrameLayout layoutMedal,
      @NonNull LinearLayout layoutMedalContainer, @NonNull LinearLayout layoutThinkGood,
      @NonNull ConstraintLayout llVip, @NonNull DcAvatarView mineHeadUserInfoIv,
      @NonNull TextView mineHeadUserInfoVipTxt, @NonNull FrameLayout mineHeaderBg,
      @NonNull ImageView mineHeaderIv, @NonNull TextView mineHeaderUserInfoNickname,
      @NonNull View mineMedalHintV, @NonNull View mineScoreHintV,
      @NonNull ImageView mineScoreShowMoreIv, @NonNull TextView mineVipInfoActionTxt,
      @NonNull ConstraintLayout mineVipLayer, @NonNull ConstraintLayout scoreLayer,
      @NonNull TextView scoreTv, @NonNull TextView titleGood, @NonNull TextView titleStared,
      @NonNull TextView tvBadge, @NonNull RobotoBoldTv tvClickGoodCount,
      @NonNull RobotoBoldTv tvFansCount, @NonNull RobotoBoldTv tvFollowedCount,
      @NonNull TextView tvMedal, @NonNull TextView tvOtherUserDesc,
      @NonNull RobotoBoldTv tvScoreCount, @NonNull TextView tvUserDesc,
      @NonNull RecyclerView vipHintRv) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.ivVipBub = ivVipBub;
    this.ivVipFlag = ivVipFlag;
    this.layoutBadge = layoutBadge;
    this.layoutBadgeContainer = layoutBadgeContainer;
    this.layoutFansFollowed = layoutFansFollowed;
    this.layoutFocus = layoutFocus;
    this.layoutFollowed = layoutFollowed;
    this.layoutMedal = layoutMedal;
    this.layoutMedalContainer = layoutMedalContainer;
    this.layoutThinkGood = layoutThinkGood;
    this.llVip = llVip;
    this.mineHeadUserInfoIv = mineHeadUserInfoIv;
    this.mineHeadUserInfoVipTxt = mineHeadUserInfoVipTxt;
    this.mineHeaderBg = mineHeaderBg;
    this.mineHeaderIv = mineHeaderIv;
    this.mineHeaderUserInfoNickname = mineHeaderUserInfoNickname;
    this.mineMedalHintV = mineMedalHintV;
    this.mineScoreHintV = mineScoreHintV;
    this.mineScoreShowMoreIv = mineScoreShowMoreIv;
    this.mineVipInfoActionTxt = mineVipInfoActionTxt;
    this.mineVipLayer = mineVipLayer;
    this.scoreLayer = scoreLayer;
    this.scoreTv = scoreTv;
    this.titleGood = titleGood;
    this.titleStared = titleStared;
    this.tvBadge = tvBadge;
    this.tvClickGoodCount = tvClickGoodCount;
    this.tvFansCount = tvFansCount;
    this.tvFollowedCount = tvFollowedCount;
    this.tvMedal = tvMedal;
    this.tvOtherUserDesc = tvOtherUserDesc;
    this.tvScoreCount = tvScoreCount;
    this.tvUserDesc = tvUserDesc;
    this.vipHintRv = vipHintRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers need no cast to use
    // root-specific calls.
    return rootView;
  }

  @NonNull
  public static MinePostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout root instead of
    // the parent; parent is passed only to derive layout params. When attaching, the root is added
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_post_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static MinePostHeaderBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it names the first missing view for the
    // message built below.
    int id;
    // Each lookup breaks out of this labeled block on null. The block's last statement returns, so
    // control reaches the code after the block only when a view was missing.
    missingId: {
      id = R.id.iv_medal;
      // findChildViewById returns null when no view has the id. Its result is assigned to the
      // declared local type, so a view of the wrong class throws ClassCastException instead of
      // breaking.
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_vip_bub;
      ImageView ivVipBub = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBub == null) {
        break missingId;
      }

      // Example: with iv_medal and iv_vip_bub found but iv_vip_flag absent, id is R.id.iv_vip_flag
      // when the block breaks here. The remaining thirty-two views are never looked up, and the
      // message ends with id/iv_vip_flag.
      id = R.id.iv_vip_flag;
      AppCompatImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      id = R.id.layout_badge;
      FrameLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.layout_badge_container;
      LinearLayout layoutBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeContainer == null) {
        break missingId;
      }

      id = R.id.layout_fans_followed;
      ConstraintLayout layoutFansFollowed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFansFollowed == null) {
        break missingId;
      }

      id = R.id.layout_focus;
      LinearLayout layoutFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocus == null) {
        break missingId;
      }

      id = R.id.layout_followed;
      LinearLayout layoutFollowed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowed == null) {
        break missingId;
      }

      id = R.id.layout_medal;
      FrameLayout layoutMedal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedal == null) {
        break missingId;
      }

      id = R.id.layout_medal_container;
      LinearLayout layoutMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedalContainer == null) {
        break missingId;
      }

      id = R.id.layout_think_good;
      LinearLayout layoutThinkGood = ViewBindings.findChildViewById(rootView, id);
      if (layoutThinkGood == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      ConstraintLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.mine_head_user_info_iv;
      DcAvatarView mineHeadUserInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadUserInfoIv == null) {
        break missingId;
      }

      id = R.id.mine_head_user_info_vip_txt;
      TextView mineHeadUserInfoVipTxt = ViewBindings.findChildViewById(rootView, id);
      if (mineHeadUserInfoVipTxt == null) {
        break missingId;
      }

      id = R.id.mine_header_bg;
      FrameLayout mineHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderBg == null) {
        break missingId;
      }

      id = R.id.mine_header_iv;
      ImageView mineHeaderIv = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderIv == null) {
        break missingId;
      }

      id = R.id.mine_header_user_info_nickname;
      TextView mineHeaderUserInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (mineHeaderUserInfoNickname == null) {
        break missingId;
      }

      id = R.id.mine_medal_hint_v;
      // Bound as View, so this check only tests that some view with this id exists.
      View mineMedalHintV = ViewBindings.findChildViewById(rootView, id);
      if (mineMedalHintV == null) {
        break missingId;
      }

      id = R.id.mine_score_hint_v;
      View mineScoreHintV = ViewBindings.findChildViewById(rootView, id);
      if (mineScoreHintV == null) {
        break missingId;
      }

      id = R.id.mine_score_show_more_iv;
      ImageView mineScoreShowMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (mineScoreShowMoreIv == null) {
        break missingId;
      }

      id = R.id.mine_vip_info_action_txt;
      TextView mineVipInfoActionTxt = ViewBindings.findChildViewById(rootView, id);
      if (mineVipInfoActionTxt == null) {
        break missingId;
      }

      id = R.id.mine_vip_layer;
      ConstraintLayout mineVipLayer = ViewBindings.findChildViewById(rootView, id);
      if (mineVipLayer == null) {
        break missingId;
      }

      id = R.id.score_layer;
      ConstraintLayout scoreLayer = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayer == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.title_good;
      TextView titleGood = ViewBindings.findChildViewById(rootView, id);
      if (titleGood == null) {
        break missingId;
      }

      id = R.id.title_stared;
      TextView titleStared = ViewBindings.findChildViewById(rootView, id);
      if (titleStared == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_click_good_count;
      RobotoBoldTv tvClickGoodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClickGoodCount == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      RobotoBoldTv tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tv_followed_count;
      RobotoBoldTv tvFollowedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowedCount == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tv_other_user_desc;
      TextView tvOtherUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      RobotoBoldTv tvScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCount == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.vip_hint_rv;
      // Last required lookup; only when it also succeeds is the binding built.
      RecyclerView vipHintRv = ViewBindings.findChildViewById(rootView, id);
      if (vipHintRv == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a missing child is reported before
      // a wrong root type would be.
      return new MinePostHeaderBinding((ConstraintLayout) rootView, ivMedal, ivVipBub, ivVipFlag,
          layoutBadge, layoutBadgeContainer, layoutFansFollowed, layoutFocus, layoutFollowed,
          layoutMedal, layoutMedalContainer, layoutThinkGood, llVip, mineHeadUserInfoIv,
          mineHeadUserInfoVipTxt, mineHeaderBg, mineHeaderIv, mineHeaderUserInfoNickname,
          mineMedalHintV, mineScoreHintV, mineScoreShowMoreIv, mineVipInfoActionTxt, mineVipLayer,
          scoreLayer, scoreTv, titleGood, titleStared, tvBadge, tvClickGoodCount, tvFansCount,
          tvFollowedCount, tvMedal, tvOtherUserDesc, tvScoreCount, tvUserDesc, vipHintRv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // NullPointerException here signals a layout lacking a required view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
