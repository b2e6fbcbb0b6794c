/*
 * Holds typed references to the views of the circle_activity_details layout, whose root is a
 * RelativeLayout. Both inflate methods funnel into bind, which finds each required child by id in
 * a fixed order. It wraps two included layouts in their own binding classes and returns a binding
 * only when every lookup succeeds. The parentLayout field is not looked up at all: it is the root
 * view itself, so it and rootView refer to the same object.
 */
package cool.dingstock.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.post.R;
import cool.dingstock.post.view.DcVideoPlayer;
import cool.dingstock.widget.DcAvatarView;

public final class CircleActivityDetailsBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and parentLayout holds the same reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView antiFraudTv;

  @NonNull
  public final RecyclerView circleActivityCommentCommonRv;

  @NonNull
  public final TitleBar circleActivityCommentCommonTitleBar;

  /**
   * A nested binding for an included layout, built from the view found under comment_layout rather
   * than stored as a plain view.
   */
  @NonNull
  public final CircleLayerBottomEditBinding commentLayout;

  /**
   * A nested binding from another module, built from the view found under fake_status_bar.
   */
  @NonNull
  public final ViewFakeStatusBarBinding fakeStatusBar;

  @NonNull
  public final ImageView groupItemDynamicUserVerified;

  @NonNull
  public final FrameLayout headFra;

  @NonNull
  public final DcAvatarView headIv;

  @NonNull
  public final LinearLayout layoutToolbar;

  /**
   * Set from the root itself in bind, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout screenContent;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final DcVideoPlayer videoPlayer;

  /**
   * Stores the given views and nested bindings without checks; bind verifies them before calling
   * this.
   */
  public CircleActivityDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView antiFraudTv, @NonNull RecyclerView circleActivityCommentCommonRv,
      @NonNull TitleBar circleActivityCommentCommonTitleBar,
      @NonNull CircleLayerBottomEditBinding commentLayout,
      @NonNull ViewFakeStatusBarBinding fakeStatusBar,
      @NonNull ImageView groupItemDynamicUserVerified, @NonNull FrameLayout headFra,
      @NonNull DcAvatarView headIv, @NonNull LinearLayout layoutToolbar,
      @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout screenContent,
      @NonNull RelativeLayout titleRl, @NonNull DcVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.antiFraudTv = antiFraudTv;
    this.circleActivityCommentCommonRv = circleActivityCommentCommonRv;
    this.circleActivityCommentCommonTitleBar = circleActivityCommentCommonTitleBar;
    this.commentLayout = commentLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.groupItemDynamicUserVerified = groupItemDynamicUserVerified;
    this.headFra = headFra;
    this.headIv = headIv;
    this.layoutToolbar = layoutToolbar;
    this.parentLayout = parentLayout;
    this.screenContent = screenContent;
    this.titleRl = titleRl;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so attachment happens once, below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.circle_activity_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind throws after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CircleActivityDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing: the
      // first one checked wins.
      id = R.id.anti_fraud_tv;
      TextView antiFraudTv = ViewBindings.findChildViewById(rootView, id);
      if (antiFraudTv == null) {
        break missingId;
      }

      id = R.id.circle_activity_comment_common_rv;
      RecyclerView circleActivityCommentCommonRv = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityCommentCommonRv == null) {
        break missingId;
      }

      id = R.id.circle_activity_comment_common_titleBar;
      TitleBar circleActivityCommentCommonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleActivityCommentCommonTitleBar == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      // The included layout is found as a plain View and then passed to its own binding's bind.
      // Any exception that call throws propagates out of this method uncaught and never reaches
      // the missing-id message below.
      View commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }
      CircleLayerBottomEditBinding binding_commentLayout = CircleLayerBottomEditBinding.bind(commentLayout);

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }
      // Same pattern as comment_layout: the view is found first, then wrapped in its binding, and
      // a failure inside that bind propagates uncaught.
      ViewFakeStatusBarBinding binding_fakeStatusBar = ViewFakeStatusBarBinding.bind(fakeStatusBar);

      id = R.id.group_item_dynamic_user_verified;
      ImageView groupItemDynamicUserVerified = ViewBindings.findChildViewById(rootView, id);
      if (groupItemDynamicUserVerified == null) {
        break missingId;
      }

      id = R.id.head_fra;
      FrameLayout headFra = ViewBindings.findChildViewById(rootView, id);
      if (headFra == null) {
        break missingId;
      }

      id = R.id.head_iv;
      DcAvatarView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast instead of looked up.
      // This cast and the one in the constructor call both require a RelativeLayout root.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.screen_content;
      RelativeLayout screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.video_player;
      DcVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every argument is non-null.
      return new CircleActivityDetailsBinding((RelativeLayout) rootView, antiFraudTv,
          circleActivityCommentCommonRv, circleActivityCommentCommonTitleBar,
          binding_commentLayout, binding_fakeStatusBar, groupItemDynamicUserVerified, headFra,
          headIv, layoutToolbar, parentLayout, screenContent, titleRl, videoPlayer);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
