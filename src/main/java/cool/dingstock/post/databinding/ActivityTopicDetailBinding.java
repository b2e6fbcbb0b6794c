/*
 * Binds the activity_topic_detail layout, a FrameLayout root with nine children: background and
 * cover images, back and help icons, a creator row, a title bar and three text views. inflate
 * produces the hierarchy and passes it to bind, which resolves the children one by one. The object
 * is built only when all of them are present. The cover field is a RoundImageView, so the layout's
 * iv_topic_cover element must be of that type for the assignment to succeed.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.post.R;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * Top-level FrameLayout that getRoot returns and that bind casts from its argument.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bgTopicDetail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreViewHelp;

  @NonNull
  public final RoundImageView ivTopicCover;

  @NonNull
  public final LinearLayout layoutTopicDetailCreator;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvFollowStatus;

  @NonNull
  public final TextView tvTopicDesc;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Plain field assignment; the non-null guarantee comes from the lookups in bind, not from this
   * constructor.
   */
  public ActivityTopicDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgTopicDetail, @NonNull ImageView ivBack,
      @NonNull ImageView ivMoreViewHelp, @NonNull RoundImageView ivTopicCover,
      @NonNull LinearLayout layoutTopicDetailCreator, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvFollowStatus, @NonNull TextView tvTopicDesc,
      @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.bgTopicDetail = bgTopicDetail;
    this.ivBack = ivBack;
    this.ivMoreViewHelp = ivMoreViewHelp;
    this.ivTopicCover = ivTopicCover;
    this.layoutTopicDetailCreator = layoutTopicDetailCreator;
    this.titleBar = titleBar;
    this.tvFollowStatus = tvFollowStatus;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only provides layout params and the
    // addView below attaches the root once.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // id is updated before every lookup, so a break carries the failing id out. For example, with
    // bg_topic_detail and iv_back present but iv_more_view_help absent, the third check breaks and
    // the thrown message names iv_more_view_help.
    missingId: {
      id = R.id.bg_topic_detail;
      ImageView bgTopicDetail = ViewBindings.findChildViewById(rootView, id);
      if (bgTopicDetail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_view_help;
      ImageView ivMoreViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreViewHelp == null) {
        break missingId;
      }

      id = R.id.iv_topic_cover;
      // The found view is cast to RoundImageView on assignment, so a different view type under
      // this id throws ClassCastException.
      RoundImageView ivTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicCover == null) {
        break missingId;
      }

      id = R.id.layout_topic_detail_creator;
      LinearLayout layoutTopicDetailCreator = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopicDetailCreator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_follow_status;
      TextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      TextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point; the FrameLayout cast throws if the root is
      // another type.
      return new ActivityTopicDetailBinding((FrameLayout) rootView, bgTopicDetail, ivBack,
          ivMoreViewHelp, ivTopicCover, layoutTopicDetailCreator, titleBar, tvFollowStatus,
          tvTopicDesc, tvTopicTitle);
    }
    // Readable resource name for the failed id, used in the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
