/*
 * Binds the item_new_sale layout into one object of final fields. The layout is a ConstraintLayout
 * holding post media, text, counters and two included sub-layouts. bind looks each view up by id
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * its id. The two included layouts are handed to their own binding classes, whose bind resolves
 * the views inside them. The inflate overloads only create the tree and delegate to bind, so both
 * routes go through the same checks.
 */
package cool.dingstock.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dingstock.home.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoRegularTextView;
import cool.dalrora.post.databinding.GodCommentBinding;
import cool.dingstock.post.databinding.PostItemLinkLayoutBinding;
import cool.dingstock.post.view.DcVideoPlayer;
import cool.dingstock.post.view.PostImgView;
import cool.dingstock.widget.DcAvatarView;

public final class ItemNewSaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView allText;

  /**
   * bind fills this field from the iv_brand_logo id.
   */
  @NonNull
  public final DcAvatarView avatar;

  @NonNull
  public final RobotoRegularTextView brandName;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final RobotoRegularTextView commentText;

  @NonNull
  public final BetterLinkTv contentText;

  /**
   * Found under detail_player, the first id checked, so an absent player is reported before any
   * other missing view.
   */
  @NonNull
  public final DcVideoPlayer detailPlayer;

  /**
   * A nested binding rather than a View; its root and children come from GodCommentBinding.bind.
   */
  @NonNull
  public final GodCommentBinding godComment;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final LinearLayout mediaLayout;

  /**
   * Nested binding for the link_layout view, built by PostItemLinkLayoutBinding.bind.
   */
  @NonNull
  public final PostItemLinkLayoutBinding postItemLinkLayout;

  /**
   * Resolved from the webPage_video_layer id.
   */
  @NonNull
  public final CardView postLayoutImg;

  @NonNull
  public final PostImgView postLayoutImgView;

  @NonNull
  public final ConstraintLayout postLayoutRaise;

  @NonNull
  public final ImageView raiseIcon;

  @NonNull
  public final RobotoRegularTextView raiseText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView viewCountText;

  @NonNull
  public final ShapeableImageView userIsVerified;

  /**
   * Parameters follow the lookup order used in bind, not field order. Several share a type, such
   * as the three ImageViews and the three RobotoRegularTextViews, so a swapped argument still
   * compiles.
   */
  public ItemNewSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcVideoPlayer detailPlayer, @NonNull GodCommentBinding godComment,
      @NonNull DcAvatarView avatar, @NonNull ImageView medalIcon,
      @NonNull ImageView commentIcon, @NonNull ImageView raiseIcon,
      @NonNull PostItemLinkLayoutBinding postItemLinkLayout, @NonNull LinearLayout mediaLayout,
      @NonNull PostImgView postLayoutImgView, @NonNull ConstraintLayout commentLayout,
      @NonNull ConstraintLayout postLayoutRaise, @NonNull TextView allText,
      @NonNull RobotoRegularTextView brandName, @NonNull BetterLinkTv contentText,
      @NonNull RobotoRegularTextView commentText, @NonNull RobotoRegularTextView raiseText,
      @NonNull TextView timeText, @NonNull TextView viewCountText,
      @NonNull ShapeableImageView userIsVerified, @NonNull CardView postLayoutImg) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.godComment = godComment;
    this.avatar = avatar;
    this.medalIcon = medalIcon;
    this.commentIcon = commentIcon;
    this.raiseIcon = raiseIcon;
    this.postItemLinkLayout = postItemLinkLayout;
    this.mediaLayout = mediaLayout;
    this.postLayoutImgView = postLayoutImgView;
    this.commentLayout = commentLayout;
    this.postLayoutRaise = postLayoutRaise;
    this.allText = allText;
    this.brandName = brandName;
    this.contentText = contentText;
    this.commentText = commentText;
    this.raiseText = raiseText;
    this.timeText = timeText;
    this.viewCountText = viewCountText;
    this.userIsVerified = userIsVerified;
    this.postLayoutImg = postLayoutImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewSaleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The id is set before every lookup. If detail_player and god_comment exist but
      // iv_brand_logo does not, the break leaves id at iv_brand_logo and the message names it.
      id = R.id.detail_player;
      DcVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      // Fetched as a plain View because it is passed to GodCommentBinding.bind rather than stored
      // directly.
      id = R.id.god_comment;
      View godComment = ViewBindings.findChildViewById(rootView, id);
      if (godComment == null) {
        break missingId;
      }
      // Only the root of this view is checked here; the views inside it are left to
      // GodCommentBinding.bind, outside this block's id tracking.
      GodCommentBinding binding_godComment = GodCommentBinding.bind(godComment);

      id = R.id.iv_brand_logo;
      // Looked up as DcAvatarView. The generic lookup casts to the declared type, so a different
      // view class under iv_brand_logo fails with ClassCastException.
      DcAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView medalIcon = ViewBindings.findChildViewById(rootView, id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.iv_post_comment;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.iv_post_raise;
      ImageView raiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (raiseIcon == null) {
        break missingId;
      }

      id = R.id.link_layout;
      View postItemLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (postItemLinkLayout == null) {
        break missingId;
      }
      // Same pattern as god_comment: the link_layout view must exist, then its own binding class
      // takes over the views inside it.
      PostItemLinkLayoutBinding binding_postItemLinkLayout = PostItemLinkLayoutBinding.bind(postItemLinkLayout);

      id = R.id.ll_media;
      LinearLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.post_img_view;
      PostImgView postLayoutImgView = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutImgView == null) {
        break missingId;
      }

      id = R.id.post_layout_comment;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.post_layout_raise;
      ConstraintLayout postLayoutRaise = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutRaise == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      RobotoRegularTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BetterLinkTv contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_post_comment;
      RobotoRegularTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_post_raise;
      RobotoRegularTextView raiseText = ViewBindings.findChildViewById(rootView, id);
      if (raiseText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.userIsVerified;
      ShapeableImageView userIsVerified = ViewBindings.findChildViewById(rootView, id);
      if (userIsVerified == null) {
        break missingId;
      }

      // Last lookup; reaching it means every earlier id resolved.
      id = R.id.webPage_video_layer;
      CardView postLayoutImg = ViewBindings.findChildViewById(rootView, id);
      if (postLayoutImg == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw views found for god_comment and
      // link_layout, in the constructor's parameter order.
      return new ItemNewSaleBinding((ConstraintLayout) rootView, detailPlayer, binding_godComment,
          avatar, medalIcon, commentIcon, raiseIcon, binding_postItemLinkLayout, mediaLayout,
          postLayoutImgView, commentLayout, postLayoutRaise, allText, brandName, contentText,
          commentText, raiseText, timeText, viewCountText, userIsVerified, postLayoutImg);
    }
    // Reached only by a break, with id holding the first missing view's id. getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
